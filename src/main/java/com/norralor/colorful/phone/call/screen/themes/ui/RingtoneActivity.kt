/*
 * Shows the bundled ringtones in a list, lets the user preview one in a dialog, and saves the
 * chosen one when Apply is pressed. The choice is kept in two fields: a tap sets them and Apply
 * reads them, and both start from the stored ringtone. The screen also fills a native ad slot and
 * runs interstitial ads. Consent is gathered, the Mobile Ads SDK is started only once, and an
 * interstitial is loaded and retried with backoff. Leaving by Back or Apply goes through
 * showInterstitial, and each paid impression is reported to Adjust and Firebase Analytics.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.adapter.RingtoneAdapter
import com.norralor.colorful.phone.call.screen.themes.base.BaseActivity
import com.norralor.colorful.phone.call.screen.themes.databinding.ActivityRingtoneBinding
import com.norralor.colorful.phone.call.screen.themes.databinding.AdNativeVideoBinding
import com.norralor.colorful.phone.call.screen.themes.databinding.AdsNativeBinding
import com.norralor.colorful.phone.call.screen.themes.dialog.showNetworkCustomDialog
import com.norralor.colorful.phone.call.screen.themes.extensions.gone
import com.norralor.colorful.phone.call.screen.themes.extensions.hasNetworkConnection
import com.norralor.colorful.phone.call.screen.themes.extensions.setOnSafeClick
import com.norralor.colorful.phone.call.screen.themes.fragment.PlayRingtoneFragment
import com.norralor.colorful.phone.call.screen.themes.local.HelperSharePrefUtils
import com.norralor.colorful.phone.call.screen.themes.model.RingtoneModel
import com.norralor.colorful.phone.call.screen.themes.process.getRingtone
import com.norralor.colorful.phone.call.screen.themes.process.saveRingtone
import com.norralor.colorful.phone.call.screen.themes.utils.ads.AdsConsentManager
import com.norralor.colorful.phone.call.screen.themes.utils.ads.NativeAdsUtils
import com.norralor.colorful.phone.call.screen.themes.utils.device.Constant
import com.norralor.colorful.phone.call.screen.themes.utils.listener.NetworkChangeListener
import com.norralor.colorful.phone.call.screen.themes.utils.listener.OnItemClickListener
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RingtoneActivity : BaseActivity<ActivityRingtoneBinding>(), OnItemClickListener,
    NetworkChangeListener {

    private var adsConsentManager: AdsConsentManager? = null
    /**
     * Both the consent callback and the direct check in initAdsManager can call
     * initializeMobileAdsSdk; getAndSet lets only the first caller go on to initialize and load.
     */
    private val isAdsInitializeCalled = AtomicBoolean(false)


    /**
     * Counts interstitial load failures in a row and sets the retry exponent; it is a Double so it
     * can go straight into pow, and a successful load resets it to zero.
     */
    private var retryAttempt = 0.0
    private var interstitialAd: InterstitialAd? = null
    private var analytics: FirebaseAnalytics? = null

    override fun setViewBinding(): ActivityRingtoneBinding {
        return ActivityRingtoneBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        supportActionBar?.hide()

        initAds()
        initAdsManager()
        // Pads the root view by the system bar insets so the list and buttons are not drawn under
        // the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.ringtone_activity)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /**
     * Both selections start from the stored ringtone, so pressing Apply without tapping a row
     * saves the same values again; if either is null, nothing is saved.
     */
    private var selectedRingtoneResId: Int? = null
    private var selectedRingtoneName: String? = null
    override fun initData() {
        val (savedResId, savedName) = getRingtone(this)
        selectedRingtoneResId = savedResId
        selectedRingtoneName = savedName

        binding.rcvRingtone.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        val data = listOf(
            RingtoneModel("Visualisation", R.raw.visualisation),
            RingtoneModel("baby", R.raw.baby),
            RingtoneModel("Carefree Childhood", R.raw.carefree_childhood),
            RingtoneModel("Circus", R.raw.circus),
            RingtoneModel("For Gags jokes And Challenge", R.raw.for_gags_jokes_and_challenge),
            RingtoneModel("Funny Swing Jazz", R.raw.funny_swing_jazz),
            RingtoneModel("Get That Feeling", R.raw.get_that_feeling),
            RingtoneModel("Jazzy Jingle Bells", R.raw.jazzy_jingle_bells),
            RingtoneModel("Sunny Hip Hop", R.raw.sunny_hip_hop),
            RingtoneModel("The Happy", R.raw.the_happy),
            RingtoneModel("Upbeat Rock", R.raw.upbeat_rock),
            RingtoneModel("Waiting", R.raw.waiting)
        )

        // The saved resource id goes to the adapter so it can mark the current ringtone; taps come
        // back through onItemClick because this activity is the listener.
        val adapter = RingtoneAdapter(data, this, savedResId)
        binding.rcvRingtone.adapter = adapter
    }

    override fun initListener() {
        binding.icBack.setOnSafeClick {
            // Any exception from the interstitial flow is printed rather than thrown, so Back
            // still cannot crash the screen.
            runCatching {
                showInterstitial {
                    finish()
                }
            }.onFailure { it.printStackTrace() }
        }
        // Apply saves only when both the id and the name are set, then leaves through the
        // interstitial gate whether or not anything was saved.
        binding.btnApply.setOnSafeClick {
            runCatching {
                val resId = selectedRingtoneResId
                val name = selectedRingtoneName
                if (resId != null && name != null) {
                    saveRingtone(this, resId, name)
                }
                showInterstitial {
                    finish()
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    override fun onResume() {
        super.onResume()
        Adjust.onResume()
    }

    override fun onPause() {
        super.onPause()
        Adjust.onPause()
    }
    private fun initAds() {
        // Hides the ad container when native ads are switched off or there is no network, but the
        // load below is still requested; a null ad in the callback hides it too.
        if (!SplashActivity.isShowNativeRingtones || !hasNetworkConnection()) {
            binding.rlNative.gone()
        }

        NativeAdsUtils.getInstance().loadNativeAds(this, SplashActivity.nativeRingtones) { nativeAd ->
            if (nativeAd != null) {
                binding.frNativeAds.removeAllViews()
                // The same flag picks the layout and is passed to populateNativeAdVideoView: true
                // uses AdsNativeBinding, false uses AdNativeVideoBinding.
                val adBinding: ViewBinding = if (SplashActivity.sizeNativeRingtones) {
                    AdsNativeBinding.inflate(layoutInflater)
                } else {
                    AdNativeVideoBinding.inflate(layoutInflater)
                }

                NativeAdsUtils.getInstance().populateNativeAdVideoView(
                    nativeAd, adBinding.root as NativeAdView,
                    SplashActivity.sizeNativeRingtones
                )

                binding.frNativeAds.addView(adBinding.root)

            } else {
                binding.rlNative.gone()
            }
        }
    }
    override fun onNetworkUnavailable() {
        // Moves to the UI thread because the dialog has to be shown there.
        runOnUiThread { showNetworkCustomDialog() }
    }

    override fun onNetworkAvailable() { }

    /**
     * Only the rows the RecyclerView currently holds as children are toggled, not every item in
     * the adapter.
     */
    private fun setControlsEnabled(enabled: Boolean) {
        binding.icBack.isEnabled = enabled
        binding.btnApply.isEnabled = enabled

        val rcv = binding.rcvRingtone
        for (i in 0 until rcv.childCount) {
            rcv.getChildAt(i).isEnabled = enabled
        }
    }

    override fun onItemClick(position: Int, ringtoneResId: Int, nameRingtone: String) {
        // The controls are turned off while the preview dialog opens so repeated taps cannot open
        // several dialogs or leave the screen halfway.
        setControlsEnabled(false)

        selectedRingtoneResId = ringtoneResId
        selectedRingtoneName = nameRingtone
        val dialogFragment = PlayRingtoneFragment.newInstance(ringtoneResId, nameRingtone)
        dialogFragment.show(supportFragmentManager, dialogFragment.tag)
        // Turns the controls back on 2000 ms later on the main thread, even if the dialog is still
        // showing.
        CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            setControlsEnabled(true)
        }
    }
    private fun initAdsManager(){
        adsConsentManager = AdsConsentManager.getInstance(this)
        // A non-null result from gatherConsent is treated as an error and stops the flow. The
        // check after it also runs at once, and isAdsInitializeCalled keeps the SDK from starting
        // twice.
        adsConsentManager?.gatherConsent(this) {
            if (it != null) return@gatherConsent
            if (adsConsentManager?.canRequestAds == true) initializeMobileAdsSdk()
        }

        if (adsConsentManager?.canRequestAds == true) initializeMobileAdsSdk()
    }
    private fun initializeMobileAdsSdk() {
        if (isAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this) {}
        loadAd()
    }
    /**
     * Runs the action at once when offline, when the last dismissal was within timeShowNewInter,
     * or when no ad is loaded. In the last case a load is started first if ads may be requested.
     * For example, with a 30000 ms limit and a stamp 10 s old, 10000 <= 30000 and the ad is
     * skipped.
     */
    fun showInterstitial(onAdDismissedAction: () -> Unit) {
        if (!hasNetworkConnection()) {
            onAdDismissedAction()
            return
        }
        val currentTimeLoadNew = Date().time
        if (currentTimeLoadNew - HelperSharePrefUtils.getLong(Constant.TIME_LOAD_NEW_INTER_ADS, 0) <= SplashActivity.timeShowNewInter) {
            onAdDismissedAction()
            return
        }

        if (interstitialAd == null) {
            if (adsConsentManager?.canRequestAds == false) {
                onAdDismissedAction()
                return
            } else {
                loadAd()
                onAdDismissedAction()
                return
            }
        }

        // The action runs in onAdShowedFullScreenContent, so the activity finishes as the ad
        // appears. A failure to show clears the ad and runs the action too.
        interstitialAd?.show(this)
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                interstitialAd = null
                val currentTime = Date().time
                // This stamp is what the cooldown check at the top of showInterstitial compares
                // against; after saving it, the next ad is loaded right away.
                HelperSharePrefUtils.putLong(Constant.TIME_LOAD_NEW_INTER_ADS, currentTime)
                loadAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                interstitialAd = null
                runCatching { onAdDismissedAction() }.onFailure { it.printStackTrace() }
            }

            override fun onAdShowedFullScreenContent() {
                runCatching { onAdDismissedAction() }.onFailure { it.printStackTrace() }
            }
        }
    }
    private fun loadAd() {
        InterstitialAd.load(
            this, SplashActivity.interRingtones, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd = null
                    // The delay after each failure is 2^n seconds: 2 s after the first, 4 s after
                    // the second, up to 64 s after the sixth and every later one.
                    retryAttempt++
                    // Exponential backoff, capped at 64 seconds
                    val delayMillis = TimeUnit.SECONDS.toMillis(
                        2.0.pow(min(6.0, retryAttempt)).toLong()
                    )
                    // Handler() binds to the looper of the current thread. A retry that fires
                    // after the activity is destroyed does nothing, so the retry chain stops
                    // there.
                    Handler().postDelayed({
                        if (!isDestroyed) loadAd()
                    }, delayMillis)
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    retryAttempt = 0.0

                    // AdMob reports value in micros, so dividing by 1,000,000 turns 1,500,000
                    // micros into 1.5 in the given currency. The same amount goes to Adjust and to
                    // Firebase.
                    interstitialAd?.setOnPaidEventListener { adValue ->
                        val adapterResponseInfo = interstitialAd?.responseInfo?.loadedAdapterResponseInfo

                        val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
                        adjustAdRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)

                        adjustAdRevenue.adRevenueNetwork = adapterResponseInfo?.adSourceName
                        Adjust.trackAdRevenue(adjustAdRevenue)

                        // The analytics instance is fetched again on each paid event and stored in
                        // the field before use.
                        analytics = FirebaseAnalytics.getInstance(applicationContext)
                        val params = Bundle().apply {
                            putString("ad_platform", "admob mediation")
                            putString("ad_source", "AdMob")
                            putString("ad_format", "Interstitial")
                            putDouble("value", adValue.valueMicros / 1000000.0)
                            putString("currency", adValue.currencyCode)
                        }

                        analytics?.logEvent("ad_impression_2", params)
                    }
                }
            })
    }
}
