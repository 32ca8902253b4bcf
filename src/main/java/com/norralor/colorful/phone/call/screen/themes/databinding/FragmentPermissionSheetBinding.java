/*
 * Binds the fragment_permission_sheet layout, whose ConstraintLayout root is exposed twice: as the
 * private rootView returned by getRoot and as the public permissionSheet field. The other fifteen
 * public fields are children found by ID: a button, a switch, two check boxes, and text, image and
 * container views. inflate produces the tree and passes it to bind, which resolves children in a
 * fixed order. It constructs the binding only when every lookup succeeds; otherwise it throws,
 * naming the first missing ID.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.norralor.colorful.phone.call.screen.themes.R;

public final class FragmentPermissionSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final TextView contentChangeSetting;

  @NonNull
  public final TextView contentDefaultDialer;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final ImageView imvChangeSetting;

  @NonNull
  public final ImageView imvDefaultDialer;

  @NonNull
  public final ConstraintLayout layoutPermissionSystemSetting;

  @NonNull
  public final SwitchCompat permissionAll;

  @NonNull
  public final MaterialCheckBox permissionPhoneDefault;

  /**
   * Refers to the same ConstraintLayout as rootView, so changes made through either field affect
   * one view.
   */
  @NonNull
  public final ConstraintLayout permissionSheet;

  @NonNull
  public final ConstraintLayout permissionSheetCallScreen;

  @NonNull
  public final MaterialCheckBox permissionSystemSetting;

  @NonNull
  public final RelativeLayout rlNative;

  @NonNull
  public final TextView titleChangeSetting;

  @NonNull
  public final TextView titleDefaultDialer;

  @NonNull
  public final TextView titlePermissionSheet;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the views passed in is
   * null.
   */
  private FragmentPermissionSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnApply, @NonNull TextView contentChangeSetting,
      @NonNull TextView contentDefaultDialer, @NonNull FrameLayout frNativeAds,
      @NonNull ImageView imvChangeSetting, @NonNull ImageView imvDefaultDialer,
      @NonNull ConstraintLayout layoutPermissionSystemSetting,
      @NonNull SwitchCompat permissionAll, @NonNull MaterialCheckBox permissionPhoneDefault,
      @NonNull ConstraintLayout permissionSheet,
      @NonNull ConstraintLayout permissionSheetCallScreen,
      @NonNull MaterialCheckBox permissionSystemSetting, @NonNull RelativeLayout rlNative,
      @NonNull TextView titleChangeSetting, @NonNull TextView titleDefaultDialer,
      @NonNull TextView titlePermissionSheet) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.contentChangeSetting = contentChangeSetting;
    this.contentDefaultDialer = contentDefaultDialer;
    this.frNativeAds = frNativeAds;
    this.imvChangeSetting = imvChangeSetting;
    this.imvDefaultDialer = imvDefaultDialer;
    this.layoutPermissionSystemSetting = layoutPermissionSystemSetting;
    this.permissionAll = permissionAll;
    this.permissionPhoneDefault = permissionPhoneDefault;
    this.permissionSheet = permissionSheet;
    this.permissionSheetCallScreen = permissionSheetCallScreen;
    this.permissionSystemSetting = permissionSystemSetting;
    this.rlNative = rlNative;
    this.titleChangeSetting = titleChangeSetting;
    this.titleDefaultDialer = titleDefaultDialer;
    this.titlePermissionSheet = titlePermissionSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured in bind, which is also the permissionSheet field.
    return rootView;
  }

  @NonNull
  public static FragmentPermissionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller places getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here; if attachToParent is true, the root is added with
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_permission_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id equal to the lookup that failed, and the order of the steps below
    // decides which ID is reported when several are absent; e.g. with both btn_apply and rl_native
    // missing, only btn_apply is named.
    missingId: {
      id = R.id.btn_apply;
      // The first lookup; a missing btn_apply breaks out before any other child is checked.
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.content_change_setting;
      TextView contentChangeSetting = ViewBindings.findChildViewById(rootView, id);
      if (contentChangeSetting == null) {
        break missingId;
      }

      id = R.id.content_default_dialer;
      TextView contentDefaultDialer = ViewBindings.findChildViewById(rootView, id);
      if (contentDefaultDialer == null) {
        break missingId;
      }

      id = R.id.fr_native_ads;
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      id = R.id.imv_change_setting;
      ImageView imvChangeSetting = ViewBindings.findChildViewById(rootView, id);
      if (imvChangeSetting == null) {
        break missingId;
      }

      id = R.id.imv_default_dialer;
      ImageView imvDefaultDialer = ViewBindings.findChildViewById(rootView, id);
      if (imvDefaultDialer == null) {
        break missingId;
      }

      id = R.id.layout_permission_system_setting;
      // The declared type drives the generic lookup, so a view with this ID that is not a
      // ConstraintLayout throws ClassCastException here instead of reaching the null check.
      ConstraintLayout layoutPermissionSystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermissionSystemSetting == null) {
        break missingId;
      }

      id = R.id.permission_all;
      SwitchCompat permissionAll = ViewBindings.findChildViewById(rootView, id);
      if (permissionAll == null) {
        break missingId;
      }

      id = R.id.permission_phone_default;
      MaterialCheckBox permissionPhoneDefault = ViewBindings.findChildViewById(rootView, id);
      if (permissionPhoneDefault == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup because findChildViewById only searches
      // rootView's children and would not match the root's own ID. This step has no null check and
      // does not change id.
      ConstraintLayout permissionSheet = (ConstraintLayout) rootView;

      id = R.id.permission_sheet_call_screen;
      ConstraintLayout permissionSheetCallScreen = ViewBindings.findChildViewById(rootView, id);
      if (permissionSheetCallScreen == null) {
        break missingId;
      }

      id = R.id.permission_system_setting;
      MaterialCheckBox permissionSystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (permissionSystemSetting == null) {
        break missingId;
      }

      id = R.id.rl_native;
      RelativeLayout rlNative = ViewBindings.findChildViewById(rootView, id);
      if (rlNative == null) {
        break missingId;
      }

      id = R.id.title_change_setting;
      TextView titleChangeSetting = ViewBindings.findChildViewById(rootView, id);
      if (titleChangeSetting == null) {
        break missingId;
      }

      id = R.id.title_default_dialer;
      TextView titleDefaultDialer = ViewBindings.findChildViewById(rootView, id);
      if (titleDefaultDialer == null) {
        break missingId;
      }

      id = R.id.title_permission_sheet;
      TextView titlePermissionSheet = ViewBindings.findChildViewById(rootView, id);
      if (titlePermissionSheet == null) {
        break missingId;
      }

      // The same cast is repeated for the rootView argument, so both ConstraintLayout parameters
      // receive the one root object.
      return new FragmentPermissionSheetBinding((ConstraintLayout) rootView, btnApply,
          contentChangeSetting, contentDefaultDialer, frNativeAds, imvChangeSetting,
          imvDefaultDialer, layoutPermissionSystemSetting, permissionAll, permissionPhoneDefault,
          permissionSheet, permissionSheetCallScreen, permissionSystemSetting, rlNative,
          titleChangeSetting, titleDefaultDialer, titlePermissionSheet);
    }
    // getResourceName expands the failing numeric ID to its package:type/entry name, which is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
