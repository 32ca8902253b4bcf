/*
 * Keeps one Realm for the whole process. getRealm opens it lazily, and the store is reset each
 * time RealmApplication starts. Both functions that change this state hold the same lock, so an
 * open and a reset never interleave.
 */
package com.norralor.colorful.phone.call.screen.themes.data

import android.app.Application
import com.norralor.colorful.phone.call.screen.themes.database.Avatar
import com.norralor.colorful.phone.call.screen.themes.database.Background
import com.norralor.colorful.phone.call.screen.themes.database.BackgroundTheme
import com.norralor.colorful.phone.call.screen.themes.database.ContactDb
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import java.io.File

private var realmDirectory: File? = null
/**
 * Cached after the first open and shared by every caller until the next reset.
 */
private var openedRealm: Realm? = null

/**
 * The app's one Realm over the stored themes, contacts, avatars and backgrounds, opened on first
 * use in the directory [RealmApplication] gave.
 */
val realm: Realm
    @JvmName("realm") get() = getRealm() // the JVM name getRealm belongs to the function below

@Synchronized
fun getRealm(): Realm = openedRealm ?: Realm.open(
    RealmConfiguration.Builder(
        schema = setOf(Avatar::class, Background::class, BackgroundTheme::class, ContactDb::class)
    ).directory(checkNotNull(realmDirectory) { "the Realm directory is set when the app starts" }.path)
        .build()
).also { openedRealm = it }

/**
 * Hands the app's files directory to the realm. Realm's JVM library knows no app context (on a phone
 * its Android library gets it through androidx.startup) and would write to the working directory.
 * The manifest's Application is created by the system and by Robolectric for every test, whereas
 * Robolectric starts no manifest ContentProvider, so an androidx.startup Initializer would not run.
 * A fresh app (each test) closes the last realm, so the next use opens a clean file.
 */
class RealmApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        useRealmDirectory(filesDir)
    }
}

@Synchronized
private fun useRealmDirectory(directory: File) {
    // The old realm is closed before the reference is dropped; the next getRealm then opens a
    // fresh one under the new directory.
    openedRealm?.close()
    openedRealm = null
    realmDirectory = directory
}
