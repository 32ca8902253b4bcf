/*
 * Shows a full-screen thank-you page that closes itself after SplashActivity.timeExit
 * milliseconds.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import com.adjust.sdk.Adjust
import com.norralor.colorful.phone.call.screen.themes.base.BaseActivity
import com.norralor.colorful.phone.call.screen.themes.databinding.ActivityThankyouBinding

class ThankYouActivity : BaseActivity<ActivityThankyouBinding>() {
    override fun setViewBinding(): ActivityThankyouBinding {
        return ActivityThankyouBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Hides the navigation bar; with sticky immersive mode, a swipe shows it only for a short
        // time.
        val flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.decorView.systemUiVisibility = flags
    }

    override fun initData() {
        val handler = Handler(Looper.getMainLooper())
        // Posted on the main looper, so finish() runs on the UI thread after the delay.
        handler.postDelayed({
            finish()
        }, SplashActivity.timeExit)
    }

    override fun initListener() {

    }

    override fun onResume() {
        super.onResume()
        // Keeps Adjust session tracking in step with this screen being in the foreground.
        Adjust.onResume()
    }

    override fun onPause() {
        super.onPause()
        Adjust.onPause()
    }

}
