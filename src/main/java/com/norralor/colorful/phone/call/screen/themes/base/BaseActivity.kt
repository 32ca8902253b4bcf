/*
 * Base for view-binding screens, fixing the order of setup work. onCreate sets up the window,
 * initialises both preference helpers, applies the saved language, and inflates and installs the
 * binding. It then calls the subclass hooks in the order view, data, listener. onResume hides the
 * navigation bars and system gestures, and re-hides them 1.5 seconds after the system UI becomes
 * visible again.
 */
package com.norralor.colorful.phone.call.screen.themes.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.local.HelperSharePrefUtils
import com.norralor.colorful.phone.call.screen.themes.local.PreferencesHelper
import com.norralor.colorful.phone.call.screen.themes.utils.DeviceUtils

abstract class BaseActivity<viewBinding : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned only in onCreate from setViewBinding. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: viewBinding
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initWindow()

        // The preferences must be initialised before getLanguage() is read. The locale is set
        // before the layout is inflated.
        HelperSharePrefUtils.init(this)
        PreferencesHelper.init(this)
        DeviceUtils.setLocale(this, PreferencesHelper.getLanguage())
        binding = setViewBinding()
        setContentView(binding.root)
        // Subclass hooks run after setContentView, so binding views are already attached when
        // initView starts.
        initView()
        initData()
        initListener()
    }

    /**
     * Open so subclasses can replace the window styling entirely.
     */
    open fun initWindow() {
        window.also {
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.statusBarColor = resources.getColor(R.color.color_background)
            it.setBackgroundDrawable(ColorDrawable(Color.parseColor("#FFFFFFFF")))
            // Only the light-status-bar bit is cleared (AND with its inverse), so status-bar icons
            // draw light while other visibility flags are kept.
            it.decorView.systemUiVisibility =
                it.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    protected abstract fun initData()

    protected abstract fun initListener()

    protected abstract fun initView()

    protected abstract fun setViewBinding(): viewBinding

    override fun onResume() {
        super.onResume()

        // From Android R on, the compat controller may be null. Then the method returns early,
        // with nothing hidden and no listener set. Below R, a controller is built over
        // binding.root.
        val insetsController =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.decorView.let { ViewCompat.getWindowInsetsController(it) }
            } else {
                WindowInsetsControllerCompat(
                    window,
                    binding.root
                )
            }
                ?: return
        // Swiping from an edge shows the bars only temporarily.
        insetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        insetsController.hide(WindowInsetsCompat.Type.navigationBars())
        insetsController.hide(WindowInsetsCompat.Type.systemGestures())
        // A visibility of 0 means the system bars became visible again. Hiding is re-applied after
        // 1500 ms, and each onResume replaces this single listener.
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility == 0) {
                Handler(Looper.getMainLooper()).postDelayed({
                    val windowController =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            window.decorView.let { ViewCompat.getWindowInsetsController(it) }
                        } else {
                            WindowInsetsControllerCompat(window, binding.root)
                        }
                    if (windowController != null) {
                        windowController.hide(WindowInsetsCompat.Type.navigationBars())
                        windowController.hide(WindowInsetsCompat.Type.systemGestures())
                    }
                }, 1500)
            }
        }
    }
}
