/*
 * Tests the customize tab, reached by launching HomeActivity with the OPEN_CUSTOMIZE_FRAGMENT
 * extra. Each tap on a call button, avatar or background row is expected to record the pick in the
 * redux store. The tap then opens PreviewThemeActivity when permissions are granted, or shows the
 * permission sheet when they are not. Avatar row 0 instead opens a content picker, and the picked
 * file ends up as an Avatar row in realm and as the list's second entry.
 */
package com.norralor.colorful.phone.call.screen.themes.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.norralor.colorful.phone.call.screen.themes.data.listAvatar
import com.norralor.colorful.phone.call.screen.themes.data.listButtonCall
import com.norralor.colorful.phone.call.screen.themes.data.listCategoryAll
import com.norralor.colorful.phone.call.screen.themes.data.realm
import com.norralor.colorful.phone.call.screen.themes.database.Avatar
import com.norralor.colorful.phone.call.screen.themes.fragment.permission.PermissionSheetFragment
import com.norralor.colorful.phone.call.screen.themes.ui.HomeActivity
import com.norralor.colorful.phone.call.screen.themes.ui.HomeTesting.context
import com.norralor.colorful.phone.call.screen.themes.ui.HomeTesting.grantAllPermissions
import com.norralor.colorful.phone.call.screen.themes.ui.HomeTesting.idle
import com.norralor.colorful.phone.call.screen.themes.ui.HomeTesting.launchHome
import com.norralor.colorful.phone.call.screen.themes.ui.HomeTesting.shownFragment
import com.norralor.colorful.phone.call.screen.themes.ui.PreviewThemeActivity
import com.norralor.colorful.phone.call.screen.themes.utils.redux.store.store
import io.realm.kotlin.ext.query
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The customize tab's call buttons, avatars and backgrounds. */
@RunWith(RobolectricTestRunner::class)
class CustomizeFragmentTest {

    private fun openCustomize(): Pair<HomeActivity, CustomizeFragment> {
        // The boolean extra selects the customize tab on launch, so shownFragment can be cast
        // directly.
        val home = launchHome(Intent(context, HomeActivity::class.java).putExtra("OPEN_CUSTOMIZE_FRAGMENT", true))
        return home to home.shownFragment() as CustomizeFragment
    }

    /**
     * Taps a laid-out row and drains pending work, so store updates and started activities are
     * visible to the assertions.
     */
    private fun RecyclerView.tap(position: Int) {
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Pops the next recorded start, so each call sees only the activity started since the previous
     * call, or null when none was started.
     */
    private fun HomeActivity.startedClass() = shadowOf(this).nextStartedActivity?.component?.className

    @Test
    fun showsThePicksAndATapWithPermissionsStoresItAndOpensThePreview() {
        grantAllPermissions()
        val (home, fragment) = openCustomize()
        val binding = fragment.binding
        // Eight call buttons and fifteen backgrounds are fixed counts, while the avatar list
        // follows listAvatar's current size.
        assertEquals(8, binding.rcvIconCall.adapter!!.itemCount)
        assertEquals(listAvatar.size, binding.rcvAvatar.adapter!!.itemCount)
        assertEquals(15, binding.rcvBackground.adapter!!.itemCount)

        binding.rcvBackground.tap(1)
        // Background row 1 is expected to store the backgroundUrl of listCategoryAll entry 1.
        assertEquals(listCategoryAll[1].backgroundUrl, store.state.backgroundUrl)
        assertEquals(PreviewThemeActivity::class.java.name, home.startedClass())

        // Avatar row 1 is used because row 0 opens the gallery picker, as the last test shows.
        binding.rcvAvatar.tap(1)
        assertEquals(listAvatar[1]!!.urlAvatar, store.state.avatarUrl)
        assertEquals(PreviewThemeActivity::class.java.name, home.startedClass())

        binding.rcvIconCall.tap(0)
        // A call button stores its green icon URL as iconCallShowGreen.
        assertEquals(listButtonCall[0].urlIconGreen, store.state.iconCallShowGreen)
        assertEquals(PreviewThemeActivity::class.java.name, home.startedClass())
    }

    @Test
    fun aTapWithoutPermissionsStoresThePickAndOpensTheSheet() {
        // Without granted permissions the pick is still stored, but nothing is started and the
        // permission sheet is added as a child fragment.
        val (home, fragment) = openCustomize()
        fragment.binding.rcvAvatar.tap(2)
        assertEquals(listAvatar[2]!!.urlAvatar, store.state.avatarUrl)
        assertNull(home.startedClass())
        assertTrue(fragment.childFragmentManager.fragments.any { it is PermissionSheetFragment })
    }

    @Test
    fun aGalleryPictureIsCopiedStoredAndShownSecond() {
        val (home, fragment) = openCustomize()
        val avatars = listAvatar.size
        val picked = Uri.parse("content://media/external/images/media/3")
        // The shadow content resolver serves these three bytes for the picked URI, so the copy can
        // be compared byte for byte.
        shadowOf(context.contentResolver).registerInputStream(picked, byteArrayOf(1, 2, 3).inputStream())

        fragment.binding.rcvAvatar.tap(0)
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Robolectric does not run the picker, so its result is delivered by hand with the picked
        // URI as data.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        idle()

        // Exactly one Avatar row is expected, and its avatarUri is a file path holding a copy of
        // the picked bytes.
        val stored = realm.query<Avatar>().find().single().avatarUri
        assertTrue(File(stored).readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        // The new picture becomes listAvatar entry 1, right after the picker row, and the adapter
        // grows by one.
        assertEquals(stored, listAvatar[1]!!.urlAvatar)
        assertEquals(avatars + 1, fragment.binding.rcvAvatar.adapter!!.itemCount)
    }
}
