/*
 * Data binding base for the ads_native_shimmer layout, exposing its placeholder views and the
 * ShimmerFrameLayout that wraps them. Every static inflate and bind method ends in
 * ViewDataBinding, in either inflateInternal or the protected bind. Those produce the generated
 * subclass for this layout, which passes the seven views up through the protected constructor. The
 * overloads without a component fill it in from DataBindingUtil.getDefaultComponent.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.norralor.colorful.phone.call.screen.themes.R;

/**
 * Typed view holder for R.layout.ads_native_shimmer, the loading placeholder of a native ad with a
 * media area. The constructor is protected, so instances come only from inflateInternal or bind.
 */
public abstract class AdsNativeShimmerBinding extends ViewDataBinding {
  /**
   * A plain TextView, like the fields below it, so these are placeholders rather than views bound
   * to a real ad.
   */
  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adHeadline;

  /**
   * Typed only as View, unlike the MediaView in AdsNativeBinding, so any view under ad_media
   * satisfies this field.
   */
  @NonNull
  public final View adMedia;

  /**
   * A RelativeLayout under ad_unit_content, exposed alongside the shimmer container that wraps the
   * placeholders.
   */
  @NonNull
  public final RelativeLayout adUnitContent;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNative;

  /**
   * Subclasses pass each child view in declaration order. _localFieldCount is the number of
   * observable fields they track.
   */
  protected AdsNativeShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adAdvertiser, ImageView adAppIcon, TextView adBody, TextView adHeadline, View adMedia,
      RelativeLayout adUnitContent, ShimmerFrameLayout shimmerContainerNative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adUnitContent = adUnitContent;
    this.shimmerContainerNative = shimmerContainerNative;
  }

  @NonNull
  public static AdsNativeShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdsNativeShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates ads_native_shimmer and binds it to its generated class. When
    // attachToRoot is true, the tree is added to root during inflation.
    return ViewDataBinding.<AdsNativeShimmerBinding>inflateInternal(inflater, R.layout.ads_native_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static AdsNativeShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdsNativeShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and no attachment.
    return ViewDataBinding.<AdsNativeShimmerBinding>inflateInternal(inflater, R.layout.ads_native_shimmer, null, false, component);
  }

  public static AdsNativeShimmerBinding bind(@NonNull View view) {
    // Uses the app-wide default component, the same one the inflate overloads without a component
    // use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdsNativeShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from ads_native_shimmer.
    return (AdsNativeShimmerBinding)bind(component, view, R.layout.ads_native_shimmer);
  }
}
