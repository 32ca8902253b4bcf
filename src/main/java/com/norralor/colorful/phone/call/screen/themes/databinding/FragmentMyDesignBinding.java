/*
 * Binds the fragment_my_design layout, exposing its RecyclerView, its title TextView and a nested
 * LayoutEmptyViewBinding for an included sub-layout. bind finds the include's root view first and
 * hands it to LayoutEmptyViewBinding.bind, then resolves the remaining two children, so the nested
 * binding is built before the outer lookups finish. Only a fully resolved set of views reaches the
 * private constructor.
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

public final class FragmentMyDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object rather than a View, so callers reach the included layout's children
   * through this field's own members.
   */
  @NonNull
  public final LayoutEmptyViewBinding layoutEmptyView;

  @NonNull
  public final RecyclerView rcvMyDesign;

  @NonNull
  public final TextView titleMyDesign;

  private FragmentMyDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyViewBinding layoutEmptyView, @NonNull RecyclerView rcvMyDesign,
      @NonNull TextView titleMyDesign) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.rcvMyDesign = rcvMyDesign;
    this.titleMyDesign = titleMyDesign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDesignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_empty_view;
      // Looked up as a plain View because only its ID matters here; the typed access comes from
      // the nested binding built from it.
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // Runs before rcv_my_design is checked, so anything thrown while binding the included layout
      // surfaces ahead of a missing-view error for the later IDs.
      LayoutEmptyViewBinding binding_layoutEmptyView = LayoutEmptyViewBinding.bind(layoutEmptyView);

      id = R.id.rcv_my_design;
      RecyclerView rcvMyDesign = ViewBindings.findChildViewById(rootView, id);
      if (rcvMyDesign == null) {
        break missingId;
      }

      id = R.id.title_my_design;
      TextView titleMyDesign = ViewBindings.findChildViewById(rootView, id);
      if (titleMyDesign == null) {
        break missingId;
      }

      return new FragmentMyDesignBinding((ConstraintLayout) rootView, binding_layoutEmptyView,
          rcvMyDesign, titleMyDesign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
