/*
 * Robolectric tests step IntroActivity through its pager by tapping Next and reading the title,
 * the dot drawable and the button label after each tap. The first test uses default preferences,
 * so the first-run path leads to SelectThemesActivity. The second sets the first-open flag to
 * false before launching, and the same tap on the last page then leads to HomeActivity. Each
 * launch idles the main looper so that work posted during setup has run before anything is read.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import android.os.Looper.getMainLooper
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.local.HelperSharePrefUtils
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Three intro pages, then the categories on the first run and Home after it. */
@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {

    /**
     * setup() moves the activity through create, start and resume. The idle then runs what those
     * steps posted, so the first page is bound before a test reads it.
     */
    private fun launch(): IntroActivity {
        val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        shadowOf(getMainLooper()).idle()
        return activity
    }

    /** Taps Next, past the double-tap guard, and checks the page the intro shows then. */
    private fun IntroActivity.next(title: Int, dot: Int, label: Int) {
        // Every call moves the virtual clock on by a full second before its tap. Calls made back
        // to back therefore never fall inside the guard's window.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<TextView>(R.id.textNext).performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals(getString(title), findViewById<TextView>(R.id.tvTitle).text.toString())
        // The dot is matched by the resource id its drawable was inflated from, which the drawable
        // shadow records.
        assertEquals(dot, shadowOf(findViewById<ImageView>(R.id.ivDot).drawable).createdFromResId)
        assertEquals(getString(label), findViewById<TextView>(R.id.textNext).text.toString())
    }

    @Test
    fun threePagesThenSelectThemesOnFirstRun() {
        val activity = launch()
        // The pager adapter's item count fixes the intro at three pages.
        assertEquals(3, activity.findViewById<ViewPager2>(R.id.layoutContainer).adapter!!.itemCount)
        assertEquals(activity.getString(R.string.title_intro_1), activity.findViewById<TextView>(R.id.tvTitle).text.toString())

        activity.next(R.string.title_intro_2, R.drawable.bg_dot_2, R.string.next)
        activity.next(R.string.title_intro_3, R.drawable.bg_dot_3, R.string.start)
        // A third Next on the last page keeps the title, dot and label unchanged. It is the tap
        // that leaves the intro.
        activity.next(R.string.title_intro_3, R.drawable.bg_dot_3, R.string.start)

        assertEquals(SelectThemesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun startOnLastPageGoesHomeAfterFirstRun() {
        HelperSharePrefUtils.init(RuntimeEnvironment.getApplication())
        // The key has to be the exact string the activity reads. False marks the app as already
        // opened once.
        HelperSharePrefUtils.putBoolean("SHARE_PREF_OPEN_FIRST_APP", false)
        val activity = launch()
        // The test jumps straight to the last page without tapping. The idle lets the page-change
        // callback update the button.
        activity.findViewById<ViewPager2>(R.id.layoutContainer).currentItem = 2
        shadowOf(getMainLooper()).idle()

        // The start is asserted with no idle after the click, so the click starts the next screen
        // synchronously.
        activity.findViewById<TextView>(R.id.textNext).performClick()

        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
