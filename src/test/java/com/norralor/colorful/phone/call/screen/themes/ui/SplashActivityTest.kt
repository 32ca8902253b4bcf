/*
 * Tests of SplashActivity. Its settings come from a properties file named by the remoteconfig.file
 * system property, with fallback values when that property is unset. Once the video ends or fails,
 * the splash opens LanguageActivity and finishes. launchAndPlayVideo drives the video by calling
 * the listeners captured by the VideoView shadow. failedLoads reads the private count of
 * interstitial loads that did not fill.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import android.widget.VideoView
import com.norralor.colorful.phone.call.screen.themes.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The splash takes its settings, waits for its video, tries the interstitial, then opens the language screen. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @After
    fun clearConfigFile() {
        // The property is global to the JVM, so it is cleared after every test; otherwise a later
        // test would read this test's file.
        System.clearProperty("remoteconfig.file")
    }

    /** Plays the video to its end, or to a playback error when [fails]. */
    private fun launchAndPlayVideo(fails: Boolean = false): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(getMainLooper()).idle()
        // Nothing may start while the video is still playing.
        assertNull(shadowOf(splash).nextStartedActivity)
        val video = shadowOf(splash.findViewById<VideoView>(R.id.videoView))
        // The player argument is passed as null, and only the listener is exercised.
        if (fails) video.onErrorListener.onError(null, 1, 0) else video.onCompletionListener.onCompletion(null)
        shadowOf(getMainLooper()).idle()
        assertEquals(LanguageActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
        return splash
    }

    private fun failedLoads(splash: SplashActivity) =
        SplashActivity::class.java.getDeclaredField("loadInterCount").apply { isAccessible = true }.getInt(splash)

    @Test
    fun withoutConfigFileTakesFallbackThenLanguageAfterThreeNoFills() {
        val splash = launchAndPlayVideo()

        assertEquals(5000L, SplashActivity.timeExit)
        assertEquals(3000L, SplashActivity.timeLoadProcess)
        assertEquals(splash.getString(R.string.inter_splash), SplashActivity.interSplash)
        assertEquals(splash.getString(R.string.native_language), SplashActivity.nativeLanguage)
        // With no ad served under Robolectric, the interstitial is tried three times and each
        // failed load is counted before the splash moves on.
        assertEquals(3, failedLoads(splash))
    }

    @Test
    fun aVideoThatFailsToPlayStillLeadsOnToLanguage() {
        assertEquals(3, failedLoads(launchAndPlayVideo(fails = true)))
    }

    @Test
    fun fetchedConfigGivesItsValues() {
        val file = File.createTempFile("remote-config", ".properties").apply { deleteOnExit() }
        // The file uses properties syntax with one key=value per line, and these keys override the
        // fallbacks asserted in the first test.
        file.writeText("time_exit=1200\ntime_load_process=40\ninterSplash=ad-unit/fetched\nShowNativeLanguage=true\n")
        System.setProperty("remoteconfig.file", file.path)

        val splash = launchAndPlayVideo()

        assertEquals(1200L, SplashActivity.timeExit)
        assertEquals(40L, SplashActivity.timeLoadProcess)
        assertEquals("ad-unit/fetched", SplashActivity.interSplash)
        assertTrue(SplashActivity.isShowNativeLanguage)
        assertFalse(SplashActivity.isShowInterSplash)
        // The splash interstitial is switched off, so none is requested.
        assertEquals(0, failedLoads(splash))
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
    }

    @Test
    fun offlineLoadsNoAdAndOpensLanguage() {
        val app = RuntimeEnvironment.getApplication()
        // A null active network makes the device look offline, so no interstitial load is tried
        // and the count stays at zero.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

        val splash = launchAndPlayVideo()

        assertEquals(0, failedLoads(splash))
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
    }
}
