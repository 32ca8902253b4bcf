/*
 * A mutable page entry that defaults to empty strings and imgPage -1.
 */
package com.norralor.colorful.phone.call.screen.themes.model

data class IntroModel(
    var strTitle: String = "",
    var str: String = "",
    var imgPage: Int = -1
)
