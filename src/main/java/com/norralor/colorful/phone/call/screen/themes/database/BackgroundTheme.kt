/*
 * Defines a Realm-persisted object holding four string fields, each starting as an empty string.
 */
package com.norralor.colorful.phone.call.screen.themes.database

import io.realm.kotlin.types.RealmObject

open class BackgroundTheme() : RealmObject {
    var avatarUrl = ""
    var backgroundTheme = ""
    var iconAnswer = ""
    var iconReject = ""
}
