/*
 * Gives typed access to the activity_splash layout's VideoView and banner RelativeLayout. inflate
 * builds the tree unattached, optionally adds it to a parent, and passes the root to bind. bind
 * finds both views by id before it creates the holder, so an instance always has both fields set.
 * If either view is missing, bind throws instead.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

/**
 * View binding for R.layout.activity_splash: the splash video and the banner slot below it.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * The VideoView is only held here; this class never starts or configures playback.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Private, and called only from bind once both lookups have succeeded.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlBanner, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.rlBanner = rlBanner;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      // rl_banner is checked first, so if both views are missing the error names rl_banner.
      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is another type.
      return new ActivitySplashBinding((ConstraintLayout) rootView, rlBanner, videoView);
    }
    // Runs only after a break, and getResourceName converts the failed id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
