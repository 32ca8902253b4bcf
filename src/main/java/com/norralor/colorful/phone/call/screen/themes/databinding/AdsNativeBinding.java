/*
 * Binds the ads_native layout, whose root is a NativeAdView, to typed fields for six ad assets.
 * Those assets are advertiser text, icon, body, call-to-action button, headline and a MediaView.
 * inflate builds the tree unattached, optionally adds it to a parent, and passes the root to bind.
 * bind checks each asset id in order and creates the holder only when all six are found. It is the
 * only layout here with a MediaView, so its binding fails if the layout has no ad_media view.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.norralor.colorful.phone.call.screen.themes.R;

/**
 * Holds the ads_native root, the big native ad layout, and the asset views that
 * NativeAdsUtils.populateNativeAdVideoView fills, media view included.
 */
public final class AdsNativeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a NativeAdView, so callers need no cast.
   */
  @NonNull
  private final NativeAdView rootView;

  /**
   * Only this ad layout has ad_advertiser among the shown bindings, so code reusing another layout
   * cannot rely on it.
   */
  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  /**
   * Typed as the Google Mobile Ads MediaView, the view that shows an ad's image or video.
   */
  @NonNull
  public final MediaView adMedia;

  /**
   * Private; bind calls it only after all six lookups have succeeded.
   */
  private AdsNativeBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline, @NonNull MediaView adMedia) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must add getRoot to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The callers inflate detached and add the root to their ad frame themselves.
    View root = inflater.inflate(R.layout.ads_native, parent, false);
    // Adding the view after inflation keeps root as the NativeAdView instead of the parent, which
    // the cast in bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsNativeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow alphabetical id order, so ad_media is checked last. A layout lacking both
      // ad_body and ad_media reports ad_body.
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      // ad_media is required here. A layout without a media view fails at this step.
      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // The root must be a NativeAdView (the callers cast it to one), or this cast throws.
      return new AdsNativeBinding((NativeAdView) rootView, adAdvertiser, adAppIcon, adBody,
          adCallToAction, adHeadline, adMedia);
    }
    // id still holds the failed lookup, so the message names the first missing asset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
