/*
 * An immutable contact entry; use copy() to change the selection flag.
 */
package com.norralor.colorful.phone.call.screen.themes.model

data class Contact(
    val name: String,
    val phoneNumber: String,
    val isSelected: Boolean
)
