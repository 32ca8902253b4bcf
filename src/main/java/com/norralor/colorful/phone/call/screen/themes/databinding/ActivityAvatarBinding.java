/*
 * Binds activity_avatar by looking up its three child views once and keeping them as fields.
 * inflate creates the view tree and passes it to bind. bind either returns a binding with every
 * field set, or throws an exception naming the first id it could not find.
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
 * Holds the views of activity_avatar: the toolbar, the avatar grid and the banner area.
 */
public final class ActivityAvatarBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; getRoot returns it to meet the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RecyclerView rvAvatar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlBanner, @NonNull RecyclerView rvAvatar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rlBanner = rlBanner;
    this.rvAvatar = rvAvatar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflater drops the layout_ attributes of the layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view ends the lookups, and its id is the one reported.
    missingId: {
      id = R.id.rl_banner;
      // findChildViewById searches below the root, never the root itself, and returns null when
      // the root is not a ViewGroup. A view with this id but of another class throws
      // ClassCastException on assignment.
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rv_avatar;
      RecyclerView rvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityAvatarBinding((ConstraintLayout) rootView, rlBanner, rvAvatar, toolbar);
    }
    // getResourceName turns the failed id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
