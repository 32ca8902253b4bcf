/*
 * Holds one avatar image URL as an immutable value type.
 */
package com.norralor.colorful.phone.call.screen.themes.model

data class AvatarModel(
    val urlAvatar: String
)
