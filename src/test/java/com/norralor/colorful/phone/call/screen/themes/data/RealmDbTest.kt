/*
 * Exercises the shared realm handle with ContactDb rows. One test writes a row and queries it back
 * by phone, and the other checks that the realm file lies under the app's files directory.
 */
package com.norralor.colorful.phone.call.screen.themes.data

import com.norralor.colorful.phone.call.screen.themes.database.ContactDb
import io.realm.kotlin.ext.query
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Both tests write one row and expect it alone: whichever runs second sees a fresh realm. */
@RunWith(RobolectricTestRunner::class)
class RealmDbTest {
    /**
     * Inserts one ContactDb in a blocking write transaction, so the row is visible to the queries
     * that follow at once.
     */
    private fun saveContact(name: String, phone: String) = realm.writeBlocking {
        copyToRealm(ContactDb().apply { contactName = name; contactPhone = phone })
    }

    @Test
    fun storesAndFindsAContact() {
        saveContact("Ann", "0123")
        // The $0 placeholder is bound to the phone string, and single() fails if no row or more
        // than one row matches.
        val found = getRealm().query<ContactDb>("contactPhone == $0", "0123").find().single()
        assertEquals("Ann", found.contactName)
        assertEquals(1, realm.query<ContactDb>().count().find())
    }

    @Test
    fun eachAppHasItsOwnRealmInItsFilesDirectory() {
        saveContact("Bob", "0456")
        val filesDir = RuntimeEnvironment.getApplication().filesDir
        assertTrue(realm.configuration.path.startsWith(filesDir.path))
        assertEquals(listOf("Bob"), realm.query<ContactDb>().find().map { it.contactName })
    }
}
