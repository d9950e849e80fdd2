/*
 * Stand-in for the JPush Android client (a push service; no registry here serves it). Only the members
 * JGPushHelper calls. init registers the device locally: it gives it a registration ID once and keeps it
 * in the context's SharedPreferences; setAlias keeps the alias there. Nothing is sent anywhere.
 */
package cn.jpush.android.api

import android.content.Context
import android.util.Log
import java.util.UUID

object JPushInterface {
    const val PREFS = "jpush_stand_in"
    const val REGISTRATION_ID = "registration_id"
    const val ALIAS = "alias"

    private var debugMode = false

    private fun prefs(context: Context?) = context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun setDebugMode(debug: Boolean) {
        debugMode = debug
    }

    fun init(context: Context?) {
        val prefs = prefs(context) ?: return
        if (prefs.getString(REGISTRATION_ID, null) == null) {
            prefs.edit().putString(REGISTRATION_ID, UUID.randomUUID().toString().replace("-", "")).apply()
        }
        if (debugMode) Log.d("JPush", "registered: " + getRegistrationID(context))
    }

    fun getRegistrationID(context: Context?): String = prefs(context)?.getString(REGISTRATION_ID, null).orEmpty()

    fun setAlias(context: Context?, sequence: Int, alias: String) {
        prefs(context)?.edit()?.putString(ALIAS, alias)?.apply()
        if (debugMode) Log.d("JPush", "alias #$sequence: $alias")
    }
}
