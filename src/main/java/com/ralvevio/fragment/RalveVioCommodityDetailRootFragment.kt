/*
 * Reads four string arguments written by withArguments and sets the header from them. It then
 * posts item_id and from to api/goods/detail under the home URL. The reply arrives on the main
 * thread through HttpHelper and fills the name, price and picture views, or puts the failure text
 * in the name view and hides the other two. Subclasses change only getLayout, so their layouts
 * need the same view ids.
 */
package com.ralvevio.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.fragment.BaseFragment
import com.bumptech.glide.Glide
import com.http.HttpHelper
import com.http.HttpListener
import com.jdh.oem.R
import com.ralvevio.bean.RalveVioCommodityDetailBean
import com.utils.StringHelper

/**
 * 商品详情页: 标题栏(showBack为"show"时显示返回), 向服务器请求itemId的商品详情并显示名称、价格、图片
 */
open class RalveVioCommodityDetailRootFragment : BaseFragment() {

    override fun getLayout(): Int = R.layout.fragment_ralve_vio_commodity_detail

    /**
     * Absent arguments or keys read as empty strings.
     */
    private fun arg(key: String): String = arguments?.getString(key).orEmpty()

    override fun initView() {
        view?.findViewById<TextView>(R.id.title)?.text = arg(TITLE)
        // Any value other than exactly "show", including an empty one, hides the back button.
        view?.findViewById<View>(R.id.back)?.visibility = if (arg(SHOW_BACK) == "show") View.VISIBLE else View.GONE
    }

    override fun initData() {
        val map = HashMap<String, String>()
        map["item_id"] = arg(ITEM_ID)
        map["from"] = arg(FROM)
        HttpHelper.post(
            context,
            StringHelper.getHomeUrl(context) + "api/goods/detail",
            map,
            RalveVioCommodityDetailBean::class.java,
            object : HttpListener<RalveVioCommodityDetailBean> {
                override fun onSuccess(bean: RalveVioCommodityDetailBean) {
                    val goods = bean.data
                    // A 2xx reply with another code or no data takes the failure path and shows
                    // bean.msg, which may be empty.
                    if (bean.code != 200 || goods == null) {
                        onFailure(bean.msg.orEmpty())
                        return
                    }
                    // The reply can arrive after the view is destroyed; view is then null and
                    // nothing is updated.
                    val root = view ?: return
                    root.findViewById<TextView>(R.id.name).text = goods.name
                    // A null price is concatenated as the text "null" after the yuan sign.
                    root.findViewById<TextView>(R.id.price).text = "¥" + goods.price
                    Glide.with(root).load(goods.pic).into(root.findViewById<ImageView>(R.id.pic))
                }

                override fun onFailure(msg: String) {
                    val root = view ?: return
                    root.findViewById<TextView>(R.id.name).text = msg
                    root.findViewById<View>(R.id.price).visibility = View.GONE
                    root.findViewById<View>(R.id.pic).visibility = View.GONE
                }
            })
    }

    override fun setListener() {
        view?.findViewById<View>(R.id.back)?.setOnClickListener { activity?.finish() }
    }

    companion object {
        const val SHOW_BACK = "showBack"
        const val TITLE = "title"
        const val FROM = "from"
        const val ITEM_ID = "itemId"

        fun newInstance(showBack: String, title: String, from: String, itemId: String): RalveVioCommodityDetailRootFragment =
            withArguments(RalveVioCommodityDetailRootFragment(), showBack, title, from, itemId)

        /**
         * Generic so each subclass's newInstance returns its own type while one set of argument
         * keys is kept.
         */
        fun <T : BaseFragment> withArguments(fragment: T, showBack: String, title: String, from: String, itemId: String): T {
            val bundle = Bundle()
            bundle.putString(SHOW_BACK, showBack)
            bundle.putString(TITLE, title)
            bundle.putString(FROM, from)
            bundle.putString(ITEM_ID, itemId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
