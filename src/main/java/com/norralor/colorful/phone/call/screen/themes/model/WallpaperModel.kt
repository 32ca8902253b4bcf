/*
 * Holds one wallpaper image as a String in a mutable field.
 */
package com.norralor.colorful.phone.call.screen.themes.model

data class WallpaperModel(
    var image: String
)
