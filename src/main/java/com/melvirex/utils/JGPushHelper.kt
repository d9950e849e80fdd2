/*
 * Wraps the JPush SDK: initJPush turns on debug mode, initializes the SDK and logs the current
 * registration ID, while the other two methods read that ID or set an alias with a caller-supplied
 * sequence code.
 */
package com.melvirex.utils

import android.content.Context

import cn.jpush.android.api.JPushInterface

import com.utils.LogHelper

object JGPushHelper {

    fun getRegistrationID(context: Context?): String {
        return JPushInterface.getRegistrationID(context)
    }

    fun setAlias(context: Context?, code: Int = 1, id:String=""){
        JPushInterface.setAlias(context, code, id

        )
    }

    fun initJPush(context: Context?) {
        JPushInterface.setDebugMode(true)
        JPushInterface.init(context)
        LogHelper.i("JGPushHelper===","initJPush===getRegistrationID==="+JPushInterface.getRegistrationID(context))
    }
}
