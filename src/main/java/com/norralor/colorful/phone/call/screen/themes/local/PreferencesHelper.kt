/*
 * Keeps a single language code in its own preferences file, apart from HelperSharePrefUtils' file.
 * init must open the file before getLanguage or setLanguage is called, because both use the
 * lateinit field and throw otherwise.
 */
package com.norralor.colorful.phone.call.screen.themes.local

import android.content.Context
import android.content.SharedPreferences

/**
 * The chosen language code. Until one is saved, getLanguage returns English, so every screen
 * starts in English whatever the device language is.
 */
object PreferencesHelper {
    private const val PREF_NAME = "language_prefs"
    private const val KEY_LANGUAGE = "KEY_LANGUAGE"
    private const val DEFAULT_LANGUAGE = "en"

    private lateinit var preferences: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getLanguage(): String =
        preferences.getString(KEY_LANGUAGE, DEFAULT_LANGUAGE) ?: DEFAULT_LANGUAGE

    @JvmStatic
    fun setLanguage(code: String) {
        preferences.edit().putString(KEY_LANGUAGE, code).apply()
    }
}
