/*
 * Lists ringtones and marks one as selected by comparing resource ids rather than positions.
 * Tapping a row moves the selection to that row, rebinds the previously selected row and the
 * tapped row, then reports the position, id and name to the listener.
 */
package com.norralor.colorful.phone.call.screen.themes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.model.RingtoneModel
import com.norralor.colorful.phone.call.screen.themes.utils.listener.OnItemClickListener

/**
 * selectedRingtoneResId is null when nothing is selected. Clicks overwrite it, so it holds the
 * adapter's current selection.
 */
class RingtoneAdapter(
    private val ringtoneList: List<RingtoneModel>,
    private val itemClickListener: OnItemClickListener,
    private var selectedRingtoneResId: Int?
) : RecyclerView.Adapter<RingtoneAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtName: TextView = view.findViewById(R.id.tv_name_ringtone)
        val imvPlay: ImageView = view.findViewById(R.id.imv_play)
        val icCheck:ImageView= view.findViewById(R.id.ic_check)
        val  layoutRingtone:ConstraintLayout = view.findViewById(R.id.list_ringtone_card)

        /**
         * The same flag is applied to both the check icon and the card, so they always show the
         * same selected state.
         */
        fun bind(ringtone: RingtoneModel, isSelected: Boolean) {
            txtName.text = ringtone.name
            icCheck.isSelected = isSelected
            layoutRingtone.isSelected = isSelected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item_ringtone, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ringtone = ringtoneList[position]

        val isSelected = ringtone.resId == selectedRingtoneResId
        holder.bind(ringtone, isSelected)

        holder.itemView.setOnClickListener {
            // The old row is found from the current id before that id is overwritten. If nothing
            // was selected, oldPosition stays null and only the tapped row is refreshed.
            val oldPosition = selectedRingtoneResId?.let { resId ->
                ringtoneList.indexOfFirst { it.resId == resId }
            }

            selectedRingtoneResId = ringtone.resId

            oldPosition?.let { notifyItemChanged(it) }
            // For example, if the id of row 2 is selected and row 5 is tapped, rows 2 and 5 both
            // rebind. Row 2 then binds as unselected and row 5 as selected. Tapping the already
            // selected row notifies the same position twice.
            notifyItemChanged(position)

            // The listener is called after the selection has changed and both rows have been
            // notified.
            itemClickListener.onItemClick(position,ringtone.resId,ringtone.name)
        }
    }


    override fun getItemCount(): Int {
        return ringtoneList.size
    }

}
