/*
 * Binds one saved-design card layout: two buttons, five images, a CardView and two text views
 * under a ConstraintLayout root. The inflate overloads create the tree and pass it to bind, and
 * bind may also be called on a tree built elsewhere. bind checks all ten IDs in a fixed order and
 * builds the binding only when none is missing, so every public field is non-null from
 * construction on.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

public final class LayoutItemMyDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both this and btnApplyMyDesign are required by bind; nothing here decides which of them is
   * visible.
   */
  @NonNull
  public final AppCompatButton btnAppliedMyDesign;

  @NonNull
  public final AppCompatButton btnApplyMyDesign;

  @NonNull
  public final ImageView icAnswer;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final ImageView icReject;

  @NonNull
  public final ImageView imvAvatar;

  @NonNull
  public final ImageView imvBackground;

  /**
   * A CardView found among the root's descendants, separate from the ConstraintLayout root.
   */
  @NonNull
  public final CardView itemMyDesign;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvUserName;

  /**
   * Argument order must match the lookup order in bind. The two buttons and the five images share
   * types, so a swap would still compile and bind the wrong view.
   */
  private LayoutItemMyDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAppliedMyDesign, @NonNull AppCompatButton btnApplyMyDesign,
      @NonNull ImageView icAnswer, @NonNull ImageView icDelete, @NonNull ImageView icReject,
      @NonNull ImageView imvAvatar, @NonNull ImageView imvBackground, @NonNull CardView itemMyDesign,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnAppliedMyDesign = btnAppliedMyDesign;
    this.btnApplyMyDesign = btnApplyMyDesign;
    this.icAnswer = icAnswer;
    this.icDelete = icDelete;
    this.icReject = icReject;
    this.imvAvatar = imvAvatar;
    this.imvBackground = imvBackground;
    this.itemMyDesign = itemMyDesign;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMyDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMyDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here whatever the argument. With a parent given, the root still gets that
    // parent's layout parameters, and the addView below attaches it when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_my_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMyDesignBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Ten lookups run top to bottom, and the first null breaks out with id naming that view. For
    // example, if imv_avatar and tv_user_name are both missing, bind stops at imv_avatar, the
    // sixth check, and the message names only it.
    missingId: {
      id = R.id.btn_applied_my_design;
      AppCompatButton btnAppliedMyDesign = ViewBindings.findChildViewById(rootView, id);
      if (btnAppliedMyDesign == null) {
        break missingId;
      }

      id = R.id.btn_apply_my_design;
      AppCompatButton btnApplyMyDesign = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyMyDesign == null) {
        break missingId;
      }

      id = R.id.ic_answer;
      ImageView icAnswer = ViewBindings.findChildViewById(rootView, id);
      if (icAnswer == null) {
        break missingId;
      }

      id = R.id.ic_delete;
      ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.ic_reject;
      ImageView icReject = ViewBindings.findChildViewById(rootView, id);
      if (icReject == null) {
        break missingId;
      }

      id = R.id.imv_avatar;
      ImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.imv_background;
      ImageView imvBackground = ViewBindings.findChildViewById(rootView, id);
      if (imvBackground == null) {
        break missingId;
      }

      id = R.id.item_my_design;
      CardView itemMyDesign = ViewBindings.findChildViewById(rootView, id);
      if (itemMyDesign == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all ten views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutItemMyDesignBinding((ConstraintLayout) rootView, btnAppliedMyDesign,
          btnApplyMyDesign, icAnswer, icDelete, icReject, imvAvatar, imvBackground, itemMyDesign,
          tvPhoneNumber, tvUserName);
    }
    // getResourceName gives the package:type/entry form, so the message ends like
    // package:id/imv_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
