/*
 * Bundles background and avatar URLs with answer and reject icon strings.
 */
package com.norralor.colorful.phone.call.screen.themes.model

data class MyTheme(
    val backgroundUrl: String,
    val avatarUrl: String,
    val iconAnswer: String,
    val iconReject: String
)
