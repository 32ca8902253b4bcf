/*
 * Shows at most 15 call-screen background thumbnails, each loaded with Glide behind a spinning
 * placeholder. Tapping a row writes that background, an empty avatar URL and a pair of call-button
 * icon URLs into the shared redux store. If the app is the default dialer and may write system
 * settings, the preview activity is opened and the tap is reported through onClickItem. Otherwise
 * the permission bottom sheet is shown on the fragment manager passed in. In both cases the store
 * is updated before any screen is opened, and the tapped row becomes the selected position.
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

class SuggestAdapter(
    private val images: List<PhoneCallModel>,
    private val fragmentManager: FragmentManager,
    private val pickImageLauncher: ActivityResultLauncher<String>
) :
    RecyclerView.Adapter<SuggestAdapter.ListImageViewHolder>() {

    /**
     * Tap callback, reached only on the branch where both permissions are present. The default
     * does nothing, so the owner assigns it after construction.
     */
    var onClickItem: (index: Int, item: PhoneCallModel) -> Unit = { index, item -> }
    /**
     * Index of the last tapped row, or -1 before any tap. It is updated on every tap, in either
     * branch.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListImageViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item_suggest, parent, false)
        return ListImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListImageViewHolder, position: Int) {
        val item = images[position]

        // A new spinner is built and started on each bind so that it animates while Glide loads.
        // The 16f stroke and 30f radius are in pixels.
        val circularProgressDrawable = CircularProgressDrawable(holder.itemView.context)
        circularProgressDrawable.strokeWidth = 16f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.setColorSchemeColors(holder.itemView.context.getColor(R.color.white))
        circularProgressDrawable.start()

        // Tải ảnh lên ImageView bằng Glide
        Glide.with(holder.itemView.context)
            .load(item.backgroundUrl) // Đường dẫn ảnh
            .placeholder(circularProgressDrawable) // Hiển thị hình ảnh giữ chỗ khi đang tải ảnh
            .into(holder.background)

        holder.itemView.setOnClickListener {
            // The holder's position is read at tap time rather than taken from the bind, because
            // rows may have moved since then. NO_POSITION means the holder is detached or waiting
            // for layout, so the tap is ignored.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener

            val isSetDefaultApp = isDefaultDialer(holder.itemView.context)
            val isSetSystemSound = hasWriteSettingsPermission(holder.itemView.context)

            // Both checks must pass, default dialer and permission to write system settings. If
            // either is missing, the tap goes to the permission sheet instead.
            if (isSetDefaultApp && isSetSystemSound) {
                store.dispatch(AppAction.SetBackgroundUrl(item.backgroundUrl))
                store.dispatch(AppAction.SetAvatarUrl(""))
                store.dispatch(
                    AppAction.SetIconCallShowId(
                        "https://assets.example/data/master/button%20call/btnDefault_B.png",
                        "https://assets.example/data/master/button%20call/btnDefault_A.png"
                    )
                )

                val intent = Intent(holder.itemView.context, PreviewThemeActivity::class.java)
                holder.itemView.context.startActivity(intent)
                onClickItem.invoke(position, item)

            } else {
                // The same three values are dispatched as in the first branch, so the chosen
                // background is already in the store while the user deals with the permission
                // sheet.
                store.dispatch(AppAction.SetBackgroundUrl(item.backgroundUrl))
                store.dispatch(AppAction.SetAvatarUrl(""))
                store.dispatch(
                    AppAction.SetIconCallShowId(
                        "https://assets.example/data/master/button%20call/btnDefault_B.png",
                        "https://assets.example/data/master/button%20call/btnDefault_A.png"
                    )
                )

                val permissionSheetFragment =
                    PermissionSheetFragment.newInstance(true, null, null)
                // The sheet's own tag is used as the transaction tag.
                permissionSheetFragment.show(
                    fragmentManager,
                    permissionSheetFragment.tag
                )
            }

            // The tapped row is recorded, and both the former and the new selection are asked to
            // rebind.
            val previousSelected = selectedPosition
            selectedPosition = position
            notifyItemChanged(previousSelected)
            notifyItemChanged(selectedPosition)
        }
    }

    override fun getItemCount(): Int {
        // At most 15 suggestions are shown; a shorter list shows all of its entries.
        return minOf(images.size, 15)
    }


    /**
     * The single ImageView is looked up once, when the view is created, so binds do not search the
     * layout again.
     */
    class ListImageViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val background: ImageView = item.findViewById(R.id.background)
    }
}
