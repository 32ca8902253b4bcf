/*
 * Checks the first-run screen that downloads the category lists. Once all four JSON files are
 * written to the files directory, the Start button appears. Tapping it opens HomeActivity and
 * clears the first-run flag. A second test takes the network away through the shadow
 * ConnectivityManager and expects the no-internet dialog with its retry button.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import android.view.View
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.local.HelperSharePrefUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The category lists download from the content stand-in; Start then leads Home. */
@RunWith(RobolectricTestRunner::class)
class AnalyzingDataActivityTest {

    @Test
    fun listsDownloadThenStartGoesHomeAndEndsFirstRun() {
        val activity = Robolectric.buildActivity(AnalyzingDataActivity::class.java).setup().get()
        val start = activity.findViewById<View>(R.id.btn_start)
        // The downloads run on OkHttp's threads and report on the main looper.
        val deadline = System.currentTimeMillis() + 30_000
        while (start.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(View.VISIBLE, start.visibility)
        for (name in listOf("all", "trending", "marvel", "warrior")) {
            // The list name is the assertion message, so a failure names the file that is missing
            // or empty.
            assertTrue(name, File(activity.filesDir, "$name.json").length() > 0)
        }
        start.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Because the default passed is true, the flag reads false only if Start stored false.
        assertFalse(HelperSharePrefUtils.getBoolean("SHARE_PREF_OPEN_FIRST_APP", true))
    }

    @Test
    fun connectivityLossShowsTheNoInternetDialog() {
        val activity = Robolectric.buildActivity(AnalyzingDataActivity::class.java).setup().get()
        // A null active network makes the activity find no connection when the broadcast arrives.
        shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

        // CONNECTIVITY_ACTION lets the activity's receiver read the now empty network state; the
        // idle below runs its handler.
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<View>(R.id.btn_try_again))
    }
}
