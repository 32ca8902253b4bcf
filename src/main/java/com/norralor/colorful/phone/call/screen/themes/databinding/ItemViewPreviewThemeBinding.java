/*
 * Binds the item_view_preview_theme layout, a ConstraintLayout root around a single theme image,
 * and exposes that image as a final field. inflate builds the view and hands it to bind, which
 * looks up the image by id and throws a NullPointerException naming the id when it is absent.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

public final class ItemViewPreviewThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvTheme;

  private ItemViewPreviewThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvTheme) {
    this.rootView = rootView;
    this.imvTheme = imvTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPreviewThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPreviewThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout's own root; the optional addView then attaches
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_preview_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPreviewThemeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      id = R.id.imv_theme;
      ImageView imvTheme = ViewBindings.findChildViewById(rootView, id);
      if (imvTheme == null) {
        break missingId;
      }

      // Reached only when the image was found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemViewPreviewThemeBinding((ConstraintLayout) rootView, imvTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
