/*
 * Shows the screen that follows a saved theme: a preview built from the redux store's background,
 * avatar and call icons, a horizontal list of suggested backgrounds, a native ad and an
 * interstitial ad. initView starts native ad loading and the consent flow, while initData fills
 * the preview and the suggestion list. Consent leads to one SDK initialization and the first
 * interstitial load; loadAd retries failed loads with growing delays and reports paid events to
 * Adjust and Firebase. The back, home and create-more buttons and suggestion clicks go through
 * showInterstitial, which either shows the loaded ad or runs the given action at once.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.adapter.SuggestAdapter
import com.norralor.colorful.phone.call.screen.themes.base.BaseActivity
import com.norralor.colorful.phone.call.screen.themes.data.listSuggest
import com.norralor.colorful.phone.call.screen.themes.data.realm
import com.norralor.colorful.phone.call.screen.themes.database.Background
import com.norralor.colorful.phone.call.screen.themes.databinding.ActivitySaveThemeSuccessBinding
import com.norralor.colorful.phone.call.screen.themes.databinding.AdNativeSaveThemeBinding
import com.norralor.colorful.phone.call.screen.themes.databinding.AdsNativeBinding
import com.norralor.colorful.phone.call.screen.themes.dialog.showNetworkCustomDialog
import com.norralor.colorful.phone.call.screen.themes.extensions.gone
import com.norralor.colorful.phone.call.screen.themes.extensions.hasNetworkConnection
import com.norralor.colorful.phone.call.screen.themes.extensions.setOnSafeClick
import com.norralor.colorful.phone.call.screen.themes.local.HelperSharePrefUtils
import com.norralor.colorful.phone.call.screen.themes.model.PhoneCallModel
import com.norralor.colorful.phone.call.screen.themes.process.saveImageFromUri
import com.norralor.colorful.phone.call.screen.themes.utils.ads.AdsConsentManager
import com.norralor.colorful.phone.call.screen.themes.utils.ads.NativeAdsUtils
import com.norralor.colorful.phone.call.screen.themes.utils.device.Constant
import com.norralor.colorful.phone.call.screen.themes.utils.listener.NetworkChangeListener
import com.norralor.colorful.phone.call.screen.themes.utils.redux.store.store
import io.realm.kotlin.ext.query
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.pow

class SaveThemeSuccessActivity : BaseActivity<ActivitySaveThemeSuccessBinding>(),
    NetworkChangeListener {
    /**
     * Holds at most one loaded interstitial; it is set to null after it is dismissed, fails to
     * show or fails to load, and showInterstitial treats null as nothing ready.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Count of consecutive failed loads, kept as a Double because it feeds pow directly;
     * onAdLoaded resets it to 0.
     */
    private var retryAttempt = 0.0
    private var analytics: FirebaseAnalytics? = null
    private var adsConsentManager: AdsConsentManager? = null
    private val isAdsInitializeCalled = AtomicBoolean(false)
    /**
     * Assigned in initData and handed to every SuggestAdapter built there, so the adapter can open
     * the content picker.
     */
    private lateinit var pickBackgroundLauncher: ActivityResultLauncher<String>

    override fun setViewBinding(): ActivitySaveThemeSuccessBinding {
        return ActivitySaveThemeSuccessBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        supportActionBar?.hide()
        initAds()
        initAdsManager()
    }

    private fun initAds() {
        // The native container is hidden up front when the remote flag is off or there is no
        // network, but the load below is still requested either way.
        if (!SplashActivity.isShowNativeSaveThemeSuccess || !hasNetworkConnection()) {
            binding.rlNative.gone()
        }
        NativeAdsUtils.getInstance().loadNativeAds(
            this, SplashActivity.nativeSaveThemeSuccess
        ) { nativeAd ->
            if (nativeAd != null) {
                // Clears any earlier ad view so repeated callbacks do not stack ads in the frame.
                binding.frNativeAds.removeAllViews()
                // A true size flag picks the AdsNativeBinding layout, false picks
                // AdNativeSaveThemeBinding; the same flag is passed to populateNativeAdVideoView.
                val adsView: ViewBinding = if (SplashActivity.sizeNativeSaveThemeSuccess)
                    AdsNativeBinding.inflate(layoutInflater) else
                    AdNativeSaveThemeBinding.inflate(layoutInflater)

                // The root of either layout is cast to NativeAdView, so both layouts must have a
                // NativeAdView as root or this throws ClassCastException.
                NativeAdsUtils.getInstance().populateNativeAdVideoView(
                    nativeAd,
                    adsView.root as NativeAdView,
                    SplashActivity.sizeNativeSaveThemeSuccess
                )
                binding.frNativeAds.addView(adsView.root)
            } else {
                binding.rlNative.gone()
            }
        }
    }

    override fun initData() {
        val backgroundUrl = store.state.backgroundUrl
        Glide
            .with(this)
            .load(backgroundUrl)
            .centerCrop()
            .into(findViewById<ImageView>(R.id.imv_background))
        Glide
            .with(this)
            .load(store.state.avatarUrl)
            .centerCrop()
            .into(binding.imvAvatar)
        val iconAnswerCall = store.state.iconCallShowGreen
        val iconRejectCall = store.state.iconCallShowRed
        Glide
            .with(this)
            .load(iconAnswerCall)
            .centerCrop()
            .into(binding.icAnswer)
        Glide
            .with(this)
            .load(iconRejectCall)
            .centerCrop()
            .into(binding.icReject)
        // Opening BackgroundActivity does not go through showInterstitial, unlike the other
        // navigation on this screen.
        binding.tvSeeMore.setOnSafeClick {
            try {
                startActivity(Intent(this, BackgroundActivity::class.java))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        val listImage = listSuggest
        binding.rvSuggest.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // line has to run while the activity is being created.
        pickBackgroundLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                // A picture that could not be saved is skipped: nothing is stored or listed.
                val imagePath = saveImageFromUri(this, uri) ?: return@let
                // The path is stored as a new Background row before it is shown, so the image
                // stays in the database.
                realm.writeBlocking {
                    copyToRealm(Background().apply {
                        this.backgroundUrl = imagePath
                    })
                }

                // find() cannot be empty here because of the write just above; last() takes the
                // final row the query returns.
                val savedBackground = realm.query<Background>().find().last()
                // Inserts at index 1, keeping index 0 in place, which needs listSuggest to already
                // hold at least one item or add throws IndexOutOfBoundsException.
                listImage.add(1, PhoneCallModel(savedBackground.backgroundUrl, "", "", "", ""))

                // A new adapter is built over the changed list and its click handler is set again
                // so the inserted entry is displayed and still triggers the interstitial.
                val adapter = SuggestAdapter(listImage, supportFragmentManager, pickBackgroundLauncher)
                binding.rvSuggest.adapter = adapter
                adapter.onClickItem = { _, _ ->
                    showInterstitial { }
                }
            }
        }

        val adapter = SuggestAdapter(listImage, supportFragmentManager, pickBackgroundLauncher)
        binding.rvSuggest.adapter = adapter
        // Suggestion clicks show an interstitial with an empty follow-up action, so nothing else
        // happens after it.
        adapter.onClickItem = { _, _ ->
            showInterstitial { }
        }

    }

    override fun initListener() {
        binding.btnBack.setOnClickListener {
            try {
                showInterstitial {
                    finish()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        binding.btnBackToHome.setOnSafeClick {
            try {
                // HomeActivity is started before the interstitial check; finish runs either right
                // away or when the ad is shown.
                startActivity(Intent(this@SaveThemeSuccessActivity, HomeActivity::class.java))
                showInterstitial {
                    finish()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        binding.btnCreateMore.setOnSafeClick {
            try {
                val intent = Intent(this@SaveThemeSuccessActivity, HomeActivity::class.java)
                // The extra asks HomeActivity to open its customize screen instead of its default
                // one.
                intent.putExtra(HomeActivity.OPEN_CUSTOMIZE_FRAGMENT, true)
                startActivity(intent)
                showInterstitial { finish() }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }


    override fun onNetworkUnavailable() {
        // The dialog is posted to the UI thread so it can be shown whichever thread delivers this
        // callback.
        runOnUiThread {
            showNetworkCustomDialog(this)
        }
    }

    override fun onNetworkAvailable() {

    }

    private fun initAdsManager() {
        adsConsentManager = AdsConsentManager.getInstance(this)
        // The callback initializes the SDK only when requests are allowed; a consent error leaves
        // ads off.
        adsConsentManager?.gatherConsent(this) { consentError ->
            if (consentError != null) {
                return@gatherConsent
            }
            if (adsConsentManager?.canRequestAds == true) {
                initializeMobileAdsSdk()
            }
        }
        // Checked again right away so the SDK can start without waiting for the callback when
        // requests are already allowed; the guard in initializeMobileAdsSdk stops a second start.
        if (adsConsentManager?.canRequestAds == true) {
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet makes only the first of up to two calls from initAdsManager initialize the SDK
        // and start the first interstitial load. Later calls return at once.
        if (isAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(
            this@SaveThemeSuccessActivity
        ) {}
        loadAd()
    }

    private fun loadAd() {
        // Every load uses the interCreateMore unit id; success stores the ad, failure schedules
        // another load.
        InterstitialAd.load(
            this,
            SplashActivity.interCreateMore,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    // Delay is 2^min(6, retryAttempt) seconds: the 1st failure waits 2000 ms, the
                    // 3rd 8000 ms, and the 7th or any later one 64000 ms.
                    retryAttempt++
                    // Exponential backoff, capped at 2^6 seconds
                    val delayMillis =
                        TimeUnit.SECONDS.toMillis(2.0.pow(minOf(6.0, retryAttempt)).toLong())

                    // The delayed retry is skipped once the activity is destroyed, which ends the
                    // retry chain.
                    Handler().postDelayed({
                        if (!isDestroyed) loadAd()
                    }, delayMillis)
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    retryAttempt = 0.0
                    if (interstitialAd != null) {
                        interstitialAd?.let {
                            it.setOnPaidEventListener { adValue ->
                                val loadedAdapterResponseInfo: AdapterResponseInfo? =
                                    interstitialAd?.responseInfo?.loadedAdapterResponseInfo

                                val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
                                // valueMicros is in millionths of the currency unit, so 1,500,000
                                // micros is reported as 1.5 in currencyCode.
                                adjustAdRevenue.setRevenue(adValue.valueMicros/1000000.0, adValue.currencyCode)
                                adjustAdRevenue.adRevenueNetwork =
                                    loadedAdapterResponseInfo?.adSourceName
                                Adjust.trackAdRevenue(adjustAdRevenue)

                                ////////////// FIREBASE //////////////////
                                analytics = FirebaseAnalytics.getInstance(applicationContext)
                                val bundle = Bundle()
                                bundle.putString("ad_platform", "admob mediation")
                                bundle.putString("ad_source", "AdMob")
                                bundle.putString("ad_format", "Interstitial")
                                bundle.putDouble("value", adValue.valueMicros / 1000000.0)
                                bundle.putString("currency", adValue.currencyCode)
                                analytics?.logEvent("ad_impression_2", bundle)
                            }
                        }
                    }
                }
            })
    }
    /**
     * The checks run in order: no network, ad too recent, nothing loaded; each runs
     * onAdDismissedAction and returns without showing.
     */
    fun showInterstitial(onAdDismissedAction: () -> Unit) {
        if (!hasNetworkConnection()) {
            onAdDismissedAction()
            return
        }
        // The stored value is an epoch time in milliseconds and defaults to 0, so when none has
        // been stored the gap is the full current time. With a last show 10,000 ms ago and
        // timeShowNewInter 30,000, the gap is within the limit and the ad is skipped.
        if (Date().time - HelperSharePrefUtils.getLong(
                Constant.TIME_LOAD_NEW_INTER_ADS,
                0
            ) <= SplashActivity.timeShowNewInter
        ) {
            onAdDismissedAction()
            return
        }
        if (interstitialAd == null) {
            // A null manager makes this comparison false, so a load is still attempted; only an
            // explicit false skips loading.
            if (adsConsentManager?.canRequestAds == false) {
                onAdDismissedAction()
                return
            }
            // The load started here only fills interstitialAd for a later call; the action runs
            // now without waiting.
            loadAd()
            onAdDismissedAction()
            return
        }
        interstitialAd?.show(this)
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            // The dismissal time written here is what the gap check above reads on the next call,
            // and a new ad is loaded for it.
            override fun onAdDismissedFullScreenContent() {
                interstitialAd = null
                HelperSharePrefUtils.putLong(
                    Constant.TIME_LOAD_NEW_INTER_ADS,
                    Date().time
                )
                loadAd()
            }
            // The follow-up action runs as soon as the ad appears, so a finish passed in closes
            // this activity behind the ad.
            override fun onAdShowedFullScreenContent() {
                try {
                    onAdDismissedAction()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            // A failed show clears the ad and still runs the action, but no new load is started
            // from this callback.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                interstitialAd = null
                try {
                    onAdDismissedAction()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }
    override fun onPause() {
        super.onPause()
        // Adjust is told about pause and resume to match the activity lifecycle.
        Adjust.onPause()
    }

    override fun onResume() {
        super.onResume()
        Adjust.onResume()
    }
}
