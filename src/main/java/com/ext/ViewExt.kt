/*
 * Small View and MagicIndicator extensions: visibility toggles that accept null, a dot navigator
 * with one dot per title, and a ViewPager listener that keeps an indicator in step with page
 * selection.
 */
package com.ext

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator

fun View?.showViews() {
    this?.visibility = View.VISIBLE
}

fun View?.goneViews() {
    this?.visibility = View.GONE
}

/**
 * 小圆点指示器(无标签): 一个标题一个圆点, 颜色为颜色资源id
 */
fun MagicIndicator.initMagicIndicatorNoTab(context: Context?, titles: List<String>, normalColor: Int, selectedColor: Int) {
    val circleNavigator = CircleNavigator(context)
    circleNavigator.circleCount = titles.size
    // Without a context the two colors stay at the navigator's defaults, while the dot count is
    // still set.
    if (context != null) {
        circleNavigator.circleColor = ContextCompat.getColor(context, normalColor)
        circleNavigator.selectedCircleColor = ContextCompat.getColor(context, selectedColor)
    }
    navigator = circleNavigator
}

/**
 * 指示器跟随ViewPager, 每次选中页面回调onPageSelected
 */
fun MagicIndicator?.bindViewPager(viewPager: ViewPager?, onPageSelected: (Int) -> Unit) {
    viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // The indicator is told first, then the caller's callback; with a null indicator the
            // callback still runs.
            this@bindViewPager?.onPageSelected(position)
            onPageSelected(position)
        }
    })
}
