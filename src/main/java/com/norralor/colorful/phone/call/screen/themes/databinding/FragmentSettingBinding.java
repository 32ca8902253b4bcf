/*
 * Binds the settings screen layout, which mixes plain views with seven included sub-layouts that
 * each get their own nested binding. Either inflate method ends in bind, which walks the ids in a
 * fixed order. For an include, bind first finds the include's root as a plain View and then hands
 * it to that sub-layout's own bind, so those fields hold binding objects rather than raw views. An
 * absent plain view or include root stops the walk with a NullPointerException naming its
 * resource, so no partly filled instance is returned.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, so the whole screen is attached or removed through
   * that single view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frNativeAds;

  /**
   * Holds the binding object produced for the included call-flash layout rather than the include's
   * View itself; the other layout fields below follow the same pattern.
   */
  @NonNull
  public final LayoutCallFlashBinding layoutCallFlash;

  @NonNull
  public final LayoutItemLanguageBinding layoutLanguage;

  @NonNull
  public final LayoutItemMoreAppBinding layoutMoreApp;

  @NonNull
  public final LayoutItemPolicyBinding layoutPrivatePolicy;

  @NonNull
  public final LayoutItemRateUsBinding layoutRateUs;

  @NonNull
  public final LayoutItemShareAppBinding layoutShareApp;

  @NonNull
  public final LayoutVibrateBinding layoutVibrate;

  @NonNull
  public final RelativeLayout rlNative;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPhoneEffect;

  /**
   * Private so that every instance comes from bind, after each plain view and include root has
   * been found.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frNativeAds, @NonNull LayoutCallFlashBinding layoutCallFlash,
      @NonNull LayoutItemLanguageBinding layoutLanguage,
      @NonNull LayoutItemMoreAppBinding layoutMoreApp,
      @NonNull LayoutItemPolicyBinding layoutPrivatePolicy,
      @NonNull LayoutItemRateUsBinding layoutRateUs,
      @NonNull LayoutItemShareAppBinding layoutShareApp, @NonNull LayoutVibrateBinding layoutVibrate,
      @NonNull RelativeLayout rlNative, @NonNull TextView title, @NonNull TextView tvOther,
      @NonNull TextView tvPhoneEffect) {
    this.rootView = rootView;
    this.frNativeAds = frNativeAds;
    this.layoutCallFlash = layoutCallFlash;
    this.layoutLanguage = layoutLanguage;
    this.layoutMoreApp = layoutMoreApp;
    this.layoutPrivatePolicy = layoutPrivatePolicy;
    this.layoutRateUs = layoutRateUs;
    this.layoutShareApp = layoutShareApp;
    this.layoutVibrate = layoutVibrate;
    this.rlNative = rlNative;
    this.title = title;
    this.tvOther = tvOther;
    this.tvPhoneEffect = tvPhoneEffect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create matching layout params here; the add happens separately below,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id set to the view that was not
    // found. For example, if layout_vibrate is missing, the six earlier nested binds have already
    // run, and the exception names layout_vibrate.
    missingId: {
      id = R.id.fr_native_ads;
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      id = R.id.layout_call_flash;
      // The include is fetched as a plain View because the view's type is left to the sub-layout's
      // own bind to interpret.
      View layoutCallFlash = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallFlash == null) {
        break missingId;
      }
      // The nested bind runs as soon as its include is found, before the later ids here are
      // checked. Any error it raises therefore surfaces ahead of a missing view further down this
      // list.
      LayoutCallFlashBinding binding_layoutCallFlash = LayoutCallFlashBinding.bind(layoutCallFlash);

      id = R.id.layout_language;
      View layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }
      LayoutItemLanguageBinding binding_layoutLanguage = LayoutItemLanguageBinding.bind(layoutLanguage);

      id = R.id.layout_more_app;
      View layoutMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreApp == null) {
        break missingId;
      }
      LayoutItemMoreAppBinding binding_layoutMoreApp = LayoutItemMoreAppBinding.bind(layoutMoreApp);

      id = R.id.layout_private_policy;
      View layoutPrivatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivatePolicy == null) {
        break missingId;
      }
      LayoutItemPolicyBinding binding_layoutPrivatePolicy = LayoutItemPolicyBinding.bind(layoutPrivatePolicy);

      id = R.id.layout_rate_us;
      View layoutRateUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutRateUs == null) {
        break missingId;
      }
      LayoutItemRateUsBinding binding_layoutRateUs = LayoutItemRateUsBinding.bind(layoutRateUs);

      id = R.id.layout_share_app;
      View layoutShareApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareApp == null) {
        break missingId;
      }
      LayoutItemShareAppBinding binding_layoutShareApp = LayoutItemShareAppBinding.bind(layoutShareApp);

      id = R.id.layout_vibrate;
      View layoutVibrate = ViewBindings.findChildViewById(rootView, id);
      if (layoutVibrate == null) {
        break missingId;
      }
      LayoutVibrateBinding binding_layoutVibrate = LayoutVibrateBinding.bind(layoutVibrate);

      id = R.id.rl_native;
      RelativeLayout rlNative = ViewBindings.findChildViewById(rootView, id);
      if (rlNative == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_phone_effect;
      TextView tvPhoneEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneEffect == null) {
        break missingId;
      }

      // The cast requires the settings root to be a ConstraintLayout; another root type fails here
      // with ClassCastException.
      return new FragmentSettingBinding((ConstraintLayout) rootView, frNativeAds,
          binding_layoutCallFlash, binding_layoutLanguage, binding_layoutMoreApp,
          binding_layoutPrivatePolicy, binding_layoutRateUs, binding_layoutShareApp,
          binding_layoutVibrate, rlNative, title, tvOther, tvPhoneEffect);
    }
    // Only reachable by a break, so id is the first id in check order whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
