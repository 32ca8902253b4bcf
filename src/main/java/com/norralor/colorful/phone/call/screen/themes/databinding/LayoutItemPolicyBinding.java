/*
 * Gives the policy row typed access to its icon, arrow image and label beneath a ConstraintLayout
 * root. inflate builds the row and routes it through bind, which stops at the first missing view
 * and throws, so only complete rows produce an instance.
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

public final class LayoutItemPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icPolicy;

  @NonNull
  public final ImageView imvArrow;

  @NonNull
  public final TextView tvPolicy;

  private LayoutItemPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icPolicy,
      @NonNull ImageView imvArrow, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.icPolicy = icPolicy;
    this.imvArrow = imvArrow;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the return type from View to ConstraintLayout for callers.
    return rootView;
  }

  @NonNull
  public static LayoutItemPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. The addView below attaches it once, only when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups start from the root's children, so the root's own ID never matches. The order
    // ic_policy, imv_arrow, tv_policy decides which ID a failure reports.
    missingId: {
      id = R.id.ic_policy;
      ImageView icPolicy = ViewBindings.findChildViewById(rootView, id);
      if (icPolicy == null) {
        break missingId;
      }

      id = R.id.imv_arrow;
      ImageView imvArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvArrow == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after the three checks and throws ClassCastException for a
      // root of another type.
      return new LayoutItemPolicyBinding((ConstraintLayout) rootView, icPolicy, imvArrow, tvPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
