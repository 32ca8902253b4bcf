/*
 * Answers, without prompting the user, whether the app already holds each grant its call features
 * need: reading contacts, placing calls, writing system settings and being the default dialer.
 * Each plain function only forwards to its extension, so the extension is where a check's logic
 * lives.
 */
package com.norralor.colorful.phone.call.screen.themes.permision

import android.Manifest
import android.app.role.RoleManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telecom.TelecomManager
import androidx.core.content.ContextCompat

/*
 * Each check is both an extension (context.isDefaultDialer()) and a plain function
 * (isDefaultDialer(context)), because the screens call it both ways.
 */

fun Context.checkContactsPermission(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) ==
            PackageManager.PERMISSION_GRANTED

/**
 * Both forms would compile to a static method taking one Context with the same name, so JvmName
 * gives the plain form a different JVM name and keeps the two signatures from clashing.
 */
@JvmName("checkContactsPermissionOf")
fun checkContactsPermission(context: Context): Boolean = context.checkContactsPermission()

fun Context.checkPhoneCallPermission(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) ==
            PackageManager.PERMISSION_GRANTED

@JvmName("checkPhoneCallPermissionOf")
fun checkPhoneCallPermission(context: Context): Boolean = context.checkPhoneCallPermission()

/**
 * Whether the app may change system settings (the ringtone), which the user grants on the
 * ACTION_MANAGE_WRITE_SETTINGS screen.
 */
fun Context.hasWriteSettingsPermission(): Boolean = Settings.System.canWrite(this)

@JvmName("hasWriteSettingsPermissionOf")
fun hasWriteSettingsPermission(context: Context): Boolean = context.hasWriteSettingsPermission()

/**
 * From Q on, whether the app holds the dialer role; before, whether Telecom names this package
 * as the default dialer.
 */
fun Context.isDefaultDialer(): Boolean {
    // RoleManager and ROLE_SERVICE exist only from Q on, hence the split. A missing RoleManager
    // counts as not being the default dialer.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val roleManager = getSystemService(Context.ROLE_SERVICE) as? RoleManager
        return roleManager?.isRoleHeld(RoleManager.ROLE_DIALER) == true
    }
    val telecomManager = getSystemService(Context.TELECOM_SERVICE) as? TelecomManager
    // Before Q, the answer is a package-name comparison, and a null TelecomManager gives false.
    return telecomManager?.defaultDialerPackage == packageName
}

@JvmName("isDefaultDialerOf")
fun isDefaultDialer(context: Context): Boolean = context.isDefaultDialer()
