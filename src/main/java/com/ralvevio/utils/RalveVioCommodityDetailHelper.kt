/*
 * Opens the commodity detail page in one of two layouts. The type string from StringHelper selects
 * the "Two" variant when it equals "2", and the default layout for any other value. Both entry
 * points forward the same showBack, title, from and itemId arguments: one starts an activity, and
 * the other returns a fragment for embedding.
 */
package com.ralvevio.utils

import android.content.Context

import androidx.fragment.app.Fragment

import com.ralvevio.activity.RalveVioCommodityDetailActivity
import com.ralvevio.activity.RalveVioCommodityDetailTwoActivity
import com.ralvevio.fragment.RalveVioCommodityDetailRootFragment
import com.ralvevio.fragment.RalveVioCommodityDetailTwoRootFragment
import com.utils.StringHelper

/**
 * 功能: 公共页面跳转帮助类
 */
object RalveVioCommodityDetailHelper {

    fun toRalveVioCommodityDetail(context: Context?, showBack: String = "show", title: String = "商品详情", from: String = "", itemId: String = "") {

        // Any value other than "2" falls through to the default activity, including an
        // unrecognised one.
        when (StringHelper.getRalveVioCommodityDetailType(context)) {
            "2" -> RalveVioCommodityDetailTwoActivity.startActivity(context,showBack, title, from,itemId)
            else -> RalveVioCommodityDetailActivity.startActivity(context,showBack, title, from,itemId)
        }
    }

    fun toRalveVioCommodityDetailByFragment(context: Context?, showBack: String = "show", title: String = "商品详情", from: String = "", itemId: String = ""):Fragment {
        // Same type switch as toRalveVioCommodityDetail, returning the fragment form so a host
        // can embed the detail page instead of starting an activity.
        return when (StringHelper.getRalveVioCommodityDetailType(context)) {
            "2" -> RalveVioCommodityDetailTwoRootFragment.newInstance(showBack, title, from,itemId)
            else -> RalveVioCommodityDetailRootFragment.newInstance(showBack, title, from,itemId)
        }
    }
}
