/*
 * Holds typed references to the delete dialog's two buttons and two text views under its
 * ConstraintLayout root. Callers get an instance either from inflate, which builds the tree and
 * hands it to bind, or by passing an existing tree to bind. bind looks up every view before it
 * constructs anything, so an instance never has a null field.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

public final class LayoutDialogDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final TextView contentDialogDelete;

  @NonNull
  public final TextView titleDialogDelete;

  private LayoutDialogDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnDelete,
      @NonNull TextView contentDialogDelete, @NonNull TextView titleDialogDelete) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.contentDialogDelete = contentDialogDelete;
    this.titleDialogDelete = titleDialogDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, a given parent only supplies layout parameters. Attaching
    // happens once, in the addView below, and that needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDeleteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out past the return to the throw, with id still holding that view's
    // ID. Checks run btn_cancel, btn_delete, content_dialog_delete, title_dialog_delete, so only
    // the first absent view is reported.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.content_dialog_delete;
      TextView contentDialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (contentDialogDelete == null) {
        break missingId;
      }

      id = R.id.title_dialog_delete;
      TextView titleDialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (titleDialogDelete == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutDialogDeleteBinding((ConstraintLayout) rootView, btnCancel, btnDelete,
          contentDialogDelete, titleDialogDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package:type/entry form, so a missing btn_delete gives a message
    // ending in id/btn_delete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
