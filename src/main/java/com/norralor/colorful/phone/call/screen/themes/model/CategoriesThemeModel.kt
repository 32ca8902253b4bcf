/*
 * Pairs a title with an Int image value; equality compares both.
 */
package com.norralor.colorful.phone.call.screen.themes.model

data class CategoriesThemeModel(
    val title: String,
    val image:Int,
)
