/*
 * Shows intro pages from a list of IntroModel, setting each page's image resource into the single
 * image view of its row.
 */
package com.norralor.colorful.phone.call.screen.themes.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.model.IntroModel

class IntroAdapter(context: Context) : RecyclerView.Adapter<IntroAdapter.PageHolder>() {
    /**
     * The constructor's context argument is not stored, so this is the only place the context
     * field gets a value.
     */
    fun setContext(context: Context){
        this.context = context
    }

    private lateinit var context: Context

    /**
     * This stays uninitialized until setData runs, and getItemCount reads it, so setData must be
     * called before the RecyclerView lays out the adapter.
     */
    private lateinit var listPage: List<IntroModel>
    fun setData(listPage: List<IntroModel>) {
        this.listPage = listPage
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        return PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_intro, parent, false))
    }

    override fun getItemCount(): Int = listPage.size

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.onBind(position)
    }

    inner class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivItem = view.findViewById<AppCompatImageView>(R.id.ivItem)

        fun onBind(position: Int) {
            val data = listPage[position]
            // An imgPage of -1 skips setImageResource and leaves whatever the view already shows.
            if (data.imgPage != -1) {
                ivItem.setImageResource(data.imgPage)
            }
        }
    }

}
