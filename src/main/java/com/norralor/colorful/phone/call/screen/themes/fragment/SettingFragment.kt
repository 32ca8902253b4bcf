/*
 * Builds the settings tab from FragmentSettingBinding: initView fills the two switches from the
 * call settings and starts the native ad, and viewListener wires every row. The flash and vibrate
 * switches write straight to the preferences the call service reads when a call starts ringing, so
 * a change applies to the next ringing call with no save step. The rating dialog is built anew on
 * each tap. The share, privacy and more-apps rows leave the app through intents. The ad area
 * depends on flags read from SplashActivity's companion.
 */
package com.norralor.colorful.phone.call.screen.themes.fragment

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.nativead.NativeAdView
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.base.BaseFragment
import com.norralor.colorful.phone.call.screen.themes.databinding.AdNativeVideoBinding
import com.norralor.colorful.phone.call.screen.themes.databinding.AdsNativeBinding
import com.norralor.colorful.phone.call.screen.themes.databinding.DialogRatingAppBinding
import com.norralor.colorful.phone.call.screen.themes.databinding.FragmentSettingBinding
import com.norralor.colorful.phone.call.screen.themes.extensions.gone
import com.norralor.colorful.phone.call.screen.themes.extensions.hasNetworkConnection
import com.norralor.colorful.phone.call.screen.themes.extensions.setOnSafeClick
import com.norralor.colorful.phone.call.screen.themes.extensions.visible
import com.norralor.colorful.phone.call.screen.themes.process.getFlashSwitch
import com.norralor.colorful.phone.call.screen.themes.process.getVibrateSetting
import com.norralor.colorful.phone.call.screen.themes.process.saveFlashSwitch
import com.norralor.colorful.phone.call.screen.themes.process.saveVibrateSetting
import com.norralor.colorful.phone.call.screen.themes.ui.LanguageActivity
import com.norralor.colorful.phone.call.screen.themes.ui.SplashActivity
import com.norralor.colorful.phone.call.screen.themes.utils.ads.NativeAdsUtils

/**
 * The settings tab: language, the call-flash and vibrate switches the call service reads, rating,
 * sharing, the privacy policy and more apps.
 */
class SettingFragment : BaseFragment<FragmentSettingBinding>() {

    companion object {
        /** Placeholder pages: the app has no published policy or developer page yet. */
        const val PRIVACY_POLICY_URL = "https://files.example/privacy-policy.html"
        const val MORE_APPS_URL = "https://files.example/more-apps.html"
        /**
         * Ends with the query key, so appending the package name in the share row and in the
         * rating dialog completes the store address for whatever id the installed package has.
         */
        private const val STORE_URL = "https://play.google.com/store/apps/details?id="

        /**
         * Returns a bare fragment that takes no arguments, so nothing has to be restored from a
         * bundle.
         */
        fun newInstance(): SettingFragment {
            return SettingFragment()
        }
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingBinding {
        // Passing false leaves attaching the root to the fragment machinery; attaching here as
        // well would add the view to the container twice.
        return FragmentSettingBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // The switches show the saved state before their listeners are set, so this does not save.
        binding.layoutCallFlash.switchFlash.isChecked = getFlashSwitch(requireContext())
        binding.layoutVibrate.switchVibrate.isChecked = getVibrateSetting(requireContext())
        // initAds either hides rlNative at once or fills frNativeAds later, from the load
        // callback.
        initAds()
    }

    override fun viewListener() {
        binding.layoutLanguage.root.setOnSafeClick {
            val intent = Intent(requireContext(), LanguageActivity::class.java)
            // The extra key is a plain literal, so it must match the key LanguageActivity reads.
            intent.putExtra("KEY_OPEN_SETTING", true)
            startActivity(intent)
        }
        // Every toggle saves at once; the value is read back only by the call service on the next
        // ring and by initView when the tab is built again.
        binding.layoutCallFlash.switchFlash.setOnCheckedChangeListener { _, isChecked ->
            saveFlashSwitch(requireContext(), isChecked)
        }
        binding.layoutVibrate.switchVibrate.setOnCheckedChangeListener { _, isChecked ->
            saveVibrateSetting(requireContext(), isChecked)
        }
        binding.layoutRateUs.root.setOnSafeClick {
            showRatingDialog()
        }
        binding.layoutShareApp.root.setOnSafeClick {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, STORE_URL + requireContext().packageName)
            // createChooser makes the system show a picker every time, rather than sending
            // straight to a remembered default app.
            startActivity(Intent.createChooser(intent, getString(R.string.share_to)))
        }
        binding.layoutPrivatePolicy.root.setOnSafeClick {
            openUrl(PRIVACY_POLICY_URL)
        }
        binding.layoutMoreApp.root.setOnSafeClick {
            openUrl(MORE_APPS_URL)
        }
    }

