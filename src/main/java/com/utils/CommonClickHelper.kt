/*
 * Routes a ControlBean tap: item_id takes priority over url, and a button with neither only logs
 * from and position.
 */
package com.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.base.bean.ControlBean
import com.ralvevio.utils.RalveVioCommodityDetailHelper

/**
 * 按钮点击跳转: 商品按钮打开商品详情, 网址按钮用浏览器打开
 */
object CommonClickHelper {
    fun commonClickListenerTwo(context: Context?, from: String, position: Int, bean: ControlBean) {
        if (!bean.item_id.isNullOrEmpty()) {
            RalveVioCommodityDetailHelper.toRalveVioCommodityDetail(context, title = bean.title.orEmpty(), from = from, itemId = bean.item_id!!)
        } else if (!bean.url.isNullOrEmpty()) {
            // NEW_TASK lets a non-Activity context start the viewer; with no app able to show the
            // URL, startActivity throws.
            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bean.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            LogHelper.i("CommonClickHelper", "no target for $from button $position")
        }
    }
}
