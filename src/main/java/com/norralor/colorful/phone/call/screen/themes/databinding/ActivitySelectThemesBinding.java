/*
 * Wraps the activity_select_themes layout in a holder with typed fields for its skip text, start
 * button, banner container and theme RecyclerView. inflate creates the tree without attaching it,
 * optionally adds it to a parent, and hands the root to bind. bind checks the four ids in order
 * and builds the holder only if all of them exist under the root. If any lookup fails, bind throws
 * instead.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

/**
 * View binding for R.layout.activity_select_themes: the category grid, the start and skip
 * buttons and the banner slot.
 */
public final class ActivitySelectThemesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RecyclerView rvTheme;

  /**
   * Private, and called only from bind once all four views are known to be non-null.
   */
  private ActivitySelectThemesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSkip,
      @NonNull AppCompatButton btnStart, @NonNull RelativeLayout rlBanner,
      @NonNull RecyclerView rvTheme) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnStart = btnStart;
    this.rlBanner = rlBanner;
    this.rvTheme = rvTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches getRoot, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_themes, parent, false);
    // Adding the view afterwards keeps root as the layout's own root, which bind requires.
    // Inflating with attach set to true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectThemesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      // These ids mix camelCase (btnSkip, btnStart, rvTheme) with snake_case (rl_banner), so a
      // renamed id in the layout must match exactly or this lookup fails.
      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnStart;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rvTheme;
      RecyclerView rvTheme = ViewBindings.findChildViewById(rootView, id);
      if (rvTheme == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is another type.
      return new ActivitySelectThemesBinding((ConstraintLayout) rootView, btnSkip, btnStart,
          rlBanner, rvTheme);
    }
    // id still holds whichever lookup broke out of the block, so the message names that view's
    // resource, not the last one tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
