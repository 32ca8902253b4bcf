/*
 * Checks that the permission helpers report the same value in both of their forms, the Context
 * extension and the plain function taking a context, and that both follow the platform state they
 * read. Each test sets or leaves the shadowed system state and asserts both forms together as a
 * list. It then flips that state and asserts both again.
 */
package com.norralor.colorful.phone.call.screen.themes.permision

import android.app.AppOpsManager
import android.app.role.RoleManager
import android.content.Context
import android.os.Process
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun isDefaultDialerFollowsTheDialerRole() {
        // Robolectric starts with no held roles, so both forms must report false before the dialer
        // role is added.
        assertEquals(listOf(false, false), listOf(context.isDefaultDialer(), isDefaultDialer(context)))
        shadowOf(context.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_DIALER)
        assertEquals(listOf(true, true), listOf(context.isDefaultDialer(), isDefaultDialer(context)))
    }

    @Test
    fun hasWriteSettingsPermissionFollowsTheSetting() {
        // Settings.System.canWrite reads the WRITE_SETTINGS app op that the settings screen toggles.
        val appOps = shadowOf(context.getSystemService(AppOpsManager::class.java))
        // Setting MODE_ERRORED first means the false case does not depend on the mode the shadow
        // starts with.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.packageName, AppOpsManager.MODE_ERRORED)
        assertEquals(listOf(false, false), listOf(context.hasWriteSettingsPermission(), hasWriteSettingsPermission(context)))
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        assertEquals(listOf(true, true), listOf(context.hasWriteSettingsPermission(), hasWriteSettingsPermission(context)))
    }
}
