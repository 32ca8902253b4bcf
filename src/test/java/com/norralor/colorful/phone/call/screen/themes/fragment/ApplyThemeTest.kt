/*
 * Drives the whole apply flow through real activities: the preview, the select-contact sheet, the
 * contact list returned as an activity result, and the success screen. setUp grants permissions,
 * stores a theme and seeds three device contacts. apply then walks one path and reads the saved
 * theme back through MyDesignViewModel. The tests inspect the stored picture files, the ContactDb
 * rows, the contact search, and the success screen's navigation and scheduled tasks.
 */
package com.norralor.colorful.phone.call.screen.themes.fragment

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.data.*
import com.norralor.colorful.phone.call.screen.themes.database.ContactDb
import com.norralor.colorful.phone.call.screen.themes.model.MyTheme
import com.norralor.colorful.phone.call.screen.themes.process.*
import com.norralor.colorful.phone.call.screen.themes.ui.*
import com.norralor.colorful.phone.call.screen.themes.utils.redux.store.store
import com.norralor.colorful.phone.call.screen.themes.viewmodel.MyDesignViewModel
import io.realm.kotlin.ext.query
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Applying the previewed theme to everyone or to chosen contacts, the contact list, the success screen. */
@RunWith(RobolectricTestRunner::class)
class ApplyThemeTest : ThemeTest() {
    /**
     * Entry 4 of listSuggest supplies the background, and apply checks the saved theme against
     * this same URL.
     */
    private val background = listSuggest[4].backgroundUrl
    private val answer = listButtonCall[3].urlIconGreen

    @Before
    fun setUp() {
        grantAll()
        // The avatar is the last listAvatar entry, and the reject icon comes from the same
        // listButtonCall row as the answer icon, so the two buttons form a matching pair.
        storeTheme(background, listAvatar.last()!!.urlAvatar, answer, listButtonCall[3].urlIconRed)
        // The search test relies on this data: two of the names contain a b in either case, and
        // only one phone contains 0199.
        giveContacts("Ann" to "555-0101", "Bob" to "555-0102", "Bea" to "555-0199")
    }

    /** A swap to the preview's button row, Submit, then the contacts the list's rows pick (none: everyone), then Apply. */
    private fun apply(vararg rows: Int, swap: Int? = null): MyTheme {
        val host = Robolectric.buildActivity(PreviewThemeActivity::class.java).setup().get()
        // With a swap, a row of the preview's button list is tapped before submit, and the test
        // with swap = 5 expects that row's icons to replace the ones stored in setUp.
        swap?.let { host.binding.rcvButtonCall.clickItem(it) }
        host.binding.btnSubmit.performClick()
        // Submitting adds the SelectContactFragment sheet through a fragment transaction that runs
        // only when the main looper is idled, and single() needs that sheet to be present.
        ShadowLooper.idleMainLooper()
        val sheet = host.supportFragmentManager.fragments.filterIsInstance<SelectContactFragment>().single().requireView()
        if (rows.isNotEmpty()) {
            sheet.findViewById<View>(R.id.btn_select_contact).performClick()
            // The contact list is opened for a result. Robolectric records the start but does not
            // launch the activity, so the test builds ContactActivity from the recorded intent and
            // feeds its result back by hand.
            val asked = shadowOf(host).nextStartedActivityForResult.intent
            val list = Robolectric.buildActivity(ContactActivity::class.java, asked).setup().get()
            rows.forEach { list.binding.rcvContact.clickItem(it) }
            list.binding.tvSave.performClick()
            shadowOf(host).receiveResult(asked, Activity.RESULT_OK, shadowOf(list).resultIntent)
            ShadowLooper.idleMainLooper()
            // Clears the app's queue of started activities, so the peek below sees only what the
            // Apply button starts.
            shadowOf(app).clearNextStartedActivities()
        }
        sheet.findViewById<View>(R.id.btn_apply).performClick()
        // Apply does not start the success screen synchronously, so idleUntil keeps idling until a
        // start is recorded.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(SaveThemeSuccessActivity::class.java.name, started())
        // One theme saved either way, which My design lists.
        val myDesign = MyDesignViewModel().apply { getMyTheme() }
        // listMyThemeData stays null until getMyTheme's load has delivered, so the test waits for
        // a value before reading it.
        idleUntil { myDesign.listMyThemeData.value != null }
        assertEquals(listOf(background), myDesign.listMyThemeData.value!!.map { it.backgroundUrl })
        return myDesign.listMyThemeData.value!!.single()
    }

