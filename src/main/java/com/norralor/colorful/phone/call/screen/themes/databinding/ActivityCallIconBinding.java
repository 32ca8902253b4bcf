/*
 * Binds activity_call_icon by finding the banner area, the button-pair grid and the toolbar once
 * under the root. bind returns a binding only when all three exist; otherwise it throws, naming
 * the first missing id. Both inflate overloads end in bind.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

/**
 * Holds the views of activity_call_icon: the toolbar, the grid of call-button pairs and the
 * banner area.
 */
public final class ActivityCallIconBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a ConstraintLayout, narrowing the View return type that
   * ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * Non-null once bind returns, like every public field, because bind throws before building the
   * binding otherwise.
   */
  @NonNull
  public final RecyclerView rvButtonCall;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCallIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlBanner, @NonNull RecyclerView rvButtonCall,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rlBanner = rlBanner;
    this.rvButtonCall = rvButtonCall;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater ignores the layout_ attributes on the layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_call_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallIconBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view ends the lookups, and its id is the one reported.
    missingId: {
      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rv_button_call;
      // The lookup skips the root and searches its children. A root that is not a ViewGroup makes
      // every lookup return null, so bind would report rl_banner, the first id it checks.
      RecyclerView rvButtonCall = ViewBindings.findChildViewById(rootView, id);
      if (rvButtonCall == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityCallIconBinding((ConstraintLayout) rootView, rlBanner, rvButtonCall,
          toolbar);
    }
    // getResourceName formats the failed id as package:type/name, and the failure is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
