/*
 * Turns connectivity broadcasts into calls on NetworkChangeListener, reading the live state
 * through the hasNetworkConnection extension.
 */
package com.norralor.colorful.phone.call.screen.themes.utils.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norralor.colorful.phone.call.screen.themes.extensions.hasNetworkConnection
import com.norralor.colorful.phone.call.screen.themes.utils.listener.NetworkChangeListener

/**
 * Registered for ConnectivityManager.CONNECTIVITY_ACTION; on each broadcast it tells listener
 * whether a connected network is there now. Without a listener it only answers
 * isNetworkAvailable.
 */
class NetworkChangeReceiver(private val listener: NetworkChangeListener?) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The intent is not read; each broadcast checks the state again. Two broadcasts with the
        // same state therefore call the listener twice.
        if (isNetworkAvailable(context)) {
            listener?.onNetworkAvailable()
        } else {
            listener?.onNetworkUnavailable()
        }
    }

    fun isNetworkAvailable(context: Context): Boolean = context.hasNetworkConnection()
}
