/*
 * Calls ZenraToHelper against a stub server started before each test and stopped after it.
 * Successful answers are stored in settings: the token under GetTokenListener.IM_TOKEN, and the
 * user's name and portrait under keys ending in the user code. Failures store nothing and only
 * leave a log line under the listener's tag, so the tests wait on that log.
 */
package com.zenrato.utils

import com.jdh.oem.settings
import com.jdh.oem.startStubServer
import com.jdh.oem.stub.StubServer
import com.jdh.oem.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ZenraToHelperTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = startStubServer()
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).isNotEmpty()

    @Test
    fun requestGetTokenKeepsTheIssuedToken() {
        ZenraToHelper.requestGetToken(context, "key")
        waitFor("token") { settings().getString(GetTokenListener.IM_TOKEN, null) != null }
        // The server issues a random UUID string, which is 36 characters long.
        assertTrue(settings().getString(GetTokenListener.IM_TOKEN, null)!!.length >= 32)
    }

    @Test
    fun requestUserInfoKeepsAKnownUserAndNothingForAnUnknownCode() {
        ZenraToHelper.requestUserInfo(context, "u1001")
        waitFor("user") { settings().contains(UserInfoListener.USER_NAME + "u1001") }
        assertEquals("张三", settings().getString(UserInfoListener.USER_NAME + "u1001", null))
        // The server builds the portrait address from its own base URL, so the expected value
        // changes with the port.
        assertEquals(server.baseUrl + "img/picture.png", settings().getString(UserInfoListener.USER_PORTRAIT + "u1001", null))

        ZenraToHelper.requestUserInfo(context, "nobody")
        // A failed lookup stores nothing, so the test waits on the logged failure instead.
        waitFor("failure") { logged("UserInfoListener") }
        assertFalse(settings().contains(UserInfoListener.USER_NAME + "nobody"))
    }

    @Test
    fun aStoppedServerRunsTheFailurePathAndKeepsNothing() {
        // With the server stopped first, the token request cannot connect and takes the failure
        // path.
        server.stop()
        ZenraToHelper.requestGetToken(context, "key")
        waitFor("failure") { logged("GetTokenListener") }
        assertNull(settings().getString(GetTokenListener.IM_TOKEN, null))
    }
}
