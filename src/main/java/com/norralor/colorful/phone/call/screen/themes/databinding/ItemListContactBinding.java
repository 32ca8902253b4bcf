/*
 * Binds the item_list_contact layout to typed final fields: a ConstraintLayout row with a
 * selection image, contact name and phone number texts, and a contact icon. Both inflate overloads
 * route through bind, which looks the four children up in a fixed order and builds the binding
 * only when every one is found. The one-argument inflate uses a null parent, while the
 * three-argument form can take a parent for layout params and can attach to it.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

public final class ItemListContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbSelectContact;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactPhoneNumber;

  @NonNull
  public final ImageView icContact;

  private ItemListContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cbSelectContact, @NonNull TextView contactName,
      @NonNull TextView contactPhoneNumber, @NonNull ImageView icContact) {
    this.rootView = rootView;
    this.cbSelectContact = cbSelectContact;
    this.contactName = contactName;
    this.contactPhoneNumber = contactPhoneNumber;
    this.icContact = icContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps bind working on the
    // layout's own root rather than on parent; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_list_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListContactBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      id = R.id.cb_select_contact;
      ImageView cbSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectContact == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_phone_number;
      TextView contactPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ic_contact;
      ImageView icContact = ViewBindings.findChildViewById(rootView, id);
      if (icContact == null) {
        break missingId;
      }

      return new ItemListContactBinding((ConstraintLayout) rootView, cbSelectContact, contactName,
          contactPhoneNumber, icContact);
    }
    // Reached only by a break, so id still holds the first id that was not found; for example, if
    // the selection image resolved but the name text did not, it is R.id.contact_name, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
