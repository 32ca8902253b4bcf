/*
 * Gives typed, non-null access to the views of the select-contact screen layout. Both inflate
 * methods build R.layout.fragment_select_contact and then call bind, and a caller can also pass an
 * already inflated tree to bind directly. bind looks up nine child views by id and only then
 * builds the immutable holder. If any child is absent it throws instead of returning a partly
 * filled binding, so every public field can be used without a null check.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

public final class FragmentSelectContactBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers attach, detach or hand off the whole
   * tree through that one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnAllContact;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final ConstraintLayout btnSelectContact;

  @NonNull
  public final CardView cvSelectContact;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final ImageView imvSelectContact;

  @NonNull
  public final ImageView imvSelectEveryone;

  @NonNull
  public final RelativeLayout rlNative;

  @NonNull
  public final TextView tvTitleSelectContact;

  /**
   * Private so that instances come only from bind, where each argument has already been checked as
   * non-null.
   */
  private FragmentSelectContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAllContact, @NonNull AppCompatButton btnApply,
      @NonNull ConstraintLayout btnSelectContact, @NonNull CardView cvSelectContact,
      @NonNull FrameLayout frNativeAds, @NonNull ImageView imvSelectContact,
      @NonNull ImageView imvSelectEveryone, @NonNull RelativeLayout rlNative,
      @NonNull TextView tvTitleSelectContact) {
    this.rootView = rootView;
    this.btnAllContact = btnAllContact;
    this.btnApply = btnApply;
    this.btnSelectContact = btnSelectContact;
    this.cvSelectContact = cvSelectContact;
    this.frNativeAds = frNativeAds;
    this.imvSelectContact = imvSelectContact;
    this.imvSelectEveryone = imvSelectEveryone;
    this.rlNative = rlNative;
    this.tvTitleSelectContact = tvTitleSelectContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params until someone adds it to
   * a ViewGroup.
   */
  @NonNull
  public static FragmentSelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout params suited to
    // parent while leaving the actual add to the next step. When attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_select_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectContactBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below, with id
    // still holding the failing resource id. For example, if btn_apply is absent, the block exits
    // with id equal to R.id.btn_apply, so the message names that view rather than btn_all_contact.
    missingId: {
      id = R.id.btn_all_contact;
      ConstraintLayout btnAllContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAllContact == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_select_contact;
      ConstraintLayout btnSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectContact == null) {
        break missingId;
      }

      id = R.id.cv_select_contact;
      CardView cvSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectContact == null) {
        break missingId;
      }

      id = R.id.fr_native_ads;
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      id = R.id.imv_select_contact;
      ImageView imvSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (imvSelectContact == null) {
        break missingId;
      }

      id = R.id.imv_select_everyone;
      ImageView imvSelectEveryone = ViewBindings.findChildViewById(rootView, id);
      if (imvSelectEveryone == null) {
        break missingId;
      }

      id = R.id.rl_native;
      RelativeLayout rlNative = ViewBindings.findChildViewById(rootView, id);
      if (rlNative == null) {
        break missingId;
      }

      id = R.id.tv_title_select_contact;
      TextView tvTitleSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSelectContact == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a ConstraintLayout. Any other root type ends
      // in ClassCastException rather than the missing-view error.
      return new FragmentSelectContactBinding((ConstraintLayout) rootView, btnAllContact, btnApply,
          btnSelectContact, cvSelectContact, frNativeAds, imvSelectContact, imvSelectEveryone,
          rlNative, tvTitleSelectContact);
    }
    // Reached only through a break, so id names the first view, in check order, that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
