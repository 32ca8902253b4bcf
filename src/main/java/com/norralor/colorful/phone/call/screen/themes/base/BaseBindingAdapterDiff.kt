/*
 * Subclasses supply the layout and the row binding, while ListAdapter diffs submitted lists with
 * the given callback. Every row inflates the same layout, whatever its view type.
 */
package com.norralor.colorful.phone.call.screen.themes.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A ListAdapter whose rows are data-binding layouts: each holder inflates [getLayoutIdItem]
 * through DataBindingUtil, and binding a row is left to [onBindViewHolderBase].
 */
abstract class BaseBindingAdapterDiff<T : Any, VB : ViewDataBinding>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, BaseBindingAdapterDiff.BaseHolder<VB>>(diffCallback) {

    abstract fun getLayoutIdItem(): Int

    abstract fun onBindViewHolderBase(holder: BaseHolder<VB>, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<VB> {
        // Not attached, since RecyclerView adds the row itself; the parent only supplies layout
        // params.
        val binding: VB = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), getLayoutIdItem(), parent, false
        )
        return BaseHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseHolder<VB>, position: Int) {
        // Subclasses read the row's item with getItem(position).
        onBindViewHolderBase(holder, position)
    }

    class BaseHolder<VB : ViewDataBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
