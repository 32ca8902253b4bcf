/*
 * Places an anchored adaptive AdMob banner in the current activity. loadBanner and
 * loadCollapsibleBanner differ only in the request they build. Both go through load, which finds
 * rl_banner, picks the inner frame, swaps in a new AdView and starts the request. The caller hears
 * false at once when the activity has no rl_banner; otherwise the ad listener reports true or
 * false. One instance from getInstance serves every screen and keeps no per-screen state.
 */
package com.norralor.colorful.phone.call.screen.themes.utils.ads

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.norralor.colorful.phone.call.screen.themes.R

/**
 * Loads a banner into the activity's banner container (rl_banner). When the container holds the
 * ads_banner layout, the ad goes into its banner_container and the shimmer is hidden once the
 * load ends.
 */
class BannerUtils private constructor() {

    fun loadBanner(activity: Activity, adUnitId: String, onResult: (Boolean) -> Unit) {
        load(activity, adUnitId, AdRequest.Builder().build(), onResult)
    }

    /** A banner that opens larger at the bottom and collapses to the normal height. */
    fun loadCollapsibleBanner(activity: Activity, adUnitId: String, onResult: (Boolean) -> Unit) {
        // The extra travels in a network-extras bundle for AdMobAdapter. Without it, the request
        // is an ordinary banner.
        val extras = Bundle().apply { putString("collapsible", "bottom") }
        val request = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
        load(activity, adUnitId, request, onResult)
    }

    private fun load(
        activity: Activity,
        adUnitId: String,
        request: AdRequest,
        onResult: (Boolean) -> Unit
    ) {
        val container = activity.findViewById<ViewGroup>(R.id.rl_banner)
        // With no rl_banner in the layout there is nothing to fill. The caller hears false, and no
        // AdView is created.
        if (container == null) {
            onResult(false)
            return
        }
        // Without the ads_banner layout, the ad goes straight into rl_banner.
        val frame = container.findViewById<ViewGroup>(R.id.banner_container) ?: container
        // This can be null, in which case the listener only reports the result.
        val shimmer = container.findViewById<View>(R.id.shimmer_container_banner)

        val adView = AdView(activity)
        adView.adUnitId = adUnitId
        adView.setAdSize(adaptiveSize(activity))
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                shimmer?.visibility = View.GONE
                onResult(true)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                shimmer?.visibility = View.GONE
                // A failed AdView is taken out, so the frame keeps no blank banner.
                frame.removeView(adView)
                onResult(false)
            }
        }
        // A reload replaces the earlier banner and leaves the container's other views alone.
        (0 until frame.childCount).map(frame::getChildAt).filterIsInstance<AdView>()
            .forEach(frame::removeView)
        frame.addView(
            adView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // The listener is set before loading, so neither outcome is missed.
        adView.loadAd(request)
    }

    /** Full screen width, in dp. */
    private fun adaptiveSize(activity: Activity): AdSize {
        val metrics = activity.resources.displayMetrics
        // Example: 1080 px wide at density 3.0 gives 360 dp. toInt drops any fraction.
        val widthDp = (metrics.widthPixels / metrics.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp)
    }

    companion object {
        @Volatile
        private var instance: BannerUtils? = null

        /**
         * Lets Java callers write BannerUtils.getInstance().
         */
        @JvmStatic
        fun getInstance(): BannerUtils =
            instance ?: synchronized(this) { instance ?: BannerUtils().also { instance = it } }
    }
}
