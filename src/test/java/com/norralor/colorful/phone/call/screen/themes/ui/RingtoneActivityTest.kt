/*
 * Tests of the ringtone picker. Its 12 rows start with no check mark. Tapping a row checks it,
 * plays it in PlayRingtoneFragment, and enables Apply only after a delay. Apply saves the raw
 * resource id and title that getRingtone reads back, and a fresh screen checks the saved row.
 * Leaving the screen must cancel the interstitial retries it keeps scheduling, and Back leaves
 * without saving anything.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.fragment.PlayRingtoneFragment
import com.norralor.colorful.phone.call.screen.themes.process.getRingtone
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Pick a ringtone in the list, hear it, Apply it; Back keeps the saved one. */
@RunWith(RobolectricTestRunner::class)
class RingtoneActivityTest {
    /**
     * The looper shadow and the application are captured when the field initialisers run. JUnit
     * makes a new instance of the class for every test.
     */
    private val looper = shadowOf(Looper.getMainLooper())
    private val app = RuntimeEnvironment.getApplication()

    private fun open(): RingtoneActivity {
        val activity = Robolectric.buildActivity(RingtoneActivity::class.java).setup().get()
        looper.idle()
        return activity
    }

    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    /** Adapter positions of the rows on screen whose check mark is on. */
    private fun RecyclerView.checkedRows() = (0 until childCount).map(::getChildAt)
        .filter { it.findViewById<ImageView>(R.id.ic_check).isSelected }
        .map(::getChildAdapterPosition)

    @Test
    fun tappedRingtoneIsPlayedAppliedAndCheckedOnReopen() {
        // ShadowMediaPlayer can prepare only sources that have registered media info. The URI is
        // built from the package and the raw id, matching what the player is given for row 2, and
        // MediaInfo takes a 20 000 ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.carefree_childhood}"),
            ShadowMediaPlayer.MediaInfo(20_000, 0)
        )
        val activity = open()
        val list = activity.binding.rcvRingtone
        assertEquals(12, list.adapter!!.itemCount)
        assertEquals(emptyList<Int>(), list.checkedRows())

        list.row(2).performClick()
        looper.idle()
        assertEquals(listOf(2), list.checkedRows())
        assertTrue(activity.supportFragmentManager.fragments.single() is PlayRingtoneFragment)
        assertFalse(activity.binding.btnApply.isEnabled)
        // Apply turns enabled within two seconds of the tap.
        looper.idleFor(Duration.ofSeconds(2))
        assertTrue(activity.binding.btnApply.isEnabled)

        activity.binding.btnApply.performClick()
        looper.idle()
        assertEquals(Pair(R.raw.carefree_childhood, "Carefree Childhood"), getRingtone(app))
        assertTrue(activity.isFinishing)

        // A second, newly built screen reads the saved choice and checks row 2 again.
        assertEquals(listOf(2), open().binding.rcvRingtone.checkedRows())
    }

    @Test
    fun leavingEndsTheInterstitialRetries() {
        val screen = Robolectric.buildActivity(RingtoneActivity::class.java).setup()
        // Thirty seconds of virtual time lets the ad retries start. After destroy, two more
        // minutes pass, and a next-task time of zero means nothing is still queued on the main
        // looper.
        looper.idleFor(Duration.ofSeconds(30))
        screen.pause().stop().destroy()
        looper.idleFor(Duration.ofMinutes(2))
        assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)
    }

    @Test
    fun backLeavesWithoutSaving() {
        val activity = open()
        activity.binding.rcvRingtone.row(0).performClick()
        looper.idleFor(Duration.ofSeconds(2))

        activity.binding.icBack.performClick()
        looper.idle()
        assertTrue(activity.isFinishing)
        // The pair is null on both sides because nothing was saved in this test's preferences.
        assertEquals(Pair(null, null), getRingtone(app))
    }
}
