/*
 * Holds one shared Redux store that starts from a default AppState and hands each dispatched
 * action to appReducer, with thread-safe access.
 */
package com.norralor.colorful.phone.call.screen.themes.utils.redux.store

import com.norralor.colorful.phone.call.screen.themes.utils.redux.reducer.appReducer
import com.norralor.colorful.phone.call.screen.themes.utils.redux.state.AppState

import org.reduxkotlin.createThreadSafeStore
import org.reduxkotlin.Store

val store: Store<AppState> = createThreadSafeStore(
    appReducer,
    AppState(),
)
