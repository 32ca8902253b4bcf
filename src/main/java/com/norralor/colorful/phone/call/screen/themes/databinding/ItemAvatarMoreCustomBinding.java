/*
 * Binds the second avatar item variant, whose CardView root holds the custom-suffixed image and
 * progress bar. Both inflate methods build R.layout.item_avatar_more_custom and end in bind. bind
 * requires both children, reuses the root as the card field and throws a NullPointerException
 * naming the first child it cannot find.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

public final class ItemAvatarMoreCustomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icAvatarCustom;

  /**
   * Points at the root CardView itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final CardView listCallIconCardView;

  @NonNull
  public final ProgressBar progressBarCustom;

  private ItemAvatarMoreCustomBinding(@NonNull CardView rootView,
      @NonNull ImageView icAvatarCustom, @NonNull CardView listCallIconCardView,
      @NonNull ProgressBar progressBarCustom) {
    this.rootView = rootView;
    this.icAvatarCustom = icAvatarCustom;
    this.listCallIconCardView = listCallIconCardView;
    this.progressBarCustom = progressBarCustom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarMoreCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarMoreCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attach set to false only produces fitting layout params;
    // addView below does the attaching when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_avatar_more_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarMoreCustomBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // id is updated before each lookup so that a break leaves it naming the child that failed. For
    // example, if ic_avatar_custom is found but progress_bar_custom is not, the message names
    // progress_bar_custom.
    missingId: {
      id = R.id.ic_avatar_custom;
      ImageView icAvatarCustom = ViewBindings.findChildViewById(rootView, id);
      if (icAvatarCustom == null) {
        break missingId;
      }

      // Cast from the root rather than searched for, so no missing-view error can arise for it; a
      // non-CardView root throws ClassCastException instead.
      CardView listCallIconCardView = (CardView) rootView;

      id = R.id.progress_bar_custom;
      ProgressBar progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }

      return new ItemAvatarMoreCustomBinding((CardView) rootView, icAvatarCustom,
          listCallIconCardView, progressBarCustom);
    }
    // Only a break reaches this point, so id is always the failing lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
