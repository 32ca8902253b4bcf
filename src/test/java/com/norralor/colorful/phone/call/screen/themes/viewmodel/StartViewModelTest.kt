/*
 * Runs StartViewModel.fetchContentTheme against the real content server and against an unreachable
 * one, recording every value of allConditionsMet. On success, each of the sixteen category lists
 * lands in filesDir with the same text as the bundled asset of that name. With no connection the
 * flag still reaches true and no list file is written. The fetch loop waits up to a minute, idling
 * the main looper so that values posted from background work are delivered.
 */
package com.norralor.colorful.phone.call.screen.themes.viewmodel

import android.os.Looper
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val names = listOf(
        "all", "trending", "animal", "anime", "love", "neon", "girl", "car", "sport", "game",
        "aigen", "nature", "cute", "warrior", "character", "marvel"
    )
    /**
     * Saved so that the proxy override in the offline test does not leak into later tests in the
     * same JVM.
     */
    private val defaultProxySelector = ProxySelector.getDefault()

    @After
    fun restoreProxySelector() = ProxySelector.setDefault(defaultProxySelector)

    /** Runs fetchContentTheme and returns every value allConditionsMet took until it became true. */
    private fun fetch(): List<Boolean> {
        val viewModel = StartViewModel()
        val values = mutableListOf<Boolean>()
        viewModel.allConditionsMet.observeForever { values.add(it) }
        viewModel.fetchContentTheme(context)
        val end = System.currentTimeMillis() + 60_000
        while (values.lastOrNull() != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return values
    }

    @Test
    fun fetchContentThemeDownloadsEveryList() {
        // One emission per posted flag: true only with the sixteenth.
        assertEquals(List(15) { false } + true, fetch())

        for (name in names) {
            val expected = context.assets.open("$name.json").reader().readText()
            assertEquals(name, expected, File(context.filesDir, "$name.json").readText())
        }
    }

    @Test
    fun fetchContentThemeCompletesWithServerUnreachable() {
        // Every connection goes through a proxy port that nothing listens on.
        val deadPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI) =
                listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getLoopbackAddress(), deadPort)))

            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
        })

        assertEquals(true, fetch().last())
        assertTrue(names.none { File(context.filesDir, "$it.json").exists() })
    }
}
