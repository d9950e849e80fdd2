package com.obrovex.helper

import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.utils.DensityHelper

object HeightHelper {
    fun setHeight(viewPager : ViewPager?, line: Int, height: Int = 86) {
        // Copies the current params; a null pager, or one without params, is skipped.
        val params = LinearLayout.LayoutParams(viewPager?.layoutParams ?: return)
        // For example, 2 lines at 86dp each give twice the pixel value of 86dp, plus 12 raw
        // pixels.
        params.height = line*(DensityHelper.dp2px(height) )+12
        viewPager?.layoutParams = params
    }
}
