/*
 * Runs the main screen: a curved bottom navigation with four items over a frame that shows one tab
 * fragment at a time. Menu taps reach showTab through the click listener, which builds a fragment
 * for the index and replaces whatever the frame held. selectBottomNavigationTab drives the same
 * path from code, and initListener uses it to pick the starting tab. That call comes only after
 * the listener is set, since the listener is what shows the fragment. A collapsible banner is
 * loaded alongside, under its remote flag.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import androidx.fragment.app.Fragment
import com.evretor.curvedbottomnaviagtion.CurvedBottomNavigationView
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.base.BaseActivity
import com.norralor.colorful.phone.call.screen.themes.databinding.ActivityHomeBinding
import com.norralor.colorful.phone.call.screen.themes.extensions.gone
import com.norralor.colorful.phone.call.screen.themes.extensions.hasNetworkConnection
import com.norralor.colorful.phone.call.screen.themes.extensions.visible
import com.norralor.colorful.phone.call.screen.themes.fragment.CallThemeFragment
import com.norralor.colorful.phone.call.screen.themes.fragment.CustomizeFragment
import com.norralor.colorful.phone.call.screen.themes.fragment.MyDesignFragment
import com.norralor.colorful.phone.call.screen.themes.fragment.SettingFragment
import com.norralor.colorful.phone.call.screen.themes.utils.ads.BannerUtils

/**
 * Hosts the four tabs (call themes, my design, customize, settings) in fragment_frame_container
 * under the curved bottom navigation.
 */
class HomeActivity : BaseActivity<ActivityHomeBinding>() {

    companion object {
        /**
         * Intent extra key. A true boolean under it opens the customize tab instead of call
         * themes.
         */
        const val OPEN_CUSTOMIZE_FRAGMENT = "OPEN_CUSTOMIZE_FRAGMENT"
        /**
         * These indexes follow the order of the list given to setMenuItems, and showTab maps each
         * one to its fragment.
         */
        const val TAB_CALL_THEME = 0
        const val TAB_MY_DESIGN = 1
        const val TAB_CUSTOMIZE = 2
        const val TAB_SETTING = 3
    }

    override fun setViewBinding(): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Marked without a click, so no tab is shown until selectBottomNavigationTab below.
        binding.bottomNavigation.setMenuItems(
            listOf(
                CurvedBottomNavigationView.MenuItem(R.drawable.ic_theme, getString(R.string.call_theme)),
                CurvedBottomNavigationView.MenuItem(R.drawable.ic_design, getString(R.string.my_design)),
                CurvedBottomNavigationView.MenuItem(R.drawable.ic_customize, getString(R.string.customize)),
                CurvedBottomNavigationView.MenuItem(R.drawable.ic_setting, getString(R.string.setting)),
            ),
            -1,
        )
        loadBanner()
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.bottomNavigation.setOnMenuItemClickListener { _, index ->
            showTab(index)
        }
        // SaveThemeSuccessActivity's "create more" asks for the customize tab.
        val openCustomize = intent.getBooleanExtra(OPEN_CUSTOMIZE_FRAGMENT, false)
        // Placed after setOnMenuItemClickListener, because only the listener calls showTab.
        // Selecting earlier would leave the frame empty.
        selectBottomNavigationTab(if (openCustomize) TAB_CUSTOMIZE else TAB_CALL_THEME)
    }

    /** Selects the tab at index as a tap on it would, replacing the shown fragment. */
    fun selectBottomNavigationTab(index: Int) {
        binding.bottomNavigation.onMenuItemClick(index)
    }

    private fun showTab(index: Int) {
        // Any index other than 0, 1 or 2, TAB_SETTING included, gives the settings fragment.
        val fragment: Fragment = when (index) {
            TAB_CALL_THEME -> CallThemeFragment.newInstance()
            TAB_MY_DESIGN -> MyDesignFragment.newInstance()
            TAB_CUSTOMIZE -> CustomizeFragment.newInstance()
            else -> SettingFragment.newInstance()
        }
        // replace drops the fragment shown before. Nothing is added to the back stack, so back
        // leaves the activity instead of returning to the earlier tab.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_frame_container, fragment)
            .commit()
    }

    private fun loadBanner() {
        // The collapsible banner loads only when its remote flag is on and a connection exists;
        // otherwise, or when it fails, the banner area is hidden.
        if (SplashActivity.isShowCollapseHomeActivity && hasNetworkConnection(this)) {
            BannerUtils.getInstance().loadCollapsibleBanner(
                this, SplashActivity.collapseHomeActivity
            ) { isLoaded ->
                if (!isLoaded) binding.rlBanner.gone() else binding.rlBanner.visible()
            }
        } else {
            binding.rlBanner.gone()
        }
    }
}
