/*
 * Checks that JGPushHelper stores its push state through JPushInterface, which keeps both the
 * registration ID and the alias in the context's SharedPreferences. The ID is empty until
 * initJPush, set after it, and unchanged by a second call, and setAlias writes the alias under
 * JPushInterface.ALIAS.
 */
package com.melvirex.utils

import cn.jpush.android.api.JPushInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class JGPushHelperTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun initJPushRegistersOnceAndSetAliasKeepsTheAlias() {
        assertEquals("", JGPushHelper.getRegistrationID(context))
        JGPushHelper.initJPush(context)
        val id = JGPushHelper.getRegistrationID(context)
        assertTrue(id.isNotEmpty())
        // A second init has to reuse the stored ID, because JPushInterface only makes a new one
        // when none is saved.
        JGPushHelper.initJPush(context)
        assertEquals(id, JGPushHelper.getRegistrationID(context))

        JGPushHelper.setAlias(context, 2, "user42")
        val prefs = context.getSharedPreferences(JPushInterface.PREFS, 0)
        assertEquals("user42", prefs.getString(JPushInterface.ALIAS, null))
    }
}
