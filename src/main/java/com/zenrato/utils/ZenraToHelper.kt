/*
 * Posts two requests to the home server's IM endpoints through HttpHelper. One fetches a token,
 * and the other fetches user info for a given code. Each builds its URL from
 * StringHelper.getHomeUrl and passes the parsed bean to its own listener, which receives the
 * context.
 */
package com.zenrato.utils

import android.content.Context

import com.http.HttpHelper
import com.zenrato.bean.GetTokenBean
import com.zenrato.bean.ZenraToUserInfoBean
import com.utils.LogHelper
import com.utils.StringHelper

object ZenraToHelper {
    /**
     *功能描述: 获取token
     */
    fun requestGetToken(context: Context?, imAppKey:String) {
        // imAppKey appears only in this log line and is not added to the request.
        LogHelper.i("===用户IMID===","===rongCloundUserId==="+4+"==="+imAppKey)

        val map = HashMap<Any, Any>()
        // Sends an empty body.
        HttpHelper.post(
            context,
            StringHelper.getHomeUrl(context) + "api/im/gettoken",
            map,
            GetTokenBean::class.java,
            GetTokenListener(context)
        )
    }

    /**
     *功能描述: 获取用户信息（融云）
     */
    fun requestUserInfo(context: Context?, code:String) {
        val map = HashMap<String, String>()
        map["code"] = code
        // The response is parsed into ZenraToUserInfoBean and handed to UserInfoListener.
        HttpHelper.post(
            context,
            StringHelper.getHomeUrl(context) + "api/im/userinfo",
            map,
            ZenraToUserInfoBean::class.java,
            UserInfoListener(context)
        )
    }
}
