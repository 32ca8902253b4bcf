/*
 * Small View and Context helpers shared by the screens: visibility toggles, a connectivity check,
 * a debounced click listener, an activity launcher and a drawable setter. hasNetworkConnection
 * also has a plain twin under another JVM name for Java callers.
 */
package com.norralor.colorful.phone.call.screen.themes.extensions

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Clicks closer together than this to the last accepted click on the same view are ignored.
 */
private const val SAFE_CLICK_INTERVAL = 600L

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * True while the active network is connected; with no active network it is false.
 */
@Suppress("DEPRECATION")
fun Context.hasNetworkConnection(): Boolean {
    // as? gives null instead of throwing when the service is missing or of another type, and the
    // result is then false.
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    return connectivityManager?.activeNetworkInfo?.isConnected == true
}

/**
 * Renamed on the JVM so it does not clash with the extension's static form, which has the same
 * signature.
 */
@JvmName("hasNetworkConnectionOf")
fun hasNetworkConnection(context: Context): Boolean = context.hasNetworkConnection()

/**
 * Sets a click listener that drops a click coming within SAFE_CLICK_INTERVAL of the last one it
 * ran, so a double tap opens one screen only.
 */
fun View.setOnSafeClick(onClick: (View) -> Unit) {
    // Each call keeps its own timestamp, so the interval is counted per listener, and 0 means no
    // click has been accepted yet. With clicks at 1000 and 1400 ms, the second is dropped; a click
    // at 1700 runs, since it comes 700 ms after the last accepted one.
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < SAFE_CLICK_INTERVAL) {
            return@setOnClickListener
        }
        lastClickTime = now
        onClick(it)
    }
}

/**
 * Same debounced behavior under another name.
 */
fun View.onAvoidDoubleClick(onClick: (View) -> Unit) = setOnSafeClick(onClick)

/**
 * Starts the activity with the extras that the block puts into a Bundle.
 */
fun Context.openActivity(activity: Class<*>, extras: Bundle.() -> Unit = {}) {
    val intent = Intent(this, activity)
    // With the default block the Bundle is empty, so no extras are added.
    intent.putExtras(Bundle().apply(extras))
    startActivity(intent)
}

fun View.setBackGroundDrawable(resId: Int) {
    background = ContextCompat.getDrawable(context, resId)
}
