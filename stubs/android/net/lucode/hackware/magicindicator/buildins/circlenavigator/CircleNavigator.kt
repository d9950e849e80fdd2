/*
 * Stand-in for MagicIndicator's dot navigator (the library is not served by any registry here): draws
 * circleCount dots in a row, centred, the selected page's dot in selectedCircleColor.
 */
package net.lucode.hackware.magicindicator.buildins.circlenavigator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.UIUtil

class CircleNavigator(context: Context?) : View(context), IPagerNavigator {
    var circleCount = 0
    var circleColor = Color.LTGRAY
    var selectedCircleColor = Color.DKGRAY
    var selectedPosition = 0
        private set

    private val radius = UIUtil.dip2px(context, 3.0).toFloat()
    private val spacing = UIUtil.dip2px(context, 12.0).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onPageSelected(position: Int) {
        selectedPosition = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val left = (width - spacing * circleCount) / 2 + spacing / 2
        for (i in 0 until circleCount) {
            paint.color = if (i == selectedPosition) selectedCircleColor else circleColor
            canvas.drawCircle(left + i * spacing, height / 2f, radius, paint)
        }
    }
}
