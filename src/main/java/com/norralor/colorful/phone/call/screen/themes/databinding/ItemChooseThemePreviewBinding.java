/*
 * Binds the theme preview item: a ConstraintLayout root holding a wallpaper image, an avatar icon,
 * answer and reject images, and a card. Both inflate methods build
 * R.layout.item_choose_theme_preview and delegate to bind. bind looks up all five children in a
 * fixed order and builds the holder only when each one is found. Otherwise it throws a
 * NullPointerException naming the first absent view.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

public final class ItemChooseThemePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageIconActive;

  @NonNull
  public final ImageView buttonAnswer;

  @NonNull
  public final ImageView buttonReject;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView imvWallpaper;

  /**
   * Private, so bind is the only way an instance is made, and it runs only after every view has
   * passed its null check.
   */
  private ItemChooseThemePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImageIconActive, @NonNull ImageView buttonAnswer,
      @NonNull ImageView buttonReject, @NonNull CardView cvImage,
      @NonNull ImageView imvWallpaper) {
    this.rootView = rootView;
    this.avatarImageIconActive = avatarImageIconActive;
    this.buttonAnswer = buttonAnswer;
    this.buttonReject = buttonReject;
    this.cvImage = cvImage;
    this.imvWallpaper = imvWallpaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no layout params from any container until added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation but is not attached to here; when
    // attachToParent is true the separate addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_choose_theme_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseThemePreviewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Lookups run in declaration order, and a null result breaks out with id unchanged. For
    // example, if avatar_image_icon_active and button_answer are found but button_reject is not,
    // the exception names button_reject, and cvImage and imv_wallpaper are never searched.
    missingId: {
      id = R.id.avatar_image_icon_active;
      ImageView avatarImageIconActive = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageIconActive == null) {
        break missingId;
      }

      id = R.id.button_answer;
      ImageView buttonAnswer = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnswer == null) {
        break missingId;
      }

      id = R.id.button_reject;
      ImageView buttonReject = ViewBindings.findChildViewById(rootView, id);
      if (buttonReject == null) {
        break missingId;
      }

      id = R.id.cvImage;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.imv_wallpaper;
      ImageView imvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (imvWallpaper == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // at this point.
      return new ItemChooseThemePreviewBinding((ConstraintLayout) rootView, avatarImageIconActive,
          buttonAnswer, buttonReject, cvImage, imvWallpaper);
    }
    // id here is the first id in check order whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
