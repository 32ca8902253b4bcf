/*
 * Wraps the ad-loading layout in a BaseDialog: setViewBinding inflates the layout, and initView
 * only turns off cancelling.
 */
package com.norralor.colorful.phone.call.screen.themes.dialog

import android.content.Context
import android.view.LayoutInflater
import com.norralor.colorful.phone.call.screen.themes.base.BaseDialog
import com.norralor.colorful.phone.call.screen.themes.databinding.DialogPrepairLoadingAdsBinding

/**
 * Shown while an interstitial loads; the screen that shows it also dismisses it, so Back does
 * not close it.
 */
class DialogAdLoading(context: Context) : BaseDialog<DialogPrepairLoadingAdsBinding>(context) {

    override fun setViewBinding(context: Context): DialogPrepairLoadingAdsBinding =
        DialogPrepairLoadingAdsBinding.inflate(LayoutInflater.from(context))

    override fun initView(context: Context) {
        // This also keeps a tap outside the dialog from cancelling it.
        setCancelable(false)
    }
}
