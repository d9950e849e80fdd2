package com.jdh.oem

import android.content.SharedPreferences
import android.os.Looper
import com.jdh.oem.stub.StubServer
import com.utils.StringHelper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds: HttpHelper answers on it from its own thread. */
fun waitFor(what: String, condition: () -> Boolean) {
    // Gives up after 10 seconds instead of hanging.
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(10)
        // Runs posted callbacks, including HttpHelper results.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

fun settings(): SharedPreferences = StringHelper.prefs(RuntimeEnvironment.getApplication())!!

/** Points the home-URL setting at a stub server started on a free loopback port. */
fun startStubServer(): StubServer {
    val server = StubServer()
    // commit, not apply, so the URL is stored before the activity reads it.
    settings().edit().putString(StringHelper.HOME_URL, server.baseUrl).commit()
    return server
}