    private fun openUrl(url: String) {
        // ACTION_VIEW with the parsed address lets the system choose which installed app opens it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Stars pick the face above them; Rate with at least one star shows the thank-you state, and
     * four or five stars also open the store page. Later and OK close the dialog.
     */
    private fun showRatingDialog() {
        val dialogBinding = DialogRatingAppBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext(), R.style.CustomDialogTheme)
        dialog.setContentView(dialogBinding.root)
        // The layout is set after setContentView, so the window takes the full width while its
        // height wraps the content.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // Six faces cover ratings 0 to 5, and rating.toInt() indexes the list directly: 0 stars
        // shows ic_rate_1 and 5 stars shows ic_rate_6; a rating of 3.5 would truncate to 3 and
        // show ic_rate_4.
        val faces = listOf(
            R.drawable.ic_rate_1, R.drawable.ic_rate_2, R.drawable.ic_rate_3,
            R.drawable.ic_rate_4, R.drawable.ic_rate_5, R.drawable.ic_rate_6,
        )
        dialogBinding.rtb.setOnRatingBarChangeListener { _, rating, _ ->
            dialogBinding.imgIcon.setImageResource(faces[rating.toInt()])
        }
        dialogBinding.btnRate.setOnSafeClick {
            val stars = dialogBinding.rtb.rating.toInt()
            // With zero stars the tap is ignored and the dialog keeps its rating state.
            if (stars == 0) return@setOnSafeClick
            dialogBinding.loRate.gone()
            dialogBinding.loThanks.visible()
            // Only 4 or 5 stars open the store; 3 stars stops at the thank-you layout. The dialog
            // is not dismissed here, so it is still showing the thanks state when the user returns
            // from the store.
            if (stars >= 4) openUrl(STORE_URL + requireContext().packageName)
        }
        dialogBinding.btnLater.setOnSafeClick {
            dialog.dismiss()
        }
        dialogBinding.cvOk.setOnSafeClick {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun initAds() {
        // When the remote flag is off or there is no network, the area is hidden and no ad is
        // requested.
        if (!SplashActivity.isShowNativeSetting || !requireContext().hasNetworkConnection()) {
            binding.rlNative.gone()
            return
        }
        NativeAdsUtils.getInstance().loadNativeAds(requireContext(), SplashActivity.nativeSetting) { nativeAd ->
            if (nativeAd != null && isAdded) {
                // The container is cleared first, so a reload never stacks a second ad view in
                // frNativeAds.
                binding.frNativeAds.removeAllViews()
                // The same flag picks the layout and tells populateNativeAdVideoView which one it got.
                val adBinding: ViewBinding = if (SplashActivity.sizeNativeSetting) {
                    AdsNativeBinding.inflate(layoutInflater)
                } else {
                    AdNativeVideoBinding.inflate(layoutInflater)
                }
                // The roots of both layouts must be NativeAdView for this cast to hold.
                NativeAdsUtils.getInstance().populateNativeAdVideoView(
                    nativeAd, adBinding.root as NativeAdView, SplashActivity.sizeNativeSetting
                )
                binding.frNativeAds.addView(adBinding.root)
            } else {
                binding.rlNative.gone()
            }
        }
    }
}
