/*
 * A mutable language entry with a check flag and an optional image.
 */
package com.norralor.colorful.phone.call.screen.themes.model

data class LanguageModel(
    var languageName: String,
    var isoLanguage: String,
    var isCheck: Boolean,
    var image: Int? = null
) {
    /**
     * Sets image to 0 rather than the primary constructor's null default.
     */
    constructor() : this("", "", false, 0)
}