    @Test
    fun applyToEveryoneAfterAButtonSwapStoresTheFourDefaultPicturesTheCallScreenShows() {
        // Row 5 is swapped in after setUp stored row 3's icons, so the saved answer and reject
        // URLs must come from row 5.
        val swapped = listButtonCall[5]
        val theme = apply(swap = 5)
        assertEquals(swapped.urlIconGreen to swapped.urlIconRed, theme.iconAnswer to theme.iconReject)
        // Compares the centre pixel of two decoded images, which is enough to tell which button
        // picture was copied without matching every byte.
        val centre = { f: File -> BitmapFactory.decodeFile(f.path).run { getPixel(width / 2, height / 2) } }
        assertEquals(centre(File("stubs/content/data/master/button call/btn5_A.png")), centre(defaultThemePictureFile(app, "icon_answer")))
        val names = listOf("background_theme", "avatar_theme", "icon_answer", "icon_reject")
        // All four default picture files must exist and be non-empty, since File.length() returns
        // 0 for a missing file.
        assertTrue(names.all { defaultThemePictureFile(app, it).length() > 0 })
        // Applying to everyone writes no ContactDb rows.
        assertEquals(0L, realm.query<ContactDb>().count().find())
        // The view is sized to 64 by 64 by hand because it is never attached to a laid-out window.
        val view = ImageView(app).apply { layout(0, 0, 64, 64) }
        displayImageFromExternalStorage(app, view, "icon_answer")
        // The image loads asynchronously, so the test idles until the view shows the stored file.
        idleUntil { view.shows(defaultThemePictureFile(app, "icon_answer")) }
    }

    @Test
    fun applyToTwoChosenContactsWritesTheirRowsWithStoredPictures() {
        // Rows 0 and 2 of the contact list are picked, and the assertion below expects them to be
        // the first and third seeded contacts.
        apply(0, 2)
        val rows = realm.query<ContactDb>().find()
        assertEquals(listOf("Ann" to "555-0101", "Bea" to "555-0199"), rows.map { it.contactName to it.contactPhone })
        // Each chosen contact's four picture paths must point at non-empty files.
        assertTrue(rows.flatMap { listOf(it.backgroundTheme, it.avatarTheme, it.btnAnswer, it.btnReject) }.all { File(it).length() > 0 })
    }

    @Test
    fun contactSearchAndSelectAllTakeTheShownContactsOnly() {
        val activity = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        val b = activity.binding
        // All three seeded contacts are listed before any search.
        assertEquals(3, b.rcvContact.adapter!!.itemCount)
        b.edtSearch.setText("b")
        // The search matches names regardless of case, so two of the three contacts remain.
        assertEquals(2, b.rcvContact.adapter!!.itemCount)
        b.edtSearch.setText("0199")
        // With the list filtered to the one contact whose phone contains 0199, select-all marks
        // only that contact.
        b.cbAll.performClick()
        b.edtSearch.setText("")
        // Clearing the search brings back the contacts that were never selected, and the
        // select-all box is expected to be unchecked.
        assertFalse(b.cbAll.isChecked)
        b.tvSave.performClick()
        // Only the contact selected while the list was filtered is returned in EXTRA_NAMES.
        assertEquals(listOf("Bea"), shadowOf(activity).resultIntent.getStringArrayListExtra(ContactActivity.EXTRA_NAMES))
    }

    @Test
    fun successScreenShowsTheThemeAndSuggestionsAndGoesHome() {
        val screen = Robolectric.buildActivity(SaveThemeSuccessActivity::class.java).setup()
        val b = screen.get().binding
        // The success screen loads the stored answer icon, the one setUp saved from listButtonCall
        // row 3.
        idleUntil { b.icAnswer.shows(answer) }
        // Fifteen suggestions are expected, and tapping the seventh stores its background in the
        // redux store and opens the preview.
        assertEquals(15, b.rvSuggest.adapter!!.itemCount)
        b.rvSuggest.clickItem(6)
        assertEquals(listSuggest[6].backgroundUrl, store.state.backgroundUrl)
        assertEquals(PreviewThemeActivity::class.java.name, started())
        b.btnBackToHome.performClick()
        assertEquals(HomeActivity::class.java.name, started())
        b.btnCreateMore.performClick()
        // Create more is expected to reopen HomeActivity with the flag that CustomizeFragmentTest
        // also uses to land on the customize tab.
        val createMore = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, createMore.component!!.className)
        assertTrue(createMore.getBooleanExtra("OPEN_CUSTOMIZE_FRAGMENT", false))

        // Leaving ends the interstitial's no-fill retries.
        screen.pause().stop().destroy()
        // Two minutes of fake time run every task due in that span, and a next scheduled time of
        // zero means nothing is still queued on the main looper after destroy.
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES)
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }
}
