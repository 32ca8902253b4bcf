/*
 * Reports a tapped list row with its ringtone id and name.
 */
package com.norralor.colorful.phone.call.screen.themes.utils.listener

interface OnItemClickListener {
    fun onItemClick(position: Int, ringtoneId: Int, nameRingtone : String)
}
