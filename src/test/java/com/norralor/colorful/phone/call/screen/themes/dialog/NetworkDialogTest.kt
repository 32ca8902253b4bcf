/*
 * Opens the no-internet dialog on a bare activity, checks its title text, and expects the
 * try-again button to close it.
 */
package com.norralor.colorful.phone.call.screen.themes.dialog

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.norralor.colorful.phone.call.screen.themes.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NetworkDialogTest {
    @Test
    fun showsTheNoInternetDialogAndTryAgainDismissesIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        showNetworkCustomDialog(activity)

        // Robolectric records every shown dialog, so the latest one is the dialog just opened by
        // showNetworkCustomDialog.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("No internet connection", dialog.findViewById<TextView>(R.id.title_no_internet).text.toString())
        dialog.findViewById<TextView>(R.id.btn_try_again).performClick()
        // The paused main looper is drained before isShowing is checked, so any dismissal work
        // posted by the click has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
