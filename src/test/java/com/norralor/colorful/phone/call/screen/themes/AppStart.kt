/*
 * Drives the app under Robolectric. Each pass idles the main looper, screenshots the current
 * activity, and ends the splash video by calling its completion listener. It then waits for the
 * next activity the app starts and builds it from the recorded intent. The loop ends when ten
 * seconds of idle app time bring no new start.
 */
package com.norralor.colorful.phone.call.screen.themes

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper.getMainLooper
import android.widget.VideoView
import com.norralor.colorful.phone.call.screen.themes.ui.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (tools/start.sh), not a test: its name is outside surefire's default
 * includes, so only -Dtest=AppStart runs it. It launches SplashActivity, lets the splash video
 * finish and follows every screen the app opens by itself, printing each one and saving its
 * screenshot under target/start/. It stops at the first screen that waits for a tap.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val dir = File("target/start").apply { mkdirs() }
        // setup() runs create, start and resume, so the splash is shown as it would be on a
        // device.
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var step = 1
        while (true) {
            // Half a second of app time lets posted work and layout settle before the screenshot.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500))
            val png = File(dir, "%02d-%s.png".format(step, activity.javaClass.simpleName))
            screenshot(activity, png)
            println("START $step: ${activity.javaClass.simpleName} (${png.path})")
            activity.findViewById<VideoView>(R.id.videoView)?.let {
                // Robolectric plays no video, so the completion is raised by hand. A screen
                // without videoView is left alone.
                shadowOf(it).onCompletionListener?.onCompletion(null)
            }
            val next = nextStarted() ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
            step++
        }
        println("START: ${activity.javaClass.simpleName} waits for a tap; ${step} screen(s) reached")
    }

    /** Lets up to 10 s of app time pass, one second at a time, until the app starts a screen. */
    private fun nextStarted(): Intent? {
        // Example: a screen started after 3.5 s of app time is found in the fourth round.
        repeat(10) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
        }
        return null
    }

    private fun screenshot(activity: Activity, png: File) {
        val root = activity.window.decorView
        // Relies on the decor view being laid out after setup and idling. A width or height of 0
        // would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
