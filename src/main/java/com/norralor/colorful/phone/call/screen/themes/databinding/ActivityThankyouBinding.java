/*
 * Wraps the activity_thankyou layout, which has no views with ids of its own, so the binding holds
 * only the root. inflate builds the tree, optionally attaches it, and then calls bind. bind
 * validates only the root and casts it.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norralor.colorful.phone.call.screen.themes.R;

/**
 * View binding for R.layout.activity_thankyou, which exposes only its root.
 */
public final class ActivityThankyouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private; bind is the only caller.
   */
  private ActivityThankyouBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThankyouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_thankyou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThankyouBinding bind(@NonNull View rootView) {
    // The layout has no child views to look up, so only the root is checked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup can fail here. The only errors left are the null check above and a
    // ClassCastException if the root is not a ConstraintLayout.
    return new ActivityThankyouBinding((ConstraintLayout) rootView);
  }
}
