/*
 * Lets the user check phone entries read from the contacts provider and hands the checked ones
 * back to the calling activity. contacts holds every row read by loadContacts, each with its
 * checked flag. shown maps the adapter's positions back into contacts, and refresh rebuilds shown
 * from the search text, submits the matching rows and syncs the select-all box. Row clicks,
 * select-all and typing all change contacts or the query and then call refresh, so the adapter
 * only ever gets rows taken from contacts. Loading needs READ_CONTACTS, which initData requests
 * when it is missing.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import com.adjust.sdk.Adjust
import com.norralor.colorful.phone.call.screen.themes.adapter.ContactAdapter
import com.norralor.colorful.phone.call.screen.themes.base.BaseActivity
import com.norralor.colorful.phone.call.screen.themes.databinding.ActivityContactBinding
import com.norralor.colorful.phone.call.screen.themes.extensions.gone
import com.norralor.colorful.phone.call.screen.themes.extensions.hasNetworkConnection
import com.norralor.colorful.phone.call.screen.themes.extensions.setOnSafeClick
import com.norralor.colorful.phone.call.screen.themes.extensions.visible
import com.norralor.colorful.phone.call.screen.themes.model.Contact
import com.norralor.colorful.phone.call.screen.themes.permision.checkContactsPermission
import com.norralor.colorful.phone.call.screen.themes.utils.ads.BannerUtils
import com.norralor.colorful.phone.call.screen.themes.utils.listener.ContactItemClickListener

/**
 * The device's contacts with a search field and select-all. Done returns the checked ones to the
 * caller as two parallel lists (EXTRA_NAMES, EXTRA_PHONES); back returns nothing.
 */
class ContactActivity : BaseActivity<ActivityContactBinding>(), ContactItemClickListener {
    companion object {
        /**
         * Entry i of the names list matches entry i of EXTRA_PHONES. A number read as null arrives
         * as an empty string.
         */
        const val EXTRA_NAMES = "contact_names"
        const val EXTRA_PHONES = "contact_phones"
    }

    /**
     * Holds one entry per phone number row, in display-name order, so a contact with two numbers
     * appears twice. Entries are replaced by copies and never changed in place.
     */
    private val contacts = mutableListOf<Contact>()
    /**
     * Indexes into contacts of the rows the search shows, in the adapter's order.
     */
    private var shown = listOf<Int>()
    /**
     * Starts empty. refresh gives it the filtered rows through submit.
     */
    private val adapter = ContactAdapter(emptyList(), this)

    /**
     * The launcher is registered as a field, before the activity starts, as the result API
     * requires. If the user refuses, nothing loads and the list stays empty.
     */
    private val contactsPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) loadContacts()
        }

    override fun setViewBinding(): ActivityContactBinding {
        return ActivityContactBinding.inflate(layoutInflater)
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
        loadBanner()
        binding.rcvContact.adapter = adapter
    }

    override fun initData() {
        if (checkContactsPermission()) {
            loadContacts()
        } else {
            contactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    override fun initListener() {
        binding.icBack.setOnSafeClick { finish() }
        binding.edtSearch.doAfterTextChanged { refresh() }
        binding.cbAll.setOnClickListener {
            // Only the rows the search shows take the box's new state; hidden rows keep theirs.
            // Example: with 5 contacts, a search showing indexes 1 and 3, and the box just
            // checked, only contacts 1 and 3 become selected.
            for (i in shown) contacts[i] = contacts[i].copy(isSelected = binding.cbAll.isChecked)
            refresh()
        }
        binding.tvSave.setOnSafeClick {
            // Takes every selected contact, including those the current search hides, in contacts
            // order.
            val picked = contacts.filter { it.isSelected }
            setResult(Activity.RESULT_OK, Intent().apply {
                putStringArrayListExtra(EXTRA_NAMES, ArrayList(picked.map { it.name }))
                putStringArrayListExtra(EXTRA_PHONES, ArrayList(picked.map { it.phoneNumber }))
            })
            finish()
        }
    }

    override fun onContactItemClicked(position: Int) = setSelected(position, true)

    override fun onRemoveContactItemClicked(position: Int) = setSelected(position, false)

    private fun setSelected(position: Int, selected: Boolean) {
        // shown turns the adapter position into an index in contacts. Example: with shown = [2,
        // 5], position 1 changes contacts[5].
        val index = shown[position]
        contacts[index] = contacts[index].copy(isSelected = selected)
        refresh()
    }

    /**
     * Every phone number of the contacts provider, by display name.
     */
    private fun loadContacts() {
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Columns 0 and 1 follow the projection order. A null name or number becomes an
                // empty string, and every row starts unchecked.
                contacts.add(Contact(cursor.getString(0) ?: "", cursor.getString(1) ?: "", false))
            }
        }
        refresh()
    }

    /**
     * Applies the search to the list (name or number containing the text) and syncs select-all.
     */
    private fun refresh() {
        // An empty query matches every contact, because every string contains the empty string.
        val query = binding.edtSearch.text.toString().trim()
        shown = contacts.indices.filter {
            val contact = contacts[it]
            // The name match ignores case, but the number must contain the text exactly as typed.
            // So "0901" does not match a stored "090 1".
            contact.name.contains(query, ignoreCase = true) || contact.phoneNumber.contains(query)
        }
        adapter.submit(shown.map { contacts[it] })
        // The isNotEmpty check keeps the box unchecked when nothing matches, since all() on an
        // empty list is true.
        binding.cbAll.isChecked = shown.isNotEmpty() && shown.all { contacts[it].isSelected }
    }

    private fun loadBanner() {
        // Same rule as the other banner screens: the area stays only with the remote flag on, a
        // connection present and a loaded banner.
        if (SplashActivity.isShowCollapseSelectContact && hasNetworkConnection()) {
            BannerUtils.getInstance().loadCollapsibleBanner(
                this, SplashActivity.collapseSelectContact
            ) {
                if (it) binding.rlBanner.visible() else binding.rlBanner.gone()
            }
        } else {
            binding.rlBanner.gone()
        }
    }
}
