/*
 * Shows one row of avatar slots and turns a tap into either a gallery pick or a stored avatar
 * choice. Binding loads each picture with Glide and keeps a spinner visible until Glide reports
 * the load as done. The click handler reads the holder's position when the tap happens. On slot 0
 * it only launches the picker. On any other slot it dispatches three actions to the shared store,
 * then either starts the preview and notifies the listener, or shows the permission sheet.
 */
package com.norralor.colorful.phone.call.screen.themes.adapter

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.databinding.ItemAvatarCustomBinding
import com.norralor.colorful.phone.call.screen.themes.fragment.permission.PermissionSheetFragment
import com.norralor.colorful.phone.call.screen.themes.model.AvatarModel
import com.norralor.colorful.phone.call.screen.themes.permision.hasWriteSettingsPermission
import com.norralor.colorful.phone.call.screen.themes.permision.isDefaultDialer
import com.norralor.colorful.phone.call.screen.themes.ui.PreviewThemeActivity
import com.norralor.colorful.phone.call.screen.themes.utils.device.Constant
import com.norralor.colorful.phone.call.screen.themes.utils.redux.action.AppAction
import com.norralor.colorful.phone.call.screen.themes.utils.redux.store.store

/**
 * The avatar row of the customize tab. Slot 0 picks a picture from the gallery; any other slot
 * stores its avatar and opens the preview, or the permission sheet while permissions are missing.
 */
class AvatarAdapter(
    private val avatars: List<AvatarModel?>,
    private val fragmentManager: FragmentManager,
    private val pickImageLauncher: ActivityResultLauncher<String>,
) : RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder>() {

    /**
     * Starts as a no-op, so taps work even if setOnClickItem is never called; each later call
     * replaces the earlier listener.
     */
    private var onClickItem: (Int, AvatarModel?) -> Unit = { _, _ -> }

    /** Called after the preview has been started from a slot other than 0. */
    fun setOnClickItem(listener: (Int, AvatarModel?) -> Unit) {
        onClickItem = listener
    }

    class AvatarViewHolder(val binding: ItemAvatarCustomBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        /**
         * The parent supplies the row's layout params; attachToParent is false because
         * RecyclerView attaches the row itself.
         */
        return AvatarViewHolder(ItemAvatarCustomBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Slot 0 is counted too, so a list of a null followed by 12 avatars shows 13 rows.
     */
    override fun getItemCount(): Int = avatars.size

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        val item = avatars[position]
        val binding = holder.binding
        // Slot 0 always shows the plus icon with no spinner, whatever the item at 0 holds.
        if (position == 0) {
            binding.progressBar.visibility = View.GONE
            binding.icAvatar.setImageResource(R.drawable.ic_plus_avatar)
        } else {
            // The spinner stays until Glide reports the picture loaded or failed.
            binding.progressBar.visibility = View.VISIBLE
            Glide.with(holder.itemView.context).load(item?.urlAvatar)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean,
                    ): Boolean {
                        binding.progressBar.visibility = View.GONE
                        // Returning false leaves Glide to update the target as usual; the listener
                        // only hides the spinner.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable, model: Any, target: Target<Drawable>?,
                        dataSource: DataSource, isFirstResource: Boolean,
                    ): Boolean {
                        binding.progressBar.visibility = View.GONE
                        // False here too, so Glide itself puts the loaded drawable into icAvatar.
                        return false
                    }
                })
                .into(binding.icAvatar)
        }

        holder.itemView.setOnClickListener {
            // The position is read at tap time, not captured at bind. A picture inserted at 1
            // after binding therefore shifts the taps along with the rows. NO_POSITION means the
            // row is being removed or is not laid out yet.
            val adapterPosition = holder.adapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            if (adapterPosition == 0) {
                // Asks for any image type; whoever registered the launcher receives the picked
                // picture.
                pickImageLauncher.launch("image/*")
                return@setOnClickListener
            }
            val context = holder.itemView.context
            // The pick is stored either way, so the preview opened after the sheet shows it.
            store.dispatch(AppAction.SetAvatarUrl(avatars[adapterPosition]?.urlAvatar ?: ""))
            // A chosen avatar starts a theme with no background and the default green and red
            // buttons.
            store.dispatch(AppAction.SetBackgroundUrl(""))
            store.dispatch(AppAction.SetIconCallShowId(Constant.CALL_DEFAULT_GREEN, Constant.CALL_DEFAULT_RED))
            // Both the default-dialer role and write-settings access are required; if either is
            // missing, the tap goes to the sheet.
            if (context.isDefaultDialer() && context.hasWriteSettingsPermission()) {
                context.startActivity(Intent(context, PreviewThemeActivity::class.java))
                // The listener hears only of taps that reached the preview, and only after the
                // activity has been started.
                onClickItem(adapterPosition, avatars[adapterPosition])
            } else {
                PermissionSheetFragment.newInstance(true, null, null).apply {
                    // Inside apply the receiver is the fragment, and its own fragmentManager
                    // property would win; the qualified this selects the adapter's manager.
                    show(this@AvatarAdapter.fragmentManager, tag)
                }
            }
        }
    }
}
