/*
 * Realm-stored record holding one background URL string, empty by default.
 */
package com.norralor.colorful.phone.call.screen.themes.database

import io.realm.kotlin.types.RealmObject

open class Background : RealmObject {
    var backgroundUrl: String = ""
}
