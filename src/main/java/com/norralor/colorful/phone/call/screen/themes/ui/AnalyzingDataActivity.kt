/*
 * Shows the start screen, which reveals its start button once theme content is ready. initView
 * registers a connectivity receiver, asks the view model to fetch theme content, and observes
 * allConditionsMet; a true value slides and fades the start button in. The receiver reports
 * network changes back through the listener methods: loss shows a dialog, and return fetches again
 * and re-observes. Tapping start saves the first-launch flag as false, opens HomeActivity and
 * closes this screen. The receiver is created in initView and unregistered in onDestroy, so the
 * two share that one field.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.View
import androidx.activity.viewModels
import com.adjust.sdk.Adjust
import com.norralor.colorful.phone.call.screen.themes.base.BaseActivity
import com.norralor.colorful.phone.call.screen.themes.databinding.ActivityStartBinding
import com.norralor.colorful.phone.call.screen.themes.dialog.showNetworkCustomDialog
import com.norralor.colorful.phone.call.screen.themes.extensions.setOnSafeClick
import com.norralor.colorful.phone.call.screen.themes.local.HelperSharePrefUtils
import com.norralor.colorful.phone.call.screen.themes.utils.device.NetworkChangeReceiver
import com.norralor.colorful.phone.call.screen.themes.utils.listener.NetworkChangeListener
import com.norralor.colorful.phone.call.screen.themes.viewmodel.StartViewModel

class AnalyzingDataActivity : BaseActivity<ActivityStartBinding>(), NetworkChangeListener {

    private val viewModel: StartViewModel by viewModels()

    private lateinit var networkChangeReceiver: NetworkChangeReceiver

    override fun setViewBinding(): ActivityStartBinding {
        return ActivityStartBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Relies on initView having assigned the lateinit receiver; unregistering here pairs with
        // the registration made there.
        unregisterReceiver(networkChangeReceiver)
    }

    override fun initView() {
        networkChangeReceiver = NetworkChangeReceiver(this)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkChangeReceiver, intentFilter)
        viewModel.fetchContentTheme(this)
        // Only a true value triggers the animation; a false value leaves the button as the layout
        // defines it.
        viewModel.allConditionsMet.observe(this) { allConditionsMet ->
            if (allConditionsMet) {
                startButtonAnimation()
            }
        }

    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        Adjust.onResume()
    }

    override fun onPause() {
        super.onPause()
        Adjust.onPause()
    }

    /**
     * Puts the button one root-height below its resting place and fully transparent, then runs
     * translation and alpha together over 1000 ms. With a root 2000 px tall, the button moves from
     * 2000 to 0 while alpha goes from 0 to 1.
     */
    private fun startButtonAnimation() {

        binding.btnStart.apply {
            visibility = View.GONE
            translationY = binding.root.height.toFloat()
            alpha = 0f
            visibility = View.VISIBLE
        }

        val ty =
            ObjectAnimator.ofFloat(binding.btnStart, View.TRANSLATION_Y, binding.root.height.toFloat(), 0f)
        val alpha = ObjectAnimator.ofFloat(binding.btnStart, View.ALPHA, 0f, 1f)

        val set = AnimatorSet()
        set.playTogether(ty, alpha)
        set.duration = 1000
        set.start()
    }

    override fun initListener() {
        binding.btnStart.setOnSafeClick {
            // The flag is written before navigating, and finish removes this screen from the back
            // stack, so Back from Home does not return here.
            HelperSharePrefUtils.putBoolean("SHARE_PREF_OPEN_FIRST_APP", false)
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }

    override fun onNetworkUnavailable() {
        // Posting to the UI thread keeps the dialog on the main thread whatever thread calls the
        // listener.
        runOnUiThread {
            showNetworkCustomDialog(this)
        }
    }

    override fun onNetworkAvailable() {
        // When connectivity returns, the content is fetched again and the start button animates in
        // once all conditions are met. The earlier observer is dropped so only one stays.
        viewModel.fetchContentTheme(this)
        viewModel.allConditionsMet.removeObservers(this)
        viewModel.allConditionsMet.observe(this) { allConditionsMet ->
            if (allConditionsMet) {
                startButtonAnimation()
            }
        }
    }
}
