/*
 * Binds each contact's name, number and check icon, and turns a tap into a select or remove
 * callback by index. The adapter never changes isSelected itself. The host updates its own list
 * and hands it back through submit, which redraws every row.
 */
package com.norralor.colorful.phone.call.screen.themes.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.databinding.ItemListContactBinding
import com.norralor.colorful.phone.call.screen.themes.model.Contact
import com.norralor.colorful.phone.call.screen.themes.utils.listener.ContactItemClickListener

/**
 * The device's contacts with a check mark each. A tap on an unchecked row reports
 * onContactItemClicked, on a checked one onRemoveContactItemClicked; the host owns the list.
 */
class ContactAdapter(
    private var contacts: List<Contact>,
    private val listener: ContactItemClickListener
) : RecyclerView.Adapter<ContactAdapter.ContactViewHolder>() {

    class ContactViewHolder(val binding: ItemListContactBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps the given list itself and rebinds all rows, with no diff or item animations.
     */
    fun submit(list: List<Contact>) {
        contacts = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        return ContactViewHolder(
            ItemListContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = contacts.size

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contact = contacts[position]
        holder.binding.contactName.text = contact.name
        holder.binding.contactPhoneNumber.text = contact.phoneNumber
        holder.binding.cbSelectContact.setImageResource(
            if (contact.isSelected) R.drawable.ic_checked else R.drawable.ic_uncheck
        )
        holder.itemView.setOnClickListener {
            // Read at tap time, so the index matches the current list; taps on a row with
            // NO_POSITION are ignored.
            val index = holder.adapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            // The flag is read from the list at tap time, not from the contact bound earlier, so a
            // submit with changed flags decides the next tap.
            if (contacts[index].isSelected) listener.onRemoveContactItemClicked(index)
            else listener.onContactItemClicked(index)
        }
    }
}
