/*
 * Robolectric checks of the home screen. They confirm that the manifest's launcher is
 * MainActivity, that the bundled home.json drives the marquee and the paged button grid, and that
 * push and the IM token start. A second test checks that LedAdapter binds texts in list order.
 */
package com.jdh.oem

import android.content.Intent
import android.widget.GridView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.base.bean.DataSourceBean
import com.melvirex.utils.JGPushHelper
import com.obrovex.adapter.LedAdapter
import com.stx.xmarqueeview.XMarqueeView
import com.zenrato.utils.GetTokenListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launcherOpensTheHomeAndStartsPushAndTheImToken() {
        val server = startStubServer()
        val app = RuntimeEnvironment.getApplication()
        // Resolved as the system would for a MAIN/LAUNCHER intent limited to this package.
        val launcher = app.packageManager.resolveActivity(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0)!!
        assertEquals(MainActivity::class.java.name, launcher.activityInfo.name)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val marquee = activity.findViewById<XMarqueeView>(R.id.marqueeView)
        // Three marquee children come from home.json's led list; the first text is compared
        // verbatim.
        assertEquals(3, marquee.childCount)
        assertEquals("新人专享: 首单立减10元", marquee.getChildAt(0).findViewById<TextView>(R.id.ledText).text.toString())
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        // Two pager pages and ten cells on the first page, both taken from the bundled home.json.
        assertEquals(2, pager.adapter!!.count)
        val firstPage = pager.getChildAt(0) as GridView
        assertEquals(10, firstPage.adapter.count)
        assertEquals("手机", firstPage.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())

        assertTrue(JGPushHelper.getRegistrationID(activity).isNotEmpty())
        // Fails after ten seconds if the token never arrives from the stub server.
        waitFor("IM token") { settings().getString(GetTokenListener.IM_TOKEN, null) != null }
        server.stop()
    }

    @Test
    fun ledAdapterBindsEachItemTextInOrder() {
        val context = RuntimeEnvironment.getApplication()
        val marquee = XMarqueeView(context)
        // Built without an activity, so only the adapter decides the children and their order.
        marquee.setAdapter(LedAdapter(context, listOf("一", "二", "三").map { DataSourceBean(it) }))
        assertEquals(listOf("一", "二", "三"), (0 until marquee.childCount).map {
            marquee.getChildAt(it).findViewById<TextView>(R.id.ledText).text.toString()
        })
    }
}
