/*
 * Wraps the fragment_call_theme layout so a caller gets typed references to its pager, tab layout
 * and title text view instead of looking them up by hand. Callers go through inflate, which
 * inflates the layout and hands the root to bind, or they call bind directly on a view inflated
 * elsewhere. bind resolves each child by ID and only then runs the private constructor, so an
 * instance exists only when all three views were found.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norralor.colorful.phone.call.screen.themes.R;

public final class FragmentCallThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleCallTheme;

  private FragmentCallThemeBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout, @NonNull TextView titleCallTheme) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.titleCallTheme = titleCallTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters; attaching happens
    // separately below, and parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_call_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallThemeBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so after a break it names the view that was missing; e.g. if
    // tab_layout is absent, the message ends in id/tab_layout.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_call_theme;
      TextView titleCallTheme = ViewBindings.findChildViewById(rootView, id);
      if (titleCallTheme == null) {
        break missingId;
      }

      return new FragmentCallThemeBinding((ConstraintLayout) rootView, pager, tabLayout,
          titleCallTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
