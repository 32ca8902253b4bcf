package com.norralor.colorful.phone.call.screen.themes.utils.redux.reducer

import com.norralor.colorful.phone.call.screen.themes.utils.redux.action.AppAction
import com.norralor.colorful.phone.call.screen.themes.utils.redux.state.AppState
import org.reduxkotlin.Reducer

/**
 * Copies the state with the action's value; any other action leaves the state as it is.
 */
val appReducer: Reducer<AppState> = { state, action ->
    when (action) {
        is AppAction.ExampleAction -> state.copy(exampleValue = action.updateValue)
        is AppAction.SetPhoneNumber -> state.copy(phoneNumber = action.updateValue)
        is AppAction.SetAvatarUrl -> state.copy(avatarUrl = action.updateValue)
        is AppAction.SetAvatarPosition -> state.copy(avatarPosition = action.updateValue)
        is AppAction.SetBackgroundUrl -> state.copy(backgroundUrl = action.updateValue)
        is AppAction.SetButtonCallCustomize -> state.copy(
            buttonCallCustomizeGreen = action.updateValueGreen,
            buttonCallCustomizeRed = action.updateValueRed,
        )
        is AppAction.SetIconCallShowId -> state.copy(
            iconCallShowGreen = action.updateValueGreen,
            iconCallShowRed = action.updateValueRed,
        )
        is AppAction.SetCategory -> state.copy(category = action.updateValue)
        is AppAction.SetAvatarCustomize -> state.copy(avatarCustomize = action.updateValue)
        is AppAction.SetBackgroundCustomize -> state.copy(backgroundCustomize = action.updateValue)
        is AppAction.ShowImageFragment -> state.copy(showImageFragment = action.updateValue)
        is AppAction.IsDefaultDialer -> state.copy(isDefaultDialer = action.updateValue)
        is AppAction.Refresh -> state.copy(refresh = action.updateValue)
        else -> state
    }
}
