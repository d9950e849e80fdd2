/*
 * Shows a paged grid of navigation buttons. transmitDatas stores the ControlBean, then initData
 * reads its row count and buttons per row, sets the pager height and builds one GridView per page.
 * Each page's adapter gets the full button list plus its page index. A dot indicator appears only
 * when there is more than one page, and its page callback keeps gridCurIndex current so that item
 * clicks map back to the right list entry. transmitDatas must run before initData, because a null
 * controlBean means nothing is built.
 */
package com.obrovex

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.GridView
import android.widget.LinearLayout

import com.base.bean.ControlBean
import com.base.fragment.BaseFragment
import com.ext.bindViewPager
import com.ext.goneViews
import com.ext.initMagicIndicatorNoTab
import com.ext.showViews
import com.jdh.oem.R
import com.obrovex.helper.HeightHelper
import com.taoshop.adapter.AllBtnGroupGridViewAdapter
import com.taoshop.adapter.ViewPagerAdapter
import com.utils.CommonClickHelper

import kotlinx.android.synthetic.main.fragment_btn_tab_group_slide.*

import net.lucode.hackware.magicindicator.buildins.UIUtil

import kotlin.math.ceil

/**
 * 导航键（分组-滑块）
 */
class BtnTabGroupSlideFragment : BaseFragment() {
    /**
     * Buttons per page. It stays 10 until initData sets it to line * line_btn, and
     * setGridViewPager must run after that so pages are sized correctly.
     */
    private var gridPageSize = 10
    private var gridLayoutInflater: LayoutInflater? = null
    private var gridPagerList: ArrayList<View>? = null
    private var gridPageCount: Int = 0
    /**
     * Index of the page on screen, set by the indicator binding. It is zero until the user swipes,
     * and the click handler uses it to offset cell positions.
     */
    private var gridCurIndex: Int = 0
    /**
     * Holds one placeholder title per page ("0", "1", ...). It exists only so the dot indicator
     * knows how many dots to draw.
     */
    private var titleDataList = ArrayList<String>()

    private var controlBean: ControlBean? = null

    override fun transmitDatas(data: Any?) {
        super.transmitDatas(data)
        if (data != null) {
            // The cast is unchecked, so a non-null value of another type throws a
            // ClassCastException here.
            controlBean = data as ControlBean
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_btn_tab_group_slide
    }

    override fun initData() {
        // Any failure is caught and printed, leaving the pager empty. This covers a non-numeric
        // line or line_btn, or a null line_btn or control list.
        try {
            if (controlBean?.type_arg?.line != null) {
                val line = controlBean?.type_arg?.line!!.toInt()
                val lineBtn = controlBean?.type_arg?.line_btn!!.toInt()
                HeightHelper.setHeight(
                    viewPager,
                    line
                )//设置显示高度
                // one page holds line rows of lineBtn buttons
                gridPageSize = line * lineBtn
                setGridViewPager(mBaseActivity(), controlBean?.type_arg?.control!!, lineBtn)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setGridViewPager(context: Context?, list: List<ControlBean>, lineNumber: Int) {
        gridLayoutInflater = LayoutInflater.from(context)
        // The count is rounded up so a partial last page gets its own grid. For example, 23
        // buttons at a page size of 10 give ceil(2.3) = 3 pages, and an empty list gives 0 pages.
        gridPageCount = ceil(list.size * 1.0 / gridPageSize).toInt()
        gridPagerList = ArrayList()
        for (i in 0 until gridPageCount) {
            // create a grid
            val gridView: GridView =
                gridLayoutInflater!!.inflate(
                    R.layout.item_all_btn_group_slide_grid_view,
                    viewPager,
                    false
                ) as GridView
            // The number of columns equals buttons per row, so each page shows line rows.
            gridView.numColumns = lineNumber

            // set grid view..
            gridView.adapter = AllBtnGroupGridViewAdapter(context, list, i, gridPageSize)
            if (null != gridPagerList) {
                gridPagerList!!.add(gridView)
            }
            // click event for the grid views
            gridView.setOnItemClickListener { _, _, cellIndex, _ ->
                val itemIndex = cellIndex + gridCurIndex * gridPageSize
                //需要跳转的页面与参数
                CommonClickHelper.commonClickListenerTwo(
                    context,
                    "btn_group",
                    itemIndex,
                    list[itemIndex]
                )
            }
        }
        viewPager?.adapter = gridPagerList?.let { ViewPagerAdapter(it) }
        // With zero or one page the dots are hidden. On a first call titleDataList then stays
        // empty, so the indicator setup below is skipped.
        if (gridPageCount > 1) {
            titleDataList.clear()
            for (index in 0 until gridPageCount) {
                titleDataList.add(index.toString())
            }
            magicIndicator.showViews()
        } else {
            magicIndicator.goneViews()
        }
        if (titleDataList.isNotEmpty()) {
            //初始化小圆点指示器
            magicIndicator?.initMagicIndicatorNoTab(
                mBaseActivity(),
                titleDataList,
                normalColor = R.color.gray_F5,
                selectedColor = R.color.main_color
            )
            // This keeps gridCurIndex in step with swipes, so the click handler turns a cell into
            // a list index. For example, cell 3 on page 2 with a page size of 10 maps to item 23.
            magicIndicator.bindViewPager(viewPager) { position -> gridCurIndex = position }
            // 设置小圆点位置居中
            val params =
                LinearLayout.LayoutParams(magicIndicator?.layoutParams)
            // Each dot gets 12dp of width, so 3 pages give 36dp. Centred gravity then places the
            // dots in the middle.
            params.width = UIUtil.dip2px(context, gridPageCount * 12.0)
            params.gravity = Gravity.CENTER
            magicIndicator?.layoutParams = params
        }

    }

    override fun initView() {

    }

    override fun setListener() {

    }
}
