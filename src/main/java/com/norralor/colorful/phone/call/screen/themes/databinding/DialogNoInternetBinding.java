/*
 * Binds the dialog_no_internet layout: a ConstraintLayout root with a retry AppCompatButton, two
 * TextViews and an ImageView. Both inflate overloads produce the view tree and pass its root to
 * bind. bind resolves the four children by id in a fixed order and returns a binding only when all
 * are found. Otherwise it throws NullPointerException carrying the resource name of the first
 * absent view.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

public final class DialogNoInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTryAgain;

  @NonNull
  public final TextView contentNoInternet;

  @NonNull
  public final ImageView imgNoWifi;

  @NonNull
  public final TextView titleNoInternet;

  /**
   * Private, so the only route to an instance is bind, which guarantees all four views are
   * non-null.
   */
  private DialogNoInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnTryAgain, @NonNull TextView contentNoInternet,
      @NonNull ImageView imgNoWifi, @NonNull TextView titleNoInternet) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.contentNoInternet = contentNoInternet;
    this.imgNoWifi = imgNoWifi;
    this.titleNoInternet = titleNoInternet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the root is added to parent exactly once by
    // addView below.
    View root = inflater.inflate(R.layout.dialog_no_internet, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoInternetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Order is btn_try_again, content_no_internet, img_no_wifi, title_no_internet. A layout
    // missing the last two reports only img_no_wifi.
    missingId: {
      id = R.id.btn_try_again;
      AppCompatButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.content_no_internet;
      TextView contentNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (contentNoInternet == null) {
        break missingId;
      }

      id = R.id.img_no_wifi;
      ImageView imgNoWifi = ViewBindings.findChildViewById(rootView, id);
      if (imgNoWifi == null) {
        break missingId;
      }

      id = R.id.title_no_internet;
      TextView titleNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (titleNoInternet == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new DialogNoInternetBinding((ConstraintLayout) rootView, btnTryAgain, contentNoInternet,
          imgNoWifi, titleNoInternet);
    }
    // id still holds the value set just before the failing lookup, which names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
