/*
 * Shows every call-button pair in a grid by overriding BaseActivity's setViewBinding, initView,
 * initData and initListener. initView loads the collapsible banner and gives listButtonCall and
 * the fragment manager to CallButtonMoreAdapter, which handles the picks. The toolbar's back arrow
 * finishes the activity, and Adjust's session is resumed and paused along with the screen.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import com.adjust.sdk.Adjust
import com.norralor.colorful.phone.call.screen.themes.adapter.CallButtonMoreAdapter
import com.norralor.colorful.phone.call.screen.themes.base.BaseActivity
import com.norralor.colorful.phone.call.screen.themes.data.listButtonCall
import com.norralor.colorful.phone.call.screen.themes.databinding.ActivityCallIconBinding
import com.norralor.colorful.phone.call.screen.themes.extensions.gone
import com.norralor.colorful.phone.call.screen.themes.extensions.hasNetworkConnection
import com.norralor.colorful.phone.call.screen.themes.extensions.visible
import com.norralor.colorful.phone.call.screen.themes.utils.ads.BannerUtils

/**
 * Every call-button pair in a grid; a pick stores the pair and opens the preview (or the
 * permission sheet), as in the customize tab.
 */
class CallIconActivity : BaseActivity<ActivityCallIconBinding>() {

    override fun setViewBinding(): ActivityCallIconBinding {
        return ActivityCallIconBinding.inflate(layoutInflater)
    }

    /**
     * Adjust is told the screen is in the foreground. This pairs with Adjust.onPause in onPause,
     * so the session time follows the visible activity.
     */
    override fun onResume() {
        super.onResume()
        Adjust.onResume()
    }

    override fun onPause() {
        super.onPause()
        Adjust.onPause()
    }

    override fun initView() {
        loadBanner()
        // The adapter gets supportFragmentManager so that its rows can show fragments. The list it
        // shows is the fixed listButtonCall.
        binding.rvButtonCall.adapter = CallButtonMoreAdapter(listButtonCall, supportFragmentManager)
    }

    /**
     * Nothing to load here, because the grid's rows come from the fixed listButtonCall.
     */
    override fun initData() {
    }

    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun loadBanner() {
        // The banner area stays only when the remote flag is on, a network exists and a banner
        // loads.
        if (SplashActivity.isShowCollapseCallIcon && hasNetworkConnection()) {
            BannerUtils.getInstance().loadCollapsibleBanner(
                this, SplashActivity.collapseCallIcon
            ) {
                if (it) binding.rlBanner.visible() else binding.rlBanner.gone()
            }
        } else {
            binding.rlBanner.gone()
        }
    }
}
