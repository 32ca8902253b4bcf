/*
 * A dialog that plays one raw resource chosen through newInstance, with an optional native ad
 * below it. onViewCreated creates the MediaPlayer and starts playback at once. play and pause
 * change the player, the play control's selected state and the progressUpdater loop together, and
 * the completion listener resets the display. The handler runs on the main looper, so the updater
 * and the listeners use the player and the views from one thread. onDestroyView drops pending
 * ticks, then releases the player, then drops the binding, in that order.
 */
package com.norralor.colorful.phone.call.screen.themes.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.nativead.NativeAdView
import com.norralor.colorful.phone.call.screen.themes.databinding.AdNativeVideoBinding
import com.norralor.colorful.phone.call.screen.themes.databinding.AdsNativeBinding
import com.norralor.colorful.phone.call.screen.themes.databinding.FragmentPlayRingtoneBinding
import com.norralor.colorful.phone.call.screen.themes.extensions.gone
import com.norralor.colorful.phone.call.screen.themes.extensions.hasNetworkConnection
import com.norralor.colorful.phone.call.screen.themes.ui.SplashActivity
import com.norralor.colorful.phone.call.screen.themes.utils.ads.NativeAdsUtils
import java.util.Locale

/**
 * Plays one raw ringtone: the play control toggles play and pause, the seek bar follows and seeks
 * the playback, and the two texts show the elapsed and the total time. Closing the dialog releases
 * the player.
 */
class PlayRingtoneFragment : DialogFragment() {

    companion object {
        private const val ARG_RES_ID = "ringtone_res_id"
        private const val ARG_NAME = "ringtone_name"
        /**
         * A tick every 200 ms, so the elapsed time lags playback by at most about a fifth of a
         * second.
         */
        private const val PROGRESS_INTERVAL_MS = 200L

        /**
         * The values go into arguments, so a recreated fragment reads them again in onViewCreated.
         */
        fun newInstance(resId: Int, name: String): PlayRingtoneFragment =
            PlayRingtoneFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_RES_ID, resId)
                    putString(ARG_NAME, name)
                }
            }
    }

    private var _binding: FragmentPlayRingtoneBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Bound to the main looper, so posted ticks run on the UI thread and may touch views.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** Moves the seek bar and the elapsed time along while the ringtone plays. */
    private val progressUpdater = object : Runnable {
        override fun run() {
            // Ends quietly once onDestroyView has released the player and set it to null.
            val player = mediaPlayer ?: return
            showPosition(player.currentPosition)
            // Reposts only while playing, so pause and completion end the loop without removing
            // anything; play posts it again.
            if (player.isPlaying) handler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlayRingtoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // A missing name gives null, which the TextView shows as empty.
        binding.fragmentRingtoneTitle.text = args.getString(ARG_NAME)
        // Runs before the player is created, so the ad area is handled even when the early return
        // below is taken.
        initAds()

        // create() returns null when the resource cannot be opened or prepared; the dialog then
        // shows the name with its controls disabled.
        val player = MediaPlayer.create(requireContext(), args.getInt(ARG_RES_ID))
        if (player == null) {
            binding.playRingtone.isEnabled = false
            binding.seekBar.isEnabled = false
            return
        }
        mediaPlayer = player
        // Duration and position are both in milliseconds, so seek bar progress maps one to one
        // onto playback position: a 30_000 ms ringtone gives a max of 30000.
        binding.seekBar.max = player.duration
        binding.timeCountTextView.text = formatTime(player.duration)
        showPosition(0)
        // The player stops on its own at the end, so only the control and the display are reset;
        // isPlaying is then false, and the updater stops on its next tick.
        player.setOnCompletionListener {
            binding.playRingtone.isSelected = false
            showPosition(0)
        }

        // Decides from the player's isPlaying, not from the control's selected state, so the
        // chosen action always matches the real playback.
        binding.playRingtone.setOnClickListener {
            if (player.isPlaying) pause() else play()
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The updater's own writes to progress also reach this method, but with fromUser
                // false, which keeps them from seeking the player back.
                if (fromUser) {
                    player.seekTo(progress)
                    binding.timeTextView.text = formatTime(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // The listeners are set by now, so the first tick already shows the position.
        play()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then. Full width and a transparent
        // background, so only the layout's own background shows.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onStop() {
        // Leaving the app pauses the ringtone; the play control resumes it.
        if (mediaPlayer?.isPlaying == true) pause()
        super.onStop()
    }

    override fun onDestroyView() {
        // Pending ticks are dropped before the player is released and set to null.
        handler.removeCallbacks(progressUpdater)
        mediaPlayer?.release()
        mediaPlayer = null
        _binding = null
        super.onDestroyView()
    }

    private fun play() {
        val player = mediaPlayer ?: return
        player.start()
        binding.playRingtone.isSelected = true
        // Removing before posting keeps exactly one updater loop, even if play runs twice.
        handler.removeCallbacks(progressUpdater)
        handler.post(progressUpdater)
    }

    private fun pause() {
        val player = mediaPlayer ?: return
        player.pause()
        binding.playRingtone.isSelected = false
        handler.removeCallbacks(progressUpdater)
        // Shows the exact position at the pause, which may fall between two ticks.
        showPosition(player.currentPosition)
    }

    private fun showPosition(positionMs: Int) {
        binding.seekBar.progress = positionMs
        binding.timeTextView.text = formatTime(positionMs)
    }

    /** The native ad under the player, when remote config turns it on and a network is up. */
    private fun initAds() {
        // If either check fails, the whole ad area is hidden and no load starts.
        if (!SplashActivity.isShowNativePlayRingtones || !requireContext().hasNetworkConnection()) {
            binding.rlNative.gone()
            return
        }
        NativeAdsUtils.getInstance()
            .loadNativeAds(requireContext(), SplashActivity.nativePlayRingtones) { nativeAd ->
                // The dialog may have been closed while the ad loaded.
                val binding = _binding ?: return@loadNativeAds
                // With no ad, the area is hidden rather than left empty.
                if (nativeAd == null) {
                    binding.rlNative.gone()
                    return@loadNativeAds
                }
                // True picks the AdsNative layout and false the video layout; the same flag goes
                // on to populateNativeAdVideoView.
                val isBig = SplashActivity.sizeNativePlayRingtones
                val adBinding: ViewBinding = if (isBig) {
                    AdsNativeBinding.inflate(layoutInflater)
                } else {
                    AdNativeVideoBinding.inflate(layoutInflater)
                }
                NativeAdsUtils.getInstance()
                    .populateNativeAdVideoView(nativeAd, adBinding.root as NativeAdView, isBig, true)
                // Clears any earlier ad view before adding the new one.
                binding.frNativeAds.removeAllViews()
                binding.frNativeAds.addView(adBinding.root)
            }
    }

    /** 65_000 ms reads "01:05". */
    private fun formatTime(ms: Int): String {
        // Integer division drops the leftover milliseconds, so 65_999 ms also reads 01:05. Minutes
        // are not carried into hours, so 3_600_000 ms reads 60:00.
        val seconds = ms / 1000
        // Locale.US keeps the digits ASCII whatever the device language.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
