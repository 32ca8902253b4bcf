/*
 * Fills a RecyclerView with background choices: slot 0 opens the system image picker and each
 * other slot loads its background URL through Glide. Tapping a background stores it in the shared
 * redux store, together with an empty avatar URL and a fixed pair of call button icon URLs. It
 * then opens PreviewThemeActivity if the app is the default dialer and can write settings, or
 * shows PermissionSheetFragment otherwise. Each tap then redraws the old and new selected rows.
 */
package com.norralor.colorful.phone.call.screen.themes.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.fragment.permission.PermissionSheetFragment
import com.norralor.colorful.phone.call.screen.themes.model.PhoneCallModel
import com.norralor.colorful.phone.call.screen.themes.permision.hasWriteSettingsPermission
import com.norralor.colorful.phone.call.screen.themes.permision.isDefaultDialer
import com.norralor.colorful.phone.call.screen.themes.ui.PreviewThemeActivity
import com.norralor.colorful.phone.call.screen.themes.utils.redux.action.AppAction
import com.norralor.colorful.phone.call.screen.themes.utils.redux.store.store

/**
 * images must have at least 15 entries, because getItemCount is fixed at 15 and binding indexes
 * images directly by position.
 */
class CustomizeAdapter(
    private val images: List<PhoneCallModel>,
    private val fragmentManager: FragmentManager,
    private val pickImageLauncher: ActivityResultLauncher<String>,
) : RecyclerView.Adapter<CustomizeAdapter.ListImageViewHolder>() {
    /**
     * Invoked only on the preview path, after the activity has been started; by default it does
     * nothing.
     */
    var onClickItem: ((Int, PhoneCallModel) -> Unit) = { _, _ -> }
    /**
     * Holds -1 until the first tap.
     */
    private var selectedPosition: Int = -1

    class ListImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val background: ImageView = view.findViewById(R.id.background)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): ListImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_background, parent, false)
        return ListImageViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ListImageViewHolder, position: Int,
    ) {
        val item = images[position]
        // A white spinner is shown as Glide's placeholder while the image loads, and start() makes
        // it animate.
        val circularProgressDrawable = CircularProgressDrawable(holder.itemView.context).apply {
            strokeWidth = 16f
            centerRadius = 30f
            setColorSchemeColors(holder.itemView.context.getColor(R.color.white))
            start()
        }
        // The first slot is the "add your own image" button
        if (position != 0) Glide.with(holder.itemView.context).load(item.backgroundUrl)
            .placeholder(circularProgressDrawable).into(holder.background)
        else holder.background.setImageResource(R.drawable.ic_plus_background)
        holder.itemView.setOnClickListener {
            // The position is read when the row is tapped rather than captured at bind time, since
            // the row may have moved; NO_POSITION means the holder is no longer bound, so the tap
            // is ignored.
            val adapterPosition = holder.adapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            if (adapterPosition == 0) {
                pickImageLauncher.launch("image/*")
            } else if (holder.itemView.context.isDefaultDialer() && holder.itemView.context.hasWriteSettingsPermission()) {
                // The store holds the chosen background and icons before the preview activity
                // starts.
                store.dispatch(AppAction.SetBackgroundUrl(item.backgroundUrl))
                store.dispatch(AppAction.SetAvatarUrl(""))
                store.dispatch(
                    AppAction.SetIconCallShowId(
                        "https://cdn.example/data/master/button%20call/btnDefault_B.png",
                        "https://cdn.example/data/master/button%20call/btnDefault_A.png",
                    ),
                )
                holder.itemView.context.startActivity(
                    Intent(
                        holder.itemView.context, PreviewThemeActivity::class.java,
                    ),
                )
                onClickItem.invoke(adapterPosition, item)
            } else {
                // The same theme is stored even without permission, before the permission sheet
                // appears.
                store.dispatch(AppAction.SetBackgroundUrl(item.backgroundUrl))
                store.dispatch(AppAction.SetAvatarUrl(""))
                store.dispatch(
                    AppAction.SetIconCallShowId(
                        "https://cdn.example/data/master/button%20call/btnDefault_B.png",
                        "https://cdn.example/data/master/button%20call/btnDefault_A.png",
                    ),
                )
                // onClickItem is not called on this path.
                PermissionSheetFragment.newInstance(
                    true, null, null,
                ).apply {
                    show(
                        this@CustomizeAdapter.fragmentManager, tag,
                    )
                }
            }
            // This runs after all three branches, so the picker slot can become selected too; the
            // old row is refreshed first, then the new one.
            val preSelectedPosition = selectedPosition
            selectedPosition = adapterPosition
            notifyItemChanged(preSelectedPosition)
            notifyItemChanged(selectedPosition)
        }
    }

    /**
     * The count does not depend on images.size.
     */
    override fun getItemCount(): Int = 15
}
