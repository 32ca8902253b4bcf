/*
 * Shows a summary screen for the phone number held in the shared store. It shows the duration
 * passed in the intent and the current time. When a saved contact matches the number, it shows
 * that contact's avatar, background and name; otherwise it shows default theme images and the bare
 * number. A native ad is loaded into frNativeAds, and the two buttons either close the screen or
 * start again from SplashActivity.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import android.content.Intent
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.base.BaseActivity
import com.norralor.colorful.phone.call.screen.themes.data.getRealm
import com.norralor.colorful.phone.call.screen.themes.database.ContactDb
import com.norralor.colorful.phone.call.screen.themes.databinding.ActivityDetailCallBinding
import com.norralor.colorful.phone.call.screen.themes.databinding.AdNativeVideoBinding
import com.norralor.colorful.phone.call.screen.themes.databinding.AdsNativeBinding
import com.norralor.colorful.phone.call.screen.themes.extensions.gone
import com.norralor.colorful.phone.call.screen.themes.extensions.hasNetworkConnection
import com.norralor.colorful.phone.call.screen.themes.extensions.setOnSafeClick
import com.norralor.colorful.phone.call.screen.themes.process.displayImageFromExternalStorage
import com.norralor.colorful.phone.call.screen.themes.process.displayImageFromInternalStorage
import com.norralor.colorful.phone.call.screen.themes.utils.ads.NativeAdsUtils
import com.norralor.colorful.phone.call.screen.themes.utils.device.Constant
import com.norralor.colorful.phone.call.screen.themes.utils.redux.store.store
import com.google.android.gms.ads.nativead.NativeAdView
import io.realm.kotlin.ext.query
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DetailCallActivity : BaseActivity<ActivityDetailCallBinding>() {

    override fun setViewBinding(): ActivityDetailCallBinding {
        return ActivityDetailCallBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The duration line is set only when the launching intent carries the TIME extra. Its text
        // is the localized label followed directly by the extra's raw value, with no separator
        // added here.
        intent.getStringExtra(Constant.TIME)?.let {
            binding.tvDuration.text = getString(R.string.duration) + it
        }
        // Loads every stored ContactDb and compares phone numbers in memory. The scan does not
        // stop at a hit, so if several records share the number, the last match wins.
        val results = getRealm().query<ContactDb>().find()
        var isItemFound = false
        val phoneNumber = store.state.phoneNumber
        // item is read only when isItemFound is true, and both are set in the same branch, so the
        // found branch never reads it uninitialized.
        lateinit var item: ContactDb
        results.forEach { result ->
            if (result.contactPhone == phoneNumber) {
                isItemFound = true
                item = result
            }
        }
        if (isItemFound) {
            displayImageFromInternalStorage(this, binding.imvAvatar, item.avatarTheme)
            displayImageFromInternalStorage(this, binding.imvBackground, item.backgroundTheme)
            binding.tvName.text = item.contactName
        } else {
            // With no matching contact, fixed file names go through the external-storage loader
            // instead of the contact's own theme paths.
            displayImageFromExternalStorage(this, binding.imvAvatar, "avatar_theme")
            displayImageFromExternalStorage(this, binding.imvBackground, "background_theme")
            binding.tvName.text = phoneNumber
        }
        initAds()
    }

    override fun initData() {
        // Formats the moment this runs, not the call time. The pattern gives weekday, day, month,
        // four-digit year, 24-hour time and zone offset, with names in the device's default
        // locale.
        val sdf = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.getDefault())
        binding.tvTime.text = getString(R.string.time) + sdf.format(Date())
    }

    override fun initListener() {
        binding.btnExit.setOnSafeClick {
            finish()
        }
        binding.btnBackToHome.setOnSafeClick {
            // Starts SplashActivity again and finishes this screen, rather than returning to
            // whatever launched it.
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    private fun initAds() {
        if (!SplashActivity.isShowNativeRingtones || !hasNetworkConnection()) {
            binding.rlNative.gone()
        }
        NativeAdsUtils.getInstance()
            .loadNativeAds(this, SplashActivity.nativeRingtones) { ad ->
                if (ad != null) {
                    binding.frNativeAds.removeAllViews()
                    // When sizeNativeRingtones is true, the AdsNativeBinding layout is used; when
                    // false, the video layout is used. Either root is cast to NativeAdView, so
                    // both layouts need that type as their root.
                    val adBinding = if (SplashActivity.sizeNativeRingtones) {
                        AdsNativeBinding.inflate(layoutInflater)
                    } else {
                        AdNativeVideoBinding.inflate(layoutInflater)
                    }
                    NativeAdsUtils.getInstance()
                        .populateNativeAdVideoView(
                            ad, adBinding.root as NativeAdView,
                            SplashActivity.sizeNativeRingtones
                        )
                    binding.frNativeAds.addView(adBinding.root)
                } else {
                    // A null result means no ad was delivered, so the container is hidden.
                    binding.rlNative.gone()
                }
            }
    }
}
