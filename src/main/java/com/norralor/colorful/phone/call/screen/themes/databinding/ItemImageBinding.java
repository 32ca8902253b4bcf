/*
 * Declares the data-binding holder for R.layout.item_image, exposing five views under the same
 * names as the theme preview item. Every inflate and bind overload funnels into ViewDataBinding
 * together with a binding component. DataBindingUtil's default component is used when the caller
 * gives none. The library then returns the binding it maps to that layout id, cast to this type.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norralor.colorful.phone.call.screen.themes.R;

public abstract class ItemImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImageIconActive;

  @NonNull
  public final ImageView buttonAnswer;

  @NonNull
  public final ImageView buttonReject;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView imvWallpaper;

  /**
   * Protected so that instances come from the library's inflate and bind paths, which supply the
   * views; _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  protected ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImageIconActive, ImageView buttonAnswer, ImageView buttonReject,
      CardView cvImage, ImageView imvWallpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageIconActive = avatarImageIconActive;
    this.buttonAnswer = buttonAnswer;
    this.buttonReject = buttonReject;
    this.cvImage = cvImage;
    this.imvWallpaper = imvWallpaper;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that both root-taking overloads share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, also receives the new view. No
    // per-view id checks happen in this class itself.
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component step as above for callers that inflate with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view is inflated detached with no container layout params.
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, null, false, component);
  }

  public static ItemImageBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @Deprecated
  public static ItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view. The cast assumes view
    // came from R.layout.item_image.
    return (ItemImageBinding)bind(component, view, R.layout.item_image);
  }
}
