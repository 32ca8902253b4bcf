/*
 * Wraps the activity_ringtone layout: the Apply text, a back image, the ringtone RecyclerView and
 * a native ad frame with its RelativeLayout. inflate builds the tree and passes its root to bind.
 * bind checks five ids in order and either builds the instance or throws with the name of the
 * first missing id. Every field is final and non-null once an instance exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

/**
 * Holds the views of R.layout.activity_ringtone: the back and Apply controls, the ringtone list and
 * the native ad container pair. The root (id ringtone_activity) is looked up by RingtoneActivity
 * itself for the window insets.
 */
public final class ActivityRingtoneBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout; getRoot is the only way to read it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RecyclerView rcvRingtone;

  @NonNull
  public final RelativeLayout rlNative;

  /**
   * Private, so only bind creates instances, after all five lookups succeed.
   */
  private ActivityRingtoneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnApply,
      @NonNull FrameLayout frNativeAds, @NonNull ImageView icBack,
      @NonNull RecyclerView rcvRingtone, @NonNull RelativeLayout rlNative) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.frNativeAds = frNativeAds;
    this.icBack = icBack;
    this.rcvRingtone = rcvRingtone;
    this.rlNative = rlNative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false: the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately so bind gets the root.
    View root = inflater.inflate(R.layout.activity_ringtone, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. The root is added before bind, so it stays in parent even if bind
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingtoneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_apply;
      // Searches only descendants of rootView, returning the first match. The generic result is
      // cast on assignment, so a view with this id that is not a TextView throws
      // ClassCastException.
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.fr_native_ads;
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.rcv_ringtone;
      RecyclerView rcvRingtone = ViewBindings.findChildViewById(rootView, id);
      if (rcvRingtone == null) {
        break missingId;
      }

      id = R.id.rl_native;
      RelativeLayout rlNative = ViewBindings.findChildViewById(rootView, id);
      if (rlNative == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root must be a ConstraintLayout, or the
      // cast throws.
      return new ActivityRingtoneBinding((ConstraintLayout) rootView, btnApply, frNativeAds, icBack,
          rcvRingtone, rlNative);
    }
    // Example: if btn_apply and fr_native_ads are found but ic_back is not, id holds R.id.ic_back,
    // and getResourceName gives the form package:id/ic_back for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
