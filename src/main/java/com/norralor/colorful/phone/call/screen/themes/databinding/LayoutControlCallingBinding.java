/*
 * Declares the data binding type for layout_control_calling: hold, keypad and volume controls,
 * each a LinearLayout with an ImageButton and a TextView, plus the keyboardGrid container. The
 * class is abstract and only stores the views passed to its constructor, while the data binding
 * library inflates or binds the layout and builds the concrete subclass. Each inflate and bind
 * overload without a component argument fetches DataBindingUtil.getDefaultComponent and delegates
 * to the deprecated overload that takes one.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norralor.colorful.phone.call.screen.themes.R;

public abstract class LayoutControlCallingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnHold;

  @NonNull
  public final LinearLayout btnKeypad;

  @NonNull
  public final LinearLayout btnVolume;

  @NonNull
  public final ImageButton ibHold;

  @NonNull
  public final ImageButton ibKeypad;

  @NonNull
  public final ImageButton ibVolume;

  @NonNull
  public final LinearLayout keyboardGrid;

  @NonNull
  public final TextView tvHold;

  @NonNull
  public final TextView tvKeypad;

  @NonNull
  public final TextView tvVolume;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding unchanged, then
   * stores each view in its field.
   */
  protected LayoutControlCallingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnHold, LinearLayout btnKeypad, LinearLayout btnVolume, ImageButton ibHold,
      ImageButton ibKeypad, ImageButton ibVolume, LinearLayout keyboardGrid, TextView tvHold,
      TextView tvKeypad, TextView tvVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHold = btnHold;
    this.btnKeypad = btnKeypad;
    this.btnVolume = btnVolume;
    this.ibHold = ibHold;
    this.ibKeypad = ibKeypad;
    this.ibVolume = ibVolume;
    this.keyboardGrid = keyboardGrid;
    this.tvHold = tvHold;
    this.tvKeypad = tvKeypad;
    this.tvVolume = tvVolume;
  }

  @NonNull
  public static LayoutControlCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutControlCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and lets the data binding library produce the binding,
    // so the result is a concrete subclass rather than this abstract type.
    return ViewDataBinding.<LayoutControlCallingBinding>inflateInternal(inflater, R.layout.layout_control_calling, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutControlCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutControlCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutControlCallingBinding>inflateInternal(inflater, R.layout.layout_control_calling, null, false, component);
  }

  /**
   * For a view already inflated from layout_control_calling, bound with the default component.
   */
  public static LayoutControlCallingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutControlCallingBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding.bind with this layout id and casts the result to this type.
    return (LayoutControlCallingBinding)bind(component, view, R.layout.layout_control_calling);
  }
}
