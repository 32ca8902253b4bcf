/*
 * Handles the phone's calls as the in-call service. onCallAdded records the call, registers
 * callCallback, puts the number in the store and opens CallAnswerActivity, starting the ring only
 * for a call that arrives ringing. callCallback ends the ring on any other state and rebroadcasts
 * every state. Leaving the call or destroying the service stops the ring too. The player, the
 * flash blinker and the instance live in the companion, so every instance reaches the same ringing
 * state.
 */
package com.norralor.colorful.phone.call.screen.themes.service

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.telecom.Call
import android.telecom.InCallService
import com.norralor.colorful.phone.call.screen.themes.process.getFlashSwitch
import com.norralor.colorful.phone.call.screen.themes.process.getRingtone
import com.norralor.colorful.phone.call.screen.themes.process.getVibrateSetting
import com.norralor.colorful.phone.call.screen.themes.process.saveFlashSetting
import com.norralor.colorful.phone.call.screen.themes.ui.CallAnswerActivity
import com.norralor.colorful.phone.call.screen.themes.utils.device.Constant
import com.norralor.colorful.phone.call.screen.themes.utils.phone.CallType
import com.norralor.colorful.phone.call.screen.themes.utils.redux.action.AppAction
import com.norralor.colorful.phone.call.screen.themes.utils.redux.store.store

/**
 * The app's InCallService (it is the default dialer). It keeps the current call, opens the call
 * screen, rings with the saved ringtone or else the phone's default one (plus vibration and flash when their settings are on) and
 * tells CallAnswerActivity about the call through its two broadcasts.
 */
class CallServiceImplementation : InCallService() {
    companion object {
        const val ACTION_CALL_STATE_CHANGED = "com.wa.colorful.phone.call.screen.themes.ACTION_CALL_STATE_CHANGED"
        const val EXTRA_CALL_STATE = "extra_call_state"
        /**
         * Half a second on and half a second off gives one full blink per second.
         */
        private const val FLASH_BLINK_MS = 500L
        /**
         * Wait 0 ms, buzz for 1000 ms, then pause for 1000 ms; the repeat index 0 in startRinging
         * loops the pattern from its start until it is cancelled.
         */
        private val VIBRATION_PATTERN = longArrayOf(0, 1000, 1000)

        private var instance: CallServiceImplementation? = null
        private var currentCall: Call? = null
        // The ringing state lives here: CallAnswerActivity stops it through a new
        // CallServiceImplementation(), which has to reach the ringing call's player and flash.
        private var player: MediaPlayer? = null
        private var flashBlinker: FlashBlinker? = null

        @JvmStatic
        fun getCurrentCall(): Call? = currentCall

        @JvmStatic
        fun getInstance(): CallServiceImplementation? = instance
    }

    /** The ringing call's ringtone, null when nothing rings. */
    val ringtone: MediaPlayer?
        get() = player

    private var vibrator: Vibrator? = null

    private val callCallback = object : Call.Callback() {
        override fun onStateChanged(call: Call, state: Int) {
            // Any state other than ringing ends the ring, whether ACTIVE after an answer or
            // DISCONNECTED after a hang-up.
            if (state != Call.STATE_RINGING) stopRinging()
            sendBroadcast(Intent(ACTION_CALL_STATE_CHANGED).setPackage(packageName).putExtra(EXTRA_CALL_STATE, state))
            if (state == Call.STATE_DISCONNECTED) {
                // Disconnect also gets its own broadcast after the state broadcast, so receivers
                // of Constant.DISCONNECT_BROADCAST alone still learn that the call ended.
                sendBroadcast(Intent(Constant.DISCONNECT_BROADCAST).setPackage(packageName).putExtra(Constant.DISCONNECT, true))
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    override fun onCallAdded(call: Call) {
        super.onCallAdded(call)
        currentCall = call
        call.registerCallback(callCallback)
        // schemeSpecificPart drops the scheme from the handle. A missing handle gives null, which
        // the store receives as an empty string.
        val number = call.details?.handle?.schemeSpecificPart
        store.dispatch(AppAction.SetPhoneNumber(number ?: ""))
        // The state at add time picks the screen: ringing means incoming, and anything else, such
        // as dialing, means outgoing.
        val incoming = call.state == Call.STATE_RINGING
        CallAnswerActivity.actionStart(this, number, if (incoming) CallType.INCOMING else CallType.OUTGOING)
        if (incoming) startRinging()
    }

    override fun onCallRemoved(call: Call) {
        super.onCallRemoved(call)
        call.unregisterCallback(callCallback)
        // Only the tracked call clears the shared state, so removing some other call leaves the
        // current ring alone.
        if (currentCall == call) {
            stopRinging()
            currentCall = null
        }
    }

    override fun onDestroy() {
        stopRinging()
        // Compared first so that a newer instance, set in its own onCreate, is not wiped.
        if (instance == this) instance = null
        super.onDestroy()
    }

    private fun startRinging() {
        val resId = getRingtone(this).first
        // A saved raw id is played; with none, the system's default ringtone is used. create
        // returns null when the source cannot be prepared, and then player stays null while
        // vibration and flash still run.
        val ringing = if (resId != null) MediaPlayer.create(this, resId)
        else MediaPlayer.create(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
        player = ringing?.apply {
            isLooping = true
            start()
        }
        if (getVibrateSetting(this)) {
            vibrator = (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).also {
                it.vibrate(VibrationEffect.createWaveform(VIBRATION_PATTERN, 0))
            }
        }
        if (getFlashSwitch(this)) {
            val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
            // The first camera that reports a flash unit is used. With none, no blinker is made
            // and false is saved.
            val cameraId = cameraManager.cameraIdList.firstOrNull {
                cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            }
            if (cameraId != null) flashBlinker = FlashBlinker(cameraManager, cameraId).also { it.run() }
        }
        // Saved as the flash state that getFlashSetting reads back.
        saveFlashSetting(this, flashBlinker != null)
    }

    private fun stopRinging() {
        player?.release()
        // Nulling the player makes a second stopRinging a no-op for the sound.
        player = null
        stopVibration()
        flashLightOff()
    }

    fun stopVibration() {
        vibrator?.cancel()
        vibrator = null
    }

    fun flashLightOff() {
        flashBlinker?.stop()
        flashBlinker = null
    }

    /** Toggles the torch every FLASH_BLINK_MS until stopped, which leaves it off. */
    private class FlashBlinker(private val cameraManager: CameraManager, private val cameraId: String) : Runnable {
        private val handler = Handler(Looper.getMainLooper())
        private var isOn = false

        /**
         * Each run flips the torch and reposts itself, so the torch is on at 0 ms, off at 500 and
         * on again at 1000.
         */
        override fun run() {
            isOn = !isOn
            setTorch(isOn)
            handler.postDelayed(this, FLASH_BLINK_MS)
        }

        fun stop() {
            // The pending post is removed before the torch is turned off, so no later run can
            // switch it back on.
            handler.removeCallbacks(this)
            isOn = false
            setTorch(false)
        }

        private fun setTorch(on: Boolean) {
            try {
                cameraManager.setTorchMode(cameraId, on)
            } catch (e: CameraAccessException) {
                // A torch failure is only logged, so blinking continues and stop still completes.
                e.printStackTrace()
            }
        }
    }
}
