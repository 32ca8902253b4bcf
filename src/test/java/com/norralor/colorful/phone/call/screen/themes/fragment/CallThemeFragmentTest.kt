/*
 * Tests the call-theme tab of HomeActivity against sixteen category lists, which are copied from
 * assets into the files directory before each test. openCallThemes launches home, then polls until
 * all sixteen tabs exist and the first pager page has filled its grid. firstPage digs that grid
 * out of the pager. The three tests tap a theme with permissions, without them, and with no active
 * network, and check which activity, sheet or dialog follows.
 */
package com.norralor.colorful.phone.call.screen.themes.fragment

import android.net.ConnectivityManager
import androidx.recyclerview.widget.RecyclerView
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.databinding.CustomTabBinding
import com.norralor.colorful.phone.call.screen.themes.fragment.permission.PermissionSheetFragment
import com.norralor.colorful.phone.call.screen.themes.model.PhoneCallModel
import com.norralor.colorful.phone.call.screen.themes.ui.HomeActivity
import com.norralor.colorful.phone.call.screen.themes.ui.HomeTesting.context
import com.norralor.colorful.phone.call.screen.themes.ui.HomeTesting.grantAllPermissions
import com.norralor.colorful.phone.call.screen.themes.ui.HomeTesting.idle
import com.norralor.colorful.phone.call.screen.themes.ui.HomeTesting.launchHome
import com.norralor.colorful.phone.call.screen.themes.ui.HomeTesting.shownFragment
import com.norralor.colorful.phone.call.screen.themes.ui.HomeTesting.waitFor
import com.norralor.colorful.phone.call.screen.themes.ui.ThemeChoosePreviewActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The category tabs over the downloaded lists, and a tap on a theme. */
@RunWith(RobolectricTestRunner::class)
class CallThemeFragmentTest {
    /**
     * Sixteen names, matching the tab count openCallThemes waits for. Each name is read from
     * assets and written to the files directory as its .json file.
     */
    private val names = listOf(
        "all", "trending", "animal", "anime", "love", "neon", "girl", "car", "sport", "game",
        "aigen", "nature", "cute", "warrior", "character", "marvel"
    )

    /** The lists as AnalyzingDataActivity leaves them in the app's files. */
    @Before
    fun downloadLists() = names.forEach { name ->
        File(context.filesDir, "$name.json").writeBytes(context.assets.open("$name.json").use { it.readBytes() })
    }

    private fun openCallThemes(): Pair<HomeActivity, CallThemeFragment> {
        val home = launchHome()
        val fragment = home.shownFragment() as CallThemeFragment
        // The && short-circuits, so firstPage is read only once all tabs exist. The Elvis default
        // of 0 binds tighter than the comparison and keeps the condition false while the page or
        // its adapter is still null.
        waitFor { fragment.binding.tabLayout.tabCount == 16 && firstPage(fragment)?.adapter?.itemCount ?: 0 > 1 }
        return home to fragment
    }

    /**
     * The pager's first child is a RecyclerView whose holder at position 0 has another
     * RecyclerView as its item view, and that inner list is the first category's grid. takeIf
     * returns null until the grid has laid out more than one child, so callers can poll on it.
     */
    private fun firstPage(fragment: CallThemeFragment): RecyclerView? =
        ((fragment.binding.pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView as RecyclerView?)
            ?.takeIf { it.childCount > 1 }

    @Test
    fun tabsShowTheCategoriesAndATapWithPermissionsOpensTheChoosePreview() {
        grantAllPermissions()
        val (home, fragment) = openCallThemes()
        // CustomTabBinding.bind wraps each tab's custom view so its title and icon can be read.
        val tabs = (0 until 16).map { CustomTabBinding.bind(fragment.binding.tabLayout.getTabAt(it)!!.customView!!) }
        assertEquals(listOf("All", "Trending", "Marvel"), listOf(0, 1, 15).map { tabs[it].tabTitle.text })
        // createdFromResId tells which drawable resource the tab icon was loaded from.
        assertEquals(R.drawable.cate_all, shadowOf(tabs[0].tabIcon.drawable).createdFromResId)

        val page = firstPage(fragment)!!
        val all = JSONArray(File(context.filesDir, "all.json").readText())
        // The first page shows one item per entry in all.json.
        assertEquals(all.length(), page.adapter!!.itemCount)

        page.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ThemeChoosePreviewActivity::class.java.name, started.component!!.className)
        // The intent carries the tapped position as image_pos and the page's themes as image_list,
        // and theme 1 must match entry 1 of all.json.
        assertEquals(1, started.getIntExtra("image_pos", -1))
        val themes = started.getParcelableArrayListExtra<PhoneCallModel>("image_list")!!
        assertEquals(all.getJSONObject(1).getString("backgroundUrl"), themes[1].backgroundUrl)
    }

    @Test
    fun aTapWithoutPermissionsOpensThePermissionSheet() {
        // No grantAllPermissions here, so the tap must add PermissionSheetFragment as a child
        // fragment instead of starting an activity.
        val (home, fragment) = openCallThemes()
        firstPage(fragment)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertNull(shadowOf(home).nextStartedActivity)
        assertTrue(fragment.childFragmentManager.fragments.any { it is PermissionSheetFragment })
    }

    @Test
    fun offlineATapShowsTheNoInternetDialog() {
        grantAllPermissions()
        val (home, fragment) = openCallThemes()
        // The active network is cleared only after the list has loaded, so only the tap sees the
        // device as offline.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        firstPage(fragment)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertNull(shadowOf(home).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
