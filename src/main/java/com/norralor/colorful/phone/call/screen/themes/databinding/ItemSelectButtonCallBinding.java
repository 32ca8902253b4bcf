/*
 * Binds the item_select_button_call layout, whose ConstraintLayout root holds answer and reject
 * images. inflate routes to bind, which finds both images by id and throws with the missing
 * resource name if either is absent. The root is exposed twice, through getRoot and through the
 * itemSelectButtonCall field, and both refer to the same view.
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

public final class ItemSelectButtonCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icAnswer;

  @NonNull
  public final ImageView icReject;

  /**
   * Same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout itemSelectButtonCall;

  private ItemSelectButtonCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icAnswer, @NonNull ImageView icReject,
      @NonNull ConstraintLayout itemSelectButtonCall) {
    this.rootView = rootView;
    this.icAnswer = icAnswer;
    this.icReject = icReject;
    this.itemSelectButtonCall = itemSelectButtonCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectButtonCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectButtonCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView means bind always receives the layout's own
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_button_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectButtonCallBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      id = R.id.ic_answer;
      ImageView icAnswer = ViewBindings.findChildViewById(rootView, id);
      if (icAnswer == null) {
        break missingId;
      }

      id = R.id.ic_reject;
      ImageView icReject = ViewBindings.findChildViewById(rootView, id);
      if (icReject == null) {
        break missingId;
      }

      // There is no lookup or null check here because this field is the root view itself, so the
      // cast requires the root to be a ConstraintLayout.
      ConstraintLayout itemSelectButtonCall = (ConstraintLayout) rootView;

      return new ItemSelectButtonCallBinding((ConstraintLayout) rootView, icAnswer, icReject,
          itemSelectButtonCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
