/*
 * A bottom sheet that shows whether the app holds the default dialer role and the write-settings
 * permission, lets the user request each one, and then opens a theme preview screen. newInstance
 * packs the arguments, onCreate reads them back into fields, and the apply button forwards them.
 * onViewCreated sets each checkbox from the current grants and connects taps to the request
 * methods. When a request answers, its result launcher re-reads the grant, updates that box and
 * then the combined switch through checkAllPermission. A native ad is loaded once the view is laid
 * out, and its container is hidden if no ad is shown.
 */
package com.norralor.colorful.phone.call.screen.themes.fragment.permission

import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telecom.TelecomManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.checkbox.MaterialCheckBox
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.databinding.AdNativeSaveThemeBinding
import com.norralor.colorful.phone.call.screen.themes.databinding.AdsNativeBinding
import com.norralor.colorful.phone.call.screen.themes.extensions.gone
import com.norralor.colorful.phone.call.screen.themes.extensions.hasNetworkConnection
import com.norralor.colorful.phone.call.screen.themes.extensions.openActivity
import com.norralor.colorful.phone.call.screen.themes.model.PhoneCallModel
import com.norralor.colorful.phone.call.screen.themes.permision.hasWriteSettingsPermission
import com.norralor.colorful.phone.call.screen.themes.permision.isDefaultDialer
import com.norralor.colorful.phone.call.screen.themes.ui.PreviewThemeActivity
import com.norralor.colorful.phone.call.screen.themes.ui.SplashActivity
import com.norralor.colorful.phone.call.screen.themes.ui.ThemeChoosePreviewActivity
import com.norralor.colorful.phone.call.screen.themes.utils.ads.NativeAdsUtils
import com.norralor.colorful.phone.call.screen.themes.utils.device.Constant

class PermissionSheetFragment : BottomSheetDialogFragment() {

    /**
     * Filled from the arguments in onCreate and passed on only when the apply button opens
     * ThemeChoosePreviewActivity.
     */
    var imageList: ArrayList<PhoneCallModel>? = null
    var imagePos: Int? = null

