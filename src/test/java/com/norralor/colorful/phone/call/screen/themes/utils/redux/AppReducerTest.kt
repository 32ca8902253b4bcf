/*
 * Plain JUnit check of appReducer, which maps an AppState and an action to the next state. Each
 * AppAction is applied to one fixed state and must change exactly its own fields, which data-class
 * equality on the whole expected copy verifies. Anything that is not an AppAction must give back
 * the very same state object.
 */
package com.norralor.colorful.phone.call.screen.themes.utils.redux

import com.norralor.colorful.phone.call.screen.themes.utils.redux.action.AppAction
import com.norralor.colorful.phone.call.screen.themes.utils.redux.reducer.appReducer
import com.norralor.colorful.phone.call.screen.themes.utils.redux.state.AppState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class AppReducerTest {
    /** A state whose every field differs from the values the actions below carry. */
    private val before = AppState(
        "ex", "000", "avatar", 1, "bg", "cg", "cr", "ig", "ir", "cat", "ac", "bc",
        showImageFragment = false, isDefaultDialer = false, refresh = false,
    )

    @Test
    fun eachActionSetsItsFieldAndKeepsTheOthers() {
        // Every field of before differs from the value its action carries, so a reducer that
        // writes the wrong field, or leaves the right one unchanged, fails the equality. For
        // example, SetAvatarPosition(7) must turn avatarPosition 1 into 7 and change nothing else.
        val cases = listOf<Pair<AppAction, AppState>>(
            AppAction.ExampleAction("x") to before.copy(exampleValue = "x"),
            AppAction.SetPhoneNumber("0123") to before.copy(phoneNumber = "0123"),
            AppAction.SetAvatarUrl("a.png") to before.copy(avatarUrl = "a.png"),
            AppAction.SetAvatarPosition(7) to before.copy(avatarPosition = 7),
            AppAction.SetBackgroundUrl("b.png") to before.copy(backgroundUrl = "b.png"),
            AppAction.SetButtonCallCustomize("g.png", "r.png") to
                before.copy(buttonCallCustomizeGreen = "g.png", buttonCallCustomizeRed = "r.png"),
            AppAction.SetIconCallShowId("g2.png", "r2.png") to
                before.copy(iconCallShowGreen = "g2.png", iconCallShowRed = "r2.png"),
            AppAction.SetCategory("neon") to before.copy(category = "neon"),
            AppAction.SetAvatarCustomize("ac2") to before.copy(avatarCustomize = "ac2"),
            AppAction.SetBackgroundCustomize("bc2") to before.copy(backgroundCustomize = "bc2"),
            AppAction.ShowImageFragment(true) to before.copy(showImageFragment = true),
            AppAction.IsDefaultDialer(true) to before.copy(isDefaultDialer = true),
            AppAction.Refresh(true) to before.copy(refresh = true),
        )
        // The action's toString names the failing case in the assertion message.
        cases.forEach { (action, expected) -> assertEquals(action.toString(), expected, appReducer(before, action)) }
    }

    @Test
    fun anUnknownActionKeepsTheState() {
        // assertSame checks identity, so a reducer that returned an equal copy would also fail.
        assertSame(before, appReducer(before, "not an AppAction"))
    }
}
