/*
 * Tests of the theme-building screens. The permission sheet is hosted in a bare FragmentActivity,
 * and its boxes follow the real permission state after each result. The choose-preview, call-icon,
 * avatar and background screens write their pick into the global redux store and open
 * PreviewThemeActivity. The preview draws the stored theme through Glide and updates its buttons
 * live from the store. ThemeTest supplies the shared helpers. Because the store and listAvatar are
 * global, tests set a known theme first with storeTheme, and the avatar test removes the entry it
 * added.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import android.app.Activity
import android.app.role.RoleManager
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.R.id.glide_custom_view_target_tag
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.adapter.WallpaperAdapter
import com.norralor.colorful.phone.call.screen.themes.data.*
import com.norralor.colorful.phone.call.screen.themes.fragment.SelectContactFragment
import com.norralor.colorful.phone.call.screen.themes.fragment.permission.PermissionSheetFragment
import com.norralor.colorful.phone.call.screen.themes.model.PhoneCallModel
import com.norralor.colorful.phone.call.screen.themes.utils.device.Constant
import com.norralor.colorful.phone.call.screen.themes.utils.redux.store.store
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The permission sheet, the choose-preview screen, the see-more screens and the preview. */
@RunWith(RobolectricTestRunner::class)
class ThemeScreensTest : ThemeTest() {
    private val preview = PreviewThemeActivity::class.java.name

