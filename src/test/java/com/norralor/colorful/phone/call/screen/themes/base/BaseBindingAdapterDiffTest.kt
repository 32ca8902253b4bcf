/*
 * Checks that a BaseBindingAdapterDiff subclass inflates its rows through generated data binding
 * and binds each list item into its row. A minimal String adapter is attached to a RecyclerView
 * and given a two-item list. An explicit measure and layout pass then makes the RecyclerView
 * create holders, so one can be fetched by position and inspected.
 */
package com.norralor.colorful.phone.call.screen.themes.base

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.databinding.ItemImageBinding
import com.norralor.colorful.phone.call.screen.themes.databinding.ItemImageBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseBindingAdapterDiffTest {
    /**
     * Both callbacks use plain string equality, so DiffUtil treats each distinct string as its own
     * row and never reports an in-place content change.
     */
    private class NameAdapter : BaseBindingAdapterDiff<String, ItemImageBinding>(
        object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    ) {
        override fun getLayoutIdItem() = R.layout.item_image

        override fun onBindViewHolderBase(holder: BaseHolder<ItemImageBinding>, position: Int) {
            // Writes the item into the image's content description so the test can read back which
            // item a holder received.
            holder.binding.imvWallpaper.contentDescription = getItem(position)
        }
    }

    @Test
    fun bindsItemImageRowsThroughTheDataBindingMapper() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = NameAdapter()
        val recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        adapter.submitList(listOf("neon", "anime"))
        // Without a measure and layout pass the RecyclerView has no size and lays out no children,
        // so findViewHolderForAdapterPosition would return null.
        val exactly = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        recyclerView.measure(exactly, exactly)
        recyclerView.layout(0, 0, 2000, 2000)

        @Suppress("UNCHECKED_CAST")
        val holder = recyclerView.findViewHolderForAdapterPosition(1)
            as BaseBindingAdapterDiff.BaseHolder<ItemImageBinding>
        assertTrue(holder.binding is ItemImageBindingImpl)
        assertEquals("anime", holder.binding.imvWallpaper.contentDescription)
        // The holder's itemView is expected to be the binding's cvImage view itself.
        assertEquals(holder.binding.cvImage, holder.itemView)
    }
}
