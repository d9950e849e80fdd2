/*
 * Supplies a marquee view with item views: onCreateView inflates one row layout, and onBindView
 * fills that row's text from the DataSourceBean at the given position in mDatas.
 */
package com.obrovex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.base.bean.DataSourceBean
import com.jdh.oem.R
import com.stx.xmarqueeview.XMarqueeView
import com.stx.xmarqueeview.XMarqueeViewAdapter

//ledview滚动适配器
class LedAdapter (private val mContext: Context, data: List<DataSourceBean>): XMarqueeViewAdapter<DataSourceBean>(data) {
    //创建条目view
    override fun onCreateView(parent: XMarqueeView): View {
        // With a null parent, the row root's own layout_ attributes are not applied.
        return LayoutInflater.from(mContext).inflate(R.layout.item_led, null)
    }
    //绑定条目数据
    override fun onBindView(parent: View, view: View, position: Int) {
        val tvLedText = view.findViewById<TextView>(R.id.ledText)
        val dataSourceBean = mDatas[position]

        // A null entry, or a null string, sets null text, which shows as empty.
        tvLedText.text = dataSourceBean?.string
        view.setOnClickListener { }

    }
}
