/*
 * Holds one SharedPreferences in a singleton. init opens it, and the getters and putters for
 * booleans and longs then use it. Writes go through apply, so they return before the disk write
 * finishes, while reads in the same process see the new value at once.
 */
package com.norralor.colorful.phone.call.screen.themes.local

import android.content.Context
import android.content.SharedPreferences

/**
 * App-wide flags and times (first run, last interstitial) in one preferences file. init must run
 * before any read or write; BaseActivity and BaseFragment call it on every create.
 */
object HelperSharePrefUtils {
    const val PREF_NAME = "colorful_call_screen_prefs"

    /**
     * Visible inside the module so CallSettings can reuse this same instance. Only init assigns
     * it, and any access before init throws UninitializedPropertyAccessException.
     */
    internal lateinit var preferences: SharedPreferences
        private set

    @JvmStatic
    fun init(context: Context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }
}
