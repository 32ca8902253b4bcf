/*
 * Shows a no-internet dialog from any Context, with a Java-callable twin under another name. The
 * dialog class is private, so these functions are the only way to show it. Each call builds a new
 * instance, so two calls show two dialogs.
 */
package com.norralor.colorful.phone.call.screen.themes.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import com.norralor.colorful.phone.call.screen.themes.base.BaseDialog
import com.norralor.colorful.phone.call.screen.themes.databinding.DialogNoInternetBinding

/**
 * The no-internet dialog: a title, a hint to connect and Try again, which only dismisses it.
 */
private class DialogNoInternet(context: Context) : BaseDialog<DialogNoInternetBinding>(context) {

    override fun setViewBinding(context: Context): DialogNoInternetBinding =
        DialogNoInternetBinding.inflate(LayoutInflater.from(context))

    override fun initView(context: Context) {
        binding.btnTryAgain.setOnClickListener { dismiss() }
    }
}

/**
 * Shows the no-internet dialog over this screen; nothing is shown for an activity that is
 * finishing, which could no longer hold a window.
 */
fun Context.showNetworkCustomDialog() {
    // A Context that is not an Activity skips this check and always shows the dialog.
    if (this is Activity && (isFinishing || isDestroyed)) return
    DialogNoInternet(this).show()
}

/**
 * Needs its own JVM name because the extension also compiles to a static method taking one
 * Context, and the two would clash.
 */
@JvmName("showNetworkCustomDialogOf")
fun showNetworkCustomDialog(context: Context) = context.showNetworkCustomDialog()
