/*
 * Stand-in for XMarqueeView (the library is not served by any registry here): a ViewFlipper that makes
 * and binds one item view a position through its adapter and flips through them, sliding up.
 */
package com.stx.xmarqueeview

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ViewFlipper

class XMarqueeView(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs) {

    init {
        flipInterval = 3000
        inAnimation = slide(1f, 0f)
        outAnimation = slide(0f, -1f)
    }

    private fun slide(from: Float, to: Float) =
        TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to).apply { duration = 500 }

    fun setAdapter(adapter: XMarqueeViewAdapter<*>) {
        stopFlipping()
        removeAllViews()
        for (position in 0 until adapter.getItemCount()) {
            val view = adapter.onCreateView(this)
            adapter.onBindView(this, view, position)
            addView(view)
        }
        if (adapter.getItemCount() > 1) startFlipping()
    }
}
