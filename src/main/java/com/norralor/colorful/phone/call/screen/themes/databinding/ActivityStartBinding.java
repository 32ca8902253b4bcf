/*
 * Wraps the activity_start layout so its single AppCompatButton can be reached through a typed
 * field. inflate creates the view tree without attaching it, optionally adds it to a parent, and
 * hands the root to bind. bind finds the button by id and casts the root to ConstraintLayout. If
 * the button is absent, bind throws instead of returning a binding.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

/**
 * View binding for R.layout.activity_start, the analyzing screen. Its start button is found by
 * R.id.btn_start.
 */
public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view exposed. Its id is btn_start, while ActivitySelectThemesBinding looks up a
   * button under btnStart.
   */
  @NonNull
  public final AppCompatButton btnStart;

  private ActivityStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnStart) {
    this.rootView = rootView;
    this.btnStart = btnStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot wherever it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      // Only one lookup can fail here, so whenever bind throws, the message always names
      // btn_start.
      id = R.id.btn_start;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is another type.
      return new ActivityStartBinding((ConstraintLayout) rootView, btnStart);
    }
    // Reached only when btn_start is missing; its resource name goes into the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
