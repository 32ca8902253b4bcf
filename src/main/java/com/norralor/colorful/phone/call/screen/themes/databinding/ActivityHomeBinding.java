/*
 * Wraps the activity_home layout: a container frame, a CurvedBottomNavigationView and a banner
 * area under a ConstraintLayout root. inflate builds the tree and passes the root to bind. bind
 * checks the three ids in order and either builds the instance or throws with the name of the
 * first missing id.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretor.curvedbottomnaviagtion.CurvedBottomNavigationView;
import com.norralor.colorful.phone.call.screen.themes.R;

/**
 * Holds the views of R.layout.activity_home: the tab container, the curved bottom navigation and
 * the banner area under it. Every field is non-null once bind returns.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CurvedBottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout fragmentFrameContainer;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * Private; bind calls it only after all three lookups succeed.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CurvedBottomNavigationView bottomNavigation,
      @NonNull FrameLayout fragmentFrameContainer, @NonNull RelativeLayout rlBanner) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentFrameContainer = fragmentFrameContainer;
    this.rlBanner = rlBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Added before bind, so a failing bind leaves the root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      // Searches the root's descendants, not the root itself. The generic result is cast on
      // assignment, so a view with this id but a different class throws ClassCastException here.
      CurvedBottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fragment_frame_container;
      FrameLayout fragmentFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFrameContainer == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityHomeBinding((ConstraintLayout) rootView, bottomNavigation,
          fragmentFrameContainer, rlBanner);
    }
    // Example: with bottomNavigation present but fragment_frame_container absent, id is
    // R.id.fragment_frame_container and the message names package:id/fragment_frame_container;
    // rl_banner is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
