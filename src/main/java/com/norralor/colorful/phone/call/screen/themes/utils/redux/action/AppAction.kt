/*
 * Defines the closed set of actions, each a data class wrapping the new value to apply. Because
 * the class is sealed, a when over AppAction can cover every case without an else branch.
 */
package com.norralor.colorful.phone.call.screen.themes.utils.redux.action

sealed class AppAction {
    data class ExampleAction(val updateValue: String) : AppAction()
    data class SetPhoneNumber(val updateValue: String) : AppAction()
    data class SetAvatarUrl(val updateValue: String) : AppAction()
    data class SetAvatarPosition(val updateValue: Int) : AppAction()
    data class SetBackgroundUrl(val updateValue: String) : AppAction()
    /**
     * Green and red values travel in one action, so both change together.
     */
    data class SetButtonCallCustomize(val updateValueGreen: String, val updateValueRed: String) : AppAction()
    data class SetIconCallShowId(val updateValueGreen: String, val updateValueRed: String) : AppAction()
    data class SetCategory(val updateValue: String) : AppAction()
    data class SetAvatarCustomize(val updateValue: String) : AppAction()
    data class SetBackgroundCustomize(val updateValue: String) : AppAction()
    data class ShowImageFragment(val updateValue: Boolean) : AppAction()
    data class IsDefaultDialer(val updateValue: Boolean) : AppAction()
    data class Refresh(val updateValue: Boolean) : AppAction()
}
