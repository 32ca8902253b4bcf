/*
 * Shows a list of MyTheme designs and loads each one's background, avatar, answer icon and reject
 * icon with Glide. Either button on a row writes that theme's avatar, background and icon values
 * into the shared redux store, then opens PreviewThemeActivity. The preview therefore gets its
 * data from the store, not from the intent. The delete icon opens a confirmation dialog that
 * removes the matching BackgroundTheme record from Realm and dispatches a refresh. The adapter's
 * own list is not changed by that deletion.
 */
package com.norralor.colorful.phone.call.screen.themes.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.data.realm
import com.norralor.colorful.phone.call.screen.themes.database.BackgroundTheme
import com.norralor.colorful.phone.call.screen.themes.extensions.setOnSafeClick
import com.norralor.colorful.phone.call.screen.themes.model.MyTheme
import com.norralor.colorful.phone.call.screen.themes.ui.PreviewThemeActivity
import com.norralor.colorful.phone.call.screen.themes.utils.redux.action.AppAction
import com.norralor.colorful.phone.call.screen.themes.utils.redux.store.store
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.RealmResults

/**
 * The context is used to inflate and build the delete dialog, so it has to be one that can host an
 * AlertDialog, such as an activity.
 */
class MyDesignAdapter(
    private var images: List<MyTheme>,
    private val context: Context
) : RecyclerView.Adapter<MyDesignAdapter.MyThemeViewHolder>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyThemeViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item_my_design, parent, false)
        return MyThemeViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyThemeViewHolder, position: Int) {
        val imageItem = images[position]

        // Only the last row shows the applied button, and every other row shows apply. For
        // example, with 4 themes only position 3 gets btnApplied. Both branches set both buttons
        // because a recycled holder keeps the visibility it had for its previous row.
        if(holder.adapterPosition == images.size-1){
            holder.btnApply.visibility = View.GONE
            holder.btnApplied.visibility = View.VISIBLE
        }else{
            holder.btnApplied.visibility = View.GONE
            holder.btnApply.visibility = View.VISIBLE
        }
        // These are four separate Glide requests, each bound to its own ImageView. Rebinding a
        // recycled holder starts new requests on the same targets.
        Glide.with(holder.itemView.context)
            .load(imageItem.backgroundUrl)
            .into(holder.imvBackground)
        Glide.with(holder.itemView.context)
            .load(imageItem.iconAnswer)
            .into(holder.iconAnswer)
        Glide.with(holder.itemView.context)
            .load(imageItem.iconReject)
            .into(holder.iconReject)
        Glide.with(holder.itemView.context)
            .load(imageItem.avatarUrl)
            .into(holder.imvAvatar)

        // The three dispatches come before startActivity so that the store already holds this
        // row's values when the preview opens.
        holder.btnApply.setOnSafeClick {
            val intent = Intent(holder.itemView.context, PreviewThemeActivity::class.java)
            store.dispatch(AppAction.SetAvatarUrl(imageItem.avatarUrl))
            store.dispatch(AppAction.SetBackgroundUrl(imageItem.backgroundUrl))
            store.dispatch(AppAction.SetIconCallShowId(imageItem.iconAnswer, imageItem.iconReject))
            holder.itemView.context.startActivity(intent)
        }

        // This runs the same steps as the apply button: the same three store values, then the same
        // activity.
        holder.btnApplied.setOnSafeClick {
            val intent = Intent(holder.itemView.context, PreviewThemeActivity::class.java)
            store.dispatch(AppAction.SetAvatarUrl(imageItem.avatarUrl))
            store.dispatch(AppAction.SetBackgroundUrl(imageItem.backgroundUrl))
            store.dispatch(AppAction.SetIconCallShowId(imageItem.iconAnswer, imageItem.iconReject))
            holder.itemView.context.startActivity(intent)
        }

        holder.btnDelete.setOnSafeClick {
            showCustomDialog(imageItem)
        }
    }

    /**
     * The dialog is built from the adapter's context and a fresh inflation of the delete layout
     * each time a row's delete icon is tapped.
     */
    private fun showCustomDialog(imageItem: MyTheme) {
        val inflater = LayoutInflater.from(context)
        val customView = inflater.inflate(R.layout.layout_dialog_delete, null)
        val builder = AlertDialog.Builder(context)
        builder.setView(customView)

        val dialog: AlertDialog = builder.create()
        // The window background is made transparent so that only the custom layout's own shape is
        // visible around the dialog content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnDelete = customView.findViewById<AppCompatButton>(R.id.btn_delete)

        btnDelete.setOnClickListener {
            // Records are matched by their backgroundTheme field against this item's
            // backgroundUrl. If several match, only the first is deleted, and if none match the
            // write changes nothing.
            val objects: RealmResults<BackgroundTheme> = realm.query<BackgroundTheme>("backgroundTheme == $0", imageItem.backgroundUrl).find()
            val obj = objects.firstOrNull()
            realm.writeBlocking {
                // Objects returned by a query outside a write are frozen, so findLatest fetches
                // the live copy inside writeBlocking before deleting it. It yields null if the
                // object is already gone.
                obj?.let { it1 -> findLatest(it1)?.let { it2 -> delete(it2) } }
            }
            // The refresh is dispatched only after the blocking write has finished, and the dialog
            // closes last.
            store.dispatch(AppAction.Refresh(true))
            dialog.dismiss()
        }
        val cancel = customView.findViewById<AppCompatButton>(R.id.btn_cancel)
        cancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    override fun getItemCount(): Int {
        return images.size
    }

    /**
     * Each row's views are looked up once when the holder is created and reused on every rebind.
     */
    class MyThemeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imvBackground: ImageView = view.findViewById(R.id.imv_background)
        val iconAnswer: ImageView = view.findViewById(R.id.ic_answer)
        val iconReject: ImageView = view.findViewById(R.id.ic_reject)
        val btnDelete: ImageView = view.findViewById(R.id.ic_delete)
        val imvAvatar: ImageView = view.findViewById(R.id.imv_avatar)
        val btnApply: AppCompatButton = view.findViewById(R.id.btn_apply_my_design)
        val btnApplied: AppCompatButton = view.findViewById(R.id.btn_applied_my_design)
    }
}
