/*
 * Converts dp to px with the system density, rounded: 10 dp at density 3 gives 30.
 */
package com.utils

import android.content.res.Resources

object DensityHelper {
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
