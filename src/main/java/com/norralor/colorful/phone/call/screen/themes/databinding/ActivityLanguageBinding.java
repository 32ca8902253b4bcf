/*
 * Wraps the activity_language layout: back and done images, a RecyclerView for the language list
 * and a native ad frame with its RelativeLayout. inflate builds the tree and passes its root to
 * bind. bind checks five ids in order and builds the instance only when all are found. getRoot
 * hands back the cast root.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * View binding for R.layout.activity_language. All five fields are required, so bind either
 * finds every view or throws.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * Kept from bind's argument rather than found by id, and only readable through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final RelativeLayout rlNative;

  @NonNull
  public final RecyclerView rvLanguage;

  /**
   * Private; only bind constructs instances, and only after every lookup returned a view.
   */
  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frNativeAds, @NonNull ImageView imgBack, @NonNull ImageView imgDone,
      @NonNull RelativeLayout rlNative, @NonNull RecyclerView rvLanguage) {
    this.rootView = rootView;
    this.frNativeAds = frNativeAds;
    this.imgBack = imgBack;
    this.imgDone = imgDone;
    this.rlNative = rlNative;
    this.rvLanguage = rvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      // Done before bind, so if bind throws, parent already holds the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      id = R.id.fr_native_ads;
      // Only descendants of rootView are searched, with the first match winning. The result is
      // cast on assignment, so a view of the wrong class throws ClassCastException.
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgDone;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.rl_native;
      RelativeLayout rlNative = ViewBindings.findChildViewById(rootView, id);
      if (rlNative == null) {
        break missingId;
      }

      id = R.id.rvLanguage;
      // A rvLanguage id on a view that is not a RecyclerView fails here with ClassCastException.
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is another type.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, frNativeAds, imgBack, imgDone,
          rlNative, rvLanguage);
    }
    // Example: if only imgDone is missing, id is R.id.imgDone at the break, and the message ends
    // in package:id/imgDone, after fr_native_ads and img_back were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
