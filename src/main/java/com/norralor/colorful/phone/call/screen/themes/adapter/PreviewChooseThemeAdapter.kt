/*
 * Shows a thumbnail for each item in a RecyclerView, with one view-binding holder per row. Each
 * bind loads the item's thumb URL with Glide into the wallpaper image and shows a spinning white
 * placeholder while the image loads.
 */
package com.norralor.colorful.phone.call.screen.themes.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.databinding.ItemChooseThemePreviewBinding
import com.norralor.colorful.phone.call.screen.themes.model.PhoneCallModel

/**
 * The items are typed as Any, but onBindViewHolder casts each one to PhoneCallModel, so an item of
 * any other type throws ClassCastException when its row binds.
 */
class PreviewChooseThemeAdapter(
    var context: Context,
    private val recyclerViewItems: List<Any>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = ItemChooseThemePreviewBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolderThemePreview(viewBinding)
    }

    override fun getItemCount(): Int {
        return recyclerViewItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolderThemePreview
        val item = recyclerViewItems[position] as PhoneCallModel
        // A new spinner drawable is created and started on every bind so that it animates as the
        // placeholder until Glide swaps in the loaded image.
        val progressDrawable = CircularProgressDrawable(context)
        progressDrawable.strokeWidth = 16f
        progressDrawable.centerRadius = 30f
        progressDrawable.setColorSchemeColors(context.getColor(R.color.white))
        progressDrawable.start()

        // DATA keeps the original downloaded data in the disk cache, and the memory cache stays
        // enabled. thumbnail(0.25f) first shows a quarter-size decode of the same image.
        Glide.with(context)
            .load(item.thumb)
            .placeholder(progressDrawable)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .skipMemoryCache(false)
            .thumbnail(0.25f)
            .into(viewHolder.viewBinding.imvWallpaper)
    }

    inner class ViewHolderThemePreview(var viewBinding: ItemChooseThemePreviewBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
    }
}
