/*
 * Plays a bundled splash video, then gathers ad consent, starts the mobile ads SDK and tries to
 * load a splash interstitial, while Remote Config fills the companion's ad switches, strings and
 * timings. initView starts the Remote Config fetch and the video at the same time. The video's
 * completion or error runs initAdsManager, which leads through initializeMobileAdsSdk to loadAd.
 * initData observes the view model's completion LiveData and, on each emission, opens
 * LanguageActivity and runs showInterstitial with finish() as the follow-up. loadAd reads
 * isShowInterSplash and interSplash, which keep their initial or previously set values until the
 * Remote Config listener runs, so whichever async path finishes first decides what loadAd sees.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.base.BaseActivity
import com.norralor.colorful.phone.call.screen.themes.databinding.ActivitySplashBinding
import com.norralor.colorful.phone.call.screen.themes.dialog.DialogAdLoading
import com.norralor.colorful.phone.call.screen.themes.extensions.gone
import com.norralor.colorful.phone.call.screen.themes.extensions.hasNetworkConnection
import com.norralor.colorful.phone.call.screen.themes.local.HelperSharePrefUtils
import com.norralor.colorful.phone.call.screen.themes.utils.ads.AdsConsentManager
import com.norralor.colorful.phone.call.screen.themes.utils.ads.BannerUtils
import com.norralor.colorful.phone.call.screen.themes.utils.device.Constant
import com.norralor.colorful.phone.call.screen.themes.viewmodel.SplashViewModel
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * Public mutable companion state, so it lives as long as the process and keeps its values
     * across SplashActivity instances. This class writes every field in fetchDataRemoteConfig or
     * fetchDataNoInternet. It reads back only isShowBannerSplash, isShowInterSplash and
     * interSplash.
     */
    companion object {
        /**
         * Boolean switches start false and stay false until one of the two fetch methods has run.
         */
        var isShowBannerSplash = false
        var isShowInterSplash = false
        var isShowNativeLanguage = false
        var isShowNativeIntro = false
        var isShowBannerSelectTheme = false
        var isShowCollapseHomeActivity = false
        var isShowNativePermission = false
        var isShowNativeSelectContact = false
        var isShowCollapseSelectContact = false
        var isShowNativeSetting = false
        var isShowCollapseSelectStyle = false
        var isShowNativeSaveThemeSuccess = false
        var isShowCollapseBackground = false
        var isShowCollapseAvatars = false
        var isShowCollapseCallIcon = false
        var isShowNativeRingtones = false
        var isShowCollapsePreviewTheme = false
        var isShowInterRingtones = false
        var isShowInterSelectTheme = false
        var isShowInterCreateMore = false
        var isShowNativePlayRingtones = false
        var sizeNativePermission = false
        var sizeNativeSplash = false
        var sizeNativeIntro = false
        var sizeNativeSelectContact = false
        var sizeNativeSetting = false
        var sizeNativeSaveThemeSuccess = false
        var sizeNativeRingtones = false
        var sizeNativePlayRingtones = false
        var keyUpdateInApp = false
        var isLoadPrioritizeLanguage = false
        var isLoadPrioritizeIntro = false
        var showInterExitApp = false
        var showNativeExitApp = false
        var isShowNativeEndCall = false
        var showCallButtonNativeEndCall = false
        var sizeNativeExitApp = false
        var sizeNativeEndCall = false

        /**
         * Placement strings come from Remote Config keys or from R.string fallbacks. interSplash
         * is the one passed to InterstitialAd.load as the ad unit id.
         */
        var bannerSplash = ""
        var interSplash = ""
        var nativeLanguage = ""
        var nativeIntro = ""
        var collabSelectTheme = ""
        var collapseHomeActivity = ""
        var nativePermission = ""
        var nativeSelectContact = ""
        var collapseSelectContact = ""
        var nativeSetting = ""
        var collapseSelectStyle = ""
        var nativeSaveThemeSuccess = ""
        var collapseBackground = ""
        var collapseAvatars = ""
        var collapseCallIcon = ""
        var nativeRingtones = ""
        var collapsePreviewTheme = ""
        var interRingtones = ""
        var interSelectTheme = ""
        var interCreateMore = ""
        var nativePlayRingtones = ""
        var keyAdNativeLangHigh = ""
        var keyAdNativeIntroHigh = ""
        var interExitApp = ""
        var nativeExitApp = ""
        var nativeEndCall = ""

        /**
         * Timing values stay 0 until set from Remote Config getLong or from the matching Constant
         * default.
         */
        var timeReloadBanner: Long = 0
        var timeShowNewInter: Long = 0
        var timeExit: Long = 0
        var timeLoadProcess: Long = 0
    }


    /**
     * Created in initView before any callback that uses it is registered.
     */
    private lateinit var viewModel: SplashViewModel

    /**
     * Shown when an interstitial load starts; each branch of showInterstitial dismisses it,
     * guarded by isActivityAlive.
     */
    private lateinit var adLoadingDialog: DialogAdLoading

    /**
     * Set only in onAdLoaded. It is cleared on load failure, on dismissal and on show failure, and
     * showInterstitial decides whether to show by checking it for null.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Counts consecutive load failures. onAdLoaded resets it to 0, and loadAd stops retrying once
     * it reaches 3.
     */
    private var loadInterCount = 0

    /**
     * Stays null until initAdsManager runs. showInterstitial handles the null case on its own.
     */
    private var adsConsentManager: AdsConsentManager? = null

    /**
     * Per-instance guard that lets MobileAds.initialize and loadAd run once for this activity.
     */
    private val isAdsInitializeCalled = AtomicBoolean(false)

    private var remoteConfig: FirebaseRemoteConfig? = null

    /**
     * Assigned inside the paid-event listener, so it stays null until an interstitial reports
     * revenue.
     */
    private var analytics: FirebaseAnalytics? = null

    override fun setViewBinding(): ActivitySplashBinding =
        ActivitySplashBinding.inflate(LayoutInflater.from(this))

    /**
     * The view model and dialog are created before initRemoteConfig and init, because the Remote
     * Config, video and ad callbacks started by those two calls use them.
     */
    override fun initView() {
        viewModel = ViewModelProvider(this)[SplashViewModel::class.java]
        adLoadingDialog = DialogAdLoading(this)
        initRemoteConfig()
        init()
    }

    /**
     * With a 60-second minimum fetch interval, a repeat fetch within a minute is served from the
     * cached config rather than the network. Passing the activity to addOnCompleteListener scopes
     * the listener to it, so the listener is removed when the activity stops.
     */
    private fun initRemoteConfig() {
        remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 60
        }

        remoteConfig?.setConfigSettingsAsync(configSettings)
        // Both branches fill the companion before calling loadBanner, so the isShowBannerSplash
        // check there sees fresh or fallback values, never the initial false.
        remoteConfig?.fetchAndActivate()
            ?.addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    fetchDataRemoteConfig()
                    loadBanner()
                } else {
                    fetchDataNoInternet()
                    loadBanner()
                }

            }
    }

    /**
     * Adjust session tracking follows the activity's resume and pause callbacks.
     */
    override fun onResume() {
        super.onResume()
        Adjust.onResume()
    }

    override fun onPause() {
        super.onPause()
        Adjust.onPause()
    }


    /**
     * FirebaseRemoteConfig.getInstance() is the same default instance as Firebase.remoteConfig, so
     * these reads see the values just activated. A key that is missing from both the fetched and
     * the default config yields the library's static default: false for booleans, 0 for longs.
     */
    private fun fetchDataRemoteConfig() {
        isShowBannerSplash =
            FirebaseRemoteConfig.getInstance().getBoolean("ShowBannerSplash")
        // The Remote Config key differs from the field name, so search by key string when tracing
        // this value.
        bannerSplash =
            FirebaseRemoteConfig.getInstance().getString("collabSplash")

        isShowInterSplash =
            FirebaseRemoteConfig.getInstance().getBoolean("ShowInterSplash")
        interSplash =
            FirebaseRemoteConfig.getInstance().getString("interSplash")

        isShowNativeLanguage =
            FirebaseRemoteConfig.getInstance().getBoolean("ShowNativeLanguage")
        nativeLanguage =
            FirebaseRemoteConfig.getInstance().getString("nativeLanguage")
        sizeNativeSplash =
            FirebaseRemoteConfig.getInstance().getBoolean("sizeNativeSplash")

        isShowNativeIntro =
            FirebaseRemoteConfig.getInstance().getBoolean("ShowNativeIntro")
        nativeIntro =
            FirebaseRemoteConfig.getInstance().getString("nativeIntro")
        sizeNativeIntro =
            FirebaseRemoteConfig.getInstance().getBoolean("sizeNativeIntro")


        isShowBannerSelectTheme =
            FirebaseRemoteConfig.getInstance().getBoolean("ShowBannerSelectTheme")
        collabSelectTheme =
            FirebaseRemoteConfig.getInstance().getString("collabSelectTheme")
        // Key names in this method mix PascalCase, camelCase and snake_case. Each must match the
        // console entry exactly, or the static default is returned silently.
        timeReloadBanner =
            FirebaseRemoteConfig.getInstance().getLong("time_reload_collab_banner")

        isShowCollapseHomeActivity =
            FirebaseRemoteConfig.getInstance().getBoolean("ShowCollapseHomeActivity")
        collapseHomeActivity =
            FirebaseRemoteConfig.getInstance().getString("collapseHomeActivity")

        isShowNativePermission =
            FirebaseRemoteConfig.getInstance().getBoolean("ShowNativePermission")
        nativePermission =
            FirebaseRemoteConfig.getInstance().getString("nativePermission")
        sizeNativePermission =
            FirebaseRemoteConfig.getInstance().getBoolean("sizeNativePermission")


        isShowNativeSelectContact =
            FirebaseRemoteConfig.getInstance().getBoolean("ShowNativeSelectContact")
        nativeSelectContact =
            FirebaseRemoteConfig.getInstance().getString("nativeSelectContact")
        sizeNativeSelectContact =
            FirebaseRemoteConfig.getInstance().getBoolean("sizeNativeSelectContact")

        isShowCollapseSelectContact =
            FirebaseRemoteConfig.getInstance().getBoolean("ShowCollapseSelectContact")
        collapseSelectContact =
            FirebaseRemoteConfig.getInstance().getString("collapseSelectContact")

        isShowNativeSetting =
            FirebaseRemoteConfig.getInstance().getBoolean("ShowNativeSetting")
        nativeSetting =
            FirebaseRemoteConfig.getInstance().getString("nativeSetting")
        sizeNativeSetting =
            FirebaseRemoteConfig.getInstance().getBoolean("sizeNativeSetting")

        isShowCollapseSelectStyle =
            FirebaseRemoteConfig.getInstance().getBoolean("ShowCollapseSelectStyle")
        collapseSelectStyle =
            FirebaseRemoteConfig.getInstance().getString("collapseSelectStyle")

        isShowNativeSaveThemeSuccess =
            FirebaseRemoteConfig.getInstance().getBoolean("ShowNativeSaveThemeSuccess")
        nativeSaveThemeSuccess =
            FirebaseRemoteConfig.getInstance().getString("nativeSaveThemeSuccess")
        sizeNativeSaveThemeSuccess =
            FirebaseRemoteConfig.getInstance().getBoolean("sizeNativeSaveThemeSuccess")

        isShowCollapseBackground =
            FirebaseRemoteConfig.getInstance().getBoolean("ShowCollapseBackground")
        collapseBackground =
            FirebaseRemoteConfig.getInstance().getString("collapseBackground")

        isShowCollapseAvatars =
            FirebaseRemoteConfig.getInstance().getBoolean("ShowCollapseAvatars")
        collapseAvatars =
            FirebaseRemoteConfig.getInstance().getString("collapseAvatars")

        isShowCollapseCallIcon =
            FirebaseRemoteConfig.getInstance().getBoolean("ShowCollapseCallIcon")
        collapseCallIcon =
            FirebaseRemoteConfig.getInstance().getString("collapseCallIcon")

        isShowNativeRingtones =
            FirebaseRemoteConfig.getInstance().getBoolean("ShowNativeRingtones")
        nativeRingtones =
            FirebaseRemoteConfig.getInstance().getString("nativeRingtones")
        sizeNativeRingtones =
            FirebaseRemoteConfig.getInstance().getBoolean("sizeNativeRingtones")

        isShowCollapsePreviewTheme =
            FirebaseRemoteConfig.getInstance().getBoolean("ShowCollapsePreviewTheme")
        collapsePreviewTheme =
            FirebaseRemoteConfig.getInstance().getString("collapsePreviewTheme")

        // The key name differs from the field name here as well.
        timeShowNewInter =
            FirebaseRemoteConfig.getInstance().getLong("key_time_load_ads")

        isShowInterRingtones =
            FirebaseRemoteConfig.getInstance().getBoolean("ShowInterRingtones")
        interRingtones =
            FirebaseRemoteConfig.getInstance().getString("interRingtones")

        isShowInterSelectTheme =
            FirebaseRemoteConfig.getInstance().getBoolean("ShowInterSelectTheme")
        interSelectTheme =
            FirebaseRemoteConfig.getInstance().getString("interSelectTheme")

        isShowInterCreateMore =
            FirebaseRemoteConfig.getInstance().getBoolean("ShowInterCreateMore")
        interCreateMore =
            FirebaseRemoteConfig.getInstance().getString("interCreateMore")

        isShowNativePlayRingtones =
            FirebaseRemoteConfig.getInstance().getBoolean("ShowNativePlayRingtones")
        nativePlayRingtones =
            FirebaseRemoteConfig.getInstance().getString("nativePlayRingtones")
        sizeNativePlayRingtones =
            FirebaseRemoteConfig.getInstance().getBoolean("sizeNativePlayRingtones")

        // Read only here; this class does not act on it.
        keyUpdateInApp =
            FirebaseRemoteConfig.getInstance().getBoolean("key_update_in_app")


        // The prioritize flags and the two high keys are read as a group, and fetchDataNoInternet
        // sets the same four.
        isLoadPrioritizeIntro =
            FirebaseRemoteConfig.getInstance().getBoolean("is_load_native_prioritize_intro")
        isLoadPrioritizeLanguage =
            FirebaseRemoteConfig.getInstance().getBoolean("is_load_native_prioritize_language")
        keyAdNativeLangHigh =
            FirebaseRemoteConfig.getInstance().getString("key_ad_native_lang_high")
        keyAdNativeIntroHigh =
            FirebaseRemoteConfig.getInstance().getString("key_ad_native_intro_high")

        timeExit =
            FirebaseRemoteConfig.getInstance().getLong("time_exit")

        showInterExitApp =
            FirebaseRemoteConfig.getInstance().getBoolean("show_inter_exit_app")
        interExitApp =
            FirebaseRemoteConfig.getInstance().getString("inter_exit_app")

        showNativeExitApp =
            FirebaseRemoteConfig.getInstance().getBoolean("show_native_exit_app")
        nativeExitApp =
            FirebaseRemoteConfig.getInstance().getString("native_exit_app")
        sizeNativeExitApp =
            FirebaseRemoteConfig.getInstance().getBoolean("size_native_exit_app")

        timeLoadProcess =
            FirebaseRemoteConfig.getInstance().getLong("time_load_process")

        isShowNativeEndCall =
            FirebaseRemoteConfig.getInstance().getBoolean("ShowNativeEndCall")
        nativeEndCall =
            FirebaseRemoteConfig.getInstance().getString("nativeEndCall")
        sizeNativeEndCall =
            FirebaseRemoteConfig.getInstance().getBoolean("sizeNativeEndCall")

        showCallButtonNativeEndCall =
            FirebaseRemoteConfig.getInstance().getBoolean("showCallButtonNativeEndCall")
    }

    /**
     * Runs whenever fetchAndActivate fails, not only when offline. It sets the same fields as
     * fetchDataRemoteConfig: show switches true, size flags false, prioritize and update flags
     * false, strings from resources and longs from Constant. Any previously activated Remote
     * Config values are overwritten for this session.
     */
    private fun fetchDataNoInternet() {
        isShowBannerSplash = true
        isShowInterSplash = true
        isShowNativeLanguage = true

        bannerSplash =
            getString(R.string.banner_anim_splash)
        interSplash =
            getString(R.string.inter_splash)
        nativeLanguage =
            getString(R.string.native_language)
        sizeNativeSplash = false


        timeReloadBanner = Constant.TIME_RELOAD_BANNER
        isShowBannerSelectTheme = true
        collabSelectTheme =
            getString(R.string.collapse_banner_anim_select_theme)

        isShowCollapseHomeActivity = true
        collapseHomeActivity = getString(R.string.collapse_home_activity)


        isShowNativeIntro = true
        sizeNativeIntro = false
        nativeIntro =
            getString(R.string.native_intro)


        isShowNativePermission = true
        sizeNativePermission = false
        nativePermission =
            getString(R.string.native_permission)


        isShowNativeSelectContact = true
        sizeNativeSelectContact = false
        nativeSelectContact =
            getString(R.string.native_select_contact)


        isShowCollapseSelectContact = true
        collapseSelectContact =
            getString(R.string.collapse_select_contact)

        isShowNativeSetting = true
        sizeNativeSetting = false
        nativeSetting =
            getString(R.string.native_setting)


        isShowCollapseSelectStyle = true
        collapseSelectStyle =
            getString(R.string.collapse_select_style)

        isShowNativeSaveThemeSuccess = true
        sizeNativeSaveThemeSuccess = false
        nativeSaveThemeSuccess =
            getString(R.string.native_save_theme_success)


        isShowCollapseBackground = true
        collapseBackground =
            getString(R.string.collapse_background)

        isShowCollapseAvatars = true
        collapseAvatars =
            getString(R.string.collapse_avatars)


        isShowCollapseCallIcon = true
        collapseCallIcon =
            getString(R.string.collapse_call_icon)


        isShowNativeRingtones = true
        sizeNativeRingtones = false
        nativeRingtones =
            getString(R.string.native_ringtones)


        isShowCollapsePreviewTheme = true
        collapsePreviewTheme =
            getString(R.string.collapse_preview_theme)


        isShowInterRingtones = true
        interRingtones =
            getString(R.string.inter_ringtones)

        isShowInterSelectTheme = true
        interSelectTheme =
            getString(R.string.inter_select_theme)

        isShowInterCreateMore = true
        interCreateMore =
            getString(R.string.inter_create_more)

        timeShowNewInter = Constant.TIME_LOAD_NEW_INTER_ADS_DEFAULT

        isShowNativePlayRingtones = true
        sizeNativePlayRingtones = false
        nativePlayRingtones =
            getString(R.string.native_play_ringtones)

        keyUpdateInApp = false

        isLoadPrioritizeLanguage = false
        keyAdNativeLangHigh =
            getString(R.string.native_language_high)

        isLoadPrioritizeIntro = false
        keyAdNativeIntroHigh =
            getString(R.string.native_intro_high)

        showInterExitApp = true
        interExitApp =
            getString(R.string.inter_exit_app)

        timeExit = Constant.TIME_EXIT_APP

        showNativeExitApp = true
        sizeNativeExitApp = false
        nativeExitApp =
            getString(R.string.native_exit_app)

        timeLoadProcess = Constant.TIME_LOAD_PROCESS

        isShowNativeEndCall = true
        sizeNativeEndCall = false
        nativeEndCall =
            getString(R.string.native_end_call)

        showCallButtonNativeEndCall = true
    }

    /**
     * Dialog show and dismiss calls check this, because ad and handler callbacks can arrive after
     * finish() has been called.
     */
    private fun isActivityAlive(): Boolean {
        return !isFinishing && !isDestroyed
    }


    /**
     * The video is addressed by a resource URI built from the package name and the raw resource
     * id. The try block covers only listener setup and start. Failures during playback go through
     * the error listener instead.
     */
    private fun init() {

        setStatusBarGradiant()
        val uri = ("android.resource://" + packageName + "/" + R.raw.splash_phone)
        try {
            // Returning true marks the playback error as handled. MediaPlayer then skips the
            // completion listener, so the error path starts the consent and ad setup itself.
            binding.videoView.setOnErrorListener { _, _, _ ->
                initAdsManager()
                true
            }

            // Playing to the end is the normal trigger for consent and ad setup. Until then the
            // splash only shows the video.
            binding.videoView.setOnCompletionListener {
                initAdsManager()

            }
            binding.videoView.setVideoURI(Uri.parse(uri))
            binding.videoView.start()

        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    /**
     * When the banner is switched off or there is no network, the container is hidden up front,
     * yet the BannerUtils load below still runs. Its callback hides the container again when no
     * banner was loaded.
     */
    private fun loadBanner() {
        if (!isShowBannerSplash || !hasNetworkConnection(this)) {
            binding.rlBanner.gone()
        }
        BannerUtils.getInstance()
            ?.loadBanner(this, "") { isLoadBanner ->
                if (!isLoadBanner) {
                    binding.rlBanner.gone()
                }
            }
    }

    /**
     * FLAG_LAYOUT_NO_LIMITS lets the window extend under the system bars, and both bars are made
     * transparent so the video fills the screen.
     */
    private fun setStatusBarGradiant() {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            statusBarColor = ContextCompat.getColor(this@SplashActivity, R.color.transparent)
            navigationBarColor = ContextCompat.getColor(this@SplashActivity, R.color.transparent)
        }
    }


    /**
     * The observer is tied to this activity's lifecycle. On each emission LanguageActivity is
     * started first and the interstitial is then offered over it. finish() is passed as the
     * follow-up, so the splash leaves the back stack only after the ad path ends.
     */
    override fun initData() {
        viewModel.isCompleteLiveData().observe(this) {
            startLanguage()
            showInterstitial {
                finish()
            }
        }
    }

    override fun initListener() {
    }

    /**
     * Launch failures are printed and swallowed. showInterstitial still runs afterwards and
     * finishes this activity.
     */
    private fun startLanguage() {
        try {
            startActivity(Intent(this@SplashActivity, LanguageActivity::class.java))
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    /**
     * gatherConsent reports through its callback, but stored consent from an earlier session may
     * already allow ad requests. So canRequestAds is also checked right after the call, which can
     * start the SDK without waiting for the callback.
     */
    private fun initAdsManager() {
        adsConsentManager = AdsConsentManager.getInstance(applicationContext)
        adsConsentManager?.gatherConsent(this) {
            // A consent error leaves ads off, and the splash goes on without an ad, unless stored
            // consent already started them below. Repeated calls are harmless because
            // initializeMobileAdsSdk runs only once.
            if (it != null) {
                if (adsConsentManager?.canRequestAds != true) viewModel.starTimeCount(0)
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


        // getAndSet(true) returns the previous value, so only the first caller gets past this
        // point. initAdsManager can call here up to twice (once from the consent callback, once
        // directly), and this guard keeps MobileAds.initialize and loadAd to a single run per
        // activity instance.
        if (isAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // The empty completion callback means loadAd starts right away without waiting for SDK
        // initialization to finish.
        MobileAds.initialize(this) {}
        loadAd()
    }

    /**
     * The first failure makes loadInterCount 1 and retries, the second makes it 2 and retries, the
     * third makes it 3 and stops. At most three requests are made per call chain.
     */
    private fun loadAd() {

        val isNetworkGood = hasNetworkConnection(this)
        if (!isNetworkGood || !isShowInterSplash) {
            // Offline, or with the splash interstitial switched off, no load is attempted and the
            // failure count is not touched.
            viewModel.starTimeCount(0)
            return
        }

        // The dialog is shown only after the network and switch checks pass, so the offline or
        // switched-off path never shows it.
        if (isActivityAlive()) {
            adLoadingDialog.show()
        }

        InterstitialAd.load(
            this,
            interSplash,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                // Each retry calls loadAd again, which re-checks the network and the switch and
                // calls show on the dialog again.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    loadInterCount++

                    if (loadInterCount >= 3) {
                        viewModel.starTimeCount(0)
                    } else {
                        loadAd()
                    }
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    loadInterCount = 0
                    // Every way out of loadAd ends in starTimeCount(0): offline or switched off,
                    // the third failure, or success. Any new exit path has to call it too.
                    viewModel.starTimeCount(0)

                    // Attached after loading, so it reports revenue only when this ad is actually
                    // shown.
                    interstitialAd?.onPaidEventListener =
                        OnPaidEventListener { adValue ->
                            val adapterResponseInfo = interstitialAd?.responseInfo?.loadedAdapterResponseInfo
                            val adRevenue = AdjustAdRevenue("admob_sdk")
                            // AdValue reports micros. For example, 25000 micros becomes 0.025 in
                            // the reported currency. Adjust receives this value with the mediation
                            // adapter's source name.
                            adRevenue.setRevenue(adValue.valueMicros / 1_000_000.0, adValue.currencyCode)
                            adRevenue.adRevenueNetwork = adapterResponseInfo?.adSourceName
                            Adjust.trackAdRevenue(adRevenue)


                            // The same revenue is logged to Firebase as an ad_impression_2 event
                            // with fixed platform, source and format labels.
                            analytics = FirebaseAnalytics.getInstance(this@SplashActivity)
                            val params = Bundle()
                            params.putString("ad_platform", "admob mediation")
                            params.putString("ad_source", "AdMob")
                            params.putString("ad_format", "Interstitial")
                            params.putDouble("value", adValue.valueMicros / 1_000_000.0)
                            params.putString("currency", adValue.currencyCode)
                            analytics?.logEvent("ad_impression_2", params)
                        }
                }
            })
    }

    /**
     * Every path here runs onAdDismissedAction and then dismisses the loading dialog when the
     * activity is alive. With no network, the ad is not shown even if it loaded.
     */
    private fun showInterstitial(onAdDismissedAction: (() -> Unit)) {

        val isNetworkGood = hasNetworkConnection(this)
        if (!isNetworkGood) {
            onAdDismissedAction.invoke()
            if (isActivityAlive()) {
                adLoadingDialog.dismiss()
            }
            return
        }

        // With no loaded ad, both branches below run the action and dismiss the dialog. Consent
        // state changes nothing about the outcome.
        if (interstitialAd == null) {
            if (adsConsentManager != null && adsConsentManager?.canRequestAds == false) {
                onAdDismissedAction.invoke()
                if (isActivityAlive()) {
                    adLoadingDialog.dismiss()
                }
                return
            }

            onAdDismissedAction.invoke()
            if (isActivityAlive()) {
                adLoadingDialog.dismiss()
            }
            return
        }

        // The callback is assigned right after show is called, on the same main-thread pass, so it
        // is in place before any of its methods are called on that thread.
        interstitialAd?.show(this)
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            // Clearing the ad means it cannot be shown twice. The dismissal time is stored under
            // TIME_LOAD_NEW_INTER_ADS in shared preferences.
            override fun onAdDismissedFullScreenContent() {
                interstitialAd = null

                HelperSharePrefUtils.putLong(
                    Constant.TIME_LOAD_NEW_INTER_ADS,
                    Date().time
                )
                onAdDismissedAction.invoke()
                if (isActivityAlive()) {
                    adLoadingDialog.dismiss()
                }
            }

            // A show failure takes the same exit as dismissal but stores no timestamp.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                interstitialAd = null
                onAdDismissedAction.invoke()
                if (isActivityAlive()) {
                    adLoadingDialog.dismiss()
                }
            }

            // The action, here finish(), runs as soon as the ad appears. It runs again in
            // onAdDismissedFullScreenContent, so finish() can be called twice for one ad. The
            // dialog is dismissed 500 ms later on the main looper.
            override fun onAdShowedFullScreenContent() {
                onAdDismissedAction.invoke()
                if (isActivityAlive()) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        adLoadingDialog.dismiss()
                    }, 500)
                }
            }
        }
    }
}
