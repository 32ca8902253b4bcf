/*
 * Shows a swipeable preview of call-screen themes passed in through the intent and lets the user
 * pick one. initView gets a SplashViewModel and decides whether to load a collapsible banner.
 * initData reads the theme list and start position from the intent extras, styles the ViewPager2
 * as a carousel whose neighbouring pages are scaled down, and wires the two buttons. Choosing a
 * theme writes the current page's background and call icons into the shared redux store and opens
 * the contact picker. When any required permission or the default-dialer role is missing, a
 * permission sheet is shown on top as well.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import android.content.Intent
import android.os.Build
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import com.adjust.sdk.Adjust
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.adapter.PreviewChooseThemeAdapter
import com.norralor.colorful.phone.call.screen.themes.base.BaseActivity
import com.norralor.colorful.phone.call.screen.themes.databinding.ActivityChooseThemePreviewBinding
import com.norralor.colorful.phone.call.screen.themes.extensions.gone
import com.norralor.colorful.phone.call.screen.themes.extensions.hasNetworkConnection
import com.norralor.colorful.phone.call.screen.themes.extensions.setOnSafeClick
import com.norralor.colorful.phone.call.screen.themes.extensions.visible
import com.norralor.colorful.phone.call.screen.themes.fragment.SelectContactFragment
import com.norralor.colorful.phone.call.screen.themes.fragment.permission.PermissionSheetFragment
import com.norralor.colorful.phone.call.screen.themes.model.PhoneCallModel
import com.norralor.colorful.phone.call.screen.themes.permision.checkContactsPermission
import com.norralor.colorful.phone.call.screen.themes.permision.checkPhoneCallPermission
import com.norralor.colorful.phone.call.screen.themes.permision.hasWriteSettingsPermission
import com.norralor.colorful.phone.call.screen.themes.permision.isDefaultDialer
import com.norralor.colorful.phone.call.screen.themes.utils.ads.BannerUtils
import com.norralor.colorful.phone.call.screen.themes.utils.device.Constant
import com.norralor.colorful.phone.call.screen.themes.utils.redux.action.AppAction
import com.norralor.colorful.phone.call.screen.themes.utils.redux.store.store
import com.norralor.colorful.phone.call.screen.themes.viewmodel.SplashViewModel
import kotlin.math.abs

class ThemeChoosePreviewActivity : BaseActivity<ActivityChooseThemePreviewBinding>() {
    private lateinit var viewModel: SplashViewModel
    override fun setViewBinding(): ActivityChooseThemePreviewBinding {
        return ActivityChooseThemePreviewBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Adjust needs these lifecycle calls to track sessions, so each onResume here is paired
        // with the onPause below.
        Adjust.onResume()
    }

    override fun onPause() {
        super.onPause()
        Adjust.onPause()
    }

    override fun initView() {
        // ViewModelProvider scopes the view model to this activity, so the same instance is
        // returned across configuration changes.
        viewModel = ViewModelProvider(this)[SplashViewModel::class.java]
        loadBanner()
    }

    private fun loadBanner() {
        viewModel.starTimeCount(SplashActivity.timeReloadBanner)
        // The banner loads only when the remote flag is on and a network is present; otherwise its
        // container is hidden straight away.
        if (SplashActivity.isShowCollapseSelectStyle && hasNetworkConnection(this)) {
            BannerUtils.getInstance().loadCollapsibleBanner(
                this,
                SplashActivity.collapseSelectStyle
            ) {
                // The loader reports a boolean: false hides the banner container and true shows
                // it.
                if (!it) {
                    binding.rlBanner.gone()
                } else {
                    binding.rlBanner.visible()
                }
            }
        } else {
            binding.rlBanner.gone()
        }
    }

    override fun initData() {
        // The choose button runs these four checks at each click, so permissions granted since the
        // screen opened count.
        val call = { checkPhoneCallPermission(this) }
        val contact = { checkContactsPermission(this) }
        val dialer = { isDefaultDialer(this) }
        val writeSettings = { hasWriteSettingsPermission(this) }
        // API 33 added the class-typed getParcelableArrayListExtra, so older versions fall back to
        // the untyped form.
        val listImage: ArrayList<PhoneCallModel>? = if (Build.VERSION.SDK_INT >= 33)
            intent.getParcelableArrayListExtra(
                Constant.EXTRA_LIST_IMAGE, PhoneCallModel::
                class.java
            ) else {
            intent.getParcelableArrayListExtra(Constant.EXTRA_LIST_IMAGE)
        }
        // Defaults to the first page when no position extra was passed.
        val pos = intent.getIntExtra(Constant.EXTRA_IMAGE_POS, 0)
        // With no list extra the pager gets no adapter and neither button gets a listener.
        if (listImage != null) {
            binding.pager.adapter = PreviewChooseThemeAdapter(this, listImage)
            // Keeping three pages alive on each side and turning off clipping lets the
            // neighbouring pages draw in the pager's padding beside the current one.
            binding.pager.offscreenPageLimit = 3
            binding.pager.clipChildren = false
            binding.pager.clipToPadding = false
            // ViewPager2's first child is its internal RecyclerView, and disabling its over-scroll
            // removes the edge glow at the first and last page.
            val recyclerView = binding.pager.getChildAt(0)
            recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            val compositePageTransformer = CompositePageTransformer()
            val pageMarginPx =
                binding.pager.resources.getDimensionPixelOffset(R.dimen.page_margin)
            compositePageTransformer.addTransformer(MarginPageTransformer(pageMarginPx))
            // Scales page height by distance from the centre: position 0 gives 1.0, ±0.5 gives
            // 0.925, ±1 gives 0.85, and pages further out shrink further, e.g. ±2 gives 0.7.
            compositePageTransformer.addTransformer { page, position ->
                val r = 1 - abs(position)
                page.scaleY = 0.85f + r * 0.15f
            }
            binding.pager.setPageTransformer(compositePageTransformer)
            binding.pager.currentItem = pos
            binding.btnRingtone.setOnSafeClick {
                startActivity(
                    Intent(this, RingtoneActivity::class.java)
                )
            }
            binding.btnChoose.setOnSafeClick {
                // && stops at the first failing check, so the checks after it are not evaluated on
                // that click.
                if (call() && contact() && dialer() && writeSettings()) {
                    store.dispatch(AppAction.SetAvatarUrl(""))
                    // The theme is read from the page showing at click time, not from the starting
                    // position.
                    store.dispatch(AppAction.SetBackgroundUrl(listImage[binding.pager.currentItem].backgroundUrl))
                    store.dispatch(
                        AppAction.SetIconCallShowId(
                            listImage[binding.pager.currentItem].iconAnswer,
                            listImage[binding.pager.currentItem].iconReject
                        )
                    )
                    val selectContactFragment = SelectContactFragment()
                    selectContactFragment.show(
                        supportFragmentManager,
                        selectContactFragment.tag
                    )
                } else {
                    // The same store state is written and the contact picker opened even when a
                    // check fails; the only difference is the permission sheet added afterwards.
                    store.dispatch(
                        AppAction.SetAvatarUrl(
                            ""
                        )
                    )
                    store.dispatch(
                        AppAction.SetBackgroundUrl(
                            listImage[binding.pager.currentItem].backgroundUrl
                        )
                    )
                    store.dispatch(
                        AppAction.SetIconCallShowId(
                            listImage[binding.pager.currentItem].iconAnswer,
                            listImage[binding.pager.currentItem].iconReject
                        )
                    )

                    val selectContactFragment = SelectContactFragment()
                    selectContactFragment.show(
                        supportFragmentManager,
                        selectContactFragment.tag
                    )
                    // Shown after the contact picker, so it appears above it.
                    val permissionSheetFragment = PermissionSheetFragment.newInstance(false, null, null)
                    permissionSheetFragment.show(supportFragmentManager, permissionSheetFragment.tag)
                }
            }
        }
    }

    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }
}
