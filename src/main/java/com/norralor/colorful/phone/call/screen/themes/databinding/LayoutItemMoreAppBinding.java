/*
 * Binds the more-apps row's icon, arrow image and text under a ConstraintLayout root. inflate
 * inflates the row and hands it to bind, and every lookup there must succeed before the private
 * constructor stores the views in final fields.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

public final class LayoutItemMoreAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icMoreApp;

  /**
   * The search behind this field is confined to this row's root, so a view with the same imv_arrow
   * ID in another row cannot be picked up.
   */
  @NonNull
  public final ImageView imvArrow;

  @NonNull
  public final TextView tvMoreApp;

  private LayoutItemMoreAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icMoreApp, @NonNull ImageView imvArrow, @NonNull TextView tvMoreApp) {
    this.rootView = rootView;
    this.icMoreApp = icMoreApp;
    this.imvArrow = imvArrow;
    this.tvMoreApp = tvMoreApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMoreAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below. It runs only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_more_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMoreAppBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup leaves id on that view's ID and jumps past the return to the exception. For
    // example, a row lacking tv_more_app gets a message ending in package:id/tv_more_app.
    missingId: {
      id = R.id.ic_more_app;
      ImageView icMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (icMoreApp == null) {
        break missingId;
      }

      id = R.id.imv_arrow;
      ImageView imvArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvArrow == null) {
        break missingId;
      }

      id = R.id.tv_more_app;
      TextView tvMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreApp == null) {
        break missingId;
      }

      return new LayoutItemMoreAppBinding((ConstraintLayout) rootView, icMoreApp, imvArrow,
          tvMoreApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
