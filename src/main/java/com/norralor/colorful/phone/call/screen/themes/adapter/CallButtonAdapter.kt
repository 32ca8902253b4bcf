/*
 * Shows a list of answer and reject icon pairs, loading both images of each row with Glide and
 * highlighting the row tapped last. Every tap sends the pair to the shared store. In customize
 * mode a tap also dispatches empty avatar and background URLs. It then opens a permission sheet
 * when the app is not the default dialer or lacks write-settings permission, and otherwise starts
 * the preview screen and calls onClickItem. selectedPosition is the only state kept between binds,
 * and each tap redraws the old and new rows so the highlight moves.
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

/**
 * isCustomizeFragment decides both how many rows are counted and which branch a tap takes.
 */
class CallButtonAdapter(
    private val itemIcon: MutableList<CallButtonModel>,
    private val fragmentManager: FragmentManager,
    private val isCustomizeFragment: Boolean
) : RecyclerView.Adapter<CallButtonAdapter.ListCallButtonViewHolder>() {

    /**
     * Defaults to a no-op, so callers may leave it unset; it is only invoked in customize mode
     * after both permission checks pass, with the bound position and item.
     */
    var onClickItem: (Int, CallButtonModel) -> Unit = { _, _ -> }

    class ListCallButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconCallGreen: ImageView = view.findViewById(R.id.ic_answer)
        val iconCallRed: ImageView = view.findViewById(R.id.ic_reject)
        val layout: View = view.findViewById(R.id.item_select_button_call)
    }

    /**
     * Starts at -1, which matches no row index, so nothing is highlighted until the first tap.
     */
    private var selectedPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListCallButtonViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_button_call, parent, false)
        return ListCallButtonViewHolder(view)
    }

    override fun getItemCount(): Int {
        // For example, 12 items give 8 rows here and 12 rows otherwise, so items past index 7 are
        // never bound in customize mode.
        return if (isCustomizeFragment){
            // The customize screen shows at most 8 buttons
            minOf(8, itemIcon.size)
        }else{
            itemIcon.size
        }
    }

    override fun onBindViewHolder(holder: ListCallButtonViewHolder, position: Int) {
        val item = itemIcon[position]

        Glide.with(holder.itemView.context).load(item.urlIconGreen).into(holder.iconCallGreen)
        Glide.with(holder.itemView.context).load(item.urlIconRed).into(holder.iconCallRed)

        // Recycled views keep their old state, so selection is set on every bind, both on and off.
        holder.layout.isSelected = position == selectedPosition

        holder.itemView.setOnClickListener {

            // Both permission checks run on every tap, so a permission granted after the list was
            // shown is picked up on the next tap.
            if (isCustomizeFragment){
                val isDefaultDialer = holder.itemView.context.isDefaultDialer()
                val hasWriteSettingsPermission = holder.itemView.context.hasWriteSettingsPermission()

                // Both branches dispatch the same three actions; they differ only in what follows,
                // a permission sheet here and the preview activity plus onClickItem below.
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
                    onClickItem(position, item)
                }
            }else{
                // Outside customize mode only the icon pair reaches the store: no permission
                // checks, no navigation and no onClickItem call.
                store.dispatch(AppAction.SetIconCallShowId(item.urlIconGreen, item.urlIconRed))
            }

            // The old index is kept before overwriting so both rows are rebound, clearing the old
            // highlight and drawing the new one; the new index comes from holder.adapterPosition
            // rather than the captured position.
            val previousPosition = selectedPosition
            selectedPosition = holder.adapterPosition
            notifyItemChanged(previousPosition)
            notifyItemChanged(selectedPosition)
        }
    }
}
