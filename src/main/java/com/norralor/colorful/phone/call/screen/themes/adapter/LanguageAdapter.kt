/*
 * Lists languages with a flag and a name, highlights the row at currentPosition and reports taps
 * through onItemClick. setData replaces the whole list, while setCurrentPosition moves the
 * highlight by redrawing only the old and new rows.
 */
package com.norralor.colorful.phone.call.screen.themes.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.databinding.ItemLanguageBinding
import com.norralor.colorful.phone.call.screen.themes.extensions.setBackGroundDrawable
import com.norralor.colorful.phone.call.screen.themes.model.LanguageModel

class LanguageAdapter(
    private val context: Context,
    private val onItemClick: (model: LanguageModel) -> Unit,
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {
    /**
     * This is overwritten on every onCreateViewHolder, and each ViewHolder keeps its own binding,
     * so this field only points at the latest inflated row.
     */
    private lateinit var binding: ItemLanguageBinding
    private val listData = arrayListOf<LanguageModel>()
    private var currentPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemLanguageBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(listData[position], position)
    }

    fun setData(languages: ArrayList<LanguageModel>) {
        listData.clear()
        listData.addAll(languages)
        notifyDataSetChanged()
    }

    /**
     * The old row is notified before currentPosition changes and the new one after, so on rebind
     * only the new row matches and gets the selected background.
     */
    fun setCurrentPosition(position: Int) {
        notifyItemChanged(currentPosition)
        currentPosition = position
        notifyItemChanged(position)
    }

    override fun getItemCount() = listData.size


    inner class ViewHolder(private val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(languageModel: LanguageModel, position: Int) {
            with(binding) {
                // A null image resource gives a null drawable, which clears the flag.
                imgCountry.setImageDrawable(languageModel.image?.let {
                    ContextCompat.getDrawable(
                        context, it
                    )
                })
                txtLanguage.text = languageModel.languageName
                if (currentPosition == position) {
                    root.setBackGroundDrawable(R.drawable.radio_flat_selected)
                } else {
                    root.setBackGroundDrawable(R.drawable.radio_flat_unselected)
                }
                root.setOnClickListener {
                    // The callback runs before the highlight moves, and position is the value
                    // given at bind time.
                    onItemClick(languageModel)
                    setCurrentPosition(position)
                }
            }
        }
    }
}