    companion object {
        private const val ARG_THEME_CUSTOMIZE = "arg_theme_customize"
        private const val ARG_LIST_IMAGE = "arg_list_image"
        private const val ARG_IMAGE_POS = "arg_image_pos"

        /**
         * The values go into the arguments Bundle so they survive fragment recreation. imagePos is
         * stored only when it is non-null, so a null position leaves the key out entirely, and
         * onCreate turns the missing key back into null.
         */
        fun newInstance(
            isThemeCustomize: Boolean,
            imageList: ArrayList<PhoneCallModel>?,
            imagePos: Int?
        ): PermissionSheetFragment {
            return PermissionSheetFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_THEME_CUSTOMIZE, isThemeCustomize)
                    putParcelableArrayList(ARG_LIST_IMAGE, imageList)
                    imagePos?.let { putInt(ARG_IMAGE_POS, it) }
                }
            }
        }
    }

    /**
     * Stays false when the fragment has no arguments, so the apply button then opens
     * ThemeChoosePreviewActivity.
     */
    private var isThemeCustomize = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            isThemeCustomize = getBoolean(ARG_THEME_CUSTOMIZE)
            imageList = getParcelableArrayList(ARG_LIST_IMAGE)
            // getInt returns 0 for a missing key, so containsKey is what tells a null position
            // from a real 0. For example, newInstance(false, list, null) gives null here, while
            // newInstance(false, list, 0) gives 0.
            imagePos = if (containsKey(ARG_IMAGE_POS)) getInt(ARG_IMAGE_POS) else null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_permission_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        val defaultDialer = context.isDefaultDialer()
        // A var because the system-setting click listener captures it and refreshes it after each
        // tap. The launcher callback updates only the checkbox, so this value is re-read at the
        // next tap.
        var isWriteSettingsPermission = requireContext().hasWriteSettingsPermission()

        val rlNative = view.findViewById<RelativeLayout>(R.id.rl_native)
        val frNativeAds = view.findViewById<FrameLayout>(R.id.fr_native_ads)
        initAds(rlNative, frNativeAds)



        val permissionPhoneDefault =
            view.findViewById<MaterialCheckBox>(R.id.permission_phone_default)
        val permissionSystemSetting =
            view.findViewById<MaterialCheckBox>(R.id.permission_system_setting)
        val permissionAll = view.findViewById<SwitchCompat>(R.id.permission_all)
        val btnApply = view.findViewById<AppCompatButton>(R.id.btn_apply)

        // The switch is on only when both grants are already held. For example, dialer true and
        // write false gives an unchecked switch.
        permissionAll.isChecked = defaultDialer && isWriteSettingsPermission
        permissionPhoneDefault.isChecked = defaultDialer
        permissionSystemSetting.isChecked = isWriteSettingsPermission


        permissionPhoneDefault.setOnClickListener {
            // The role is read at each click, so a role granted since the sheet opened is not
            // requested again, and the box keeps the real state rather than the tap's toggle.
            // dialerRequestLauncher refreshes it again once a request answers.
            if (!requireContext().isDefaultDialer()) {
                requestDefaultDialer(requireContext())
            }
            permissionPhoneDefault.isChecked = requireContext().isDefaultDialer()
        }
        permissionSystemSetting.setOnClickListener {
            // The launch is asynchronous, so the re-read on the following lines normally still
            // sees the state from before the user answers. writeSettingsPermissionLauncher updates
            // the box again after the settings screen returns.
            if (!isWriteSettingsPermission) {
                requestWriteSettingsPermission(requireActivity())
            }
            isWriteSettingsPermission = requireContext().hasWriteSettingsPermission()
            permissionSystemSetting.isChecked = isWriteSettingsPermission
            // Once the permission is granted, the box stops taking taps, so it stays ticked.
            permissionSystemSetting.isClickable = !isWriteSettingsPermission
        }
        permissionAll.setOnClickListener {
            setAllPermission(view)
        }
        // A customized theme opens PreviewThemeActivity with no extras. Otherwise the list and
        // position go to ThemeChoosePreviewActivity, and the position is added only when it is
        // non-null, as in newInstance.
        btnApply.setOnClickListener {
            if (isThemeCustomize) {
                startActivity(Intent(this@PermissionSheetFragment.context, PreviewThemeActivity::class.java))
            } else {
                this@PermissionSheetFragment.context?.openActivity(ThemeChoosePreviewActivity::class.java) {
                    putParcelableArrayList(
                        Constant.EXTRA_LIST_IMAGE, imageList
                    )
                    imagePos?.let { putInt(Constant.EXTRA_IMAGE_POS, it) }
                }
            }
        }
    }

    private fun initAds(rlNative: RelativeLayout, frNativeAds: FrameLayout) {
        // Posting to the view's queue delays the work until the view is attached. If the fragment
        // has lost its context by then, the ad container is hidden and nothing is loaded.
        view?.post {
            val context = context ?: run {
                rlNative.gone()
                return@post
            }

            // Hides the container when the splash flag turns the permission ad off or the device
            // has no network connection.
            if (!SplashActivity.isShowNativePermission || !context.hasNetworkConnection()) {
                rlNative.gone()
            }

            this.let {
                NativeAdsUtils.getInstance()
                    .loadNativeAds(context, SplashActivity.nativePermission) { ad ->
                        if (ad != null && isAdded && isVisible) {
                            // Clears any earlier ad view so that repeated loads replace it rather
                            // than stacking.
                            frNativeAds.removeAllViews()

                            // The same flag chooses the layout here and is passed to
                            // populateNativeAdVideoView, so the filling step matches the inflated
                            // layout.
                            val adViewBinding: ViewBinding = if (SplashActivity.sizeNativePermission) {
                                AdsNativeBinding.inflate(LayoutInflater.from(this@PermissionSheetFragment.context))
                            } else {
                                AdNativeSaveThemeBinding.inflate(LayoutInflater.from(this@PermissionSheetFragment.context))
                            }

                            NativeAdsUtils.getInstance().populateNativeAdVideoView(
                                ad,
                                adViewBinding.root as NativeAdView,
                                SplashActivity.sizeNativePermission,
                            )
                            frNativeAds.addView(adViewBinding.root)
                        } else {
                            rlNative.gone()
                        }
                    }
            }
        }
    }


    /**
     * Re-reads the role from the system instead of trusting the result code. It is called from
     * dialerRequestLauncher.
     */
    private fun setDialerPermission(view: View) {
        val permissionPhoneDefault =
            view.findViewById<MaterialCheckBox>(R.id.permission_phone_default)
        permissionPhoneDefault.isChecked = requireContext().isDefaultDialer()
    }

    private fun setWriteSettingsPermission(view: View) {
        val permissionSystemSetting =
            view.findViewById<MaterialCheckBox>(R.id.permission_system_setting)
        permissionSystemSetting.isChecked = requireContext().hasWriteSettingsPermission()
    }

    /**
     * Derives the switch from the two checkbox states rather than from the grants, so it must run
     * after the set methods refresh those boxes. This method can only make the apply button
     * visible. It never hides it.
     */
    private fun checkAllPermission(view: View) {
        val btnApply = view.findViewById<AppCompatButton>(R.id.btn_apply)
        val permissionPhoneDefault =
            view.findViewById<MaterialCheckBox>(R.id.permission_phone_default)
        val permissionSystemSetting =
            view.findViewById<MaterialCheckBox>(R.id.permission_system_setting)
        val permissionAll = view.findViewById<SwitchCompat>(R.id.permission_all)
        permissionAll.isChecked = permissionPhoneDefault.isChecked && permissionSystemSetting.isChecked
        if (permissionAll.isChecked) {
            btnApply.visibility = View.VISIBLE
        }
    }
    /**
     * Fires both requests one after another, and unlike the checkbox listener it does not check
     * the dialer role first. Both requests are asynchronous, so the switch is set from the boxes
     * as they stand before any answer. The launcher callbacks correct it later through
     * checkAllPermission.
     */
    private fun setAllPermission(view: View) {
        val permissionAll = view.findViewById<SwitchCompat>(R.id.permission_all)
        requestDefaultDialer(requireContext())
        requestWriteSettingsPermission(requireActivity())
        val permissionPhoneDefault =
            view.findViewById<MaterialCheckBox>(R.id.permission_phone_default)
        val permissionSystemSetting =
            view.findViewById<MaterialCheckBox>(R.id.permission_system_setting)
        permissionAll.isChecked = permissionPhoneDefault.isChecked && permissionSystemSetting.isChecked
    }

    /**
     * On Q and later, the role request goes through dialerRequestLauncher, so a result callback
     * refreshes the boxes. If the RoleManager cast yields null, nothing is launched. Below Q, the
     * change-default-dialer screen is started with plain startActivity, so no callback follows,
     * and the box updates only on the next tap.
     */
    private fun requestDefaultDialer(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val roleManager = context.getSystemService(Context.ROLE_SERVICE) as? RoleManager
            roleManager?.let {
                val intent = it.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                dialerRequestLauncher.launch(intent)
            }
        } else {
            Log.d("requestDefaultDialerCheck", "2")
            Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).apply {
                putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, context.packageName)
                context.startActivity(this)
            }
        }
    }

    /**
     * Registered in a property initializer, which means during construction, before the fragment
     * is created, as the Activity Result API requires. Both branches do the same refresh, so the
     * result code only changes the log tag.
     */
    private val dialerRequestLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                Log.d("requestDefaultDialerCheck", "1")
                setDialerPermission(requireView())
                checkAllPermission(requireView())
            } else {
                Log.d("requestDefaultDialerCheck", "2")
                setDialerPermission(requireView())
                checkAllPermission(requireView())
            }
        }

    /**
     * Registered at construction like dialerRequestLauncher. Both branches refresh the box and the
     * switch the same way, so the outcome always comes from the re-read grant.
     */
    private val writeSettingsPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Settings.System.canWrite(requireContext())) {
                setWriteSettingsPermission(requireView())
                checkAllPermission(requireView())
            } else{
                setWriteSettingsPermission(requireView())
                checkAllPermission(requireView())
            }
        }

    /**
     * Launches nothing when the permission is already held. The package URI opens the settings
     * page for this app alone.
     */
    private fun requestWriteSettingsPermission(activity: Activity) {
        if (!Settings.System.canWrite(activity.applicationContext)) {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                data = Uri.parse("package:${activity.packageName}")
            }
            writeSettingsPermissionLauncher.launch(intent)
        }
    }


    /**
     * A member extension, so it can be called only with a PermissionSheetFragment in scope. It
     * shows a new instance with no arguments, which means isThemeCustomize is false and imageList
     * and imagePos are null.
     */
    fun FragmentActivity.showCustomBottomSheet() {
        val permissionSheetFragment = PermissionSheetFragment()
        permissionSheetFragment.show(supportFragmentManager, "PermissionSheetFragment")
    }
}
