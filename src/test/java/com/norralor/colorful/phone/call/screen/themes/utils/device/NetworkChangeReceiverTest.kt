/*
 * Registers NetworkChangeReceiver for the connectivity broadcast and switches the shadow
 * ConnectivityManager's active network, to check that the listener sees the loss and then the
 * return, in that order. The network info present at start is kept so that it can be restored as
 * the online state.
 */
package com.norralor.colorful.phone.call.screen.themes.utils.device

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.norralor.colorful.phone.call.screen.themes.utils.listener.NetworkChangeListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Suppress("DEPRECATION")
class NetworkChangeReceiverTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))

    @Test
    fun callsTheListenerOnLossAndReturn() {
        val events = mutableListOf<String>()
        val receiver = NetworkChangeReceiver(object : NetworkChangeListener {
            override fun onNetworkAvailable() { events.add("available") }
            override fun onNetworkUnavailable() { events.add("unavailable") }
        })
        val online: NetworkInfo = context.getSystemService(ConnectivityManager::class.java).activeNetworkInfo!!

        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        // Both broadcasts are identical empty intents, so the receiver can only tell loss from
        // return by the manager's state; that state must be changed before each send.
        connectivity.setActiveNetworkInfo(null)
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Broadcasts reach the receiver through the main looper, so idling after each one keeps
        // the events in send order.
        shadowOf(Looper.getMainLooper()).idle()
        connectivity.setActiveNetworkInfo(online)
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("unavailable", "available"), events)
    }
}
