/*
 * Tests of the category grid: 15 categories in three columns, and Start is enabled, with the
 * gradient background, only while at least one category is picked. Tapping the same cell twice
 * unpicks it. Start with a pick and Skip without one both open AnalyzingDataActivity and finish
 * this screen.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import android.os.Looper.getMainLooper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norralor.colorful.phone.call.screen.themes.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Favourite categories; Start only with a pick, Start and Skip both lead to the analyzing screen. */
@RunWith(RobolectricTestRunner::class)
class SelectThemesActivityTest {

    @Before
    fun bannerReloadAsInTheFallback() {
        // The banner reload interval is a SplashActivity companion value. Setting it before every
        // launch fixes it to 30 000 ms no matter what ran before.
        SplashActivity.timeReloadBanner = 30000L
    }

    private fun launch(): SelectThemesActivity {
        val activity = Robolectric.buildActivity(SelectThemesActivity::class.java).setup().get()
        shadowOf(getMainLooper()).idle()
        return activity
    }

    /**
     * The idle lets the adapter and the Start button react to the selection before the next
     * assertion.
     */
    private fun SelectThemesActivity.tap(position: Int) {
        findViewById<RecyclerView>(R.id.rvTheme).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun startActiveOnlyWhileACategoryIsPickedThenAnalyzing() {
        val activity = launch()
        val grid = activity.findViewById<RecyclerView>(R.id.rvTheme)
        val start = activity.findViewById<View>(R.id.btnStart)
        assertEquals(15, grid.adapter!!.itemCount)
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        assertFalse(start.isEnabled)

        activity.tap(0)
        assertTrue(start.isEnabled)
        assertEquals(R.drawable.bg_button_gradient, shadowOf(start.background).createdFromResId)
        // A second tap on the same cell clears the pick, so Start turns inactive again.
        activity.tap(0)
        assertFalse(start.isEnabled)
        assertEquals(R.drawable.bg_button_inactive, shadowOf(start.background).createdFromResId)

        // Picking a different cell after the clear re-enables Start, and the click then leaves the
        // screen synchronously.
        activity.tap(2)
        start.performClick()
        assertEquals(AnalyzingDataActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun skipAlsoOpensAnalyzing() {
        val activity = launch()
        activity.findViewById<View>(R.id.btnSkip).performClick()
        assertEquals(AnalyzingDataActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
