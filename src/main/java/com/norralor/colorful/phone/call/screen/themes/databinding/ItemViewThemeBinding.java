/*
 * Binds the item_view_theme layout: a ConstraintLayout root containing a LinearLayout avatar
 * background, an avatar image and a theme title text. Inflation goes through inflate to bind. bind
 * checks the three ids in the order background, image, title, so the first absent one is the one
 * reported. The fields are final and set only when construction succeeds.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

public final class ItemViewThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById returns a generic view type that is cast at the assignment in bind, so a
   * view of another type under bg_avatar would fail there with ClassCastException.
   */
  @NonNull
  public final LinearLayout bgAvatar;

  @NonNull
  public final ImageView icAvatar;

  @NonNull
  public final TextView titleTheme;

  private ItemViewThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bgAvatar, @NonNull ImageView icAvatar,
      @NonNull TextView titleTheme) {
    this.rootView = rootView;
    this.bgAvatar = bgAvatar;
    this.icAvatar = icAvatar;
    this.titleTheme = titleTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by the explicit addView below
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewThemeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      id = R.id.bg_avatar;
      LinearLayout bgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bgAvatar == null) {
        break missingId;
      }

      id = R.id.ic_avatar;
      ImageView icAvatar = ViewBindings.findChildViewById(rootView, id);
      if (icAvatar == null) {
        break missingId;
      }

      id = R.id.title_theme;
      TextView titleTheme = ViewBindings.findChildViewById(rootView, id);
      if (titleTheme == null) {
        break missingId;
      }

      return new ItemViewThemeBinding((ConstraintLayout) rootView, bgAvatar, icAvatar,
          titleTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
