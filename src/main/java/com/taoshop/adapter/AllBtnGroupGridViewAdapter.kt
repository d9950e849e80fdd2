/*
 * Grid adapter over one page of a shared button list: position p maps to list index p + pageIndex
 * * pageSize, so several pages can share one list.
 */
package com.taoshop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.base.bean.ControlBean
import com.bumptech.glide.Glide
import com.jdh.oem.R
import kotlin.math.min

/**
 * 导航按钮分页网格适配器: 只显示第pageIndex页的pageSize个按钮(最后一页可能不足)
 */
class AllBtnGroupGridViewAdapter(
    private val context: Context?,
    private val list: List<ControlBean>,
    private val pageIndex: Int,
    private val pageSize: Int
) : BaseAdapter() {

    /**
     * Example: 23 buttons with pageSize 10 give page 2 min(10, 23 - 20) = 3 cells.
     */
    override fun getCount(): Int = min(pageSize, list.size - pageIndex * pageSize)

    override fun getItem(position: Int): ControlBean = list[position + pageIndex * pageSize]

    override fun getItemId(position: Int): Long = (position + pageIndex * pageSize).toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.item_all_btn_group_slide_grid, parent, false)
        val bean = getItem(position)
        view.findViewById<TextView>(R.id.title).text = bean.title
        Glide.with(view).load(bean.icon).into(view.findViewById<ImageView>(R.id.icon))
        return view
    }
}
