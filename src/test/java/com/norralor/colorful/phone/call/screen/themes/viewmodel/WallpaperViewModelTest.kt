/*
 * Checks that WallpaperViewModel.getTheme builds one CallThemeModel per category, titled in a
 * fixed order, from the lists in filesDir. One test first fills filesDir through
 * StartViewModel.fetchContentTheme, so it needs the content server. The other runs with no files
 * and expects sixteen empty categories rather than an error.
 */
package com.norralor.colorful.phone.call.screen.themes.viewmodel

import android.os.Looper
import com.norralor.colorful.phone.call.screen.themes.model.CallThemeModel
import com.norralor.colorful.phone.call.screen.themes.utils.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WallpaperViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val titles = listOf(
        "All", "Trending", "Animal", "Anime", "Love", "Neon", "Girl", "Car", "Sport", "Game",
        "AI Gen", "Nature", "Cute", "Warrior", "Character", "Marvel"
    )

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Runs getTheme on viewModel and waits for the lists it posts. */
    private fun getTheme(viewModel: WallpaperViewModel = WallpaperViewModel()): List<CallThemeModel> {
        val before = viewModel.wallpaperData.value
        viewModel.getTheme(context)
        // The wait is for a new list instance rather than a non-null value, so the first call's
        // result cannot satisfy the second call on the same view model.
        idleUntil { viewModel.wallpaperData.value !== before }
        return viewModel.wallpaperData.value!!
    }

    @Test
    fun getThemeAfterDownloadFillsEveryCategory() {
        val startViewModel = StartViewModel()
        startViewModel.allConditionsMet.observeForever {}
        startViewModel.fetchContentTheme(context)
        idleUntil { startViewModel.allConditionsMet.value == true }

        // A second load on the same view model, as when the screen comes back, keeps one copy.
        val viewModel = WallpaperViewModel()
        getTheme(viewModel)
        val themes = getTheme(viewModel)

        // Sixteen titles, not thirty-two, show that the second load replaced the first list
        // instead of appending to it.
        assertEquals(titles, themes.map { it.title })
        val all = FileUtils.parseJSONToList(context.assets.open("all.json").reader().readText())
        // The first category must equal the all asset parsed directly with the same parser.
        assertEquals(all, themes[0].callThemeList)
        assertTrue(themes.all { it.callThemeList.isNotEmpty() })
    }

    @Test
    fun getThemeWithoutFilesGivesEmptyCategories() {
        val themes = getTheme()

        assertEquals(titles, themes.map { it.title })
        assertTrue(themes.all { it.callThemeList.isEmpty() })
    }
}
