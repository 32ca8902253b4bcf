/*
 * Base class for the theme-screen tests, holding the shared helpers. They grant permissions
 * through Robolectric shadows, put a known theme into the global store, lay out a RecyclerView and
 * tap a row, and check whether Glide finished loading a given model into an ImageView.
 * FakeContacts is a contacts provider that serves rows set in its companion object.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import android.Manifest
import android.app.AppOpsManager
import android.app.role.RoleManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.ContactsContract
import android.view.View.MeasureSpec
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.ThumbnailRequestCoordinator
import com.norralor.colorful.phone.call.screen.themes.utils.redux.action.AppAction
import com.norralor.colorful.phone.call.screen.themes.utils.redux.store.store
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared steps of the theme-making tests. */
abstract class ThemeTest {
    val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until done() holds: Glide and the view models deliver on it. */
    fun idleUntil(done: () -> Boolean) {
        // The deadline is 15 s of wall-clock time. Idling runs only the tasks already queued on
        // the main looper, while Glide and the view models finish work on other threads, so the
        // loop sleeps 20 ms in real time between checks.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // check throws an IllegalStateException that fails the test if done() never turns true
            // in time.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The sheet's two permissions (dialer role, write-settings), plus calls and contacts. */
    fun grantAll(dialer: Boolean = true, writeSettings: Boolean = true) {
        if (dialer) shadowOf(app.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_DIALER)
        setWriteSettings(writeSettings)
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS)
    }

    /**
     * Write-settings is an app op, not a runtime permission, so it is set through AppOpsManager
     * for this app's uid and package; MODE_ERRORED stands for refused.
     */
    fun setWriteSettings(allowed: Boolean) = shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName,
        if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
    )

    fun storeTheme(background: String, avatar: String, answer: String, reject: String) {
        store.dispatch(AppAction.SetBackgroundUrl(background))
        store.dispatch(AppAction.SetAvatarUrl(avatar))
        // The answer and reject icons are stored by a single action.
        store.dispatch(AppAction.SetIconCallShowId(answer, reject))
    }

    /**
     * This takes the next started activity out of the application's queue, so each call consumes
     * one entry. It returns null when nothing was started.
     */
    fun started() = shadowOf(app).nextStartedActivity?.component?.className

    /** Lays the list out and taps its row at position. */
    fun RecyclerView.clickItem(position: Int) {
        // Exact 1080 by 1920 specs force a full layout. Without one, the list has no laid-out rows
        // and findViewHolderForAdapterPosition returns null.
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether Glide has finished loading model into this view. */
    fun ImageView.shows(model: Any): Boolean {
        // Glide keeps its current request in this view tag. No tag means no load has been started
        // yet.
        var request = getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request ?: return false
        if (request is ThumbnailRequestCoordinator) {
            // For a thumbnail request, the full-size request is taken out of the coordinator's
            // private full field by reflection.
            request = ThumbnailRequestCoordinator::class.java.getDeclaredField("full").apply { isAccessible = true }
                .get(request) as Request
        }
        // The model is matched as text inside the request's toString, so any change to that
        // string's format breaks the check.
        return request.isComplete && "[model=$model," in request.toString()
    }

    /** Gives the device these contacts (name to number) through the contacts provider. */
    fun giveContacts(vararg rows: Pair<String, String>) {
        FakeContacts.rows = rows.toList()
        // The rows must be set before the provider is created, because every query reads them at
        // that moment.
        Robolectric.setupContentProvider(FakeContacts::class.java, ContactsContract.AUTHORITY)
    }

    class FakeContacts : ContentProvider() {
        companion object { var rows = listOf<Pair<String, String>>() }
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(p).apply { rows.forEach { addRow(arrayOf(it.first, it.second)) } }
        /**
         * Apart from query, the provider reports no type and changes nothing.
         */
        override fun getType(u: Uri): String? = null
        override fun insert(u: Uri, v: ContentValues?): Uri? = null
        override fun delete(u: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }
}