    /**
     * The host is built lazily on the first showSheet call, so tests that never show the sheet
     * never create it.
     */
    private val host by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }
    /**
     * showSheet assigns this field; calling box before any sheet is shown throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: View

    private fun showSheet(sheet: PermissionSheetFragment) {
        sheet.show(host.supportFragmentManager, "sheet")
        ShadowLooper.idleMainLooper()
        view = sheet.requireView()
    }

    private fun box(id: Int) = view.findViewById<CompoundButton>(id)

    /** Taps the box, checks what it asked for, then grants and answers with resultCode. */
    private fun request(id: Int, action: String, resultCode: Int, grant: () -> Unit = {}) {
        // The sheet asks for the permission through startActivityForResult on the host, so the
        // request is read from the host's shadow.
        box(id).performClick()
        val asked = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(action, asked.action)
        // The grant runs before the result is delivered, so the sheet sees the new state when it
        // re-checks on the result.
        grant()
        shadowOf(host).receiveResult(asked, resultCode, null)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun sheetBoxesFollowTheRequestsThenApplyOpensChoosePreview() {
        // The dialer role and write-settings are withheld so that both boxes start unchecked; call
        // and contacts permissions are still granted.
        grantAll(dialer = false, writeSettings = false)
        val (dialer, settings) = R.id.permission_phone_default to R.id.permission_system_setting
        val list = ArrayList(listCategoryTrending)
        // Passing false with a list and position 2 selects the path that forwards both to
        // ThemeChoosePreviewActivity.
        showSheet(PermissionSheetFragment.newInstance(false, list, 2))
        assertFalse(box(dialer).isChecked || box(settings).isChecked)

        // Refused: the box follows the real state, not the tap.
        request(dialer, RoleManager.ACTION_REQUEST_ROLE, Activity.RESULT_CANCELED)
        assertFalse(box(dialer).isChecked)
        request(dialer, RoleManager.ACTION_REQUEST_ROLE, Activity.RESULT_OK) {
            shadowOf(app.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_DIALER)
        }
        assertTrue(box(dialer).isChecked)
        // Apply stays hidden while write-settings is still missing.
        assertEquals(View.GONE, view.findViewById<View>(R.id.btn_apply).visibility)

        request(settings, Settings.ACTION_MANAGE_WRITE_SETTINGS, Activity.RESULT_OK) { setWriteSettings(true) }
        // The combined box is checked only once both permissions are held.
        assertTrue(box(settings).isChecked && box(R.id.permission_all).isChecked)

        view.findViewById<View>(R.id.btn_apply).performClick()
        // The sheet starts the next screen through the application rather than the host, so it is
        // read from the application's shadow.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ThemeChoosePreviewActivity::class.java.name, opened.component!!.className)
        assertEquals(list, opened.getParcelableArrayListExtra("image_list", PhoneCallModel::class.java))
        assertEquals(2, opened.getIntExtra("image_pos", -1))
    }

    @Test
    fun customizeSheetOpensThePreview() {
        grantAll(writeSettings = false)
        // With true and null extras, the sheet takes the customize path, and Apply opens the
        // preview directly.
        showSheet(PermissionSheetFragment.newInstance(true, null, null))
        assertTrue(box(R.id.permission_phone_default).isChecked)
        request(R.id.permission_system_setting, Settings.ACTION_MANAGE_WRITE_SETTINGS, Activity.RESULT_OK) { setWriteSettings(true) }
        view.findViewById<View>(R.id.btn_apply).performClick()
        assertEquals(preview, started())
    }

    /** Opens on image_pos, shows the last theme, taps Choose; returns the dialogs shown. */
    private fun choose(): List<Class<*>> {
        val list = ArrayList(listCategoryTrending)
        val intent = Intent(app, ThemeChoosePreviewActivity::class.java)
            .putParcelableArrayListExtra("image_list", list).putExtra("image_pos", 2)
        val activity = Robolectric.buildActivity(ThemeChoosePreviewActivity::class.java, intent).setup().get()
        // image_pos sets the first page. Moving to page 3 before Choose shows the stored theme is
        // the page on screen, not the starting one.
        assertEquals(2, activity.binding.pager.currentItem)
        activity.binding.pager.currentItem = 3
        activity.binding.btnChoose.performClick()
        ShadowLooper.idleMainLooper()
        val theme = with(store.state) { listOf(backgroundUrl, avatarUrl, iconCallShowGreen, iconCallShowRed) }
        // Choosing a theme clears the avatar to an empty string, and it stores the theme's answer
        // and reject icons.
        assertEquals(listOf(list[3].backgroundUrl, "", list[3].iconAnswer, list[3].iconReject), theme)
        activity.binding.btnRingtone.performClick()
        assertEquals(RingtoneActivity::class.java.name, started())
        // The dialog classes are returned in the fragment manager's order, which the two tests
        // below compare exactly.
        return activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().map { it.javaClass }
    }

    @Test
    fun chooseStoresTheShownThemeAndShowsTheContactSelection() {
        grantAll()
        assertEquals(listOf(SelectContactFragment::class.java), choose())
    }

    @Test
    fun chooseWithAPermissionMissingAlsoShowsThePermissionSheet() {
        grantAll(dialer = false)
        // With the dialer role missing, the permission sheet is added after the contact selection.
        assertEquals(listOf(SelectContactFragment::class.java, PermissionSheetFragment::class.java), choose())
    }

    @Test
    fun callIconListsEveryPairAndAPickOpensThePreview() {
        grantAll()
        val list = Robolectric.buildActivity(CallIconActivity::class.java).setup().get().binding.rvButtonCall
        assertEquals(listButtonCall.size, list.adapter!!.itemCount)
        list.clickItem(4)
        assertEquals(listButtonCall[4].urlIconGreen, store.state.iconCallShowGreen)
        assertEquals(preview, started())
    }

    @Test
    fun avatarTakesAGalleryPictureAndAPickOpensThePreviewClosingItInPreviewMode() {
        grantAll()
        val uri = Uri.parse("content://media/external/images/media/1")
        // Registering eight bytes for the URI lets the screen read a picture from the content
        // resolver.
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArray(8).inputStream())
        // Each pass first resets the store, so the non-preview pass and the preview pass start
        // from the same theme.
        for (isPreview in listOf(false, true)) {
            storeTheme("bg", "", "green", "red")
            val intent = Intent(app, AvatarActivity::class.java).putExtra(Constant.IS_PREVIEW, isPreview)
            val activity = Robolectric.buildActivity(AvatarActivity::class.java, intent).setup().get()
            val list = activity.binding.rvAvatar
            assertEquals(listAvatar.size, list.adapter!!.itemCount)
            if (!isPreview) {
                // Slot 0 picks a picture, which is stored and shown at 1.
                val before = listAvatar.size
                list.clickItem(0)
                val asked = shadowOf(activity).nextStartedActivityForResult.intent
                assertEquals(Intent.ACTION_GET_CONTENT, asked.action)
                shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent().setData(uri))
                assertEquals(before + 1, list.adapter!!.itemCount)
                // The picked picture is copied into a real file, and its path is what slot 1 now
                // holds.
                assertTrue(File(listAvatar[1]!!.urlAvatar).exists())
            }
            list.clickItem(1)
            val theme = with(store.state) { listOf(avatarUrl, backgroundUrl, iconCallShowGreen) }
            // Outside preview mode, picking an avatar resets the background to "" and the answer
            // icon to CALL_DEFAULT_GREEN. In preview mode, "bg" and "green" are kept.
            val kept = if (isPreview) listOf("bg", "green") else listOf("", Constant.CALL_DEFAULT_GREEN)
            assertEquals(listOf(listAvatar[1]!!.urlAvatar) + kept, theme)
            assertEquals(preview, started())
            assertEquals(isPreview, activity.isFinishing)
        }
        // The added avatar is removed from the shared list so later tests see its usual size. This
        // line is skipped if an assertion above fails.
        listAvatar.removeAt(1)
    }

    @Test
    fun backgroundFromThePreviewListsTheCategoriesAndAPickOpensThePreview() {
        grantAll()
        // The category lists as the analyzing step leaves them in the app's files.
        for (name in app.assets.list("")!!.filter { it.endsWith(".json") }) {
            app.assets.open(name).use { File(app.filesDir, name).outputStream().use(it::copyTo) }
        }
        val intent = Intent(app, BackgroundActivity::class.java).putExtra(Constant.IS_PREVIEW_BACKGROUND, true)
        val activity = Robolectric.buildActivity(BackgroundActivity::class.java, intent).setup().get()
        // The categories are loaded off the main thread, so the test polls until the adapter has
        // all 16.
        idleUntil { activity.binding.pager.adapter!!.itemCount == 16 }
        assertEquals(16, activity.binding.tabLayout.tabCount)
        // ViewPager2 holds its pages in an internal RecyclerView, which is its first child.
        val pages = activity.binding.pager.getChildAt(0) as RecyclerView
        idleUntil { pages.findViewHolderForAdapterPosition(0) != null }
        val themes = pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        themes.clickItem(1)
        assertEquals((themes.adapter as WallpaperAdapter).currentList[1].backgroundUrl, store.state.backgroundUrl)
        assertEquals(preview, started())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun previewShowsTheStoredThemeSwapsButtonsLiveAndSubmitShowsTheContactSelection() {
        grantAll()
        val (background, avatar) = listSuggest[2].backgroundUrl to listAvatar.last()!!.urlAvatar
        storeTheme(background, avatar, listButtonCall[1].urlIconGreen, listButtonCall[1].urlIconRed)
        val controller = Robolectric.buildActivity(PreviewThemeActivity::class.java).setup()
        val activity = controller.get()
        val b = activity.binding
        fun buttons(pair: Int) = b.btnAnswer.shows(listButtonCall[pair].urlIconGreen) && b.btnReject.shows(listButtonCall[pair].urlIconRed)
        // The stored background, avatar and button pair 1 must all have finished loading in Glide
        // before the test taps anything.
        idleUntil { b.imgBackground.shows(background) && b.imvAvatar.shows(avatar) && buttons(1) }

        b.rcvButtonCall.clickItem(5)
        idleUntil { buttons(5) }

        b.btnSubmit.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(background, avatar), listOf(store.state.backgroundUrl, store.state.avatarUrl))
        assertTrue(activity.supportFragmentManager.fragments.any { it is SelectContactFragment })

        // Once the preview is closed, a button change in the store no longer reaches its views.
        controller.pause().stop().destroy()
        // The tag holds Glide's current request, and it is read after the preview is destroyed.
        val shown = b.btnAnswer.getTag(glide_custom_view_target_tag)
        storeTheme(background, avatar, listButtonCall[2].urlIconGreen, listButtonCall[2].urlIconRed)
        ShadowLooper.idleMainLooper()
        // The very same request object means the new store value started no new load on the closed
        // screen.
        assertSame(shown, b.btnAnswer.getTag(glide_custom_view_target_tag))
    }
}
