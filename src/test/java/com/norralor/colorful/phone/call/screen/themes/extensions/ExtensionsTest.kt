/*
 * Checks the debounce of setOnSafeClick by moving the shadow system clock between clicks instead
 * of sleeping.
 */
package com.norralor.colorful.phone.call.screen.themes.extensions

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {
    @Test
    fun setOnSafeClickIgnoresAQuickSecondClick() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.setOnSafeClick { clicks++ }

        view.performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(100))
        // Only 100 ms after the first click, so this click is expected to be dropped.
        view.performClick()
        assertEquals(1, clicks)

        // The clock is now 1100 ms past the first click, beyond the debounce window, so the
        // handler runs again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000))
        view.performClick()
        assertEquals(2, clicks)
    }
}
