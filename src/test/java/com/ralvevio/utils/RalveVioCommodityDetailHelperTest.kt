/*
 * Covers RalveVioCommodityDetailHelper and the detail screens it opens. The COMMODITY_DETAIL_TYPE
 * value stored in settings chooses between the plain and the "Two" activity or fragment. The
 * helper's four values, showBack, title, from and itemId, are passed on unchanged as extras or
 * arguments. Screens then load the commodity from the stub server, show its name and price, and
 * show the server's failure message for an unknown item.
 */
package com.ralvevio.utils

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jdh.oem.R
import com.jdh.oem.settings
import com.jdh.oem.startStubServer
import com.jdh.oem.waitFor
import com.ralvevio.activity.RalveVioCommodityDetailActivity
import com.ralvevio.activity.RalveVioCommodityDetailTwoActivity
import com.ralvevio.fragment.RalveVioCommodityDetailRootFragment
import com.ralvevio.fragment.RalveVioCommodityDetailRootFragment.Companion.FROM
import com.ralvevio.fragment.RalveVioCommodityDetailRootFragment.Companion.ITEM_ID
import com.ralvevio.fragment.RalveVioCommodityDetailRootFragment.Companion.SHOW_BACK
import com.ralvevio.fragment.RalveVioCommodityDetailRootFragment.Companion.TITLE
import com.ralvevio.fragment.RalveVioCommodityDetailTwoRootFragment
import com.utils.StringHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RalveVioCommodityDetailHelperTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * commit writes synchronously, so the type is stored before the helper reads it; a null value
     * removes the key.
     */
    private fun setType(type: String?) = settings().edit().putString(StringHelper.COMMODITY_DETAIL_TYPE, type).commit()

    /**
     * Launches the plain detail activity directly, with the same four extras the helper would set.
     */
    private fun open(showBack: String, itemId: String): Activity {
        val intent = Intent(context, RalveVioCommodityDetailActivity::class.java)
            .putExtra(SHOW_BACK, showBack).putExtra(TITLE, "商品详情").putExtra(FROM, "test").putExtra(ITEM_ID, itemId)
        return Robolectric.buildActivity(RalveVioCommodityDetailActivity::class.java, intent).setup().get()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theStoredTypePicksTheActivityThatGetsTheFourValues() {
        // "2" picks the Two activity, while no stored type falls back to the plain one.
        for ((type, activity) in listOf("2" to RalveVioCommodityDetailTwoActivity::class.java, null to RalveVioCommodityDetailActivity::class.java)) {
            setType(type)
            RalveVioCommodityDetailHelper.toRalveVioCommodityDetail(context, "hide", "标题", "home", "5001")
            val started = shadowOf(context).nextStartedActivity
            assertEquals(activity.name, started.component!!.className)
            // The extras are read in the helper's argument order, so any swapped key fails this
            // comparison.
            assertEquals(listOf("hide", "标题", "home", "5001"), listOf(SHOW_BACK, TITLE, FROM, ITEM_ID).map { started.getStringExtra(it) })
        }
    }

    @Test
    fun theDetailScreenShowsTheCommodityFromTheServer() {
        val server = startStubServer()
        val screen = open("hide", "5002")
        // The name is filled only after the server answers, so the test waits on it instead of
        // reading it at once.
        waitFor("detail") { screen.text(R.id.name).isNotEmpty() }
        // The title comes from the intent extra, not from the server reply.
        assertEquals("商品详情", screen.text(R.id.title))
        assertEquals("无线降噪耳机", screen.text(R.id.name))
        assertEquals("¥899.00", screen.text(R.id.price))
        // "hide" for SHOW_BACK makes the screen remove its back button.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.back).visibility)
        server.stop()
    }

    @Test
    fun anUnknownItemShowsTheFailureAndBackClosesTheScreen() {
        val server = startStubServer()
        // Item 9999 has no goods record, so the server returns code 404 with the message shown
        // below.
        val screen = open("show", "9999")
        waitFor("failure") { screen.text(R.id.name).isNotEmpty() }
        // The failure message is put where the name would go, and the price is hidden.
        assertEquals("商品 9999 不存在", screen.text(R.id.name))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.price).visibility)
        screen.findViewById<View>(R.id.back).performClick()
        assertTrue(screen.isFinishing)
        server.stop()
    }

    @Test
    fun theFragmentFormFollowsTheTypeAndShowsThePageWhenHosted() {
        val server = startStubServer()
        // An empty stored type also falls back to the plain root fragment, just as a missing one
        // does for the activity.
        for ((type, fragment) in listOf("2" to RalveVioCommodityDetailTwoRootFragment::class.java, "" to RalveVioCommodityDetailRootFragment::class.java)) {
            setType(type)
            val made = RalveVioCommodityDetailHelper.toRalveVioCommodityDetailByFragment(context, "show", "标题", "home", "5003")
            assertEquals(fragment, made.javaClass)
            assertEquals(listOf("show", "标题", "home", "5003"), listOf(SHOW_BACK, TITLE, FROM, ITEM_ID).map { made.requireArguments().getString(it) })

            // Each fragment gets its own host activity, so the two loop passes do not share views.
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            host.supportFragmentManager.beginTransaction().replace(android.R.id.content, made).commitNow()
            waitFor("detail") { host.text(R.id.name).isNotEmpty() }
            assertEquals("轻薄笔记本电脑", host.text(R.id.name))
            assertEquals("标题", host.text(R.id.title))
        }
        // The server is stopped once after both passes.
        server.stop()
    }
}
