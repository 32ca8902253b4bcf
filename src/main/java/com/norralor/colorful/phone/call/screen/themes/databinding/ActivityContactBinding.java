/*
 * Builds the activity_contact layout and hands back six required child views as typed fields. The
 * one-argument inflate delegates to the three-argument one, which inflates the layout and passes
 * the root to bind. bind looks up every view by id in a fixed order before it builds the instance.
 * A layout that lacks any of the six ids never yields a binding; the caller gets an exception
 * naming the first id that is absent.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

/**
 * Holds the views of activity_contact: back and done controls, the search field, the select-all
 * box, the contact list and the banner area.
 */
public final class ActivityContactBinding implements ViewBinding {
  /**
   * Reachable from outside only through getRoot; bind stores the exact view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RecyclerView rcvContact;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances only come out of bind, after every lookup has returned a non-null view.
   */
  private ActivityContactBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAll,
      @NonNull EditText edtSearch, @NonNull ImageView icBack, @NonNull RecyclerView rcvContact,
      @NonNull RelativeLayout rlBanner, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.edtSearch = edtSearch;
    this.icBack = icBack;
    this.rcvContact = rcvContact;
    this.rlBanner = rlBanner;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the layout root is inflated without parent layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a bind failure still leaves the new root inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view ends the lookups, and its id is the one reported.
    missingId: {
      id = R.id.cb_all;
      // The lookup covers descendants of rootView but not rootView itself. If two children carry
      // the same id, the first one found in child order wins. A view of the wrong class fails the
      // implicit cast with ClassCastException.
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.rcv_contact;
      RecyclerView rcvContact = ViewBindings.findChildViewById(rootView, id);
      if (rcvContact == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityContactBinding((ConstraintLayout) rootView, cbAll, edtSearch, icBack,
          rcvContact, rlBanner, tvSave);
    }
    // Example: if cb_all and edt_search are found but ic_back is missing, id is R.id.ic_back at
    // the break. The message then reads Missing required view with ID: followed by
    // package:id/ic_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
