/*
 * Binds a ringtone list item whose CardView root holds a ConstraintLayout, a check icon, a play
 * image and a name label. inflate creates the item and hands it to bind, which requires all four
 * views under the root before it calls the private constructor.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

public final class LayoutItemRingtoneBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot returns that type. The ConstraintLayout is a descendant of
   * the root, exposed as listRingtoneCard.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icCheck;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ConstraintLayout listRingtoneCard;

  @NonNull
  public final TextView tvNameRingtone;

  private LayoutItemRingtoneBinding(@NonNull CardView rootView, @NonNull ImageView icCheck,
      @NonNull ImageView imvPlay, @NonNull ConstraintLayout listRingtoneCard,
      @NonNull TextView tvNameRingtone) {
    this.rootView = rootView;
    this.icCheck = icCheck;
    this.imvPlay = imvPlay;
    this.listRingtoneCard = listRingtoneCard;
    this.tvNameRingtone = tvNameRingtone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here. The addView below attaches the root only when attachToParent is true,
    // and parent must then not be null.
    View root = inflater.inflate(R.layout.layout_item_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRingtoneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups search only below the root, in the order ic_check, imv_play, list_ringtone_card,
    // tv_name_ringtone. The first null breaks out with id naming that view.
    missingId: {
      id = R.id.ic_check;
      ImageView icCheck = ViewBindings.findChildViewById(rootView, id);
      if (icCheck == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.list_ringtone_card;
      ConstraintLayout listRingtoneCard = ViewBindings.findChildViewById(rootView, id);
      if (listRingtoneCard == null) {
        break missingId;
      }

      id = R.id.tv_name_ringtone;
      TextView tvNameRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRingtone == null) {
        break missingId;
      }

      // The cast needs a CardView root and throws ClassCastException otherwise; it runs only after
      // all four lookups pass.
      return new LayoutItemRingtoneBinding((CardView) rootView, icCheck, imvPlay, listRingtoneCard,
          tvNameRingtone);
    }
    // For example, a missing imv_play gives a message ending in package:id/imv_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
