/*
 * Tests the settings tab of HomeActivity, opened by selecting bottom-navigation tab 3. Each row
 * tap is checked by the intent it starts. The rate row is checked through its dialog's steps. The
 * flash and vibrate switches are checked by reading the stored settings and by relaunching home to
 * see them restored.
 */
package com.norralor.colorful.phone.call.screen.themes.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.databinding.DialogRatingAppBinding
import com.norralor.colorful.phone.call.screen.themes.process.getFlashSwitch
import com.norralor.colorful.phone.call.screen.themes.process.getVibrateSetting
import com.norralor.colorful.phone.call.screen.themes.ui.HomeActivity
import com.norralor.colorful.phone.call.screen.themes.ui.HomeTesting.context
import com.norralor.colorful.phone.call.screen.themes.ui.HomeTesting.idle
import com.norralor.colorful.phone.call.screen.themes.ui.HomeTesting.launchHome
import com.norralor.colorful.phone.call.screen.themes.ui.HomeTesting.shownFragment
import com.norralor.colorful.phone.call.screen.themes.ui.LanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The settings tab's rows and switches. */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {

    private fun openSetting(): Pair<HomeActivity, SettingFragment> {
        val home = launchHome()
        // Index 3 is the settings tab, and the cast below fails otherwise.
        home.selectBottomNavigationTab(3)
        idle()
        return home to home.shownFragment() as SettingFragment
    }

    /**
     * Taps a row, drains the looper and pops the started intent, so each row sees only its own
     * start.
     */
    private fun HomeActivity.tapAndGetStarted(row: View): Intent {
        row.performClick()
        idle()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun eachRowSendsItsIntent() {
        val (home, fragment) = openSetting()
        val binding = fragment.binding
        val language = home.tapAndGetStarted(binding.layoutLanguage.root)
        assertEquals(LanguageActivity::class.java.name, language.component!!.className)
        // The language screen is expected to receive KEY_OPEN_SETTING as true.
        assertTrue(language.getBooleanExtra("KEY_OPEN_SETTING", false))

        val chooser = home.tapAndGetStarted(binding.layoutShareApp.root)
        // Share goes through a chooser that wraps an ACTION_SEND intent whose text ends with this
        // app's package id as the id query parameter.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("?id=${context.packageName}"))

        val policy = home.tapAndGetStarted(binding.layoutPrivatePolicy.root)
        // The policy and more-apps rows open their SettingFragment URL constants with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW to SettingFragment.PRIVACY_POLICY_URL, policy.action to policy.dataString)
        val moreApps = home.tapAndGetStarted(binding.layoutMoreApp.root)
        assertEquals(Intent.ACTION_VIEW to SettingFragment.MORE_APPS_URL, moreApps.action to moreApps.dataString)
    }

    @Test
    fun rateNeedsAStarThenThanksAndOpensTheStoreForFive() {
        val (home, fragment) = openSetting()
        fragment.binding.layoutRateUs.root.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's content view holds the inflated rating layout as its first child, and
        // DialogRatingAppBinding binds to that child.
        val rating = DialogRatingAppBinding.bind(dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        // Rating with no star does nothing visible, and the rating layout stays shown.
        rating.btnRate.performClick()
        assertEquals(View.VISIBLE, rating.loRate.visibility)

        rating.rtb.rating = 5f
        // Five stars switch the icon to ic_rate_6, and the drawable's resource id is read back
        // through its shadow.
        assertEquals(R.drawable.ic_rate_6, shadowOf(rating.imgIcon.drawable).createdFromResId)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rating.btnRate.performClick()
        // With five stars, rate swaps the rating layout for the thanks layout and starts an
        // ACTION_VIEW whose data ends with this package's id.
        assertEquals(View.GONE to View.VISIBLE, rating.loRate.visibility to rating.loThanks.visibility)
        val store = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.endsWith("?id=${context.packageName}"))

        rating.cvOk.performClick()
        // OK on the thanks view closes the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theSwitchesKeepTheirStateAcrossARestart() {
        val (_, fragment) = openSetting()
        // Both switches start off when nothing has been stored yet.
        assertFalse(fragment.binding.layoutCallFlash.switchFlash.isChecked)
        assertFalse(fragment.binding.layoutVibrate.switchVibrate.isChecked)
        fragment.binding.layoutCallFlash.switchFlash.performClick()
        fragment.binding.layoutVibrate.switchVibrate.performClick()
        // A click toggles each switch and stores its state, which getFlashSwitch and
        // getVibrateSetting read back here.
        assertTrue(getFlashSwitch(context) && getVibrateSetting(context))

        // A second launch builds a new fragment, which must restore both switches from the stored
        // settings.
        val (_, restarted) = openSetting()
        assertTrue(restarted.binding.layoutCallFlash.switchFlash.isChecked)
        assertTrue(restarted.binding.layoutVibrate.switchVibrate.isChecked)
        restarted.binding.layoutVibrate.switchVibrate.performClick()
        // Turning vibrate off again is stored as false.
        assertFalse(getVibrateSetting(context))
    }
}
