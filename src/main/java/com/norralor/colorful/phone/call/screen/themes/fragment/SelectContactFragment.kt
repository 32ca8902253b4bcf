/*
 * A bottom sheet that chooses who gets the theme held in the shared store, then saves it. The
 * choice lives in pickedContacts: the everyone button and the ContactActivity result change it,
 * and showChoice mirrors it on the two indicators. Apply runs applyTheme, which picks the target
 * files, writes the Realm rows in one blocking transaction, and then starts one savePicture per
 * url. Every savePicture reports once to a DownloadCompletionListener sized to the url count,
 * whose block opens the success screen and closes the sheet. An optional native ad loads
 * alongside.
 */
package com.norralor.colorful.phone.call.screen.themes.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.data.realm
import com.norralor.colorful.phone.call.screen.themes.database.BackgroundTheme
import com.norralor.colorful.phone.call.screen.themes.database.ContactDb
import com.norralor.colorful.phone.call.screen.themes.databinding.AdNativeSaveThemeBinding
import com.norralor.colorful.phone.call.screen.themes.databinding.AdsNativeBinding
import com.norralor.colorful.phone.call.screen.themes.databinding.FragmentSelectContactBinding
import com.norralor.colorful.phone.call.screen.themes.extensions.gone
import com.norralor.colorful.phone.call.screen.themes.extensions.hasNetworkConnection
import com.norralor.colorful.phone.call.screen.themes.extensions.setOnSafeClick
import com.norralor.colorful.phone.call.screen.themes.model.Contact
import com.norralor.colorful.phone.call.screen.themes.process.defaultThemePictureFile
import com.norralor.colorful.phone.call.screen.themes.ui.ContactActivity
import com.norralor.colorful.phone.call.screen.themes.ui.SaveThemeSuccessActivity
import com.norralor.colorful.phone.call.screen.themes.ui.SplashActivity
import com.norralor.colorful.phone.call.screen.themes.utils.ads.NativeAdsUtils
import com.norralor.colorful.phone.call.screen.themes.utils.listener.DownloadCompletionListener
import com.norralor.colorful.phone.call.screen.themes.utils.redux.store.store
import java.io.File
import java.io.FileOutputStream

/**
 * Applies the theme held in the store to everyone or to contacts picked in ContactActivity.
 * Everyone gets the default pictures the call screen reads through displayImageFromExternalStorage;
 * picked contacts get one ContactDb row each, whose pictures displayImageFromInternalStorage reads.
 * Both save a BackgroundTheme for My design and open SaveThemeSuccessActivity once every picture
 * is stored.
 */
class SelectContactFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentSelectContactBinding? = null
    private val binding get() = _binding!!

    /**
     * Empty means everyone.
     */
    private var pickedContacts = listOf<Contact>()

    /**
     * Registered in a field initializer, before the fragment is created, as the Activity Result
     * API requires.
     */
    private val contactLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // Only an OK result with data changes the choice; a cancelled pick keeps the previous
            // one.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                // orEmpty turns a missing list into an empty one. zip stops at the shorter list:
                // two names and one phone give one contact. A result with no names therefore makes
                // the choice everyone again.
                val names = data.getStringArrayListExtra(ContactActivity.EXTRA_NAMES).orEmpty()
                val phones = data.getStringArrayListExtra(ContactActivity.EXTRA_PHONES).orEmpty()
                pickedContacts = names.zip(phones) { name, phone -> Contact(name, phone, true) }
                showChoice()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSelectContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The indicators are set before the listeners, so the sheet opens on everyone until a pick
        // comes back.
        initAds()
        showChoice()
        binding.btnAllContact.setOnSafeClick {
            pickedContacts = emptyList()
            showChoice()
        }
        binding.btnSelectContact.setOnSafeClick {
            contactLauncher.launch(Intent(requireContext(), ContactActivity::class.java))
        }
        binding.btnApply.setOnSafeClick {
            // Disabled first so that a second tap cannot start another save; nothing here enables
            // it again, and the sheet closes when the saves finish.
            binding.btnApply.isEnabled = false
            // The activity, not the sheet, starts the success screen later, after the sheet has
            // been dismissed.
            applyTheme(requireActivity())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showChoice() {
        val active = R.drawable.ic_select_contact_active
        val inactive = R.drawable.ic_select_contact_inactive
        // An empty list selects the everyone indicator; any picked contact selects the other one.
        val everyone = pickedContacts.isEmpty()
        binding.imvSelectEveryone.setImageResource(if (everyone) active else inactive)
        binding.imvSelectContact.setImageResource(if (everyone) inactive else active)
    }

    private fun applyTheme(activity: Activity) {
        // The state is read once, so later changes to the store do not reach this apply.
        val state = store.state
        // The application context outlives the sheet, so Glide loads and file writes are not tied
        // to the sheet's lifecycle.
        val context = activity.applicationContext
        // Background, avatar, answer and reject icons, in the order of DEFAULT_NAMES.
        val urls = listOf(
            state.backgroundUrl, state.avatarUrl, state.iconCallShowGreen, state.iconCallShowRed
        )
        // Sized to the url count, 4. Each savePicture path reports exactly once, whether it
        // succeeds, fails or gets an empty url. dismissAllowingStateLoss still closes the sheet
        // after the activity has saved its state.
        val listener = DownloadCompletionListener(urls.size) {
            activity.startActivity(Intent(activity, SaveThemeSuccessActivity::class.java))
            dismissAllowingStateLoss()
        }
        // Applying to everyone writes over the shared default files, which each later apply for
        // everyone replaces in turn.
        val files = if (pickedContacts.isEmpty()) {
            DEFAULT_NAMES.map { defaultThemePictureFile(context, it) }
        } else {
            // One set of pictures per apply, shared by the contacts it names.
            val stamp = System.currentTimeMillis()
            // A stamp of 42 gives pictures/contact_theme_42_icon_answer.png. A fresh stamp per
            // apply keeps this apply from overwriting earlier contacts' pictures.
            DEFAULT_NAMES.map { File(context.filesDir, "pictures/contact_theme_${stamp}_$it.png") }
        }
        // writeBlocking commits on this thread and returns before any download starts.
        realm.writeBlocking {
            // For everyone the list is empty, so only the BackgroundTheme row is written.
            for (contact in pickedContacts) {
                copyToRealm(ContactDb().apply {
                    contactName = contact.name
                    contactPhone = contact.phoneNumber
                    // pathOf stores an empty string for an empty url, such as no avatar, so the
                    // row names no file for it.
                    backgroundTheme = pathOf(urls[0], files[0])
                    avatarTheme = pathOf(urls[1], files[1])
                    btnAnswer = pathOf(urls[2], files[2])
                    btnReject = pathOf(urls[3], files[3])
                })
            }
            // Stores urls, not local paths, and adds a new row on every apply, even when the same
            // theme is applied again.
            copyToRealm(BackgroundTheme().apply {
                backgroundTheme = state.backgroundUrl
                avatarUrl = state.avatarUrl
                iconAnswer = state.iconCallShowGreen
                iconReject = state.iconCallShowRed
            })
        }
        // The indexes pair each url with its file, in DEFAULT_NAMES order.
        for (i in urls.indices) savePicture(context, urls[i], files[i], listener)
    }

    private fun pathOf(url: String, file: File) = if (url.isEmpty()) "" else file.absolutePath

    /**
     * Downloads the picture into file; an empty url (no avatar chosen) removes an older file
     * so the call screen falls back to its default. A failed download still counts as done.
     */
    private fun savePicture(
        context: Context, url: String, file: File, listener: DownloadCompletionListener
    ) {
        if (url.isEmpty()) {
            // For picked contacts the stamped file is new and absent, so delete simply returns
            // false.
            file.delete()
            listener.onDownloadComplete()
            return
        }
        // Glide calls this target on the main thread, so the PNG is compressed and written there.
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Creates the pictures folder on first use; if it already exists, mkdirs does
                // nothing.
                file.parentFile?.mkdirs()
                // PNG ignores the quality value; use closes the stream even if compress throws.
                FileOutputStream(file).use { resource.compress(Bitmap.CompressFormat.PNG, 100, it) }
                listener.onDownloadComplete()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                listener.onDownloadComplete()
            }

            // Nothing to free here, because the bitmap is written out inside onResourceReady and
            // not kept.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    private fun initAds() {
        // The area is hidden, and no load starts, when the ad is switched off or there is no
        // network.
        if (!SplashActivity.isShowNativeSelectContact || !requireContext().hasNetworkConnection()) {
            binding.rlNative.gone()
            return
        }
        val ads = NativeAdsUtils.getInstance()
        ads.loadNativeAds(requireContext(), SplashActivity.nativeSelectContact) { ad ->
            val binding = _binding ?: return@loadNativeAds
            // The callback may arrive after onDestroyView, in which case the line above has
            // already returned.
            if (ad != null) {
                // Clears any earlier ad before adding this one.
                binding.frNativeAds.removeAllViews()
                val isBig = SplashActivity.sizeNativeSelectContact
                val adView: ViewBinding = if (isBig) AdsNativeBinding.inflate(layoutInflater)
                else AdNativeSaveThemeBinding.inflate(layoutInflater)
                // Both layouts need a NativeAdView root for this cast; the size flag that chose
                // the layout is passed on too.
                ads.populateNativeAdVideoView(
                    ad, adView.root as NativeAdView, isBig
                )
                binding.frNativeAds.addView(adView.root)
            } else {
                binding.rlNative.gone()
            }
        }
    }

    /**
     * Order matches urls in applyTheme: index 0 is the background, 1 the avatar, 2 the answer icon
     * and 3 the reject icon.
     */
    companion object {
        /**
         * The default pictures' names, as the call screen reads them.
         */
        private val DEFAULT_NAMES =
            listOf("background_theme", "avatar_theme", "icon_answer", "icon_reject")
    }
}
