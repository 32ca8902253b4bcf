/*
 * Shows a full-screen preview of an incoming-call theme built from the shared store's background,
 * avatar and answer/reject icons, and lets the user apply it to chosen contacts. initView sets up
 * the banner and a connectivity receiver, initData loads the four images with Glide, and
 * initListener wires the buttons, a swipeable button-style list and a store subscription that
 * reloads the call icons when they change. onDestroy undoes the receiver registration and the
 * subscription, so initView and initListener must have run before it.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.adjust.sdk.Adjust
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.norralor.colorful.phone.call.screen.themes.adapter.CallButtonAdapter
import com.norralor.colorful.phone.call.screen.themes.base.BaseActivity
import com.norralor.colorful.phone.call.screen.themes.data.listButtonCall
import com.norralor.colorful.phone.call.screen.themes.databinding.ActivityPreviewThemeBinding
import com.norralor.colorful.phone.call.screen.themes.dialog.showNetworkCustomDialog
import com.norralor.colorful.phone.call.screen.themes.extensions.gone
import com.norralor.colorful.phone.call.screen.themes.extensions.hasNetworkConnection
import com.norralor.colorful.phone.call.screen.themes.extensions.setOnSafeClick
import com.norralor.colorful.phone.call.screen.themes.extensions.visible
import com.norralor.colorful.phone.call.screen.themes.fragment.SelectContactFragment
import com.norralor.colorful.phone.call.screen.themes.utils.ads.BannerUtils
import com.norralor.colorful.phone.call.screen.themes.utils.device.Constant
import com.norralor.colorful.phone.call.screen.themes.utils.device.NetworkChangeReceiver
import com.norralor.colorful.phone.call.screen.themes.utils.listener.NetworkChangeListener
import com.norralor.colorful.phone.call.screen.themes.utils.redux.action.AppAction
import com.norralor.colorful.phone.call.screen.themes.utils.redux.store.store
import com.norralor.colorful.phone.call.screen.themes.viewmodel.SplashViewModel

/**
 * Implements NetworkChangeListener so the NetworkChangeReceiver built with this activity in
 * initView can report connectivity changes back here.
 */
class PreviewThemeActivity : BaseActivity<ActivityPreviewThemeBinding>(), NetworkChangeListener {

