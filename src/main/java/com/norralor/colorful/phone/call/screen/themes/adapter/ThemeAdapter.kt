/*
 * Lists themes, each with an icon and a name. Selected items get a gradient icon background and an
 * accent title colour, and the others get a plain background and a white title. Tapping a row
 * flips the selected flag on the model held in the list, redraws that row and then passes the
 * index and item to onClickItem. Because the flag lives on the model objects, it survives view
 * recycling. Nothing here clears the flag on other items.
 */
package com.norralor.colorful.phone.call.screen.themes.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.databinding.ItemViewThemeBinding
import com.norralor.colorful.phone.call.screen.themes.model.ThemeModel

class ThemeAdapter(
    var context: Context,
    private var listTheme: ArrayList<ThemeModel>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onClickItem: (index: Int, item: ThemeModel) -> Unit = { index, item -> }

    inner class ViewHolderTheme(var viewBinding: ItemViewThemeBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = ItemViewThemeBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolderTheme(viewBinding)
    }

    override fun getItemCount(): Int {
        return listTheme.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listTheme[position]
        val viewHolder = (holder as ViewHolderTheme)

        // The icon is set only when the model carries a resource id.
        item.image?.let {
            viewHolder.viewBinding.icAvatar.setImageResource(it)
        }
        viewHolder.viewBinding.titleTheme.text = item.name

        // Both branches set the text colour and the icon background, so a recycled row does not
        // keep the look of the item it showed before.
        if (item.selected) {
            viewHolder.viewBinding.titleTheme.setTextColor(
                holder.itemView.context.getColor(
                    R.color.color_center
                )
            )
            viewHolder.viewBinding.icAvatar.setBackgroundResource(R.drawable.bg_gradient)
        } else {
            viewHolder.viewBinding.titleTheme.setTextColor(holder.itemView.context.getColor(R.color.white))
            viewHolder.viewBinding.icAvatar.setBackgroundResource(R.drawable.bg_unselect_theme)
        }

        holder.itemView.setOnClickListener {
            // The shared model is toggled in place. The position captured at bind time is the one
            // that is redrawn and reported.
            item.selected = !item.selected
            notifyItemChanged(position)
            onClickItem.invoke(position, item)
        }
    }
}
