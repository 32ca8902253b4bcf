/*
 * Binds the dialog_exit_app layout, a ConstraintLayout root holding eight views: two
 * AppCompatButtons, two TextViews, a FrameLayout, a LinearLayout, a ProgressBar and a
 * RelativeLayout. Each view is exposed as a final public field. Both inflate overloads route
 * through bind, so every instance has all eight views resolved. bind walks the ids one by one and
 * throws NullPointerException naming the first id it cannot find.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnExit;

  @NonNull
  public final TextView contentExitApp;

  /**
   * frNativeAds and rlNative are only containers here; this class puts nothing in them.
   */
  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlNative;

  @NonNull
  public final TextView titleExit;

  /**
   * Private, so instances come only from bind, which supplies every view non-null.
   */
  private DialogExitAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnExit,
      @NonNull TextView contentExitApp, @NonNull FrameLayout frNativeAds,
      @NonNull LinearLayout layoutButton, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlNative, @NonNull TextView titleExit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
    this.contentExitApp = contentExitApp;
    this.frNativeAds = frNativeAds;
    this.layoutButton = layoutButton;
    this.progressBar = progressBar;
    this.rlNative = rlNative;
    this.titleExit = titleExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout params; attaching happens below.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookup runs from btn_cancel through title_exit. If both btn_exit and progressBar are absent,
    // only btn_exit is reported, because the first break ends the search.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      AppCompatButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.content_exit_app;
      TextView contentExitApp = ViewBindings.findChildViewById(rootView, id);
      if (contentExitApp == null) {
        break missingId;
      }

      id = R.id.fr_native_ads;
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      // This id is camelCase, unlike the others in this layout, so the lookup must use
      // R.id.progressBar as written.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_native;
      RelativeLayout rlNative = ViewBindings.findChildViewById(rootView, id);
      if (rlNative == null) {
        break missingId;
      }

      id = R.id.title_exit;
      TextView titleExit = ViewBindings.findChildViewById(rootView, id);
      if (titleExit == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new DialogExitAppBinding((ConstraintLayout) rootView, btnCancel, btnExit,
          contentExitApp, frNativeAds, layoutButton, progressBar, rlNative, titleExit);
    }
    // This is reached only after a break, so id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
