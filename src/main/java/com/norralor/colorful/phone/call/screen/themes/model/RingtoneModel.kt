/*
 * Pairs a ringtone's display name with an Int resource id for its sound.
 */
package com.norralor.colorful.phone.call.screen.themes.model

data class RingtoneModel(
    val name: String,
    val resId: Int
)
