/*
 * Writes name and portrait under keys ending with the user id, e.g. im_user_name_42 for id 42.
 */
package com.zenrato.utils

import android.content.Context
import com.http.HttpListener
import com.utils.LogHelper
import com.utils.StringHelper
import com.zenrato.bean.ZenraToUserInfoBean

/**
 * 按用户code保存IM用户的名字和头像; 失败只记录日志
 */
class UserInfoListener(private val context: Context?) : HttpListener<ZenraToUserInfoBean> {
    override fun onSuccess(bean: ZenraToUserInfoBean) {
        val user = bean.data
        // Rejects a code other than 200 and a null data or empty id; past this check user is
        // non-null, which the !! below relies on.
        if (bean.code != 200 || user?.id.isNullOrEmpty()) {
            onFailure("code=${bean.code} msg=${bean.msg}")
            return
        }
        // A null name or portrait passed to putString removes that key.
        StringHelper.prefs(context)?.edit()
            ?.putString(USER_NAME + user!!.id, user.name)
            ?.putString(USER_PORTRAIT + user.id, user.portrait)
            ?.apply()
    }

    override fun onFailure(msg: String) {
        LogHelper.i("UserInfoListener", "userinfo failed: $msg")
    }

    companion object {
        const val USER_NAME = "im_user_name_"
        const val USER_PORTRAIT = "im_user_portrait_"
    }
}
