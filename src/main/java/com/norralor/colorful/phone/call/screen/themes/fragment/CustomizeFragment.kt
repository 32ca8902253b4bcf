/*
 * Builds the screen for customizing call themes, with a horizontal pager of call buttons, a
 * horizontal avatar row and a three-column background grid, and it gates item clicks behind an
 * interstitial ad. Picking an image from the gallery saves it to a file, stores the path in Realm,
 * inserts it into the shared avatar or background list and rebuilds that list's adapter. Ads start
 * only once consent allows it: the Mobile Ads SDK is initialized once, which triggers the first
 * load. After that, each dismissal, and each failed load after a backoff delay, leads to another
 * load.
 */
package com.norralor.colorful.phone.call.screen.themes.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.norralor.colorful.phone.call.screen.themes.adapter.AvatarAdapter
import com.norralor.colorful.phone.call.screen.themes.adapter.CallButtonAdapter
import com.norralor.colorful.phone.call.screen.themes.adapter.CustomizeAdapter
import com.norralor.colorful.phone.call.screen.themes.base.BaseFragment
import com.norralor.colorful.phone.call.screen.themes.data.listAvatar
import com.norralor.colorful.phone.call.screen.themes.data.listButtonCall
import com.norralor.colorful.phone.call.screen.themes.data.listCategoryAll
import com.norralor.colorful.phone.call.screen.themes.data.realm
import com.norralor.colorful.phone.call.screen.themes.database.Avatar
import com.norralor.colorful.phone.call.screen.themes.database.Background
import com.norralor.colorful.phone.call.screen.themes.databinding.FragmentCustomizeBinding
import com.norralor.colorful.phone.call.screen.themes.extensions.hasNetworkConnection
import com.norralor.colorful.phone.call.screen.themes.extensions.setOnSafeClick
import com.norralor.colorful.phone.call.screen.themes.local.HelperSharePrefUtils
import com.norralor.colorful.phone.call.screen.themes.model.AvatarModel
import com.norralor.colorful.phone.call.screen.themes.model.PhoneCallModel
import com.norralor.colorful.phone.call.screen.themes.process.saveImageFromUri
import com.norralor.colorful.phone.call.screen.themes.ui.AvatarActivity
import com.norralor.colorful.phone.call.screen.themes.ui.BackgroundActivity
import com.norralor.colorful.phone.call.screen.themes.ui.CallIconActivity
import com.norralor.colorful.phone.call.screen.themes.ui.SplashActivity
import com.norralor.colorful.phone.call.screen.themes.utils.ads.AdsConsentManager
import com.norralor.colorful.phone.call.screen.themes.utils.device.Constant
import com.norralor.colorful.phone.call.screen.themes.utils.redux.action.AppAction
import com.norralor.colorful.phone.call.screen.themes.utils.redux.store.store
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import kotlin.math.pow

class CustomizeFragment : BaseFragment<FragmentCustomizeBinding>() {
    companion object {
        fun newInstance(): CustomizeFragment {
            return CustomizeFragment()
        }
    }

    /**
     * The single preloaded ad, or null while none is ready; it is cleared after dismissal, a
     * failed show or a failed load, and showInterstitial treats null as "nothing to show".
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Count of consecutive load failures, kept as a Double so it can feed pow directly; a
     * successful load resets it to zero.
     */
    private var retryAttempt = 0.0
    private var adsConsentManager: AdsConsentManager? = null
    /**
     * Guards initializeMobileAdsSdk, which can be reached from both the consent callback and the
     * immediate check in initAdsManager.
     */
    private val isAdsInitializeCalled = AtomicBoolean(false)
    private var analytics: FirebaseAnalytics? = null
    /**
     * Both launchers are lateinit because they are registered inside initView and then handed to
     * the adapters, which start the image picker with them.
     */
    private lateinit var pickImageLauncher: ActivityResultLauncher<String>
    private lateinit var pickBackgroundLauncher: ActivityResultLauncher<String>

