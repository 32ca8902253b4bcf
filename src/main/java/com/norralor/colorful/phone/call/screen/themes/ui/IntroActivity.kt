/*
 * Runs a three-page onboarding pager whose title, dot indicator and next button follow the current
 * page. After the last page it opens SelectThemesActivity on a first launch, or HomeActivity
 * otherwise. initView reads the first-launch flag, starts the native ad load, fills the pager and
 * wires the button, in that order. Based on SplashActivity flags, the ad path makes either a
 * prioritized two-ID load or a single-ID load. Both paths end in displayNativeAds or in hiding the
 * ad container.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.viewpager2.widget.ViewPager2
import com.adjust.sdk.Adjust
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.adapter.IntroAdapter
import com.norralor.colorful.phone.call.screen.themes.base.BaseActivity
import com.norralor.colorful.phone.call.screen.themes.databinding.ActivityIntroBinding
import com.norralor.colorful.phone.call.screen.themes.databinding.AdNativeSaveThemeBinding
import com.norralor.colorful.phone.call.screen.themes.databinding.AdsNativeBinding
import com.norralor.colorful.phone.call.screen.themes.extensions.gone
import com.norralor.colorful.phone.call.screen.themes.extensions.hasNetworkConnection
import com.norralor.colorful.phone.call.screen.themes.extensions.onAvoidDoubleClick
import com.norralor.colorful.phone.call.screen.themes.local.HelperSharePrefUtils
import com.norralor.colorful.phone.call.screen.themes.model.IntroModel
import com.norralor.colorful.phone.call.screen.themes.utils.DeviceUtils
import com.norralor.colorful.phone.call.screen.themes.utils.ads.NativeAdsUtils

class IntroActivity : BaseActivity<ActivityIntroBinding>() {
    private lateinit var introAdapter: IntroAdapter
    /**
     * Read from shared preferences in initView, with true as the default when unset. It is never
     * written here, and it decides where the last page leads.
     */
    private var isOpenFirst = false

    override fun setViewBinding(): ActivityIntroBinding {
        return ActivityIntroBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        // Hides the navigation bar and lets the layout extend past the screen limits. The insets
        // call below requests dark status bar icons for a light background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            true

        isOpenFirst = HelperSharePrefUtils.getBoolean("SHARE_PREF_OPEN_FIRST_APP", true)
        initAds()
        init()
        onClick()
    }

    override fun initData() {}

    override fun initListener() {}

    override fun onResume() {
        super.onResume()
        // Forwards resume and pause to the Adjust SDK, which uses these calls for session
        // tracking.
        Adjust.onResume()
    }

    override fun onPause() {
        super.onPause()
        Adjust.onPause()
    }

    fun init() {
        // The adapter gets three pages with empty descriptions. Positions 0 to 2 here must match
        // the branches in updateUIByPageChanged and the 2 that onClick treats as the last page.
        introAdapter = IntroAdapter(this)
        val list: MutableList<IntroModel> = ArrayList()
        list.add(IntroModel(getString(R.string.title_intro_1), "", R.drawable.intro_1))
        list.add(IntroModel(getString(R.string.title_intro_2), "", R.drawable.intro_2))
        list.add(IntroModel(getString(R.string.title_intro_3), "", R.drawable.intro_3))

        introAdapter.setData(list)
        binding.layoutContainer.adapter = introAdapter
        binding.layoutContainer.currentItem = 0
        // Swipes and programmatic currentItem changes both reach onPageSelected, so the header and
        // button follow the pager either way.
        binding.layoutContainer.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateUIByPageChanged(position)
            }
        })
    }

    fun updateUIByPageChanged(position: Int) {
        // Positions outside 0 to 2 match no branch and leave the header and button unchanged.
        if (position == 0) {
            binding.tvTitle.text = getString(R.string.title_intro_1)
            binding.ivDot.setImageResource(R.drawable.bg_dot_1)
            binding.textNext.text = getString(R.string.next)
        } else if (position == 1) {
            binding.tvTitle.text = getString(R.string.title_intro_2)
            binding.ivDot.setImageResource(R.drawable.bg_dot_2)
            binding.textNext.text = getString(R.string.next)
        } else if (position == 2) {
            binding.tvTitle.text = getString(R.string.title_intro_3)
            binding.ivDot.setImageResource(R.drawable.bg_dot_3)
            binding.textNext.text = getString(R.string.start)
        }
    }

    fun onClick() {
        binding.textNext.onAvoidDoubleClick {
            // Example: on page 1, a click pre-increments currentItem to 2, moves the pager there
            // and sets the label to start. A click on page 2 then opens the next activity instead
            // of advancing.
            var currentItem = binding.layoutContainer.currentItem
            updateUIByPageChanged(currentItem)
            if (currentItem >= 2) {
                if (isOpenFirst) {
                    startActivity(Intent(this, SelectThemesActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                }
            } else {
                binding.layoutContainer.currentItem = ++currentItem
            }
            binding.textNext.text = if (currentItem == 2) {
                this@IntroActivity.resources.getString(R.string.start)
            } else {
                this@IntroActivity.resources.getString(R.string.next)
            }
        }
    }

    private fun initAds() {
        // Hides the container when the intro ad is switched off or the device has no network
        // connection.
        if (!SplashActivity.isShowNativeIntro || !hasNetworkConnection()) {
            binding.rlNative.gone()
        }
        if (SplashActivity.isShowNativeLanguage) {
            // The high-priority ID comes from keyAdNativeIntroHigh, or from the native_intro_high
            // string resource when that is empty. It is placed ahead of nativeIntro in the list
            // handed to the prioritized loader.
            val listKeyAds = mutableListOf(
                SplashActivity.keyAdNativeIntroHigh.takeIf { it.isNotEmpty() } ?: getString(R.string.native_intro_high),
                SplashActivity.nativeIntro
            )
            loadNativeListAdsPrioritize(listKeyAds)
        } else {
            loadSingleNativeAd(SplashActivity.nativeIntro)
        }
    }

    private fun loadNativeListAdsPrioritize(listID: MutableList<String>) {
        NativeAdsUtils.getInstance().loadNativeListAdsPrioritize(this, listID, "intro") { nativeAds ->
            if (nativeAds != null) {
                displayNativeAds(nativeAds)
                // The _monet suffix on these d_ and e_ event names separates outcomes of the
                // prioritized path from the single-ID path's events.
                FirebaseAnalytics.getInstance(this).logEvent("d_show_native_ads_intro_monet", null)
            } else {
                binding.rlNative.gone()
                FirebaseAnalytics.getInstance(this).logEvent("e_show_native_ads_intro_monet", null)
            }
        }
    }

    private fun loadSingleNativeAd(keyAd: String) {
        // This path checks connectivity itself. When offline it hides the container and returns
        // without requesting an ad.
        if (!DeviceUtils.checkInternetConnection(this)) {
            binding.rlNative.gone()
            return
        }

        NativeAdsUtils.getInstance().loadNativeAds(this, keyAd) { nativeAds ->
            if (nativeAds != null) {
                displayNativeAds(nativeAds)
                FirebaseAnalytics.getInstance(this).logEvent("d_show_native_ads_intro", null)
            } else {
                binding.rlNative.gone()
                FirebaseAnalytics.getInstance(this).logEvent("e_show_native_ads_intro", null)
            }
        }
    }

    private fun displayNativeAds(nativeAds: NativeAd) {
        // Removing existing views first leaves only the newly inflated ad in frNativeAds.
        binding.frNativeAds.removeAllViews()
        // sizeNativeIntro selects AdsNativeBinding when true and the save-theme layout when false.
        // The same flag is passed to populateNativeAdVideoView, and each root is cast to
        // NativeAdView.
        val adBinding = if (SplashActivity.sizeNativeIntro) {
            AdsNativeBinding.inflate(layoutInflater)
        } else {
            AdNativeSaveThemeBinding.inflate(layoutInflater)
        }
        NativeAdsUtils.getInstance().populateNativeAdVideoView(nativeAds, adBinding.root as NativeAdView, SplashActivity.sizeNativeIntro)
        binding.frNativeAds.addView(adBinding.root)
    }
}
