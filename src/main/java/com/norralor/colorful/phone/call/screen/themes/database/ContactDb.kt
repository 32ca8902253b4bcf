/*
 * Realm-stored record of a contact's name and phone, with its background, button and avatar theme
 * strings.
 */
package com.norralor.colorful.phone.call.screen.themes.database

import io.realm.kotlin.types.RealmObject

open class ContactDb : RealmObject {
    /**
     * Empty defaults give Realm the no-argument constructor it needs to build objects.
     */
    var contactName: String = ""
    var contactPhone: String = ""
    var backgroundTheme: String = ""
    var btnAnswer: String = ""
    var btnReject: String = ""
    var avatarTheme: String = ""
}
