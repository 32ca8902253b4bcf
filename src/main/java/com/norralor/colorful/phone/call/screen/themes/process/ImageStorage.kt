/*
 * Stores and shows pictures on local storage. Gallery picks are copied into private files, and the
 * default theme's pictures sit at fixed names. Both display helpers load through Glide with disk
 * and memory caching off, so a rewritten file shows its new content at once.
 */
package com.norralor.colorful.phone.call.screen.themes.process

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File

/**
 * Copies the picture behind uri (a gallery pick) into filesDir/pictures and returns the new
 * file's absolute path, or null when the uri cannot be read or the copy fails.
 */
fun saveImageFromUri(context: Context, uri: Uri): String? {
    // mkdirs does nothing when the folder already exists. createTempFile then picks a unique name,
    // so picks never overwrite each other.
    val directory = File(context.filesDir, "pictures").apply { mkdirs() }
    val file = File.createTempFile("picture_", ".jpg", directory)
    return try {
        // A null stream is turned into an exception so it takes the same cleanup path as a failed
        // copy.
        val input = context.contentResolver.openInputStream(uri) ?: throw IllegalStateException("no stream for $uri")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        file.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
        // Deletes the partial or empty file, so a failed pick leaves nothing behind.
        file.delete()
        null
    }
}

/**
 * The file of one of the default theme's pictures (avatar_theme, background_theme, icon_answer,
 * icon_reject): "<name>.png" in getExternalFilesDir(null), or in filesDir when there is no
 * external storage. Applying a theme to everyone writes them here and the call screen reads them.
 */
fun defaultThemePictureFile(context: Context, name: String): File =
    File(context.getExternalFilesDir(null) ?: context.filesDir, "$name.png")

/**
 * Loads the picture at path (a file path, or a URL) into imageView. The file under one path can
 * be rewritten, so nothing is cached.
 */
fun displayImageFromInternalStorage(context: Context, imageView: ImageView, path: String) {
    // Using applicationContext ties the load to the app rather than to one screen's lifecycle.
    Glide.with(context.applicationContext)
        .load(path)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .into(imageView)
}

/**
 * Loads the default theme's picture called name (see defaultThemePictureFile) into imageView.
 * Until a theme was applied to everyone the file does not exist, and the view keeps its picture.
 */
fun displayImageFromExternalStorage(context: Context, imageView: ImageView, name: String) {
    val file = defaultThemePictureFile(context, name)
    if (!file.exists()) return
    Glide.with(context.applicationContext)
        .load(file)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .into(imageView)
}
