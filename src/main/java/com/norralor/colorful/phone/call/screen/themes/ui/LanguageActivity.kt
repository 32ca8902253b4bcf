/*
 * Lets the user pick an app language from a fixed list, saves it, applies it as the locale, and
 * then opens the home or intro screen depending on whether the screen was opened from settings. On
 * start it also fills a native ad slot, using either a prioritized list of ad IDs or a single ID
 * depending on flags held on SplashActivity. Pressing back opens an exit dialog that first gathers
 * ad consent, initializes the ads SDK once per instance, may load a native ad into the dialog and
 * preloads an exit interstitial with backoff retries. The dialog buttons stay hidden behind a
 * progress bar for a delay, and either button goes through showInterstitial, which is throttled by
 * a timestamp kept in shared preferences.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.adapter.LanguageAdapter
import com.norralor.colorful.phone.call.screen.themes.base.BaseActivity
import com.norralor.colorful.phone.call.screen.themes.databinding.ActivityLanguageBinding
import com.norralor.colorful.phone.call.screen.themes.databinding.AdNativeSaveThemeBinding
import com.norralor.colorful.phone.call.screen.themes.databinding.AdsNativeBinding
import com.norralor.colorful.phone.call.screen.themes.extensions.gone
import com.norralor.colorful.phone.call.screen.themes.extensions.hasNetworkConnection
import com.norralor.colorful.phone.call.screen.themes.extensions.onAvoidDoubleClick
import com.norralor.colorful.phone.call.screen.themes.extensions.visible
import com.norralor.colorful.phone.call.screen.themes.local.HelperSharePrefUtils
import com.norralor.colorful.phone.call.screen.themes.local.PreferencesHelper
import com.norralor.colorful.phone.call.screen.themes.model.LanguageModel
import com.norralor.colorful.phone.call.screen.themes.utils.DeviceUtils
import com.norralor.colorful.phone.call.screen.themes.utils.ads.AdsConsentManager
import com.norralor.colorful.phone.call.screen.themes.utils.ads.NativeAdsUtils
import com.norralor.colorful.phone.call.screen.themes.utils.device.Constant
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LanguageActivity : BaseActivity<ActivityLanguageBinding>() {

    private var adapter: LanguageAdapter? = null
    /**
     * Holds the pending selection: it starts as the saved language, is overwritten by the adapter
     * callback, and is persisted only when done is tapped, so tapping done without a new pick
     * writes the saved code back unchanged.
     */
    private var languageCode: String = ""
    private var listLanguage: ArrayList<LanguageModel> = ArrayList()
    private var isOpenFirst = false
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Kept as a Double so it feeds pow and min directly; each failed load increments it and a
     * successful load resets it to 0.
     */
    private var retryAttempt = 0.0
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var adsConsentManager: AdsConsentManager? = null
    private val isAdsInitializeCalled = AtomicBoolean(false)

    override fun setViewBinding(): ActivityLanguageBinding {
        return ActivityLanguageBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        initAds()
        isOpenFirst = HelperSharePrefUtils.getBoolean("SHARE_PREF_OPEN_FIRST_APP", true)
        // This extra decides both whether the back arrow shows and where done navigates; a missing
        // extra defaults to false, which is the first-run flow.
        val isOpenSetting = intent.getBooleanExtra("KEY_OPEN_SETTING", false)
        if (isOpenSetting) {
            binding.imgBack.visibility = View.VISIBLE
        } else {
            binding.imgBack.visibility = View.GONE
        }
        languageCode = PreferencesHelper.getLanguage()
        // Insertion order is the display order and also the index space used by setCurrentPosition
        // below.
        listLanguage.add(LanguageModel("English", "en", false, R.drawable.ic_english))
        listLanguage.add(LanguageModel("French", "fr", false, R.drawable.ic_france))
        listLanguage.add(LanguageModel("Portuguese", "pt", false, R.drawable.ic_portugal))
        listLanguage.add(LanguageModel("Spanish", "es", false, R.drawable.ic_spanish))
        listLanguage.add(LanguageModel("Hindi", "hi", false, R.drawable.ic_india))
        listLanguage.add(LanguageModel("Bengali", "bn", false, R.drawable.ic_bengali))
        listLanguage.add(LanguageModel("German", "de", false, R.drawable.ic_german))
        listLanguage.add(LanguageModel("Turkey", "tr", false, R.drawable.ic_turkey))
        listLanguage.add(LanguageModel("Chinese", "zh", false, R.drawable.ic_chinese))
        binding.rvLanguage.layoutManager = LinearLayoutManager(this)
        // The callback only updates languageCode; nothing is saved or applied until done is
        // tapped.
        adapter = LanguageAdapter(this) {
            languageCode = it.isoLanguage
        }
        binding.rvLanguage.adapter = adapter
        adapter?.setData(listLanguage)
        // Falls back to the first item when the saved language is not in the list
        var currentPosition = 0
        // Example: a saved "de" matches index 6, so item 6 is marked, while a saved code missing
        // from the list gives -1 and leaves position 0 (English).
        if (listLanguage.indexOfFirst { languageModel -> languageModel.isoLanguage == PreferencesHelper.getLanguage() } != -1) {
            currentPosition = listLanguage.indexOfFirst { languageModel -> languageModel.isoLanguage == PreferencesHelper.getLanguage() }
        }
        adapter?.setCurrentPosition(currentPosition)

        binding.imgDone.onAvoidDoubleClick {
            // The code is saved, then applied to this context as the locale, and only after that
            // is the next screen started.
            PreferencesHelper.setLanguage(languageCode)
            DeviceUtils.setLocale(this, languageCode)
            if (isOpenSetting) {
                startActivity(Intent(this, HomeActivity::class.java))
                // finishAffinity also finishes the activities below this one in the task, so the
                // settings path lands on a fresh home screen.
                finishAffinity()
            } else {
                startActivity(Intent(this, IntroActivity::class.java))
                // The first-run path only finishes this screen, leaving the intro screen as the
                // next one.
                finish()
            }
        }

        binding.imgBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun onResume() {
        super.onResume()
        // Adjust resume and pause are paired with this activity's lifecycle callbacks for session
        // tracking.
        Adjust.onResume()
    }

    override fun onPause() {
        super.onPause()
        Adjust.onPause()
    }

    private fun initAds() {
        // Hiding rlNative here does not stop the loads below; a request is still made in whichever
        // branch runs.
        if (!SplashActivity.isShowNativeLanguage || !hasNetworkConnection()) {
            binding.rlNative.gone()
        }
        if (SplashActivity.isShowNativeLanguage) {
            // The high-priority ID goes first, falling back to the string resource when the key
            // from SplashActivity is empty, and the regular language ID comes second.
            val listID = mutableListOf(
                SplashActivity.keyAdNativeLangHigh.ifEmpty { getString(R.string.native_language_high) },
                SplashActivity.nativeLanguage
            )
            loadNativeListAdsPrioritize(listID)
        } else {
            loadSingleNativeAd(SplashActivity.nativeLanguage)
        }
    }

    private fun loadNativeListAdsPrioritize(listID: List<String>) {
        // The callback gets a NativeAd or null; these event names differ from the single-ad path
        // by a suffix, so the two load paths are counted separately.
        NativeAdsUtils.getInstance().loadNativeListAdsPrioritize(this, listID, "language") {
            if (it != null) {
                displayNativeAds(it)
                FirebaseAnalytics.getInstance(this).logEvent("d_show_native_ads_choose_lang_monet", null)
            } else {
                binding.rlNative.gone()
                FirebaseAnalytics.getInstance(this).logEvent("e_show_native_ads_choose_lang_monet", null)
            }
        }
    }

    private fun loadSingleNativeAd(keyAd: String) {
        // When offline, no request is made and the container is hidden.
        if (!DeviceUtils.checkInternetConnection(this)) {
            binding.rlNative.gone()
            return
        }

        NativeAdsUtils.getInstance().loadNativeAds(this, keyAd) { ad ->
            if (ad != null) {
                displayNativeAds(ad)
                FirebaseAnalytics.getInstance(this).logEvent("d_show_native_ads_choose_lang", null)
            } else {
                binding.rlNative.gone()
                FirebaseAnalytics.getInstance(this).logEvent("e_show_native_ads_choose_lang", null)
            }
        }
    }

    private fun displayNativeAds(nativeAds: NativeAd) {
        // Existing children are cleared first, so a later ad replaces the earlier one instead of
        // stacking under it.
        binding.frNativeAds.removeAllViews()
        // sizeNativeSplash picks the layout and is also passed to populateNativeAdVideoView, so
        // the populate step matches the inflated layout; the cast below needs each layout's root
        // to be a NativeAdView, or it throws ClassCastException.
        val adBinding: ViewBinding = if (SplashActivity.sizeNativeSplash) {
            AdsNativeBinding.inflate(layoutInflater)
        } else {
            AdNativeSaveThemeBinding.inflate(layoutInflater)
        }
        NativeAdsUtils.getInstance()
            .populateNativeAdVideoView(nativeAds, adBinding.root as NativeAdView, SplashActivity.sizeNativeSplash)
        binding.frNativeAds.addView(adBinding.root)
    }

    override fun onBackPressed() {
        // The interstitial preload starts only from here, so it can still be loading when a dialog
        // button is tapped, and showInterstitial then takes its null-ad branch.
        initAdsManager()
        FirebaseAnalytics.getInstance(this).logEvent("show_dialog_exit_app", null)
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        val dialogView = layoutInflater.inflate(R.layout.dialog_exit_app, null)
        if (SplashActivity.showNativeExitApp) {
            loadNativeAdsDialog(dialogView, SplashActivity.nativeExitApp)
        } else {
            dialogView.findViewById<RelativeLayout>(R.id.rl_native).visibility = View.GONE
        }
        val builder = AlertDialog.Builder(this, R.style.CustomDialogTheme)
            .setView(dialogView)

        val btnExit = dialogView.findViewById<AppCompatButton>(R.id.btn_exit)
        val btnCancel = dialogView.findViewById<AppCompatButton>(R.id.btn_cancel)
        val progressBar = dialogView.findViewById<ProgressBar>(R.id.progressBar)
        val layoutButton = dialogView.findViewById<LinearLayout>(R.id.layout_button)

        val alertDialog = builder.create()
        // Makes the dialog window full width, with its height wrapping the content.
        alertDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        btnExit.setOnClickListener {
            FirebaseAnalytics.getInstance(this).logEvent("select_exit_app", null)
            // ThankYouActivity starts and this screen finishes before showInterstitial runs, and
            // the empty lambda means no step waits on the ad.
            startActivity(Intent(this, ThankYouActivity::class.java))
            finish()
            showInterstitial {

            }
        }

        btnCancel.setOnClickListener {
            FirebaseAnalytics.getInstance(this).logEvent("select_cancel_exit", null)
            // The dialog is dismissed first and the interstitial attempt follows; its empty action
            // means no step comes after it.
            alertDialog.dismiss()
            showInterstitial {

            }
        }
        alertDialog.show()
        // Called after show, so the buttons start hidden in the visible dialog until
        // SplashActivity.timeLoadProcess elapses.
        showButtonExit(progressBar, layoutButton)
    }

    private fun loadNativeAdsDialog(dialogView: View, keyAds: String) {
        if (!DeviceUtils.checkInternetConnection(this)) {
            dialogView.findViewById<RelativeLayout>(R.id.rl_native).visibility = View.GONE
            return
        }

        // The callback looks up views in dialogView by ID and writes into them even if the dialog
        // was dismissed before the ad arrived; it passes true as an extra argument to
        // populateNativeAdVideoView, unlike displayNativeAds.
        NativeAdsUtils.getInstance().loadNativeAds(this, keyAds) { ad ->
            if (ad != null) {
                val frNativeAds = dialogView.findViewById<FrameLayout>(R.id.fr_native_ads)
                frNativeAds.removeAllViews()
                val adBinding: ViewBinding = if (SplashActivity.sizeNativeSplash) {
                    AdsNativeBinding.inflate(layoutInflater)
                } else {
                    AdNativeSaveThemeBinding.inflate(layoutInflater)
                }
                NativeAdsUtils.getInstance().populateNativeAdVideoView(ad, adBinding.root as NativeAdView, SplashActivity.sizeNativeSplash, true)
                frNativeAds.addView(adBinding.root)
                FirebaseAnalytics.getInstance(this).logEvent("d_load_native_ads_dialog_exit_app", null)
            } else {
                dialogView.findViewById<RelativeLayout>(R.id.rl_native).gone()
                FirebaseAnalytics.getInstance(this).logEvent("e_load_native_ads_dialog_exit_app", null)
            }
        }
    }

    // Shows the progress bar and reveals the dialog buttons after a delay
    private fun showButtonExit(progressBar: ProgressBar, layoutButton: LinearLayout) {
        layoutButton.gone()
        progressBar.visibility = View.VISIBLE
        // lifecycleScope cancels this coroutine when the activity is destroyed, so the buttons are
        // not revealed on a destroyed screen.
        lifecycleScope.launch {
            delay(SplashActivity.timeLoadProcess)
            progressBar.visibility = View.GONE
            layoutButton.visible()
        }
    }

    private fun initAdsManager() {
        adsConsentManager = AdsConsentManager.getInstance(applicationContext)

        // gatherConsent completes asynchronously; the check after it covers a state where requests
        // are already allowed, and this callback covers consent obtained now, while an error skips
        // initialization.
        adsConsentManager?.gatherConsent(this) { error ->
            if (error != null) {
                return@gatherConsent
            }
            if (adsConsentManager?.canRequestAds == true) {
                initializeMobileAdsSdk()
            }
        }
        if (adsConsentManager?.canRequestAds == true) {
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        // initAdsManager runs on every back press and can reach this from up to two places.
        // getAndSet makes MobileAds.initialize and the first interstitial load happen once per
        // activity instance.
        if (isAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this) {}
        // With this flag off no preload happens here, though the null-ad branch of
        // showInterstitial can still call loadInterAd.
        if (SplashActivity.showInterExitApp) {
            loadInterAd()
        }
    }

    private fun loadInterAd() {
        InterstitialAd.load(
            this,
            SplashActivity.interExitApp,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    mFirebaseAnalytics?.logEvent("e_load_inter_ads_exit_dialog", null)
                    mInterstitialAd = null
                    // Example: the first failure waits 2 s, the second 4 s, the sixth 64 s, and
                    // every later failure also waits 64 s because the exponent is capped at 6.
                    retryAttempt++
                    // Exponential backoff, capped at 2^6 seconds
                    val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryAttempt)).toLong())

                    // The retry is posted to the main looper, so failures keep rescheduling
                    // loadInterAd until this screen is destroyed.
                    Handler(Looper.getMainLooper()).postDelayed({ if (!isDestroyed) loadInterAd() }, delayMillis)
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mFirebaseAnalytics?.logEvent("d_load_inter_ads_exit_dialog", null)
                    mInterstitialAd = interstitialAd
                    retryAttempt = 0.0
                    // Revenue goes to Adjust with micros turned into currency units, for example
                    // 2,500,000 micros becomes 2.5; the network name is null when no adapter info
                    // is present.
                    mInterstitialAd?.setOnPaidEventListener { adValue ->
                        val adapterResponseInfo = mInterstitialAd?.responseInfo?.loadedAdapterResponseInfo
                        val adRevenue = AdjustAdRevenue("admob_sdk")
                        adRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
                        adRevenue.adRevenueNetwork = adapterResponseInfo?.adSourceName
                        Adjust.trackAdRevenue(adRevenue)
                    }
                }
            }
        )
    }

    private fun showInterstitial(onAdDismissedAction: () -> Unit) {
        if (this.hasNetworkConnection()) {
            val timeNow = Date().time
            // The timestamp is written only when an ad is dismissed and is 0 if never stored.
            // Example: with timeShowNewInter at 30000 ms and the last dismissal 20 s ago, the
            // difference is 20000, not greater than the limit, so the action runs and no ad shows.
            val lastTimeShowInter = HelperSharePrefUtils.getLong(Constant.TIME_LOAD_NEW_INTER_ADS, 0L)
            val timeLoadNewInterAds = timeNow - lastTimeShowInter
            if (timeLoadNewInterAds > SplashActivity.timeShowNewInter) {
                // With no ad ready, the action runs at once; if consent forbids requests it
                // returns, otherwise it also starts a new load. A null adsConsentManager makes the
                // check false, so a load still starts.
                if (mInterstitialAd == null) {
                    if (adsConsentManager?.canRequestAds == false) {
                        onAdDismissedAction.invoke()
                        return
                    }
                    onAdDismissedAction.invoke()
                    loadInterAd()
                } else {
                    // The action runs as soon as the ad is shown, not on dismissal; dismissal only
                    // clears the ad, starts a reload and stamps the throttle time.
                    mInterstitialAd?.show(this)
                    mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            mInterstitialAd = null
                            loadInterAd()
                            HelperSharePrefUtils.putLong(Constant.TIME_LOAD_NEW_INTER_ADS, Date().time)
                        }

                        // A failed show clears the ad but neither reloads nor stamps the time, so
                        // the next call takes the null-ad branch.
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            mInterstitialAd = null
                            try {
                                onAdDismissedAction.invoke()
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }

                        override fun onAdShowedFullScreenContent() {
                            try {
                                onAdDismissedAction.invoke()
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            } else {
                // Inside the throttle window no ad is shown and only the action runs.
                onAdDismissedAction.invoke()
                return
            }
        } else {
            // When offline, the action runs and neither a show nor a load is tried.
            onAdDismissedAction.invoke()
            return
        }
    }
}