    override fun setViewBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): FragmentCustomizeBinding {
        return FragmentCustomizeBinding.inflate(inflater, viewGroup, false)
    }

    override fun initView() {
        initAdsManager()

        binding.rcvIconCall.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Snaps the horizontal button list so a fling settles on one item at a time.
        PagerSnapHelper().attachToRecyclerView(binding.rcvIconCall)
        val callButtonAdapter = CallButtonAdapter(listButtonCall, childFragmentManager, true)
        binding.rcvIconCall.adapter = callButtonAdapter
        callButtonAdapter.onClickItem = { _, _ ->
            showInterstitial {}
        }

        binding.rcvAvatar.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Sets the store's avatar URL to an empty string each time the view is built, before the
        // avatar list is shown.
        store.dispatch(AppAction.SetAvatarUrl(""))
        // avatarList is the same list object as listAvatar, so the insert below changes that shared
        // list.
        val avatarList = listAvatar
        pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let {
                // The picked image is copied to a file. If saving returns null, nothing is stored
                // or listed.
                val filePath = saveImageFromUri(requireContext(), it) ?: return@let
                realm.writeBlocking {
                    copyToRealm(Avatar().apply {
                        avatarUri = filePath
                    })
                }
                // Reads back every Avatar row and takes the last one as the entry just written,
                // then uses its stored path for the list item.
                val queriedResult = realm.query(Avatar::class, "TRUEPREDICATE").find()
                val lastAdd = queriedResult.last()
                // Index 1 keeps whatever sits at position 0 of the list ahead of the newly picked
                // avatar.
                avatarList.add(
                    1, AvatarModel(lastAdd.avatarUri)
                )
                // A fresh adapter replaces the old one so the row shows the changed list, and the
                // click handler must be attached again because the new adapter starts without one.
                val avatarAdapter = AvatarAdapter(avatarList, childFragmentManager, pickImageLauncher)
                binding.rcvAvatar.adapter = avatarAdapter
                avatarAdapter.setOnClickItem { _, _ ->
                    showInterstitial {}
                }
            }
        }

        val avatarAdapter = AvatarAdapter(avatarList, childFragmentManager, pickImageLauncher)
        binding.rcvAvatar.adapter = avatarAdapter
        avatarAdapter.setOnClickItem { _, _ ->
            showInterstitial {}
        }

        val listImage = listCategoryAll
        val spanCount = 3
        binding.rcvBackground.layoutManager = GridLayoutManager(context, spanCount)
        pickBackgroundLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let {
                val filePath = saveImageFromUri(requireContext(), it) ?: return@let
                realm.writeBlocking {
                    copyToRealm(Background().apply {
                        backgroundUrl = filePath
                    })
                }
                val queriedResult = realm.query(Background::class, "TRUEPREDICATE").find()
                val lastAdd = queriedResult.last()
                // Same pattern as the avatar picker: the new background goes in at index 1 of the
                // shared category list, and the other PhoneCallModel fields are left as empty
                // strings.
                listImage.add(
                    1, PhoneCallModel(
                        lastAdd.backgroundUrl, "", "", "", ""
                    )
                )
                val customizeAdapter = CustomizeAdapter(listImage, childFragmentManager, pickBackgroundLauncher)
                binding.rcvBackground.adapter = customizeAdapter
                customizeAdapter.onClickItem = { _, _ ->
                    showInterstitial {}
                }
            }
        }

        // Initial grid adapter; it is replaced whenever the user picks a new background from the
        // gallery.
        val customizeAdapter = CustomizeAdapter(listImage, childFragmentManager, pickBackgroundLauncher)
        binding.rcvBackground.adapter = customizeAdapter
        customizeAdapter.onClickItem = { _, _ ->
            showInterstitial {}
        }
    }

    override fun viewListener() {
        binding.seeMoreIcon.setOnSafeClick {
            val intent = Intent(requireContext(), CallIconActivity::class.java)
            startActivity(intent)
        }

        binding.seeMoreAvatar.setOnSafeClick {
            val intent = Intent(requireContext(), AvatarActivity::class.java)
            startActivity(intent)
        }

        binding.seeMoreBackground.setOnSafeClick {
            val intent = Intent(requireContext(), BackgroundActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * The consent check runs through two paths. gatherConsent reports back through its callback,
     * while the direct canRequestAds check lets the SDK start at once when consent was already
     * granted earlier. A consent error stops only the callback path.
     */
    private fun initAdsManager() {
        context?.let { c ->
            adsConsentManager = AdsConsentManager.getInstance(c)
            activity?.let { a ->
                adsConsentManager?.gatherConsent(a) { error ->
                    if (error != null) {
                        return@gatherConsent
                    }
                    if (adsConsentManager?.canRequestAds == true) {
                        initializeMobileAdsSdk()
                    }
                }
            }
            adsConsentManager?.let {
                if (it.canRequestAds) {
                    initializeMobileAdsSdk()
                }
            }
        }
    }

    private fun initializeMobileAdsSdk() {
        context?.let { ctx ->
            if (isAdsInitializeCalled.getAndSet(true)) {
                return
            }
            MobileAds.initialize(ctx) {}
            // The first load is started right after initialize is called, without waiting for its
            // completion callback.
            loadAd()
        }
    }

    /**
     * onAdDismissedAction runs on every path: immediately when there is no network, when the
     * throttle blocks, or when no ad is ready. When an ad is shown, it runs from the showed or
     * failed-to-show callback. Because of that it runs as the ad appears, not after the user
     * closes it.
     */
    fun showInterstitial(onAdDismissedAction: () -> Unit) {
        context?.let {
            if (!hasNetworkConnection(it)) {
                onAdDismissedAction()
                return
            }
            // Skip the ad if the last one was dismissed too recently
            if (Date().time - HelperSharePrefUtils.getLong(Constant.TIME_LOAD_NEW_INTER_ADS, 0) <= SplashActivity.timeShowNewInter) {
                onAdDismissedAction()
                return
            }
            // With no ad ready, a load is started unless consent explicitly forbids requests. A
            // null consent manager does not block loading. In both cases the caller's action runs
            // now, without waiting for the ad.
            if (interstitialAd == null) {
                if (adsConsentManager != null && adsConsentManager?.canRequestAds == false) {
                    onAdDismissedAction()
                    return
                }
                loadAd()
                onAdDismissedAction()
                return
            }
            activity?.let { interstitialAd?.show(it) }
            // Dismissal stores the current time under the key that the throttle check above reads,
            // so the next ad is held back until that interval passes. It also preloads a
            // replacement ad.
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    HelperSharePrefUtils.putLong(Constant.TIME_LOAD_NEW_INTER_ADS, Date().time)
                    loadAd()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                    try {
                        onAdDismissedAction()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }

                override fun onAdShowedFullScreenContent() {
                    try {
                        onAdDismissedAction()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The ad unit id comes from SplashActivity. This method is called again after each dismissal
     * and after each failed load.
     */
    private fun loadAd() {
        context?.let { ctx ->
            InterstitialAd.load(
                ctx, SplashActivity.interSelectTheme, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        this@CustomizeFragment.interstitialAd = interstitialAd
                        retryAttempt = 0.0
                        // The paid-event listener reports each impression's revenue to Adjust and
                        // to Firebase Analytics as "ad_impression_2". The source name is read from
                        // the interstitialAd field when the event fires, and it stays null if that
                        // field is null.
                        this@CustomizeFragment.interstitialAd?.setOnPaidEventListener { adValue ->
                            val ad = this@CustomizeFragment.interstitialAd
                            val loadedAdapterResponseInfo = ad?.getResponseInfo()?.getLoadedAdapterResponseInfo()
                            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
                            // Converts micros to currency units, for example 1,500,000 micros
                            // becomes 1.5.
                            val value = (adValue.valueMicros / 1000000.0)
                            adjustAdRevenue.setRevenue(value, adValue.currencyCode)
                            adjustAdRevenue.adRevenueNetwork = loadedAdapterResponseInfo?.adSourceName
                            Adjust.trackAdRevenue(adjustAdRevenue)
                            analytics = FirebaseAnalytics.getInstance(ctx.applicationContext)
                            val adMetric = Bundle()
                            adMetric.putString("ad_platform", "admob mediation")
                            adMetric.putString("ad_source", "AdMob")
                            adMetric.putString("ad_format", "Interstitial")
                            adMetric.putDouble("value", value)
                            adMetric.putString("currency", adValue.currencyCode)
                            analytics?.logEvent("ad_impression_2", adMetric)
                        }
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        interstitialAd = null
                        retryAttempt++
                        // Retry with exponential backoff, capped at 2^6 seconds
                        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryAttempt)).toLong())
                        // The retry runs later on the Handler's looper and calls loadAd again,
                        // which does nothing once the fragment has no context.
                        Handler().postDelayed({ loadAd() }, delayMillis)
                    }
                })
        }
    }
}
