package com.norralor.colorful.phone.call.screen.themes.ui

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.data.*
import com.norralor.colorful.phone.call.screen.themes.fragment.SelectContactFragment
import com.norralor.colorful.phone.call.screen.themes.fragment.permission.PermissionSheetFragment
import com.norralor.colorful.phone.call.screen.themes.utils.device.Constant
import com.norralor.colorful.phone.call.screen.themes.utils.redux.store.store
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** J10 choose-preview, J12 see-more screens, J13 preview. */
@RunWith(RobolectricTestRunner::class)
class ThemeScreensTest : ThemeTest() {
    private val preview = PreviewThemeActivity::class.java.name

    /** J10: opens on image_pos, shows the last theme, taps Choose; returns the dialogs shown. */
    private fun choose(): List<Class<*>> {
        val list = ArrayList(listCategoryTrending)
        val intent = Intent(app, ThemeChoosePreviewActivity::class.java)
            .putParcelableArrayListExtra("image_list", list).putExtra("image_pos", 2)
        val activity = Robolectric.buildActivity(ThemeChoosePreviewActivity::class.java, intent).setup().get()
        assertEquals(2, activity.binding.pager.currentItem)
        activity.binding.pager.currentItem = 3
        activity.binding.btnChoose.performClick()
        ShadowLooper.idleMainLooper()
        val theme = with(store.state) { listOf(backgroundUrl, avatarUrl, iconCallShowGreen, iconCallShowRed) }
        assertEquals(listOf(list[3].backgroundUrl, "", list[3].iconAnswer, list[3].iconReject), theme)
        activity.binding.btnRingtone.performClick()
        assertEquals(RingtoneActivity::class.java.name, started())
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
    fun avatarFromThePreviewStoresThePickAndClosesItself() {
        grantAll()
        storeTheme("bg", "", "green", "red")
        val intent = Intent(app, AvatarActivity::class.java).putExtra(Constant.IS_PREVIEW, true)
        val activity = Robolectric.buildActivity(AvatarActivity::class.java, intent).setup().get()
        assertEquals(listAvatar.size, activity.binding.rvAvatar.adapter!!.itemCount)
        activity.binding.rvAvatar.clickItem(3)
        assertEquals(listOf(listAvatar[3]!!.urlAvatar, "bg"), listOf(store.state.avatarUrl, store.state.backgroundUrl))
        assertEquals(preview, started())
        assertTrue(activity.isFinishing)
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
        idleUntil { activity.binding.pager.adapter!!.itemCount == 16 }
        assertEquals(16, activity.binding.tabLayout.tabCount)
        val pages = activity.binding.pager.getChildAt(0) as RecyclerView
        idleUntil { pages.findViewHolderForAdapterPosition(0) != null }
        pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView).clickItem(1)
        assertEquals(listCategoryAll[1].backgroundUrl, store.state.backgroundUrl)
        assertEquals(preview, started())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun previewShowsTheStoredThemeSwapsButtonsLiveAndSubmitShowsTheContactSelection() {
        grantAll()
        val (background, avatar) = listSuggest[2].backgroundUrl to listAvatar[1]!!.urlAvatar
        storeTheme(background, avatar, listButtonCall[1].urlIconGreen, listButtonCall[1].urlIconRed)
        val activity = Robolectric.buildActivity(PreviewThemeActivity::class.java).setup().get()
        val b = activity.binding
        fun buttons(pair: Int) = b.btnAnswer.shows(listButtonCall[pair].urlIconGreen) && b.btnReject.shows(listButtonCall[pair].urlIconRed)
        idleUntil { b.imgBackground.shows(background) && b.imvAvatar.shows(avatar) && buttons(1) }

        b.rcvButtonCall.clickItem(5)
        idleUntil { buttons(5) }

        b.btnSubmit.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(background, avatar), listOf(store.state.backgroundUrl, store.state.avatarUrl))
        assertTrue(activity.supportFragmentManager.fragments.any { it is SelectContactFragment })
    }
}
