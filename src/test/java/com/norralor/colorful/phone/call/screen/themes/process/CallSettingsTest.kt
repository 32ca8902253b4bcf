/*
 * Exercises the helpers that persist the ringtone, flash and vibrate choices; each save is read
 * back through its matching getter. getFlashSetting returns a pair whose second half is null until
 * a flash value has been saved. That is why the first check expects (false, null) and a later one
 * expects (false, false).
 */
package com.norralor.colorful.phone.call.screen.themes.process

import android.content.Context
import android.content.ContextWrapper
import com.norralor.colorful.phone.call.screen.themes.local.HelperSharePrefUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CallSettingsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun ringtoneStartsEmptyAndRoundTrips() {
        // A fresh preferences store holds neither an id nor a name, so both halves of the pair are
        // null.
        assertEquals(Pair(null, null), getRingtone(context))
        saveRingtone(context, 42, "Ring 3")
        assertEquals(Pair(42, "Ring 3"), getRingtone(context))
    }

    @Test
    fun flashAndVibrateStartOffAndRoundTrip() {
        assertEquals(Pair(false, null), getFlashSetting(context))
        assertEquals(false, getVibrateSetting(context))
        saveFlashSetting(context, true)
        saveVibrateSetting(context, true)
        assertEquals(Pair(true, true), getFlashSetting(context))
        assertEquals(true, getVibrateSetting(context))
        saveFlashSetting(context, false)
        assertEquals(Pair(false, false), getFlashSetting(context))
    }

    /** CallAnswerActivity asks a CallServiceImplementation it created itself, which is never attached. */
    @Test
    fun aContextWithoutBaseReadsTheAppPreferences() {
        HelperSharePrefUtils.init(context)
        saveFlashSetting(context, true)
        // ContextWrapper(null) has no base context, so the helpers have to use the preferences set
        // up by HelperSharePrefUtils.init above. The save made through the unattached context is
        // then read back through the real one.
        val unattached = ContextWrapper(null)
        assertEquals(Pair(true, true), getFlashSetting(unattached))
        saveFlashSetting(unattached, false)
        assertEquals(Pair(false, false), getFlashSetting(context))
    }
}