    /**
     * These values are read from the store each time they are used, so the submit button
     * dispatches the icons the preview shows, including a pair chosen after it opened.
     */
    private val backgroundUrl get() = store.state.backgroundUrl
    private val iconAnswer get() = store.state.iconCallShowGreen
    private val iconReject get() = store.state.iconCallShowRed
    private val avatarUrl get() = store.state.avatarUrl
    /**
     * Holds the unsubscribe function returned by store.subscribe; it stays null until initListener
     * runs and is invoked in onDestroy.
     */
    private var storeSubscription: (() -> Unit)? = null
    /**
     * Assigned in initView; onDestroy reads it, so reaching onDestroy without initView having run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var networkChangeReceiver: NetworkChangeReceiver
    private lateinit var viewModel: SplashViewModel
    override fun setViewBinding(): ActivityPreviewThemeBinding {
        return ActivityPreviewThemeBinding.inflate(LayoutInflater.from(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceiver in initView; without it the receiver would stay registered
        // and keep a reference to the destroyed activity.
        unregisterReceiver(networkChangeReceiver)
        // Ending the subscription stops store changes from loading images into this activity's
        // binding after destruction; the ?. skips it when initListener never subscribed.
        storeSubscription?.invoke()
    }

    override fun onResume() {
        super.onResume()
        // Reports resume and pause to the Adjust SDK, which needs both calls to track sessions.
        Adjust.onResume()
    }

    override fun onPause() {
        super.onPause()
        Adjust.onPause()
    }
    override fun initView() {
        supportActionBar?.hide()
        // Must be assigned before loadBanner, which calls viewModel.starTimeCount.
        viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
        loadBanner()
        networkChangeReceiver = NetworkChangeReceiver(this)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkChangeReceiver, intentFilter)

    }

    override fun initData() {
        // thumbnail(0.25f) first shows a quarter-size version of the background, and
        // DiskCacheStrategy.DATA caches the downloaded source on disk so later loads of the same
        // URL skip the network.
        Glide.with(applicationContext)
            .load(backgroundUrl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .skipMemoryCache(false)
            .thumbnail(0.25f)
            .centerCrop()
            .into(binding.imgBackground)
        // An empty avatar URL skips the load entirely, leaving imvAvatar with whatever image it
        // already has.
        if (avatarUrl != ""){
            Glide.with(applicationContext)
                .load(avatarUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(false)
                .thumbnail(0.25f)
                .circleCrop()
                .into(binding.imvAvatar)
        }
        // The call icons use Glide's default caching and no cropping, unlike the background and
        // avatar.
        Glide.with(applicationContext)
            .load(iconAnswer)
            .into(binding.btnAnswer)
        Glide.with(applicationContext)
            .load(iconReject)
            .into(binding.btnReject)
    }


    override fun initListener() {
        binding.btnBack.setOnSafeClick {
            onBackPressed()
        }
        binding.btnSubmit.setOnSafeClick {
            // Re-dispatches the values just read from the store, then opens SelectContactFragment
            // as a dialog over the preview.
            store.dispatch(AppAction.SetBackgroundUrl(backgroundUrl))
            store.dispatch(AppAction.SetIconCallShowId(iconAnswer,iconReject))
            store.dispatch(AppAction.SetAvatarUrl(avatarUrl))
            val fragment = SelectContactFragment()
            fragment.show(supportFragmentManager,fragment.tag)

        }
        binding.btnRingtone.setOnSafeClick {
            val intent = Intent(this,RingtoneActivity::class.java)
            startActivity(intent)
        }
        binding.btnBackground.setOnSafeClick {
            val intent = Intent(this,BackgroundActivity::class.java)
            intent.putExtra(Constant.IS_PREVIEW_BACKGROUND,true)
            startActivity(intent)
        }
        binding.imvEdit.setOnSafeClick {
            val intent = Intent(this,AvatarActivity::class.java)
            intent.putExtra(Constant.IS_PREVIEW,true)
            startActivity(intent)
        }
        // A horizontal list with PagerSnapHelper settles on one item after each fling, so the
        // button styles page like a carousel.
        binding.rcvButtonCall.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.rcvButtonCall)
        binding.rcvButtonCall.adapter = CallButtonAdapter(listButtonCall,supportFragmentManager, false)
        // Refresh the answer/reject icons whenever the store's selected icons change
        storeSubscription = store.subscribe {
            val iconUrl = store.state.iconCallShowGreen
            val iconCallShowRed = store.state.iconCallShowRed
            // The icon URLs are read inside the callback, and the Glide calls are posted with
            // runOnUiThread so the views are touched on the main thread whichever thread
            // dispatched the change.
            runOnUiThread {
                loadImageIntoView(this, binding.btnAnswer, iconUrl)
                loadImageIntoView(this, binding.btnReject, iconCallShowRed)
            }
        }
    }

    /**
     * Regaining a connection triggers nothing on this screen.
     */
    override fun onNetworkAvailable() {

    }

    /**
     * Uses the application context, so the request is not bound to this activity's lifecycle.
     */
    private fun loadImageIntoView(context: Context, imageView: ImageView, imageUrl: String) {
        Glide.with(context.applicationContext)
            .load(imageUrl)
            .into(imageView)
    }

    override fun onNetworkUnavailable() {
        // The receiver callback may not run on the main thread, so the dialog is posted to it.
        runOnUiThread {
            showNetworkCustomDialog(this)
        }
    }

    private fun loadBanner(){
        viewModel.starTimeCount(SplashActivity.timeReloadBanner)

        // The banner is requested only when the remote flag is on and a connection exists right
        // now; for example, with the flag on but offline, rlBanner is hidden and no request is
        // made, and after a request the callback's boolean shows or hides rlBanner.
        if (SplashActivity.isShowCollapsePreviewTheme && hasNetworkConnection(this)){
            BannerUtils.getInstance().loadCollapsibleBanner(
                this,
                SplashActivity.collapsePreviewTheme
            ) {
                if (!it) {
                    binding.rlBanner.gone()
                } else {
                    binding.rlBanner.visible()
                }
            }
        }else{
            binding.rlBanner.gone()
        }

    }
}
