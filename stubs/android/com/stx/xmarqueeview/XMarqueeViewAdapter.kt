/*
 * Stand-in for XMarqueeView's adapter (the library is not served by any registry here): holds the items,
 * makes one view a position (onCreateView) and binds it (onBindView).
 */
package com.stx.xmarqueeview

import android.view.View

abstract class XMarqueeViewAdapter<T>(datas: List<T>) {
    protected var mDatas: List<T> = datas

    fun getItemCount(): Int = mDatas.size

    abstract fun onCreateView(parent: XMarqueeView): View

    abstract fun onBindView(parent: View, view: View, position: Int)
}
