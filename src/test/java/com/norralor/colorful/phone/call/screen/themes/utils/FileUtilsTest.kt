/*
 * Checks how FileUtils reads, parses and downloads theme lists under Robolectric, using the app's
 * files directory and bundled assets. A list written to filesDir is read back by
 * loadJSONFromFileDir and turned into PhoneCallModel entries by parseJSONToList. Both malformed
 * text and an absent file give null. The download test needs the live content server.
 */
package com.norralor.colorful.phone.call.screen.themes.utils

import android.os.Looper
import com.norralor.colorful.phone.call.screen.themes.model.PhoneCallModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileUtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun goodListParsesIntoPhoneCallModels() {
        File(context.filesDir, "love.json").writeText(
            """[ {"backgroundUrl": "https://a.example/bg 1.png", "avatarUrl": "a", "thumb": "t",
                  "iconAnswer": "g", "iconReject": "r"} ]"""
        )

        val json = FileUtils.loadJSONFromFileDir(context, "love.json")!!

        // Whitespace is stripped everywhere, inside values too.
        assertEquals(
            listOf(PhoneCallModel("https://a.example/bg1.png", "a", "t", "g", "r")),
            FileUtils.parseJSONToList(json)
        )
    }

    @Test
    fun malformedJsonAndMissingFileGiveNull() {
        assertNull(FileUtils.parseJSONToList("[{\"backgroundUrl\":"))
        assertNull(FileUtils.loadJSONFromFileDir(context, "missing.json"))
    }

    @Test
    fun httpErrorFallsBackToBundledAsset() {
        val output = File(context.filesDir, "none.json")
        var result: Pair<Boolean, String?>? = null

        // The content server answers 404 for a list it does not hold.
        FileUtils.downloadFile(
            "https://raw.githubusercontent.com/sample-owner/data/master/none.json", output, context, "cute.json"
        ) { success, text -> result = success to text }
        // The callback arrives asynchronously, so the loop keeps draining the main looper until
        // the callback fires or 30 seconds pass. If it never fires, result stays null and the
        // assertion fails.
        val end = System.currentTimeMillis() + 30_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // A failed download reports false with the full text of the named bundled asset, and
        // writes no output file.
        assertEquals(false to context.assets.open("cute.json").reader().readText(), result)
        assertFalse(output.exists())
    }
}
