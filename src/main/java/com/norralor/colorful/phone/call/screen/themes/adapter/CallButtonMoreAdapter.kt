/*
 * Shows every answer and reject icon pair in the list, with no cap on the row count and no mode
 * flag. Each tap stores the chosen pair and dispatches empty avatar and background URLs. When the
 * app is not the default dialer or lacks write-settings permission, the tap then opens a
 * permission sheet; otherwise it starts the preview screen. There is no click callback.
 * selectedPosition holds the highlighted row, and each tap rebinds the previous and new rows.
 */
package com.norralor.colorful.phone.call.screen.themes.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.fragment.permission.PermissionSheetFragment
import com.norralor.colorful.phone.call.screen.themes.model.CallButtonModel
import com.norralor.colorful.phone.call.screen.themes.permision.hasWriteSettingsPermission
import com.norralor.colorful.phone.call.screen.themes.permision.isDefaultDialer
import com.norralor.colorful.phone.call.screen.themes.ui.PreviewThemeActivity
import com.norralor.colorful.phone.call.screen.themes.utils.redux.action.AppAction
import com.norralor.colorful.phone.call.screen.themes.utils.redux.store.store

class CallButtonMoreAdapter(
    private val itemIcon: MutableList<CallButtonModel>,
    private val fragmentManager: FragmentManager
) : RecyclerView.Adapter<CallButtonMoreAdapter.ListCallButtonViewHolder>() {

    /**
     * Looks up its selection layout under item_select_more_button_call, the same id as the layout
     * inflated for each row.
     */
    class ListCallButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconCallGreen: ImageView = view.findViewById(R.id.ic_answer)
        val iconCallRed: ImageView = view.findViewById(R.id.ic_reject)
        val layout: View = view.findViewById(R.id.item_select_more_button_call)

    }

    /**
     * -1 means no row is highlighted until the first tap.
     */
    private var selectedPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListCallButtonViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_more_button_call, parent, false)
        return ListCallButtonViewHolder(view)
    }

    override fun getItemCount(): Int = itemIcon.size

    override fun onBindViewHolder(holder: ListCallButtonViewHolder, position: Int) {
        val item = itemIcon[position]

        Glide.with(holder.itemView.context).load(item.urlIconGreen).into(holder.iconCallGreen)
        Glide.with(holder.itemView.context).load(item.urlIconRed).into(holder.iconCallRed)

        // Set on every bind because recycled views would otherwise keep another row's highlight.
        holder.layout.isSelected = position == selectedPosition

        holder.itemView.setOnClickListener {

            // Checked at tap time rather than at bind time, so the outcome follows the current
            // permission state.
            val isDefaultDialer = holder.itemView.context.isDefaultDialer()
            val hasWriteSettingsPermission = holder.itemView.context.hasWriteSettingsPermission()

            // Either missing permission leads to the sheet; the same three store actions are
            // dispatched first in both branches.
            if (!isDefaultDialer || !hasWriteSettingsPermission) {
                store.dispatch(AppAction.SetIconCallShowId(item.urlIconGreen, item.urlIconRed))
                store.dispatch(AppAction.SetAvatarUrl(""))
                store.dispatch(AppAction.SetBackgroundUrl(""))
                val fragment = PermissionSheetFragment.newInstance(true, null, null)

                fragment.show(fragmentManager, fragment.tag)
            } else {
                store.dispatch(AppAction.SetIconCallShowId(item.urlIconGreen, item.urlIconRed))
                store.dispatch(AppAction.SetAvatarUrl(""))
                store.dispatch(AppAction.SetBackgroundUrl(""))
                val intent = Intent(holder.itemView.context, PreviewThemeActivity::class.java)
                holder.itemView.context.startActivity(intent)
            }

            // Saving the old index first lets both the previous and the newly tapped row be
            // redrawn.
            val previousPosition = selectedPosition
            selectedPosition = holder.adapterPosition
            notifyItemChanged(previousPosition)
            notifyItemChanged(selectedPosition)
        }
    }
}
