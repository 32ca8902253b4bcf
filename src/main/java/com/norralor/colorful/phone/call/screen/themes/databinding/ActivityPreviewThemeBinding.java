/*
 * Wraps the activity_preview_theme layout: ten ImageViews for the call buttons, background, avatar
 * and edit controls, a RecyclerView and a banner area. inflate builds the tree and passes its root
 * to bind. bind resolves eleven ids in a fixed order and only then calls the private constructor.
 * The result always has every field set; otherwise bind throws, naming the first id that is
 * absent. getRoot returns the ConstraintLayout root under which all eleven views live.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

/**
 * Holds the views of activity_preview_theme: the previewed background, avatar and call buttons,
 * the edit controls, the row of button pairs and the banner area.
 */
public final class ActivityPreviewThemeBinding implements ViewBinding {
  /**
   * Taken from bind's argument and cast; it is not one of the eleven lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Ten of the fields are typed ImageView, so any view under these ids must be an ImageView or a
   * subclass of it, or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView btnAnswer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBackground;

  @NonNull
  public final ImageView btnReject;

  @NonNull
  public final ImageView btnRingtone;

  @NonNull
  public final ImageView btnSubmit;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imvAvatar;

  @NonNull
  public final ImageView imvEdit;

  @NonNull
  public final RecyclerView rcvButtonCall;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * Private and reached only from bind once all eleven views are non-null.
   */
  private ActivityPreviewThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAnswer, @NonNull ImageView btnBack, @NonNull ImageView btnBackground,
      @NonNull ImageView btnReject, @NonNull ImageView btnRingtone, @NonNull ImageView btnSubmit,
      @NonNull ImageView imgBackground, @NonNull ImageView imvAvatar, @NonNull ImageView imvEdit,
      @NonNull RecyclerView rcvButtonCall, @NonNull RelativeLayout rlBanner) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.btnBack = btnBack;
    this.btnBackground = btnBackground;
    this.btnReject = btnReject;
    this.btnRingtone = btnRingtone;
    this.btnSubmit = btnSubmit;
    this.imgBackground = imgBackground;
    this.imvAvatar = imvAvatar;
    this.imvEdit = imvEdit;
    this.rcvButtonCall = rcvButtonCall;
    this.rlBanner = rlBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_preview_theme, parent, false);
    if (attachToParent) {
      // Added before bind, so a later failure in bind leaves the root inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewThemeBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view ends the lookups, and its id is the one reported.
    missingId: {
      id = R.id.btn_answer;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns the first view with this id. The generic result is cast here to the declared
      // type.
      ImageView btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_background;
      ImageView btnBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnBackground == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      ImageView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btn_ringtone;
      // btn_ringtone is a separate id from btn_background and img_background, so each of these
      // lookups must find its own view.
      ImageView btnRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnRingtone == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      ImageView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imv_avatar;
      ImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.imv_edit;
      ImageView imvEdit = ViewBindings.findChildViewById(rootView, id);
      if (imvEdit == null) {
        break missingId;
      }

      id = R.id.rcv_button_call;
      // Must resolve to a RecyclerView or a subclass; a view of another class with this id throws
      // ClassCastException instead of reaching the missing-view message.
      RecyclerView rcvButtonCall = ViewBindings.findChildViewById(rootView, id);
      if (rcvButtonCall == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPreviewThemeBinding((ConstraintLayout) rootView, btnAnswer, btnBack,
          btnBackground, btnReject, btnRingtone, btnSubmit, imgBackground, imvAvatar, imvEdit,
          rcvButtonCall, rlBanner);
    }
    // Only the first gap is reported: if both imv_edit and rl_banner are absent, id is
    // R.id.imv_edit at the break and rl_banner is never looked up, so the message names
    // package:id/imv_edit alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
