// Stand-in for com.google.android.gms.ads.AdLoader (play-services-ads, not served): the native ad
// loader NativeAdsUtils builds. loadAd never fills: the listener gets "no fill" on the main
// looper and the native-ad listener is never called.
package com.google.android.gms.ads;

import android.content.Context;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
  private final AdListener adListener;

  private AdLoader(Builder builder) {
    adListener = builder.adListener;
  }

  public void loadAd(@NonNull AdRequest request) {
    NoFill.deliver(() -> {
      if (adListener != null) adListener.onAdFailedToLoad(NoFill.error());
    });
  }

  public static final class Builder {
    private AdListener adListener;

    /**
     * The context and ad unit id are ignored here, while the SDK builder uses them for its
     * requests.
     */
    public Builder(@NonNull Context context, @NonNull String adUnitId) {}

    @NonNull
    public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) {
      return this;
    }

    @NonNull
    public Builder withAdListener(@NonNull AdListener listener) {
      adListener = listener;
      return this;
    }

    @NonNull
    public AdLoader build() {
      return new AdLoader(this);
    }
  }
}
