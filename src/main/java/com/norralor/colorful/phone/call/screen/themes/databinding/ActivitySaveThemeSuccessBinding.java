/*
 * Binds the views of the activity_save_theme_success layout into typed final fields. inflate
 * builds the layout as an unattached view tree, adds it to a parent only when asked, and passes
 * the root to bind. bind looks up ten child views by id and creates the holder only when every
 * lookup succeeds. The constructor is private, so instances come only through inflate or bind, and
 * each keeps the ConstraintLayout root that getRoot returns. If a layout edit drops or renames one
 * of these ids, bind throws a NullPointerException that names the missing view.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

/**
 * Holds the views of activity_save_theme_success that the screen reads. imv_background is not a
 * field: the screen looks it up by id.
 */
public final class ActivitySaveThemeSuccessBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is private, while every child view is a
   * public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatButton btnBackToHome;

  @NonNull
  public final AppCompatButton btnCreateMore;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final ImageView icAnswer;

  @NonNull
  public final ImageView icReject;

  @NonNull
  public final ImageView imvAvatar;

  @NonNull
  public final RelativeLayout rlNative;

  @NonNull
  public final RecyclerView rvSuggest;

  @NonNull
  public final TextView tvSeeMore;

  /**
   * Only bind calls this, and only after all ten lookups have returned non-null views, so no field
   * is ever null.
   */
  private ActivitySaveThemeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull AppCompatButton btnBackToHome,
      @NonNull AppCompatButton btnCreateMore, @NonNull FrameLayout frNativeAds,
      @NonNull ImageView icAnswer, @NonNull ImageView icReject, @NonNull ImageView imvAvatar,
      @NonNull RelativeLayout rlNative, @NonNull RecyclerView rvSuggest,
      @NonNull TextView tvSeeMore) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackToHome = btnBackToHome;
    this.btnCreateMore = btnCreateMore;
    this.frNativeAds = frNativeAds;
    this.icAnswer = icAnswer;
    this.icReject = icReject;
    this.imvAvatar = imvAvatar;
    this.rlNative = rlNative;
    this.rvSuggest = rvSuggest;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveThemeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is never attached. The caller
    // must attach getRoot itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveThemeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_save_theme_success, parent, false);
    if (attachToParent) {
      // Adding the view after inflation gives the same tree as inflating with attach set to true.
      // The difference is that root stays the layout's own ConstraintLayout rather than the
      // parent, which bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveThemeSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view ends the lookups, and its id is the one reported.
    missingId: {
      // Lookups run in a fixed order, and the first null ends them. If both btn_create_more and
      // rv_suggest were missing, the message would name btn_create_more only.
      id = R.id.btn_back;
      // findChildViewById searches only the root's descendants, so an id set on the root itself is
      // not found. The result is generic, so a view of another class under this id throws
      // ClassCastException at this assignment.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_back_to_home;
      AppCompatButton btnBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHome == null) {
        break missingId;
      }

      id = R.id.btn_create_more;
      AppCompatButton btnCreateMore = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateMore == null) {
        break missingId;
      }

      id = R.id.fr_native_ads;
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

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

      id = R.id.imv_avatar;
      ImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.rl_native;
      RelativeLayout rlNative = ViewBindings.findChildViewById(rootView, id);
      if (rlNative == null) {
        break missingId;
      }

      id = R.id.rv_suggest;
      RecyclerView rvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggest == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivitySaveThemeSuccessBinding((ConstraintLayout) rootView, btnBack,
          btnBackToHome, btnCreateMore, frNativeAds, icAnswer, icReject, imvAvatar, rlNative,
          rvSuggest, tvSeeMore);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns that int into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends here, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
