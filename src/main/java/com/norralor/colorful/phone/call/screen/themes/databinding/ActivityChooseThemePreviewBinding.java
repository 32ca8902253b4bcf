/*
 * Builds the activity_choose_theme_preview layout and hands back its five required child views as
 * typed fields. inflate creates the view tree and passes its root to bind. bind looks up each view
 * by id and only then calls the private constructor, so the caller gets either a fully filled
 * instance or an exception, never one with a missing view. getRoot gives back the ConstraintLayout
 * that all the fields sit under.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norralor.colorful.phone.call.screen.themes.R;

/**
 * Holds the views of activity_choose_theme_preview: the toolbar, the theme pager, the choose and
 * ringtone buttons and the banner area.
 */
public final class ActivityChooseThemePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnChoose;

  @NonNull
  public final ImageView btnRingtone;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final Toolbar toolbar;

  private ActivityChooseThemePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChoose, @NonNull ImageView btnRingtone, @NonNull ViewPager2 pager,
      @NonNull RelativeLayout rlBanner, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.btnRingtone = btnRingtone;
    this.pager = pager;
    this.rlBanner = rlBanner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_choose_theme_preview, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the root is already a child of
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseThemePreviewBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view ends the lookups, and its id is the one reported.
    missingId: {
      id = R.id.btnChoose;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns the first match. Its generic result is cast on assignment, so a view with this
      // id but an unrelated class throws ClassCastException here rather than a missing-view error.
      AppCompatButton btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.btn_ringtone;
      ImageView btnRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnRingtone == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityChooseThemePreviewBinding((ConstraintLayout) rootView, btnChoose,
          btnRingtone, pager, rlBanner, toolbar);
    }
    // Example: if btnChoose is found but btn_ringtone is not, id still holds R.id.btn_ringtone
    // when the block is left, and getResourceName turns it into the form package:id/btn_ringtone
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
