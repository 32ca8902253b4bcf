/*
 * Holds typed references to the views of the fragment_play_ringtone layout under a
 * ConstraintLayout root: a seek bar, an image view, four text views and two layout containers.
 * inflate creates the view tree and passes its root to bind, which resolves the eight children by
 * ID in a fixed order and throws at the first one missing. The binding only stores the views;
 * reading or updating them is left to callers.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

public final class FragmentPlayRingtoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final TextView fragmentRingtoneTitle;

  @NonNull
  public final TextView iconDivide;

  @NonNull
  public final ImageView playRingtone;

  @NonNull
  public final RelativeLayout rlNative;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView timeCountTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Private, so instances only come from bind, which supplies every argument after its null
   * checks.
   */
  private FragmentPlayRingtoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frNativeAds, @NonNull TextView fragmentRingtoneTitle,
      @NonNull TextView iconDivide, @NonNull ImageView playRingtone,
      @NonNull RelativeLayout rlNative, @NonNull SeekBar seekBar,
      @NonNull TextView timeCountTextView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.frNativeAds = frNativeAds;
    this.fragmentRingtoneTitle = fragmentRingtoneTitle;
    this.iconDivide = iconDivide;
    this.playRingtone = playRingtone;
    this.rlNative = rlNative;
    this.seekBar = seekBar;
    this.timeCountTextView = timeCountTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent and must
    // be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout parameters. attachToRoot stays false so that
    // addView below decides attachment, and addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_play_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayRingtoneBinding bind(@NonNull View rootView) {
    int id;
    // Each failing check breaks to the throw with id still holding the ID just tried; e.g. if only
    // seekBar is missing, the five earlier lookups succeed and the message names seekBar.
    missingId: {
      id = R.id.fr_native_ads;
      // findChildViewById searches rootView's descendants, and the assigned type fixes the cast,
      // so a view with this ID of another class throws ClassCastException rather than reaching the
      // null check.
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      id = R.id.fragment_ringtone_title;
      TextView fragmentRingtoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRingtoneTitle == null) {
        break missingId;
      }

      id = R.id.icon_divide;
      TextView iconDivide = ViewBindings.findChildViewById(rootView, id);
      if (iconDivide == null) {
        break missingId;
      }

      id = R.id.play_ringtone;
      ImageView playRingtone = ViewBindings.findChildViewById(rootView, id);
      if (playRingtone == null) {
        break missingId;
      }

      id = R.id.rl_native;
      RelativeLayout rlNative = ViewBindings.findChildViewById(rootView, id);
      if (rlNative == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.timeCountTextView;
      TextView timeCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeCountTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentPlayRingtoneBinding((ConstraintLayout) rootView, frNativeAds,
          fragmentRingtoneTitle, iconDivide, playRingtone, rlNative, seekBar, timeCountTextView,
          timeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
