/*
 * Gives a language list row typed access to its icon, arrow and label under a ConstraintLayout
 * root. Control runs from inflate to bind to the private constructor. bind refuses to build an
 * instance unless all three views exist beneath the root.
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

public final class LayoutItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icLanguage;

  @NonNull
  public final ImageView imvArrow;

  @NonNull
  public final TextView tvLanguage;

  /**
   * Only bind calls this, passing the cast root and the views it has already checked.
   */
  private LayoutItemLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icLanguage, @NonNull ImageView imvArrow, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.icLanguage = icLanguage;
    this.imvArrow = imvArrow;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach stays false gives the root layout parameters from that parent
    // without adding it; the addView below attaches it when requested.
    View root = inflater.inflate(R.layout.layout_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Checks run ic_language, imv_arrow, tv_language. When, say, imv_arrow and tv_language are
    // both absent, the exception names imv_arrow only.
    missingId: {
      id = R.id.ic_language;
      ImageView icLanguage = ViewBindings.findChildViewById(rootView, id);
      if (icLanguage == null) {
        break missingId;
      }

      id = R.id.imv_arrow;
      ImageView imvArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvArrow == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new LayoutItemLanguageBinding((ConstraintLayout) rootView, icLanguage, imvArrow,
          tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
