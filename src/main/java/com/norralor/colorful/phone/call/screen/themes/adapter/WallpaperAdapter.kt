/*
 * Shows wallpaper thumbnails in a diffing list and turns a tap into one of three paths. A tap with
 * no network only shows a dialog. A tap with all four phone permissions granted opens a screen
 * directly. Any other tap opens a permission sheet. In customize mode, the chosen background URL
 * (and sometimes default call-button icons) go to the shared redux store before the next screen
 * opens. Otherwise the whole list and the tapped position are handed on.
 */
package com.norralor.colorful.phone.call.screen.themes.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.base.BaseBindingAdapterDiff
import com.norralor.colorful.phone.call.screen.themes.databinding.ItemImageBinding
import com.norralor.colorful.phone.call.screen.themes.dialog.showNetworkCustomDialog
import com.norralor.colorful.phone.call.screen.themes.extensions.openActivity
import com.norralor.colorful.phone.call.screen.themes.extensions.setOnSafeClick
import com.norralor.colorful.phone.call.screen.themes.fragment.permission.PermissionSheetFragment
import com.norralor.colorful.phone.call.screen.themes.model.PhoneCallModel
import com.norralor.colorful.phone.call.screen.themes.permision.checkContactsPermission
import com.norralor.colorful.phone.call.screen.themes.permision.checkPhoneCallPermission
import com.norralor.colorful.phone.call.screen.themes.permision.hasWriteSettingsPermission
import com.norralor.colorful.phone.call.screen.themes.permision.isDefaultDialer
import com.norralor.colorful.phone.call.screen.themes.ui.PreviewThemeActivity
import com.norralor.colorful.phone.call.screen.themes.ui.ThemeChoosePreviewActivity
import com.norralor.colorful.phone.call.screen.themes.utils.device.Constant
import com.norralor.colorful.phone.call.screen.themes.utils.device.NetworkChangeReceiver
import com.norralor.colorful.phone.call.screen.themes.utils.redux.action.AppAction
import com.norralor.colorful.phone.call.screen.themes.utils.redux.store.store

class WallpaperAdapter(
    context: Context,
    private val fragmentManager: FragmentManager,
    private val isThemeCustomize: Boolean,
    private val isPreview: Boolean,
) :
    BaseBindingAdapterDiff<PhoneCallModel, ItemImageBinding>(
        object : DiffUtil.ItemCallback<PhoneCallModel>() {
            /**
             * Rows are matched by backgroundUrl alone, so two items with the same URL count as the
             * same row even if their thumb differs.
             */
            override fun areItemsTheSame(
                oldItem: PhoneCallModel,
                newItem: PhoneCallModel
            ): Boolean {
                return oldItem.backgroundUrl == newItem.backgroundUrl
            }

            /**
             * Delegates to PhoneCallModel's equals, so a content change is reported only when that
             * comparison says the items differ.
             */
            override fun areContentsTheSame(
                oldItem: PhoneCallModel,
                newItem: PhoneCallModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    ) {
    // This context is used for the placeholder colour and for opening ThemeChoosePreviewActivity,
    // while the other click paths use the row view's own context.
    var context: Context = context

    override fun onBindViewHolderBase(holder: BaseHolder<ItemImageBinding>, position: Int) {
        val wallpaper = getItem(position)
        // Each bind builds its own spinner and starts it, so the placeholder animates while the
        // thumbnail loads.
        val circularProgressDrawable = CircularProgressDrawable(context).apply {
            strokeWidth = 16F
            centerRadius = 30F
            setColorSchemeColors(context.getColor(R.color.white))
            start()
        }
        // Glide is tied to the application context rather than an activity. DATA disk caching
        // keeps the fetched source data, and thumbnail(0.25F) first shows a quarter-size version
        // of the same load.
        Glide.with(context.applicationContext)
            .load(wallpaper.thumb)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .skipMemoryCache(false)
            .thumbnail(0.25F)
            .placeholder(circularProgressDrawable)
            .into(holder.binding.imvWallpaper)
        holder.itemView.setOnSafeClick {

            // Without a network, only the dialog appears: nothing is dispatched and no screen or
            // sheet opens.
            if (!NetworkChangeReceiver(null).isNetworkAvailable(holder.itemView.context)) {
                holder.itemView.context.showNetworkCustomDialog()
                return@setOnSafeClick
            }
            val isPhoneCall = holder.itemView.context.checkPhoneCallPermission()
            val isContact = holder.itemView.context.checkContactsPermission()
            val isDefaultPhone = holder.itemView.context.isDefaultDialer()
            val canWriteSettings = holder.itemView.context.hasWriteSettingsPermission()
            // All four checks must pass. One missing permission, for example a non-default dialer,
            // sends the tap to the permission sheet instead.
            if (isPhoneCall && isContact && isDefaultPhone && canWriteSettings) {
                if (isThemeCustomize) {
                    val intent = Intent(
                        holder.itemView.context,
                        PreviewThemeActivity::class.java
                    )
                    // The background URL is dispatched before startActivity, so the store already
                    // holds it when PreviewThemeActivity is launched.
                    store.dispatch(AppAction.SetBackgroundUrl(wallpaper.backgroundUrl))
                    // Outside preview mode, the default call-button icon pair is also stored. In
                    // preview mode, the stored icons are left as they were.
                    if (!isPreview)
                        store.dispatch(
                            AppAction.SetIconCallShowId(
                                "https://assets.example/data/master/button%20call/btnDefault_B.png",
                                "https://assets.example/data/master/button%20call/btnDefault_A.png",
                            )
                        )
                    holder.itemView.context.startActivity(intent)
                    val activity = holder.itemView.context
                    // In preview mode, the hosting activity is finished after launching the next
                    // one, so it is not left underneath.
                    if (isPreview && activity is Activity)
                        activity.finish()
                } else {
                    // The chooser gets a copy of currentList plus the tapped row's position. For
                    // example, tapping the third row passes 2. adapterPosition can be NO_POSITION
                    // (-1) if the row is no longer bound.
                    context.openActivity(
                        ThemeChoosePreviewActivity::class.java
                    ) {
                        putParcelableArrayList(
                            Constant.EXTRA_LIST_IMAGE,
                            ArrayList(currentList)
                        )
                        putInt(
                            Constant.EXTRA_IMAGE_POS,
                            holder.adapterPosition
                        )
                    }
                }
            } else {
                // Unlike the granted path, customize mode here stores both the background and the
                // default icons regardless of isPreview.
                if (isThemeCustomize) {
                    store.dispatch(AppAction.SetBackgroundUrl(wallpaper.backgroundUrl))
                    store.dispatch(
                        AppAction.SetIconCallShowId(
                            "https://assets.example/data/master/button%20call/btnDefault_B.png",
                            "https://assets.example/data/master/button%20call/btnDefault_A.png",
                        )
                    )
                }
                // The sheet receives the mode, a copy of the list and the tapped position, the
                // same data the chooser path uses.
                PermissionSheetFragment.newInstance(
                    isThemeCustomize,
                    ArrayList(currentList),
                    holder.adapterPosition
                ).also {
                    it.show(
                        fragmentManager,
                        it.tag
                    )
                }
            }
        }
    }

    override fun getLayoutIdItem(): Int {
        return R.layout.item_image
    }
}
