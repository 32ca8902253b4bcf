/*
 * Tests of LanguageActivity: the list marks the saved language, and a pick plus Done saves the
 * code, applies the locale and opens the intro in that language. When the screen is opened from
 * settings, Back is visible and Done goes to HomeActivity. Pressing Back shows an exit dialog
 * whose buttons appear only after SplashActivity.timeLoadProcess, and ThankYouActivity closes
 * itself after SplashActivity.timeExit. Both times are companion values that each test sets
 * directly before launching.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.local.PreferencesHelper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Choosing a language, and leaving the language screen. */
@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    /**
     * A null intent lets Robolectric build the activity's default launch intent.
     */
    private fun launch(intent: Intent? = null): LanguageActivity {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        shadowOf(getMainLooper()).idle()
        return activity
    }

    /**
     * Only rows that are laid out have a holder, so !! fails the test for a position that is off
     * screen.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun pickFrenchThenDoneSavesItAndOpensIntroInFrench() {
        PreferencesHelper.init(RuntimeEnvironment.getApplication())
        // With "pt" saved, row 2 gets the selected background and row 0 the unselected one, so
        // Portuguese sits at position 2.
        PreferencesHelper.setLanguage("pt")
        val activity = launch()
        val list = activity.findViewById<RecyclerView>(R.id.rvLanguage)

        assertEquals(9, list.adapter!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.img_back).visibility)
        assertEquals(R.drawable.radio_flat_selected, shadowOf(list.row(2).background).createdFromResId)
        assertEquals(R.drawable.radio_flat_unselected, shadowOf(list.row(0).background).createdFromResId)

        // Row 1 is the one that yields "fr", as the next assertions show.
        list.row(1).performClick()
        activity.findViewById<View>(R.id.imgDone).performClick()

        assertEquals("fr", PreferencesHelper.getLanguage())
        // The locale is already applied to this activity's own resources when Done returns.
        assertEquals("fr", activity.resources.configuration.locales[0].language)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(IntroActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)
        // The intro is built from the very intent that was started, to show the French strings
        // reach the next screen.
        val intro = Robolectric.buildActivity(IntroActivity::class.java, next).setup().get()
        assertEquals("De superbes thèmes d'appel", intro.binding.tvTitle.text.toString())
        assertEquals("Suivant", intro.binding.textNext.text.toString())
    }

    @Test
    fun fromSettingsBackShowsAndDoneGoesHomeClearingTheTask() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LanguageActivity::class.java)
            .putExtra("KEY_OPEN_SETTING", true)
        val activity = launch(intent)

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.img_back).visibility)
        activity.findViewById<View>(R.id.imgDone).performClick()

        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backShowsExitDialogWhoseButtonsWaitThenCancelAndExit() {
        // A load time of 3000 ms lets the test check the exact edge: the buttons are still hidden
        // at 2999 ms and visible at 3000 ms.
        SplashActivity.timeLoadProcess = 3000L
        val activity = launch()

        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val buttons = dialog.findViewById<View>(R.id.layout_button)
        assertEquals(View.GONE, buttons.visibility)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.progressBar).visibility)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2999))
        assertEquals(View.GONE, buttons.visibility)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(View.VISIBLE, buttons.visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.progressBar).visibility)

        dialog.findViewById<View>(R.id.btn_cancel).performClick()
        assertFalse(dialog.isShowing)
        // Cancel only dismisses the dialog. The activity stays open.
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        // The second dialog also needs the full 3000 ms before its exit button is shown and can be
        // clicked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000))
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.btn_exit).performClick()
        assertEquals(ThankYouActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thankYouClosesItselfAfterTimeExit() {
        SplashActivity.timeExit = 5000L
        val thanks = Robolectric.buildActivity(ThankYouActivity::class.java).setup().get()

        // setup() itself lets a frame (some ms) pass after the close is posted.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4900))
        assertFalse(thanks.isFinishing)
        // The 4900 ms plus the frame from setup stays just under 5000. These 100 ms cross it, so
        // the close is seen at the boundary.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(thanks.isFinishing)
    }
}
