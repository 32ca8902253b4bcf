/*
 * Binds the item_select_more_button_call layout: a ConstraintLayout root with answer and reject
 * images, an avatar image and a name text. bind resolves the four children in the order answer,
 * reject, avatar, name, breaks out at the first one not found, and takes the root itself as
 * itemSelectMoreButtonCall. Both inflate overloads end in bind, so a layout missing any of these
 * ids fails as soon as it is inflated.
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

public final class ItemSelectMoreButtonCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icAnswer;

  @NonNull
  public final ImageView icReject;

  /**
   * Refers to the same view as rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout itemSelectMoreButtonCall;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  private ItemSelectMoreButtonCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icAnswer, @NonNull ImageView icReject,
      @NonNull ConstraintLayout itemSelectMoreButtonCall, @NonNull ImageView ivAvatar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.icAnswer = icAnswer;
    this.icReject = icReject;
    this.itemSelectMoreButtonCall = itemSelectMoreButtonCall;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMoreButtonCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMoreButtonCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards so that the returned root, not parent,
    // is passed to bind; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select_more_button_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMoreButtonCallBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      id = R.id.ic_answer;
      ImageView icAnswer = ViewBindings.findChildViewById(rootView, id);
      if (icAnswer == null) {
        break missingId;
      }

      id = R.id.ic_reject;
      ImageView icReject = ViewBindings.findChildViewById(rootView, id);
      if (icReject == null) {
        break missingId;
      }

      // The root needs no lookup, and taking it between the checks does not change which id is
      // reported, since it cannot be missing.
      ConstraintLayout itemSelectMoreButtonCall = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSelectMoreButtonCallBinding((ConstraintLayout) rootView, icAnswer, icReject,
          itemSelectMoreButtonCall, ivAvatar, tvName);
    }
    // For example, if iv_avatar is absent, id was last set to R.id.iv_avatar, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
