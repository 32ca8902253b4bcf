// Stand-in for com.google.android.gms.ads.nativead.NativeAdView (play-services-ads, not served): the
// root of the native ad layouts (a FrameLayout), told which child shows which asset and which ad
// it shows.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NativeAdView extends FrameLayout {
  private View headlineView;
  private View bodyView;
  private View callToActionView;
  private View iconView;
  private View advertiserView;
  private MediaView mediaView;
  private NativeAd nativeAd;

  public NativeAdView(@NonNull Context context) {
    super(context);
  }

  public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Nullable public View getHeadlineView() { return headlineView; }

  public void setHeadlineView(@Nullable View view) { headlineView = view; }

  @Nullable public View getBodyView() { return bodyView; }

  public void setBodyView(@Nullable View view) { bodyView = view; }

  @Nullable public View getCallToActionView() { return callToActionView; }

  public void setCallToActionView(@Nullable View view) { callToActionView = view; }

  @Nullable public View getIconView() { return iconView; }

  public void setIconView(@Nullable View view) { iconView = view; }

  @Nullable public View getAdvertiserView() { return advertiserView; }

  public void setAdvertiserView(@Nullable View view) { advertiserView = view; }

  @Nullable public MediaView getMediaView() { return mediaView; }

  public void setMediaView(@Nullable MediaView view) { mediaView = view; }

  /**
   * Only stores the ad; the SDK's NativeAdView also registers it with the asset views for click
   * and impression tracking.
   */
  public void setNativeAd(@NonNull NativeAd ad) { nativeAd = ad; }
}
