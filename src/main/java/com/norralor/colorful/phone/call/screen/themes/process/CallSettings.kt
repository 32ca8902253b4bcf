/*
 * Reads and writes the ringtone choice, the flash and vibrate switches and the running-flash
 * state, all in the file named by HelperSharePrefUtils under keys private to these functions. The
 * settings screens write these values and the call service reads them when a call rings, so both
 * sides must go through these functions to agree on keys and defaults.
 */
package com.norralor.colorful.phone.call.screen.themes.process

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import com.norralor.colorful.phone.call.screen.themes.local.HelperSharePrefUtils

private const val KEY_RINGTONE_RES_ID = "KEY_RINGTONE_RES_ID"
private const val KEY_RINGTONE_NAME = "KEY_RINGTONE_NAME"
private const val KEY_CALL_FLASH = "KEY_CALL_FLASH"
private const val KEY_FLASH_RUNNING = "KEY_FLASH_RUNNING"
private const val KEY_CALL_VIBRATE = "KEY_CALL_VIBRATE"

/**
 * The call settings live in HelperSharePrefUtils' file. CallAnswerActivity passes a
 * CallServiceImplementation it created itself, which has no base context; for such a context the
 * preferences opened by HelperSharePrefUtils.init (BaseActivity) are used.
 */
private fun callSettings(context: Context): SharedPreferences =
    if (context is ContextWrapper && context.baseContext == null) {
        // This is the shared instance from init, so it throws if HelperSharePrefUtils.init has not
        // run yet in this process.
        HelperSharePrefUtils.preferences
    } else {
        // Opens the same file by name. The platform returns one instance per name within a
        // process, so both branches see the same data.
        context.getSharedPreferences(HelperSharePrefUtils.PREF_NAME, Context.MODE_PRIVATE)
    }

/**
 * The ringtone the call service plays: a raw resource id and the name the list shows.
 */
fun saveRingtone(context: Context, resId: Int, name: String) {
    // Both values go into one edit, so the id and the name are always saved together.
    callSettings(context).edit().putInt(KEY_RINGTONE_RES_ID, resId).putString(KEY_RINGTONE_NAME, name).apply()
}

/**
 * (resId, name) of the saved ringtone; both are null until one is saved.
 */
fun getRingtone(context: Context): Pair<Int?, String?> {
    val settings = callSettings(context)
    // contains tells "never saved" apart from a stored 0, so the 0 default is never returned.
    val resId = if (settings.contains(KEY_RINGTONE_RES_ID)) settings.getInt(KEY_RINGTONE_RES_ID, 0) else null
    return Pair(resId, settings.getString(KEY_RINGTONE_NAME, null))
}

/**
 * The call-flash switch of the settings tab; the call service blinks the flash on a ringing call
 * while it is on. Off until saved.
 */
fun saveFlashSwitch(context: Context, isOn: Boolean) {
    callSettings(context).edit().putBoolean(KEY_CALL_FLASH, isOn).apply()
}

fun getFlashSwitch(context: Context): Boolean = callSettings(context).getBoolean(KEY_CALL_FLASH, false)

/**
 * Whether the flash blinks for the ringing call: the call service writes it when a call rings,
 * and CallAnswerActivity clears it when the call is answered. The switch is kept apart.
 */
fun saveFlashSetting(context: Context, isOn: Boolean) {
    callSettings(context).edit().putBoolean(KEY_FLASH_RUNNING, isOn).apply()
}

/**
 * (stop the flash, saved state): first is true while the flash blinks, so answering a call must
 * turn it off; second is the saved state itself, null until a call first rang.
 */
fun getFlashSetting(context: Context): Pair<Boolean, Boolean?> {
    val settings = callSettings(context)
    val isOn = if (settings.contains(KEY_FLASH_RUNNING)) settings.getBoolean(KEY_FLASH_RUNNING, false) else null
    // A stored true gives (true, true), a stored false gives (false, false), and no key gives
    // (false, null).
    return Pair(isOn == true, isOn)
}

/**
 * The vibrate switch of the settings tab; the call service vibrates on a ringing call while it is
 * on. Off until saved.
 */
fun saveVibrateSetting(context: Context, isOn: Boolean) {
    callSettings(context).edit().putBoolean(KEY_CALL_VIBRATE, isOn).apply()
}

fun getVibrateSetting(context: Context): Boolean = callSettings(context).getBoolean(KEY_CALL_VIBRATE, false)
