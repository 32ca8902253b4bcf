/*
 * Forwards speaker and hold commands from the call screen to CallServiceImplementation's static
 * accessors. It keeps only a context, which destroy clears, and holds no call state of its own.
 */
package com.norralor.colorful.phone.call.screen.themes.utils.phone

import android.content.Context
import android.telecom.CallAudioState
import com.norralor.colorful.phone.call.screen.themes.service.CallServiceImplementation

/**
 * The call screen's controls over the current call. As the default dialer the app routes the
 * call's audio through its InCallService; without a running service or call these do nothing.
 */
class PhoneCallManager(private var context: Context?) {

    fun loudSpeaker() {
        // turnOffSpeaker undoes this by routing audio back to a wired headset or the earpiece.
        CallServiceImplementation.getInstance()?.setAudioRoute(CallAudioState.ROUTE_SPEAKER)
    }

    fun turnOffSpeaker() {
        CallServiceImplementation.getInstance()?.setAudioRoute(CallAudioState.ROUTE_WIRED_OR_EARPIECE)
    }

    fun putCallOnHold() {
        // Acts on whatever call getCurrentCall returns at that moment.
        CallServiceImplementation.getCurrentCall()?.hold()
    }

    fun removeCallFromHold() {
        CallServiceImplementation.getCurrentCall()?.unhold()
    }

    /** Drops the screen's context; the call itself stays with the service. */
    fun destroy() {
        context = null
    }
}
