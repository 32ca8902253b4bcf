/*
 * Stand-in for the curved bottom navigation view of com.evretor.curvedbottomnaviagtion, a library
 * that no registry serves. Written from HomeActivity's calls only: a row of items (icon and title,
 * each inflated from bottom_navigation_item), the selected one marked, and a click listener. It
 * draws no curve, runs no animation and reads no XML attributes.
 */
package com.evretor.curvedbottomnaviagtion

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes

class CurvedBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** One tab: its icon and its title. */
    data class MenuItem(@DrawableRes val icon: Int, val title: String)

    private var menuItems: List<MenuItem> = emptyList()
    private val itemViews = mutableListOf<View>()
    private var clickListener: ((MenuItem, Int) -> Unit)? = null

    /** Index of the marked item, -1 before any is marked. */
    var selectedIndex = -1
        private set

    init {
        orientation = HORIZONTAL
    }

    /** Replaces the items and marks activeIndex without calling the listener. */
    fun setMenuItems(items: List<MenuItem>, activeIndex: Int = 0) {
        menuItems = items
        removeAllViews()
        itemViews.clear()
        val inflater = LayoutInflater.from(context)
        items.forEachIndexed { index, item ->
            val view = inflater.inflate(R.layout.bottom_navigation_item, this, false)
            view.findViewById<ImageView>(R.id.icon_iv).setImageResource(item.icon)
            view.findViewById<TextView>(R.id.title_txt).text = item.title
            view.setOnClickListener { onMenuItemClick(index) }
            addView(view)
            itemViews.add(view)
        }
        selectedIndex = -1
        if (activeIndex in items.indices) markSelected(activeIndex)
    }

    fun setOnMenuItemClickListener(listener: (MenuItem, Int) -> Unit) {
        clickListener = listener
    }

    /** Marks the item at index and calls the listener, as a tap on it does. */
    fun onMenuItemClick(index: Int) {
        if (index !in menuItems.indices) return
        markSelected(index)
        clickListener?.invoke(menuItems[index], index)
    }

    private fun markSelected(index: Int) {
        selectedIndex = index
        itemViews.forEachIndexed { i, view ->
            val selected = i == index
            view.isSelected = selected
            // The selected icon sits in a filled circle; the others have none.
            view.findViewById<View>(R.id.fab_view).background = if (selected) {
                GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(SELECTED_COLOR)
                }
            } else {
                null
            }
            view.findViewById<TextView>(R.id.title_txt)
                .setTextColor(if (selected) Color.WHITE else UNSELECTED_TEXT_COLOR)
        }
    }

    private companion object {
        val SELECTED_COLOR = Color.parseColor("#FF6A3DE8")
        val UNSELECTED_TEXT_COLOR = Color.parseColor("#FF8C88A3")
    }
}
