/*
 * Pairs a green and a red icon URL as one immutable value.
 */
package com.norralor.colorful.phone.call.screen.themes.model

data class CallButtonModel(
    val urlIconGreen: String,
    val urlIconRed: String
)
