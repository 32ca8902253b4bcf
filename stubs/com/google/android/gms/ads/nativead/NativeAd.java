// Stand-in for com.google.android.gms.ads.nativead.NativeAd (play-services-ads, not served): the
// assets NativeAdsUtils puts into an ad layout. No instance is ever made: native loads never fill.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {
  @Nullable public abstract String getHeadline();

  @Nullable public abstract String getBody();

  @Nullable public abstract String getCallToAction();

  @Nullable public abstract String getAdvertiser();

  @Nullable public abstract Image getIcon();

  @Nullable public abstract MediaContent getMediaContent();

  public abstract static class Image {
    @Nullable public abstract Drawable getDrawable();
  }

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(@NonNull NativeAd ad);
  }
}
