/*
 * Lists every avatar as a round picture and turns a tap into a gallery pick or a stored avatar
 * choice. Slot 0 gets its own click handler and leaves binding early. Every other row captures its
 * url at bind time. On a tap it writes that url to the shared store, then opens the preview or the
 * permission sheet. isPreview decides two things: whether the background and buttons are reset,
 * and whether the host activity closes.
 */
package com.norralor.colorful.phone.call.screen.themes.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.databinding.ItemAvatarMoreCustomBinding
import com.norralor.colorful.phone.call.screen.themes.fragment.permission.PermissionSheetFragment
import com.norralor.colorful.phone.call.screen.themes.model.AvatarModel
import com.norralor.colorful.phone.call.screen.themes.permision.hasWriteSettingsPermission
import com.norralor.colorful.phone.call.screen.themes.permision.isDefaultDialer
import com.norralor.colorful.phone.call.screen.themes.ui.PreviewThemeActivity
import com.norralor.colorful.phone.call.screen.themes.utils.device.Constant
import com.norralor.colorful.phone.call.screen.themes.utils.redux.action.AppAction
import com.norralor.colorful.phone.call.screen.themes.utils.redux.store.store

/**
 * Every avatar of AvatarActivity. Slot 0 picks a picture from the gallery; any other slot stores
 * its avatar and opens the preview (closing the host screen in preview mode), or the permission
 * sheet when the dialer role or write-settings access is missing.
 */
class AvatarMoreAdapter(
    private val avatars: List<AvatarModel?>,
    private val fragmentManager: FragmentManager,
    private val pickImageLauncher: ActivityResultLauncher<String>,
    private val isPreview: Boolean
) : RecyclerView.Adapter<AvatarMoreAdapter.AvatarViewHolder>() {

    class AvatarViewHolder(val binding: ItemAvatarMoreCustomBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        return AvatarViewHolder(
            ItemAvatarMoreCustomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = avatars.size

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        val context = holder.itemView.context
        // Slot 0 returns before any Glide load or store dispatch, so its item, null in listAvatar,
        // is never read.
        if (position == 0) {
            holder.binding.icAvatarCustom.setImageResource(R.drawable.ic_plus_avatar)
            holder.itemView.setOnClickListener { pickImageLauncher.launch("image/*") }
            return
        }
        // Captured at bind, so a tap sends the url this bind loaded; a null avatar gives an empty
        // url.
        val url = avatars[position]?.urlAvatar ?: ""
        Glide.with(context).load(url).circleCrop().into(holder.binding.icAvatarCustom)

        holder.itemView.setOnClickListener {
            // The avatar is stored before the permission check, so it is already in the store if
            // the sheet is shown instead of the preview.
            store.dispatch(AppAction.SetAvatarUrl(url))
            // Outside the preview the avatar starts a new theme with the default buttons and no
            // background; in preview mode the previewed ones are kept.
            if (!isPreview) {
                store.dispatch(AppAction.SetBackgroundUrl(""))
                store.dispatch(
                    AppAction.SetIconCallShowId(Constant.CALL_DEFAULT_GREEN, Constant.CALL_DEFAULT_RED)
                )
            }
            if (context.isDefaultDialer() && context.hasWriteSettingsPermission()) {
                context.startActivity(Intent(context, PreviewThemeActivity::class.java))
                // The host closes only in preview mode and only when the row's context is itself
                // an Activity, and this happens after the new preview has been started.
                if (isPreview && context is Activity) context.finish()
            } else {
                val fragment = PermissionSheetFragment.newInstance(true, null, null)
                fragment.show(fragmentManager, fragment.tag)
            }
        }
    }
}
