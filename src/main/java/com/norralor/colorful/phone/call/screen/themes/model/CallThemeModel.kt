/*
 * Groups a list of PhoneCallModel entries under a single title string.
 */
package com.norralor.colorful.phone.call.screen.themes.model

data class CallThemeModel(
    val title: String,
    val callThemeList: List<PhoneCallModel>
)
