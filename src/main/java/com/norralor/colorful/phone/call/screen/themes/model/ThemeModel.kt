/*
 * Serializable theme entry; every field is mutable and defaults to null or false.
 */
package com.norralor.colorful.phone.call.screen.themes.model

import java.io.Serializable

data class ThemeModel(var image: Int?=null, var name: String?=null, var eventName: String?=null, var selected: Boolean = false ): Serializable
