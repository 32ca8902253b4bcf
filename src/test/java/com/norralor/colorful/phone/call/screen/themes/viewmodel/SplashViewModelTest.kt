/*
 * Checks SplashViewModel's countdown against Robolectric's paused main-looper clock, advancing it
 * by exact milliseconds instead of sleeping. The observer is attached for the whole test in init,
 * so every posted completion is recorded.
 */
package com.norralor.colorful.phone.call.screen.themes.viewmodel

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    private val viewModel = SplashViewModel()
    private val completions = mutableListOf<Boolean>()

    init {
        viewModel.isCompleteLiveData().observeForever { completions.add(it) }
    }

    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun completesAfterItsCountAndAtOnceForZero() {
        viewModel.starTimeCount(1000)
        // The count completes on exactly the 1000th millisecond, not one millisecond earlier.
        advance(999)
        assertEquals(emptyList<Boolean>(), completions)
        advance(1)
        assertEquals(listOf(true), completions)

        viewModel.starTimeCount(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, true), completions)
    }

    @Test
    fun aNewCountReplacesTheRunningOne() {
        viewModel.starTimeCount(1000)
        advance(500)
        // Restarting at 500 ms drops the first timer. At 1100 ms the first timer would have fired,
        // yet nothing has; the single completion comes at 1500 ms.
        viewModel.starTimeCount(1000)
        advance(600)
        assertNull(viewModel.isCompleteLiveData().value)
        advance(400)
        assertEquals(listOf(true), completions)
    }
}
