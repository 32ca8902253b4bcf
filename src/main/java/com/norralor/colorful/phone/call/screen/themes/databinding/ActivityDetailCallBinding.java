/*
 * Wraps the activity_detail_call layout. inflate creates the view tree, and bind collects nine
 * required descendants, from the two text buttons and the avatar and background images to the
 * name, time and duration labels and the native ad containers. bind fills the private constructor
 * only when all nine are present. getRoot returns the ConstraintLayout root that these views
 * belong to. Callers may skip inflate and pass an already inflated root straight to bind, with the
 * same all-or-nothing result.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

/**
 * View binding for R.layout.activity_detail_call, with nine required views under a
 * ConstraintLayout root.
 */
public final class ActivityDetailCallBinding implements ViewBinding {
  /**
   * The root itself is not one of the looked-up views; it is the argument to bind, cast and kept
   * here for getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBackToHome;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final ImageView imvAvatar;

  @NonNull
  public final ImageView imvBackground;

  @NonNull
  public final RelativeLayout rlNative;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private and called only from bind after all nine lookups returned non-null views, so no field
   * is ever null.
   */
  private ActivityDetailCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBackToHome, @NonNull TextView btnExit,
      @NonNull FrameLayout frNativeAds, @NonNull ImageView imvAvatar,
      @NonNull ImageView imvBackground, @NonNull RelativeLayout rlNative,
      @NonNull TextView tvDuration, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnBackToHome = btnBackToHome;
    this.btnExit = btnExit;
    this.frNativeAds = frNativeAds;
    this.imvAvatar = imvAvatar;
    this.imvBackground = imvBackground;
    this.rlNative = rlNative;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. With a
    // non-null parent this still lets the root pick up layout params from it, and the returned
    // view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_detail_call, parent, false);
    if (attachToParent) {
      // Runs only when attaching was asked for, and needs a non-null parent. It happens before
      // bind, so a failed bind leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailCallBinding bind(@NonNull View rootView) {
    // Checks run in field order and stop at the first missing view, reported by its name.
    int id;
    missingId: {
      id = R.id.btn_back_to_home;
      // Only the root's children and their subtrees are searched; the first match is returned and
      // cast to TextView on assignment, throwing ClassCastException if the view found is another
      // class.
      TextView btnBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHome == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.fr_native_ads;
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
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

      id = R.id.rl_native;
      RelativeLayout rlNative = ViewBindings.findChildViewById(rootView, id);
      if (rlNative == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // all nine views were found.
      return new ActivityDetailCallBinding((ConstraintLayout) rootView, btnBackToHome, btnExit,
          frNativeAds, imvAvatar, imvBackground, rlNative, tvDuration, tvName, tvTime);
    }
    // Example: if the first eight views are present but tv_time is not, id is R.id.tv_time here
    // and the message ends in package:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
