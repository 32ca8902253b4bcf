package com.norralor.colorful.phone.call.screen.themes.utils.redux.state

/**
 * What the screens share while a theme is made and applied; appReducer sets one field (or the
 * green/red pair) per AppAction.
 */
data class AppState(
    val exampleValue: String = "",
    val phoneNumber: String = "",
    val avatarUrl: String = "",
    val avatarPosition: Int = 0,
    val backgroundUrl: String = "",
    val buttonCallCustomizeGreen: String = "",
    val buttonCallCustomizeRed: String = "",
    val iconCallShowGreen: String = "",
    val iconCallShowRed: String = "",
    val category: String = "",
    val avatarCustomize: String = "",
    val backgroundCustomize: String = "",
    val showImageFragment: Boolean = false,
    val isDefaultDialer: Boolean = false,
    val refresh: Boolean = false,
)
