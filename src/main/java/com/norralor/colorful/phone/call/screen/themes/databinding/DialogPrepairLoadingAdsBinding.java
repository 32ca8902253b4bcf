/*
 * Binds the dialog_prepair_loading_ads layout, whose root is a LinearLayout holding a TextView and
 * a ProgressBar. inflate builds the tree, attaches it to a parent on request and calls bind. bind
 * looks up both views by id and throws when either is absent.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

public final class DialogPrepairLoadingAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingDialogTv;

  @NonNull
  public final ProgressBar spinKit;

  /**
   * Private, so instances come only from bind with both views found.
   */
  private DialogPrepairLoadingAdsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingDialogTv, @NonNull ProgressBar spinKit) {
    this.rootView = rootView;
    this.loadingDialogTv = loadingDialogTv;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrepairLoadingAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrepairLoadingAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only lends layout params; the addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_prepair_loading_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrepairLoadingAdsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // loading_dialog_tv is checked before spin_kit, so if both are missing the error names
    // loading_dialog_tv.
    missingId: {
      id = R.id.loading_dialog_tv;
      TextView loadingDialogTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogTv == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      ProgressBar spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // Unlike the other dialog bindings here, the root is cast to LinearLayout; any other root
      // type throws ClassCastException.
      return new DialogPrepairLoadingAdsBinding((LinearLayout) rootView, loadingDialogTv, spinKit);
    }
    // The resource name comes from the id of the failed lookup, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
