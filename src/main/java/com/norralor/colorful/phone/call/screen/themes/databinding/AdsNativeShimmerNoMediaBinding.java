/*
 * Gives typed access to the views of the ads_native_shimmer_no_media layout through the data
 * binding library. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. That call builds the concrete
 * AdsNativeShimmerNoMediaBindingImpl, which hands its views to the protected constructor here. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), so a caller needs only
 * a LayoutInflater or an already inflated View.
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

public abstract class AdsNativeShimmerNoMediaBinding extends ViewDataBinding {
  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final RelativeLayout adUnitContent;

  /**
   * This is the layout's root view: the Impl passes bindings slot 0, which holds the root, for
   * this field.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainerNative;

  /**
   * Only subclasses call this; _localFieldCount is the number of observed fields, and the Impl
   * passes 0.
   */
  protected AdsNativeShimmerNoMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adAdvertiser, ImageView adAppIcon, TextView adBody, TextView adHeadline,
      RelativeLayout adUnitContent, ShimmerFrameLayout shimmerContainerNative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adHeadline = adHeadline;
    this.adUnitContent = adUnitContent;
    this.shimmerContainerNative = shimmerContainerNative;
  }

  @NonNull
  public static AdsNativeShimmerNoMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. The view takes its
    // layout params from root and is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdsNativeShimmerNoMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdsNativeShimmerNoMediaBinding>inflateInternal(inflater, R.layout.ads_native_shimmer_no_media, root, attachToRoot, component);
  }

  @NonNull
  public static AdsNativeShimmerNoMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdsNativeShimmerNoMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdsNativeShimmerNoMediaBinding>inflateInternal(inflater, R.layout.ads_native_shimmer_no_media, null, false, component);
  }

  public static AdsNativeShimmerNoMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdsNativeShimmerNoMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library's bind is cast, since it is typed as a plain ViewDataBinding.
    return (AdsNativeShimmerNoMediaBinding)bind(component, view, R.layout.ads_native_shimmer_no_media);
  }
}
