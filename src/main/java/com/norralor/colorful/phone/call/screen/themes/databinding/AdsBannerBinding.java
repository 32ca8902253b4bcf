/*
 * Abstract data binding base for the ads_banner layout that exposes its banner FrameLayout and its
 * ShimmerFrameLayout. The static inflate and bind methods all end in ViewDataBinding, either in
 * inflateInternal or in the protected bind. Those return the concrete AdsBannerBindingImpl for
 * this layout, which passes the two views up through the protected constructor. The overloads
 * without a component fill it in from DataBindingUtil.getDefaultComponent.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.norralor.colorful.phone.call.screen.themes.R;

/**
 * Data binding base for R.layout.ads_banner: the container a banner goes into, with the shimmer
 * that stands in for it while it loads.
 */
public abstract class AdsBannerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  /**
   * Called only by subclasses. _localFieldCount is the number of observable fields the subclass
   * tracks, and AdsBannerBindingImpl passes 0.
   */
  protected AdsBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ShimmerFrameLayout shimmerContainerBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.shimmerContainerBanner = shimmerContainerBanner;
  }

  @NonNull
  public static AdsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates ads_banner and binds it to the matching generated class. With
    // attachToRoot true, the view tree joins root as part of inflation.
    return ViewDataBinding.<AdsBannerBinding>inflateInternal(inflater, R.layout.ads_banner, root, attachToRoot, component);
  }

  @NonNull
  public static AdsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment, so the layout's root
    // gets no parent layout params.
    return ViewDataBinding.<AdsBannerBinding>inflateInternal(inflater, R.layout.ads_banner, null, false, component);
  }

  public static AdsBannerBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated ads_banner tree. bind maps it back to the
    // binding registered for that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdsBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of ads_banner. The result is cast back to this type.
    return (AdsBannerBinding)bind(component, view, R.layout.ads_banner);
  }
}
