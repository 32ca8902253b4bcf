/*
 * Binds the custom avatar item, whose root is a CardView holding an image and a progress bar. Both
 * inflate methods build R.layout.item_avatar_custom and pass it to bind. bind checks the two
 * children by id and reuses the root for the card field. A missing child ends in a
 * NullPointerException naming its resource.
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

public final class ItemAvatarCustomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icAvatar;

  /**
   * Refers to the same object as the private root, so this field and getRoot() are
   * interchangeable.
   */
  @NonNull
  public final CardView listCallIconCardView;

  @NonNull
  public final ProgressBar progressBar;

  private ItemAvatarCustomBinding(@NonNull CardView rootView, @NonNull ImageView icAvatar,
      @NonNull CardView listCallIconCardView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.icAvatar = icAvatar;
    this.listCallIconCardView = listCallIconCardView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params at this point; attaching is done afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_avatar_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarCustomBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // A break leaves the block with id still set to the child that was not found, which the error
    // below then names.
    missingId: {
      id = R.id.ic_avatar;
      ImageView icAvatar = ViewBindings.findChildViewById(rootView, id);
      if (icAvatar == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it is the same object as rootView. A
      // root that is not a CardView fails here with ClassCastException before progress_bar is
      // checked.
      CardView listCallIconCardView = (CardView) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ItemAvatarCustomBinding((CardView) rootView, icAvatar, listCallIconCardView,
          progressBar);
    }
    // Converts the numeric id into its resource name so the exception names the missing view, such
    // as progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
