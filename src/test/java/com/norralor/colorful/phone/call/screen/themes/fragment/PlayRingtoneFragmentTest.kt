/*
 * Plays a raw ringtone in PlayRingtoneFragment on a shadow media player and follows it through
 * start, progress, pause, seek, resume and dismissal. ShadowMediaPlayer is told the resource's
 * duration, and a create listener captures the shadow of the player the fragment makes. Its state
 * and position can then be read at each step.
 */
package com.norralor.colorful.phone.call.screen.themes.fragment

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.databinding.FragmentPlayRingtoneBinding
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
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class PlayRingtoneFragmentTest {
    /**
     * Shared main looper shadow, through which the test advances fake time instead of waiting.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun playsPausesSeeksAndReleasesTheRawRingtone() {
        val app = RuntimeEnvironment.getApplication()
        // MediaPlayer.create(context, resId) opens "android.resource://<package>/<resId>" here.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.baby}"),
            ShadowMediaPlayer.MediaInfo(65_000, 0)
        )
        // Filled in when the fragment creates its player, and null until show runs.
        var player: ShadowMediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val fragment = PlayRingtoneFragment.newInstance(R.raw.baby, "Baby")
        fragment.show(activity.supportFragmentManager, null)
        looper.idle()
        val binding = FragmentPlayRingtoneBinding.bind(fragment.requireView())
        assertEquals("Baby", binding.fragmentRingtoneTitle.text.toString())
        // The 65 000 ms duration given above is shown as 01:05 in minutes and seconds.
        assertEquals("01:05", binding.timeCountTextView.text.toString())
        assertEquals(State.STARTED, player!!.state)
        assertTrue(binding.playRingtone.isSelected)

        // The seek bar follows the playback (updated every 200 ms).
        looper.idleFor(Duration.ofSeconds(3))
        // After three seconds of fake playback the position is at least 3000 ms. The seek bar is
        // refreshed on a timer, so it may trail the position by up to 250 ms.
        val playing = player!!.currentPositionRaw
        assertTrue(playing >= 3_000)
        assertEquals(playing.toDouble(), binding.seekBar.progress.toDouble(), 250.0)

        binding.playRingtone.performClick()
        assertEquals(State.PAUSED, player!!.state)
        assertFalse(binding.playRingtone.isSelected)
        val paused = player!!.currentPositionRaw
        assertEquals(paused, binding.seekBar.progress)
        // Builds the label the way it is expected to read, as whole minutes and then the seconds
        // within the minute, so 3100 ms gives 00:03.
        val pausedText = String.format("%02d:%02d", paused / 60_000, paused / 1000 % 60)
        assertEquals(pausedText, binding.timeTextView.text.toString())

        // Calls the listener directly with fromUser true, as a drag would, so the fragment seeks
        // the player to 30 000 ms.
        shadowOf(binding.seekBar).onSeekBarChangeListener
            .onProgressChanged(binding.seekBar, 30_000, true)
        looper.idle()
        assertEquals(30_000, player!!.currentPositionRaw)
        assertEquals("00:30", binding.timeTextView.text.toString())

        binding.playRingtone.performClick()
        assertEquals(State.STARTED, player!!.state)

        fragment.dismiss()
        looper.idle()
        // Dismissing releases the player, which the shadow reports as END.
        assertEquals(State.END, player!!.state)
    }
}
