/*
 * Loads AdMob native ads and binds them into NativeAdView layouts. loadNativeAds makes one request
 * for one unit. loadNativeListAdsPrioritize chains such requests through loadFrom and moves to the
 * next unit only after the previous one has failed, so a chain has one request in flight at a
 * time. populateNativeAdVideoView takes a loaded ad, registers each asset view it finds with the
 * NativeAdView, hides those the ad lacks, and ends with setNativeAd. A single instance is shared
 * through getInstance.
 */
package com.norralor.colorful.phone.call.screen.themes.utils.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.norralor.colorful.phone.call.screen.themes.R

/**
 * Loads native ads and fills the native ad layouts (ads_native, ad_native_save_theme,
 * ad_native_video). Callbacks arrive on the main thread; null means no ad.
 */
class NativeAdsUtils private constructor() {

    fun loadNativeAds(context: Context, adUnitId: String, onResult: (NativeAd?) -> Unit) {
        // The ad listener and the native-ad listener are exclusive: one of them reports once.
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad -> onResult(ad) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // Every failure reason becomes null; the LoadAdError itself is not passed on.
                    onResult(null)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Tries the ad units in order (the high-priority one first) and reports the first ad that
     * loads, or null once every unit has failed. [screen] only labels the log lines.
     */
    fun loadNativeListAdsPrioritize(
        activity: Activity,
        adUnitIds: List<String>,
        screen: String,
        onResult: (NativeAd?) -> Unit
    ) {
        // The chain starts at index 0. An empty list reports null at once, without any request.
        loadFrom(activity, adUnitIds, 0, screen, onResult)
    }

    private fun loadFrom(
        activity: Activity,
        adUnitIds: List<String>,
        index: Int,
        screen: String,
        onResult: (NativeAd?) -> Unit
    ) {
        // The chain stops when the units run out or the activity is gone, so no request starts for
        // a closed screen. Example: with three units that all fail, requests run at indexes 0, 1
        // and 2, and index 3 reports null.
        if (index >= adUnitIds.size || activity.isFinishing || activity.isDestroyed) {
            onResult(null)
            return
        }
        loadNativeAds(activity, adUnitIds[index]) { ad ->
            if (ad != null) {
                onResult(ad)
            } else {
                // The log counts from one: the second of three units failing logs 2/3.
                Log.d(TAG, "$screen: native ad ${index + 1}/${adUnitIds.size} did not load")
                loadFrom(activity, adUnitIds, index + 1, screen, onResult)
            }
        }
    }

    /**
     * Puts the ad's assets into the layout's views (looked up by their ad_* ids) and hands the ad
     * to the view. [isBig] says the layout is ads_native, whose media view shows the ad's image or
     * video; [inDialog] leaves the media out so that a dialog stays short. A missing asset hides
     * its view.
     */
    fun populateNativeAdVideoView(
        nativeAd: NativeAd,
        adView: NativeAdView,
        isBig: Boolean,
        inDialog: Boolean = false
    ) {
        // Ids the layout lacks give null and are left unregistered, so the same helper fits all
        // three layouts.
        adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)?.also {
            it.text = nativeAd.headline
        }
        adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)?.also {
            showText(it, nativeAd.body)
        }
        adView.advertiserView = adView.findViewById<TextView>(R.id.ad_advertiser)?.also {
            showText(it, nativeAd.advertiser)
        }
        adView.callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)?.also {
            showText(it, nativeAd.callToAction)
        }
        adView.iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)?.also {
            // Icon visibility follows the drawable, the same way showText handles the text assets.
            val icon = nativeAd.icon?.drawable
            it.setImageDrawable(icon)
            it.visibility = if (icon == null) View.GONE else View.VISIBLE
        }
        adView.findViewById<MediaView>(R.id.ad_media)?.let { mediaView ->
            val showMedia = isBig && !inDialog && nativeAd.mediaContent != null
            if (showMedia) {
                mediaView.mediaContent = nativeAd.mediaContent
                adView.mediaView = mediaView
            }
            mediaView.visibility = if (showMedia) View.VISIBLE else View.GONE
        }
        // Called last, after every asset view is registered, so the SDK gets the full set of views
        // along with the ad.
        adView.setNativeAd(nativeAd)
    }

    private fun showText(view: TextView, text: String?) {
        view.text = text
        // Null and empty both hide the view, but a string of spaces stays visible.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        private const val TAG = "NativeAdsUtils"

        @Volatile
        private var instance: NativeAdsUtils? = null

        @JvmStatic
        fun getInstance(): NativeAdsUtils =
            instance ?: synchronized(this) { instance ?: NativeAdsUtils().also { instance = it } }
    }
}
