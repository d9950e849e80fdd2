/*
 * Keys and accessors for one private preferences file; a stored home_url overrides the string
 * resource.
 */
package com.utils

import android.content.Context
import android.content.SharedPreferences
import com.jdh.oem.R

/**
 * 应用设置(SharedPreferences): 服务器地址、商品详情页类型
 */
object StringHelper {
    const val PREFS = "jdh_oem_settings"
    const val HOME_URL = "home_url"
    const val COMMODITY_DETAIL_TYPE = "commodity_detail_type"

    fun prefs(context: Context?): SharedPreferences? = context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun getHomeUrl(context: Context?): String {
        // No context gives an empty base, so the request URL is relative, and HttpHelper then
        // reports it as a failure.
        if (context == null) return ""
        return prefs(context)?.getString(HOME_URL, null) ?: context.getString(R.string.home_url)
    }

    /**
     * Null when the key is unset or there is no context.
     */
    fun getRalveVioCommodityDetailType(context: Context?): String? = prefs(context)?.getString(COMMODITY_DETAIL_TYPE, null)
}
