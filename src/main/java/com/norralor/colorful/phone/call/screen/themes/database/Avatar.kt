/*
 * Realm-stored record pairing an avatar's URL string with a URI string.
 */
package com.norralor.colorful.phone.call.screen.themes.database

import io.realm.kotlin.types.RealmObject

open class Avatar : RealmObject {
    var avatarUrl: String = ""
    var avatarUri: String = ""
}
