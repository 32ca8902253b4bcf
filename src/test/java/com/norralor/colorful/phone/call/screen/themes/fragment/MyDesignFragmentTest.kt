/*
 * Tests the my-design tab, which lists BackgroundTheme rows from realm. One HomeActivity
 * controller is built lazily per test, so the test can pause and resume it later. openMyDesign
 * taps the second bottom-navigation child to reach the tab. The first test seeds three themes and
 * checks the layout, the reload on resume, applying into the redux store, and deleting through a
 * confirmation dialog. The second test checks the empty state and its create-new button.
 */
package com.norralor.colorful.phone.call.screen.themes.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.data.realm
import com.norralor.colorful.phone.call.screen.themes.database.BackgroundTheme
import com.norralor.colorful.phone.call.screen.themes.databinding.LayoutItemMyDesignBinding
import com.norralor.colorful.phone.call.screen.themes.ui.HomeActivity
import com.norralor.colorful.phone.call.screen.themes.ui.HomeTesting.idle
import com.norralor.colorful.phone.call.screen.themes.ui.HomeTesting.shownFragment
import com.norralor.colorful.phone.call.screen.themes.ui.HomeTesting.waitFor
import com.norralor.colorful.phone.call.screen.themes.ui.PreviewThemeActivity
import com.norralor.colorful.phone.call.screen.themes.utils.redux.store.store
import com.norralor.colorful.phone.call.screen.themes.viewmodel.MyDesignViewModel
import io.realm.kotlin.ext.query
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The saved themes of the my-design tab. */
@RunWith(RobolectricTestRunner::class)
class MyDesignFragmentTest {

    /**
     * The controller is kept rather than the activity, so pause and resume can be driven later.
     * idle lets the first screen settle after setup.
     */
    private val homeScreen by lazy { Robolectric.buildActivity(HomeActivity::class.java).setup().also { idle() } }

    private fun openMyDesign(): Pair<HomeActivity, MyDesignFragment> {
        val home = homeScreen.get()
        // Child 1 of the bottom navigation is the my-design tab, as the cast below requires.
        home.binding.bottomNavigation.getChildAt(1).performClick()
        idle()
        return home to home.shownFragment() as MyDesignFragment
    }

    /**
     * Returns the fragment-scoped MyDesignViewModel, whose listMyThemeData the test compares
     * before and after a resume.
     */
    private fun MyDesignFragment.viewModel() = ViewModelProvider(this)[MyDesignViewModel::class.java]

    /**
     * Binds the item layout to the laid-out row at position, and fails if that row has no holder.
     */
    private fun MyDesignFragment.row(position: Int) =
        LayoutItemMyDesignBinding.bind(binding.rcvMyDesign.findViewHolderForAdapterPosition(position)!!.itemView)

    @Test
    fun savedThemesShowInTwoColumnsAndApplyAndDeleteWork() {
        // Each theme's fields all carry its number 1 to 3, so any field's value tells which row it
        // came from.
        realm.writeBlocking {
            (1..3).forEach { n ->
                copyToRealm(BackgroundTheme().apply {
                    backgroundTheme = "bg_$n"; avatarUrl = "avatar_$n"; iconAnswer = "answer_$n"; iconReject = "reject_$n"
                })
            }
        }
        val (home, fragment) = openMyDesign()
        // Polls until the adapter has all three items and all three are laid out, since row()
        // needs holders.
        waitFor { fragment.binding.rcvMyDesign.adapter?.itemCount == 3 && fragment.binding.rcvMyDesign.childCount == 3 }
        assertEquals(2, (fragment.binding.rcvMyDesign.layoutManager as GridLayoutManager).spanCount)
        assertEquals(View.GONE, fragment.binding.layoutEmptyView.root.visibility)
        // Rows 0 and 1 offer apply, while the row at position 2 hides apply and shows the applied
        // marker instead.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), (0..2).map { fragment.row(it).btnApplyMyDesign.visibility })
        assertEquals(View.VISIBLE, fragment.row(2).btnAppliedMyDesign.visibility)
        // Coming back to the screen reloads the list and keeps one spacing between the cells.
        val loaded = fragment.viewModel().listMyThemeData.value
        // !== compares identity, so the wait ends on a newly loaded list object even though its
        // content equals the old one.
        homeScreen.pause().resume()
        waitFor { fragment.viewModel().listMyThemeData.value !== loaded }
        idle()
        assertEquals(1, fragment.binding.rcvMyDesign.itemDecorationCount)

        // Applying row 1 copies its four fields into the store as background, avatar, answer and
        // reject, then opens the preview.
        fragment.row(1).btnApplyMyDesign.performClick()
        idle()
        assertEquals(listOf("bg_2", "avatar_2", "answer_2", "reject_2"), store.state.run {
            listOf(backgroundUrl, avatarUrl, iconCallShowGreen, iconCallShowRed)
        })
        assertEquals(PreviewThemeActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // Delete asks first, and only the dialog's btn_delete removes the row.
        fragment.row(0).icDelete.performClick()
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_delete).performClick()
        waitFor { fragment.binding.rcvMyDesign.adapter?.itemCount == 2 }
        // Row 0, bg_1, is gone from realm and the other two remain in order.
        assertEquals(listOf("bg_2", "bg_3"), realm.query<BackgroundTheme>().find().map { it.backgroundTheme })
    }

    @Test
    fun withNoneTheEmptyViewsCreateNewOpensCustomize() {
        // No themes are written in this test, so the tab shows its empty view and hides the list.
        val (home, fragment) = openMyDesign()
        waitFor { fragment.binding.layoutEmptyView.root.visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.binding.rcvMyDesign.visibility)

        fragment.binding.layoutEmptyView.btnCreateNew.performClick()
        idle()
        // Create new switches to CustomizeFragment and moves the bottom navigation to index 2.
        assertTrue(home.shownFragment() is CustomizeFragment)
        assertEquals(2, home.binding.bottomNavigation.selectedIndex)
    }
}
