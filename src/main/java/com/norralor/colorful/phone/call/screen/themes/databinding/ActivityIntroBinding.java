/*
 * Wraps the activity_intro layout: a ViewPager2 page container, a title, a dot image, a next label
 * and a native ad frame with its RelativeLayout. inflate builds the tree and passes its root to
 * bind. bind resolves the six ids in order and passes them with the cast root to the private
 * constructor. Because that constructor is reached only after every lookup succeeds, every field
 * is non-null for the life of the instance, and getRoot returns the same root each time.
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
import androidx.viewpager2.widget.ViewPager2;

import com.norralor.colorful.phone.call.screen.themes.R;

/**
 * View binding for R.layout.activity_intro: the page container, the title, the dots image,
 * the next button and the native ad slot.
 */
public final class ActivityIntroBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, not looked up by id; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ViewPager2 layoutContainer;

  @NonNull
  public final RelativeLayout rlNative;

  @NonNull
  public final TextView textNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frNativeAds,
      @NonNull ImageView ivDot, @NonNull ViewPager2 layoutContainer,
      @NonNull RelativeLayout rlNative, @NonNull TextView textNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frNativeAds = frNativeAds;
    this.ivDot = ivDot;
    this.layoutContainer = layoutContainer;
    this.rlNative = rlNative;
    this.textNext = textNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no parent layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      // The root is added before bind, so a failing bind still leaves it in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      id = R.id.fr_native_ads;
      // findChildViewById walks the root's children and their subtrees and returns the first view
      // with this id. The assignment casts it, so a view of another class throws
      // ClassCastException.
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      // A view whose id matches but which is not a ViewPager2 fails here with ClassCastException,
      // not through the missing-view path.
      ViewPager2 layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.rl_native;
      RelativeLayout rlNative = ViewBindings.findChildViewById(rootView, id);
      if (rlNative == null) {
        break missingId;
      }

      id = R.id.textNext;
      TextView textNext = ViewBindings.findChildViewById(rootView, id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is another type.
      return new ActivityIntroBinding((ConstraintLayout) rootView, frNativeAds, ivDot,
          layoutContainer, rlNative, textNext, tvTitle);
    }
    // Example: if fr_native_ads, ivDot and layoutContainer are found but rl_native is not, id is
    // R.id.rl_native, and the message reads Missing required view with ID: followed by
    // package:id/rl_native.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
