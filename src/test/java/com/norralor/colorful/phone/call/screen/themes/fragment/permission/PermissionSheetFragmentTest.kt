package com.norralor.colorful.phone.call.screen.themes.fragment.permission

import android.app.Activity
import android.app.role.RoleManager
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.data.listCategoryTrending
import com.norralor.colorful.phone.call.screen.themes.model.PhoneCallModel
import com.norralor.colorful.phone.call.screen.themes.ui.PreviewThemeActivity
import com.norralor.colorful.phone.call.screen.themes.ui.ThemeChoosePreviewActivity
import com.norralor.colorful.phone.call.screen.themes.ui.ThemeTest
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** J9: the permission sheet's boxes, requests and Apply. */
@RunWith(RobolectricTestRunner::class)
class PermissionSheetFragmentTest : ThemeTest() {
    private val host by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }
    private lateinit var view: View

    private fun show(sheet: PermissionSheetFragment) {
        sheet.show(host.supportFragmentManager, "sheet")
        ShadowLooper.idleMainLooper()
        view = sheet.requireView()
    }

    private fun box(id: Int) = view.findViewById<CompoundButton>(id)

    /** Taps the box, checks what it asked for, then grants and answers with resultCode. */
    private fun request(id: Int, action: String, resultCode: Int, grant: () -> Unit = {}) {
        box(id).performClick()
        val asked = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(action, asked.action)
        grant()
        shadowOf(host).receiveResult(asked, resultCode, null)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun boxesFollowTheRequestsThenApplyOpensChoosePreview() {
        grantAll(dialer = false, writeSettings = false)
        val list = ArrayList(listCategoryTrending)
        show(PermissionSheetFragment.newInstance(false, list, 2))
        assertFalse(box(R.id.permission_phone_default).isChecked || box(R.id.permission_system_setting).isChecked)

        // Refused: the box follows the real state, not the tap.
        request(R.id.permission_phone_default, RoleManager.ACTION_REQUEST_ROLE, Activity.RESULT_CANCELED)
        assertFalse(box(R.id.permission_phone_default).isChecked)
        request(R.id.permission_phone_default, RoleManager.ACTION_REQUEST_ROLE, Activity.RESULT_OK) {
            shadowOf(app.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_DIALER)
        }
        assertTrue(box(R.id.permission_phone_default).isChecked)
        assertEquals(View.GONE, view.findViewById<View>(R.id.btn_apply).visibility)

        request(R.id.permission_system_setting, Settings.ACTION_MANAGE_WRITE_SETTINGS, Activity.RESULT_OK) { setWriteSettings(true) }
        assertTrue(box(R.id.permission_system_setting).isChecked && box(R.id.permission_all).isChecked)

        view.findViewById<View>(R.id.btn_apply).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ThemeChoosePreviewActivity::class.java.name, started.component!!.className)
        assertEquals(list, started.getParcelableArrayListExtra("image_list", PhoneCallModel::class.java))
        assertEquals(2, started.getIntExtra("image_pos", -1))
    }

    @Test
    fun customizeSheetOpensThePreview() {
        grantAll(writeSettings = false)
        show(PermissionSheetFragment.newInstance(true, null, null))
        assertTrue(box(R.id.permission_phone_default).isChecked)
        request(R.id.permission_system_setting, Settings.ACTION_MANAGE_WRITE_SETTINGS, Activity.RESULT_OK) { setWriteSettings(true) }
        view.findViewById<View>(R.id.btn_apply).performClick()
        assertEquals(PreviewThemeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
