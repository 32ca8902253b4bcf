/*
 * Sets each grid cell's offsets from its column, so the gaps at the edges and between cells are
 * all equal.
 */
package com.norralor.colorful.phone.call.screen.themes.utils.device

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal gaps of spacing pixels around and between the cells of a GridLayoutManager grid, so the
 * columns sit centred with the same margin at both edges.
 */
class CenteredGridItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views that are being removed report NO_POSITION and keep empty offsets.
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        // The column is the position modulo spanCount, which matches the layout while every item
        // takes one span.
        val column = position % spanCount
        // Each column gives up the same share of the spacing, so all cells keep the same width.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        // Only the first row gets top spacing. Every row gets bottom spacing, so rows end up
        // spacing apart.
        if (position < spanCount) outRect.top = spacing
        outRect.bottom = spacing
    }
}
