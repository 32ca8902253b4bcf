/*
 * Binds the empty-state layout's button, image and title, all under a ConstraintLayout root, to
 * final fields. Both inflate overloads end in bind, which searches the root's descendants for each
 * ID and throws if any is absent, so a returned binding never holds a null view.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCreateNew;

  @NonNull
  public final ImageView imvEmptyView;

  @NonNull
  public final TextView tvEmptyTitle;

  private LayoutEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCreateNew, @NonNull ImageView imvEmptyView,
      @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnCreateNew = btnCreateNew;
    this.imvEmptyView = imvEmptyView;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no layout parameters from
    // a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so that a requested attach goes through addView
    // exactly once. A null parent with attachToParent true fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Checks btn_create_new, then imv_empty_view, then tv_empty_title; the first missing one
    // breaks out with id set to its ID.
    missingId: {
      id = R.id.btn_create_new;
      AppCompatButton btnCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNew == null) {
        break missingId;
      }

      id = R.id.imv_empty_view;
      ImageView imvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (imvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed; a root of another type throws
      // ClassCastException here.
      return new LayoutEmptyViewBinding((ConstraintLayout) rootView, btnCreateNew, imvEmptyView,
          tvEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
