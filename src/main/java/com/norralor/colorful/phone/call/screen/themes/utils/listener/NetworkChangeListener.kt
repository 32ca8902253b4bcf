/*
 * Callback pair signalling that network connectivity became available or was lost.
 */
package com.norralor.colorful.phone.call.screen.themes.utils.listener

interface NetworkChangeListener {
    fun onNetworkAvailable()
    fun onNetworkUnavailable()
}
