/*
 * Checks that saveImageFromUri copies the bytes behind a content URI into a file under the app's
 * files directory and returns that file's path. It also checks that a URI whose stream cannot be
 * opened yields null and leaves no file behind. The shadow ContentResolver supplies the stream for
 * each registered URI.
 */
package com.norralor.colorful.phone.call.screen.themes.process

import android.content.Context
import android.net.Uri
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
class ImageStorageTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun saveImageFromUriCopiesThePickedPictureIntoAppStorage() {
        val uri = Uri.parse("content://media/external/images/media/7")
        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        shadowOf(context.contentResolver).registerInputStream(uri, bytes.inputStream())

        val path = saveImageFromUri(context, uri)!!
        assertTrue(path.startsWith(context.filesDir.path))
        assertArrayEquals(bytes, File(path).readBytes())
    }

    @Test
    fun saveImageFromUriReturnsNullForAnUnreadableUri() {
        val uri = Uri.parse("content://media/external/images/media/8")
        // The supplier throws when the stream is opened, so the copy fails before any byte is
        // read.
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { throw FileNotFoundException(uri.toString()) }

        assertNull(saveImageFromUri(context, uri))
        // listFiles returns null when the pictures directory was never created, so a missing
        // directory and an empty one both pass.
        assertTrue(File(context.filesDir, "pictures").listFiles().isNullOrEmpty())
    }
}
