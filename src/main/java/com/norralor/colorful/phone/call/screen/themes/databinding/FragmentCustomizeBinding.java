/*
 * Gives typed access to the fragment_customize layout: three RecyclerViews and seven TextViews,
 * held in public final fields that the private constructor sets once. inflate builds the view tree
 * and passes it to bind. bind looks up the ten children in a fixed order and stops at the first
 * one it cannot find, so an instance exists only when all ten were found. getRoot returns the
 * ConstraintLayout that bind was given.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

public final class FragmentCustomizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvAvatar;

  @NonNull
  public final RecyclerView rcvBackground;

  @NonNull
  public final RecyclerView rcvIconCall;

  @NonNull
  public final TextView seeMoreAvatar;

  @NonNull
  public final TextView seeMoreBackground;

  @NonNull
  public final TextView seeMoreIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvCallIcon;

  private FragmentCustomizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvAvatar, @NonNull RecyclerView rcvBackground,
      @NonNull RecyclerView rcvIconCall, @NonNull TextView seeMoreAvatar,
      @NonNull TextView seeMoreBackground, @NonNull TextView seeMoreIcon, @NonNull TextView title,
      @NonNull TextView tvAvatar, @NonNull TextView tvBackground, @NonNull TextView tvCallIcon) {
    this.rootView = rootView;
    this.rcvAvatar = rcvAvatar;
    this.rcvBackground = rcvBackground;
    this.rcvIconCall = rcvIconCall;
    this.seeMoreAvatar = seeMoreAvatar;
    this.seeMoreBackground = seeMoreBackground;
    this.seeMoreIcon = seeMoreIcon;
    this.title = title;
    this.tvAvatar = tvAvatar;
    this.tvBackground = tvBackground;
    this.tvCallIcon = tvCallIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout attributes be resolved against
    // parent. The attach decision stays with the addView call below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_customize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces ten nested checks: each failed lookup breaks out with id still
    // set to the ID just tried, skipping the constructor.
    missingId: {
      id = R.id.rcv_avatar;
      // findChildViewById searches the descendants of rootView, not rootView itself. Because its
      // return type is generic, a view of the wrong class fails with ClassCastException at this
      // assignment instead of returning null.
      RecyclerView rcvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rcvAvatar == null) {
        break missingId;
      }

      id = R.id.rcv_background;
      RecyclerView rcvBackground = ViewBindings.findChildViewById(rootView, id);
      if (rcvBackground == null) {
        break missingId;
      }

      id = R.id.rcv_icon_call;
      RecyclerView rcvIconCall = ViewBindings.findChildViewById(rootView, id);
      if (rcvIconCall == null) {
        break missingId;
      }

      id = R.id.see_more_avatar;
      TextView seeMoreAvatar = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreAvatar == null) {
        break missingId;
      }

      id = R.id.see_more_background;
      TextView seeMoreBackground = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreBackground == null) {
        break missingId;
      }

      id = R.id.see_more_icon;
      TextView seeMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_background;
      TextView tvBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tv_call_icon;
      TextView tvCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvCallIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentCustomizeBinding((ConstraintLayout) rootView, rcvAvatar, rcvBackground,
          rcvIconCall, seeMoreAvatar, seeMoreBackground, seeMoreIcon, title, tvAvatar, tvBackground,
          tvCallIcon);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name; e.g. a missing
    // see_more_icon is reported with a name ending in id/see_more_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
