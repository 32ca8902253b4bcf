/*
 * Binds the layout_call_flash layout, a ConstraintLayout root with a flash icon, a SwitchCompat
 * toggle and a call flash label. inflate either leaves the view detached or adds it to a given
 * parent, then calls bind. bind finds the three children by id in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

public final class LayoutCallFlashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icFlash;

  /**
   * The lookup in bind casts to this type, so the switch_flash view must be a SwitchCompat or a
   * subclass of it.
   */
  @NonNull
  public final SwitchCompat switchFlash;

  @NonNull
  public final TextView tvCallFlash;

  private LayoutCallFlashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icFlash,
      @NonNull SwitchCompat switchFlash, @NonNull TextView tvCallFlash) {
    this.rootView = rootView;
    this.icFlash = icFlash;
    this.switchFlash = switchFlash;
    this.tvCallFlash = tvCallFlash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallFlashBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root's XML layout params are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_call_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallFlashBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      id = R.id.ic_flash;
      ImageView icFlash = ViewBindings.findChildViewById(rootView, id);
      if (icFlash == null) {
        break missingId;
      }

      id = R.id.switch_flash;
      SwitchCompat switchFlash = ViewBindings.findChildViewById(rootView, id);
      if (switchFlash == null) {
        break missingId;
      }

      id = R.id.tv_call_flash;
      TextView tvCallFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvCallFlash == null) {
        break missingId;
      }

      return new LayoutCallFlashBinding((ConstraintLayout) rootView, icFlash, switchFlash,
          tvCallFlash);
    }
    // Only reached by a break, so id names the first missing view; for example, it is
    // R.id.tv_call_flash when the icon and switch were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
