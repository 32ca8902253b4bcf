/*
 * Reports taps on a contact item, or its remove control, by position.
 */
package com.norralor.colorful.phone.call.screen.themes.utils.listener

interface ContactItemClickListener {
    fun onContactItemClicked(position: Int)
    fun onRemoveContactItemClicked(position: Int)
}
