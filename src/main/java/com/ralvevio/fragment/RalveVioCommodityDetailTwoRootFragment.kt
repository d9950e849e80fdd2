/*
 * Style-two detail page: inherits the request and binding, swaps only the layout, and builds
 * through withArguments so its argument keys match.
 */
package com.ralvevio.fragment

import com.jdh.oem.R

/**
 * 商品详情页(样式二): 与RalveVioCommodityDetailRootFragment相同的数据, 左图右文的布局
 */
class RalveVioCommodityDetailTwoRootFragment : RalveVioCommodityDetailRootFragment() {

    override fun getLayout(): Int = R.layout.fragment_ralve_vio_commodity_detail_two

    companion object {
        fun newInstance(showBack: String, title: String, from: String, itemId: String): RalveVioCommodityDetailTwoRootFragment =
            withArguments(RalveVioCommodityDetailTwoRootFragment(), showBack, title, from, itemId)
    }
}
