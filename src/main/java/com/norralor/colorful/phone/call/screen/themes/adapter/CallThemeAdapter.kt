/*
 * Lists theme categories, each row holding a nested RecyclerView of that category's themes.
 * DiffUtil treats two categories as the same item when their titles match, and redraws one when
 * its model is no longer equal. Every bind builds a fresh WallpaperAdapter for the row, passing
 * through this adapter's context, fragment manager and both flags, and submits the category's
 * theme list to it.
 */
package com.norralor.colorful.phone.call.screen.themes.adapter

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.base.BaseBindingAdapterDiff
import com.norralor.colorful.phone.call.screen.themes.databinding.ItemCategoryBinding
import com.norralor.colorful.phone.call.screen.themes.model.CallThemeModel

class CallThemeAdapter(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val isThemeCustomize: Boolean,
    private val isPreview: Boolean
) : BaseBindingAdapterDiff<CallThemeModel, ItemCategoryBinding>(
    object : DiffUtil.ItemCallback<CallThemeModel>() {

        override fun areItemsTheSame(
            oldItem: CallThemeModel,
            newItem: CallThemeModel
        ): Boolean {
            // Identity is by title, so two categories sharing a title are taken as the same item
            // when lists are diffed.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: CallThemeModel,
            newItem: CallThemeModel
        ): Boolean {
            // Relies on the model's equals, so any changed field, including the nested theme list,
            // causes a rebind.
            return oldItem == newItem
        }
    }
) {

    override fun getLayoutIdItem(): Int = R.layout.item_category

    override fun onBindViewHolderBase(
        holder: BaseHolder<ItemCategoryBinding>,
        position: Int
    ) {
        val item: CallThemeModel = getItem(holder.adapterPosition)
        // A new nested adapter is created on each bind, so scroll or selection state inside it
        // does not survive rebinding.
        val adapter =
            WallpaperAdapter(context, fragmentManager, isThemeCustomize, isPreview)
        adapter.submitList(item.callThemeList)
        holder.binding.recyclerView.adapter = adapter
    }
}
