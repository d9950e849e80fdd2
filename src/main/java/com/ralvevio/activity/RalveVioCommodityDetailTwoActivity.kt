/*
 * Same launch path and extras as its parent; rootFragment is overridden to return the style-two
 * fragment.
 */
package com.ralvevio.activity

import android.content.Context
import androidx.fragment.app.Fragment
import com.ralvevio.fragment.RalveVioCommodityDetailTwoRootFragment

/**
 * 商品详情页面(样式二)
 */
class RalveVioCommodityDetailTwoActivity : RalveVioCommodityDetailActivity() {

    override fun rootFragment(showBack: String, title: String, from: String, itemId: String): Fragment =
        RalveVioCommodityDetailTwoRootFragment.newInstance(showBack, title, from, itemId)

    companion object {
        fun startActivity(context: Context?, showBack: String, title: String, from: String, itemId: String) {
            // Reuses the parent's start so the extra keys stay identical and only the target class
            // differs.
            RalveVioCommodityDetailActivity.start(context, RalveVioCommodityDetailTwoActivity::class.java, showBack, title, from, itemId)
        }
    }
}
