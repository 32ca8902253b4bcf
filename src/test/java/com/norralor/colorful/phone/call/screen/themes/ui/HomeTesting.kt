/*
 * Shared helpers for the Home tests, all working on the Robolectric application and its main
 * looper. launchHome builds, sets up and idles the activity, and shownFragment reads whatever sits
 * in the frame container. grantAllPermissions sets the shadowed role, app-op and runtime
 * permissions. waitFor and idle move the looper's clock so that posted work and frame callbacks
 * can run.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import android.Manifest
import android.app.AppOpsManager
import android.app.role.RoleManager
import android.content.Intent
import android.os.Looper
import android.os.Process
import androidx.fragment.app.Fragment
import com.norralor.colorful.phone.call.screen.themes.R
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the Home tests share: starting Home, the shown tab, permissions and waiting on work. */
object HomeTesting {
    val context get() = RuntimeEnvironment.getApplication()

    /**
     * The idle after setup lets the first fragment transaction and other posted work run before a
     * test looks at the screen.
     */
    fun launchHome(intent: Intent = Intent(context, HomeActivity::class.java)): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get().also { idle() }

    fun HomeActivity.shownFragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.fragment_frame_container)

    /** The dialer role, write-settings, phone and contacts: what the theme taps check. */
    fun grantAllPermissions() {
        shadowOf(context.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_DIALER)
        shadowOf(context.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED
        )
        shadowOf(context).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS)
    }

    /** Runs the main looper (and a frame's worth of time) until [done] holds (10 s at most). */
    fun waitFor(done: () -> Boolean) {
        // idleFor moves the looper clock while the sleep leaves real time for work on other
        // threads; done is checked once more after the last round.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /**
     * 50 ms of looper time is longer than a frame, so posted frame callbacks run as well.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
}
