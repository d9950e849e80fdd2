/*
 * Hosts the commodity detail fragment in android.R.id.content, built from four string extras that
 * start writes and onCreate reads back. Subclasses change the page only by overriding
 * rootFragment. start is shared, so each subclass launches itself with the same extras.
 */
package com.ralvevio.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ralvevio.fragment.RalveVioCommodityDetailRootFragment
import com.ralvevio.fragment.RalveVioCommodityDetailRootFragment.Companion.FROM
import com.ralvevio.fragment.RalveVioCommodityDetailRootFragment.Companion.ITEM_ID
import com.ralvevio.fragment.RalveVioCommodityDetailRootFragment.Companion.SHOW_BACK
import com.ralvevio.fragment.RalveVioCommodityDetailRootFragment.Companion.TITLE

/**
 * 商品详情页面: 承载rootFragment创建的详情Fragment
 */
open class RalveVioCommodityDetailActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and replacing again would create a second copy.
        if (savedInstanceState == null) {
            val fragment = rootFragment(extra(SHOW_BACK), extra(TITLE), extra(FROM), extra(ITEM_ID))
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    /**
     * A missing extra becomes an empty string, so rootFragment always receives non-null arguments.
     */
    private fun extra(key: String): String = intent.getStringExtra(key).orEmpty()

    open fun rootFragment(showBack: String, title: String, from: String, itemId: String): Fragment =
        RalveVioCommodityDetailRootFragment.newInstance(showBack, title, from, itemId)

    companion object {
        fun startActivity(context: Context?, showBack: String, title: String, from: String, itemId: String) {
            start(context, RalveVioCommodityDetailActivity::class.java, showBack, title, from, itemId)
        }

        fun start(context: Context?, activity: Class<out Activity>, showBack: String, title: String, from: String, itemId: String) {
            // With a null context nothing is started.
            if (context == null) return
            val intent = Intent(context, activity)
                .putExtra(SHOW_BACK, showBack)
                .putExtra(TITLE, title)
                .putExtra(FROM, from)
                .putExtra(ITEM_ID, itemId)
            // Starting from a non-Activity context such as the application needs NEW_TASK; without
            // it startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
