/*
 * Stores a valid token under im_token in StringHelper's preferences, where the tests poll for it.
 */
package com.zenrato.utils

import android.content.Context
import com.http.HttpListener
import com.utils.LogHelper
import com.utils.StringHelper
import com.zenrato.bean.GetTokenBean

/**
 * 保存服务器下发的IM token(用于IM连接); 失败只记录日志
 */
class GetTokenListener(private val context: Context?) : HttpListener<GetTokenBean> {
    override fun onSuccess(bean: GetTokenBean) {
        val token = bean.data?.token
        // A code other than 200, or a missing or empty token, goes to onFailure, so nothing is
        // written.
        if (bean.code != 200 || token.isNullOrEmpty()) {
            onFailure("code=${bean.code} msg=${bean.msg}")
            return
        }
        StringHelper.prefs(context)?.edit()?.putString(IM_TOKEN, token)?.apply()
    }

    override fun onFailure(msg: String) {
        LogHelper.i("GetTokenListener", "gettoken failed: $msg")
    }

    companion object {
        const val IM_TOKEN = "im_token"
    }
}
