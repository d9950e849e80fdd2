/*
 * NATIVE graphics mode lets the decor view draw real pixels into the bitmap. The qualifiers fix
 * the screen at 360x640 dp, xxhdpi. The launcher activity comes from the package manager, not a
 * hard-coded class.
 */
package com.jdh.oem

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melvirex.utils.JGPushHelper
import com.zenrato.utils.GetTokenListener
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under its host (README): starts the stub server, points the home URL at it, launches the
 * manifest's launcher activity, prints the texts on the screen and writes target/screen.png.
 * Not a test: surefire runs it only when asked by name (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class AppStart {

    @Test
    fun start() {
        val server = startStubServer()
        val app = RuntimeEnvironment.getApplication()
        // The !! fails at once if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        // setup drives the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        // The token reply is posted to the main looper from a worker thread, so waitFor has to
        // idle that looper until the listener has saved the token.
        waitFor("IM token") { settings().getString(GetTokenListener.IM_TOKEN, null) != null }

        // One more idle runs pending layout and posted work before the screen is read.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.window.decorView
        println("started ${launch.component!!.className} against ${server.baseUrl}")
        println("push registration ID: ${JGPushHelper.getRegistrationID(activity)}")
        println("IM token: ${settings().getString(GetTokenListener.IM_TOKEN, null)}")
        println("on screen:")
        printTexts(screen)

        // setup has laid out the decor view, so its width and height are the screen size in
        // pixels.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val png = File("target/screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${png.absolutePath}")
        server.stop()
    }

    private fun printTexts(view: View) {
        // Skips views hidden themselves or through a parent, and views clipped entirely off
        // screen, so only texts a user could see are printed.
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
        if (view is TextView && view.text.isNotEmpty()) println("  " + view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
