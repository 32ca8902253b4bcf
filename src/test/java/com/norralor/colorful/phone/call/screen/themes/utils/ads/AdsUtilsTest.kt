/*
 * Drives BannerUtils and NativeAdsUtils against ad classes in which every load ends in a no-fill
 * error posted to the main looper. That error is delivered only when the looper is idled, so a
 * test can check the state between the load call and its failure: the banner is attached first,
 * then removed and reported as false.
 */
package com.norralor.colorful.phone.call.screen.themes.utils.ads

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.norralor.colorful.phone.call.screen.themes.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** With the AdMob stand-in nothing fills: each helper must report the failure, after the load. */
@RunWith(RobolectricTestRunner::class)
class AdsUtilsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun bannerThatDoesNotFillIsRemovedAndReportedAsNotLoaded() {
        val container = FrameLayout(activity).apply { id = R.id.rl_banner }
        activity.setContentView(container)
        val results = mutableListOf<Boolean>()

        BannerUtils.getInstance().loadCollapsibleBanner(activity, "unit") { results += it }
        // Nothing is reported inside the load call itself.
        assertTrue(results.isEmpty())
        assertTrue(container.getChildAt(0) is AdView)

        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), results)
        assertEquals(0, container.childCount)
    }

    @Test
    fun bannerWithoutContainerReportsNotLoaded() {
        var result: Boolean? = null
        // This activity has no rl_banner view, so the failure comes back inside the call, with no
        // idling needed.
        BannerUtils.getInstance().loadBanner(activity, "") { result = it }
        assertEquals(false, result)
    }

    @Test
    fun prioritizedNativeLoadTriesEveryUnitThenReportsNull() {
        val results = mutableListOf<NativeAd?>()
        NativeAdsUtils.getInstance()
            .loadNativeListAdsPrioritize(activity, listOf("high", "normal"), "language") { results += it }

        // Both units fail in turn, yet the callback gets a single null rather than one result per
        // unit.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<NativeAd?>(null), results)
    }
}
