/*
 * Checks HomeActivity's bottom navigation. Home opens on the call-themes tab at index 0. Each tap
 * swaps the fragment in the frame container and moves the selection so that exactly one tab is
 * selected. The second test reaches the customize tab, index 2, both through the
 * OPEN_CUSTOMIZE_FRAGMENT extra and through selectBottomNavigationTab. Both tests use HomeTesting
 * to launch Home and to read the shown fragment.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import android.content.Intent
import android.view.View
import com.norralor.colorful.phone.call.screen.themes.fragment.CallThemeFragment
import com.norralor.colorful.phone.call.screen.themes.fragment.CustomizeFragment
import com.norralor.colorful.phone.call.screen.themes.fragment.MyDesignFragment
import com.norralor.colorful.phone.call.screen.themes.fragment.SettingFragment
import com.norralor.colorful.phone.call.screen.themes.ui.HomeTesting.context
import com.norralor.colorful.phone.call.screen.themes.ui.HomeTesting.idle
import com.norralor.colorful.phone.call.screen.themes.ui.HomeTesting.launchHome
import com.norralor.colorful.phone.call.screen.themes.ui.HomeTesting.shownFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bottom navigation over the four tabs. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @Test
    fun opensOnCallThemesAndEachTapShowsItsTab() {
        val home = launchHome()
        val navigation = home.binding.bottomNavigation
        assertTrue(home.shownFragment() is CallThemeFragment)
        assertEquals(0, navigation.selectedIndex)
        // The banner stand-in never fills, so its area stays hidden.
        assertEquals(View.GONE, home.binding.rlBanner.visibility)

        // The list is ordered by the index each tap lands on: MyDesign at 1, Customize at 2,
        // Setting at 3, then CallTheme back at 0.
        val tabs = listOf(MyDesignFragment::class, CustomizeFragment::class, SettingFragment::class, CallThemeFragment::class)
        tabs.forEachIndexed { i, tab ->
            val index = (i + 1) % 4
            navigation.getChildAt(index).performClick()
            // idle lets the fragment transaction commit before the shown fragment is read.
            idle()
            assertEquals(tab, home.shownFragment()!!::class)
            assertEquals(index, navigation.selectedIndex)
            // Compares the whole selection pattern, for example [false, false, true, false] at
            // index 2, so no other child stays selected.
            assertEquals(listOf(0, 1, 2, 3).map { it == index }, listOf(0, 1, 2, 3).map { navigation.getChildAt(it).isSelected })
        }
    }

    @Test
    fun theCustomizeExtraAndSelectingTabTwoShowCustomize() {
        val fromIntent = launchHome(Intent(context, HomeActivity::class.java).putExtra("OPEN_CUSTOMIZE_FRAGMENT", true))
        assertTrue(fromIntent.shownFragment() is CustomizeFragment)
        assertEquals(2, fromIntent.binding.bottomNavigation.selectedIndex)

        val home = launchHome()
        // Selecting tab 2 in code must give the same result as the launch extra.
        home.selectBottomNavigationTab(2)
        idle()
        assertTrue(home.shownFragment() is CustomizeFragment)
        assertEquals(2, home.binding.bottomNavigation.selectedIndex)
    }
}
