package com.obrovex.helper

import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.utils.DensityHelper

object HeightHelper {
    fun setHeight(viewPager : ViewPager?, line: Int, height: Int = 86) {
        // Copies the current params; a null pager gives a copy of nothing and skips the
        // assignment.
        val params = LinearLayout.LayoutParams(viewPager?.layoutParams)
        // For example, 2 lines at 86dp each give twice the pixel value of 86dp, plus 12 raw
        // pixels.
        params.height = line*(DensityHelper.dp2px(height) )+12
        viewPager?.layoutParams = params
    }
}
