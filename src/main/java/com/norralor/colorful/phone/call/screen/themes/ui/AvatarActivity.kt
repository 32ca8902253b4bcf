/*
 * Lists avatars for selection and lets the user add one from the device. It loads an optional
 * collapsible banner, reads a preview flag from the intent, and binds the shared avatar list to
 * AvatarMoreAdapter together with an image-picker launcher. A picked image is saved to a file,
 * stored as an Avatar in Realm, and the newest stored avatar is inserted into the list before a
 * new adapter is attached. initView sets up the view model before loadBanner reads it, and
 * registers the launcher before any adapter receives it.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import android.net.Uri
import com.adjust.sdk.Adjust
import com.norralor.colorful.phone.call.screen.themes.adapter.AvatarMoreAdapter
import com.norralor.colorful.phone.call.screen.themes.base.BaseActivity
import com.norralor.colorful.phone.call.screen.themes.data.listAvatar
import com.norralor.colorful.phone.call.screen.themes.data.realm
import com.norralor.colorful.phone.call.screen.themes.database.Avatar
import com.norralor.colorful.phone.call.screen.themes.databinding.ActivityAvatarBinding
import com.norralor.colorful.phone.call.screen.themes.extensions.gone
import com.norralor.colorful.phone.call.screen.themes.extensions.hasNetworkConnection
import com.norralor.colorful.phone.call.screen.themes.extensions.setOnSafeClick
import com.norralor.colorful.phone.call.screen.themes.extensions.visible
import com.norralor.colorful.phone.call.screen.themes.model.AvatarModel
import com.norralor.colorful.phone.call.screen.themes.process.saveImageFromUri
import com.norralor.colorful.phone.call.screen.themes.utils.ads.BannerUtils
import com.norralor.colorful.phone.call.screen.themes.utils.device.Constant
import com.norralor.colorful.phone.call.screen.themes.viewmodel.SplashViewModel
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import io.realm.kotlin.ext.query

class AvatarActivity : BaseActivity<ActivityAvatarBinding>() {
    private lateinit var pickImageLauncher: ActivityResultLauncher<String>
    private var isPreview = false
    /**
     * Assigned in initView before loadBanner uses it; reading it earlier would throw.
     */
    private lateinit var viewModel: SplashViewModel

    override fun setViewBinding(): ActivityAvatarBinding {
        return ActivityAvatarBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        Adjust.onResume()
    }

    override fun onPause() {
        super.onPause()
        Adjust.onPause()
    }

    override fun initView() {
        viewModel = ViewModelProvider(this)[SplashViewModel::class.java]
        loadBanner()
        // Defaults to false when the extra is absent; the value is handed to every adapter built
        // here.
        isPreview = intent.getBooleanExtra(Constant.IS_PREVIEW, false)
        setUpRecycleViewAvatar()
    }

    override fun initData() {
    }

    private fun loadBanner() {
        // Starts the view model's timer with SplashActivity's reload interval before deciding
        // whether to show a banner.
        viewModel.starTimeCount(SplashActivity.timeReloadBanner)
        // The banner is requested only when the collapse setting is on and a connection exists.
        // Otherwise its container is hidden at once, and on a failed load the callback hides it
        // too.
        if (SplashActivity.isShowCollapseAvatars && hasNetworkConnection()) {
            BannerUtils.getInstance().loadCollapsibleBanner(
                this, SplashActivity.collapseAvatars
            ) { isLoaded ->
                if (!isLoaded) {
                    binding.rlBanner.gone()
                } else {
                    binding.rlBanner.visible()
                }
            }
        } else {
            binding.rlBanner.gone()
        }

    }

    override fun initListener() {
        binding.toolbar.setOnSafeClick {
            finish()
        }

    }

    private fun setUpRecycleViewAvatar() {
        // This is the same list object as listAvatar, not a copy, so later inserts change the
        // shared list.
        val avatarList: ArrayList<AvatarModel?> = listAvatar
        // GetContent takes a MIME type string as input, hence the String launcher. The callback
        // receives null when the user cancels, and then nothing changes.
        pickImageLauncher = registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri: Uri? ->
            if (uri != null) {
                // A null path is stored as an empty string.
                val path: String? = saveImageFromUri(this, uri)
                // writeBlocking commits before returning, so the query below already sees the new
                // record, and last() always has at least that one.
                realm.writeBlocking {
                    copyToRealm(Avatar().apply {
                        avatarUri = path ?: ""
                    })
                }

                // The newly stored avatar is shown right after the "pick image" entry
                realm.query<Avatar>().find().last().let { avatar ->
                    avatarList.add(1, AvatarModel(avatar.avatarUri))
                    // The insert at index 1 needs at least one element already in the list. A
                    // fresh adapter is attached so the whole list rebinds with the new entry.
                    binding.rvAvatar.adapter =
                        AvatarMoreAdapter(avatarList, supportFragmentManager, pickImageLauncher, isPreview)
                }
            }
        }
        // This is the first binding, using the list as it stands and the launcher registered just
        // above.
        binding.rvAvatar.adapter =
            AvatarMoreAdapter(avatarList, supportFragmentManager, pickImageLauncher, isPreview)
    }
}
