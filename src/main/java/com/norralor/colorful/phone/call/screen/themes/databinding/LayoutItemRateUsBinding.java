/*
 * Binds the rate-us row's icon, arrow and text under a ConstraintLayout root. The path runs from
 * inflate to bind to the private constructor, and bind throws rather than return a binding with
 * any view missing.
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

public final class LayoutItemRateUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icRateApp;

  @NonNull
  public final ImageView imvArrow;

  @NonNull
  public final TextView tvRate;

  /**
   * Private, so bind passes in only views it has already checked for null.
   */
  private LayoutItemRateUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icRateApp, @NonNull ImageView imvArrow, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.icRateApp = icRateApp;
    this.imvArrow = imvArrow;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters while attach stays false. Attaching is done
    // by the addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRateUsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Breaking from the block keeps id at the failed lookup. For example, a row missing
    // ic_rate_app reports it even if the other views are absent too, since it is checked first.
    missingId: {
      id = R.id.ic_rate_app;
      ImageView icRateApp = ViewBindings.findChildViewById(rootView, id);
      if (icRateApp == null) {
        break missingId;
      }

      id = R.id.imv_arrow;
      ImageView imvArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvArrow == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // Casts to ConstraintLayout only after all checks pass; any other root type throws
      // ClassCastException.
      return new LayoutItemRateUsBinding((ConstraintLayout) rootView, icRateApp, imvArrow, tvRate);
    }
    // The name comes in package:id/entry form, for example ending in id/tv_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
