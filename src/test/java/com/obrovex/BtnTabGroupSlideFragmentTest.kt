/*
 * Hosts BtnTabGroupSlideFragment in a bare FragmentActivity, with a ControlBean whose type_arg
 * holds the buttons and the per-line count. The tests check how the buttons are split into
 * ViewPager pages, how the pager and dot indicator are sized and shown, and which commodity a tap
 * on a later page opens. With 5 buttons a line, the numbers show pages of ten buttons, two lines
 * each.
 */
package com.obrovex

import android.os.Looper
import android.view.View
import android.widget.GridView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.base.bean.ControlBean
import com.jdh.oem.R
import com.obrovex.helper.HeightHelper
import com.ralvevio.activity.RalveVioCommodityDetailActivity
import com.ralvevio.fragment.RalveVioCommodityDetailRootFragment.Companion.FROM
import com.ralvevio.fragment.RalveVioCommodityDetailRootFragment.Companion.ITEM_ID
import com.ralvevio.fragment.RalveVioCommodityDetailRootFragment.Companion.TITLE
import com.utils.DensityHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BtnTabGroupSlideFragmentTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * A fresh fragment is added for each call, so one test can host several button sets one after
     * another.
     */
    private fun host(count: Int, lineBtn: String?): View {
        val buttons = (0 until count).map { ControlBean(title = "btn$it", item_id = "id$it") }
        val fragment = BtnTabGroupSlideFragment()
        fragment.transmitDatas(ControlBean(type_arg = ControlBean.TypeArg("2", lineBtn, buttons)))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling runs any work posted to the main looper while the fragment was added, before its
        // views are read.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.requireView()
    }

    @Test
    fun pagesButtonsAndRoutesATapOnPageTwoByItsIndexInTheList() {
        val root = host(23, "5")
        val pager = root.findViewById<ViewPager>(R.id.viewPager)
        val indicator = root.findViewById<View>(R.id.magicIndicator)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(View.VISIBLE, indicator.visibility)
        // This is 36dp rounded as UIUtil.dip2px does it, and 36 equals three pages times
        // CircleNavigator's 12dp dot spacing.
        assertEquals((36 * activity.resources.displayMetrics.density + 0.5f).toInt(), indicator.layoutParams.width)
        // The pager is two rows of 86dp buttons plus 12px.
        assertEquals(2 * DensityHelper.dp2px(86) + 12, pager.layoutParams.height)

        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        // Pages are keyed by their first button's title, because the pager's child order need not
        // follow page order.
        val pages = (0 until pager.childCount).map { pager.getChildAt(it) as GridView }
            .associateBy { (it.adapter.getItem(0) as ControlBean).title }
        // The last page holds btn20 to btn22, since 23 minus two full pages of 10 leaves 3.
        assertEquals(3, pages.getValue("btn20").adapter.count)
        val page = pages.getValue("btn10")
        // Position 1 on the page that starts at btn10 is button 11 overall (10 + 1), so the intent
        // must carry id11 and btn11.
        page.performItemClick(page.getChildAt(1), 1, 1)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RalveVioCommodityDetailActivity::class.java.name, started.component!!.className)
        assertEquals("id11", started.getStringExtra(ITEM_ID))
        assertEquals("btn11", started.getStringExtra(TITLE))
        assertEquals("btn_group", started.getStringExtra(FROM))
    }

    @Test
    fun oneFullPageHidesTheIndicatorAMissingLineBtnLeavesThePagerEmptyAndANullPagerIsSkipped() {
        val onePage = host(10, "5")
        assertEquals(1, onePage.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
        assertEquals(View.GONE, onePage.findViewById<View>(R.id.magicIndicator).visibility)

        // With no line count the fragment sets no adapter at all, and a null pager passed to
        // HeightHelper must not throw.
        assertNull(host(10, null).findViewById<ViewPager>(R.id.viewPager).adapter)
        HeightHelper.setHeight(null, 2)
    }
}
