/*
 * Shows the background categories as swipeable pages with tabs. initView creates the
 * WallpaperViewModel and the banner, and initData binds CallThemeAdapter, observes wallpaperData
 * and asks the view model to load. Each emission refills the adapter and labels the tabs from the
 * category titles. Adjust is told on every resume and pause, so its session tracking follows this
 * screen's visible time.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import androidx.lifecycle.ViewModelProvider
import com.adjust.sdk.Adjust
import com.google.android.material.tabs.TabLayoutMediator
import com.norralor.colorful.phone.call.screen.themes.adapter.CallThemeAdapter
import com.norralor.colorful.phone.call.screen.themes.base.BaseActivity
import com.norralor.colorful.phone.call.screen.themes.databinding.ActivityBackgroundBinding
import com.norralor.colorful.phone.call.screen.themes.extensions.gone
import com.norralor.colorful.phone.call.screen.themes.extensions.hasNetworkConnection
import com.norralor.colorful.phone.call.screen.themes.extensions.visible
import com.norralor.colorful.phone.call.screen.themes.utils.ads.BannerUtils
import com.norralor.colorful.phone.call.screen.themes.utils.device.Constant
import com.norralor.colorful.phone.call.screen.themes.viewmodel.WallpaperViewModel

/**
 * The backgrounds by category, as in the call-themes tab. A pick stores the background and opens
 * the preview; with IS_PREVIEW_BACKGROUND the preview's buttons are kept and this screen closes.
 */
class BackgroundActivity : BaseActivity<ActivityBackgroundBinding>() {
    private lateinit var viewModel: WallpaperViewModel

    override fun setViewBinding(): ActivityBackgroundBinding {
        return ActivityBackgroundBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        Adjust.onResume()
    }

    override fun onPause() {
        super.onPause()
        Adjust.onPause()
    }

    override fun initView() {
        viewModel = ViewModelProvider(this)[WallpaperViewModel::class.java]
        loadBanner()
    }

    override fun initData() {
        val isPreview = intent.getBooleanExtra(Constant.IS_PREVIEW_BACKGROUND, false)
        // isPreview comes from the starting intent and is false when the extra is absent. It goes
        // to the adapter together with the fixed true.
        val adapter = CallThemeAdapter(this, supportFragmentManager, true, isPreview)
        binding.pager.adapter = adapter
        // Each emission attaches a new TabLayoutMediator. Tab titles are read by position from
        // that emission's list, so the adapter and the tabs must hold the same list.
        viewModel.wallpaperData.observe(this) { categories ->
            adapter.submitList(categories)
            TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                tab.text = categories[position].title
            }.attach()
        }
        // applicationContext keeps any reference the view model holds from pinning this activity.
        viewModel.getTheme(applicationContext)
    }

    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun loadBanner() {
        // The banner area stays only when the remote flag is on, a network exists and a banner
        // loads.
        if (SplashActivity.isShowCollapseBackground && hasNetworkConnection()) {
            BannerUtils.getInstance().loadCollapsibleBanner(
                this, SplashActivity.collapseBackground
            ) {
                if (it) binding.rlBanner.visible() else binding.rlBanner.gone()
            }
        } else {
            binding.rlBanner.gone()
        }
    }
}
