// Stand-in for com.google.android.gms.ads.AdView (play-services-ads, not served): the banner view.
// It never fills: loadAd reports "no fill" to its listener on the main looper and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;

public final class AdView extends FrameLayout {
  private String adUnitId = "";
  private AdSize adSize;
  private AdListener adListener;

  public AdView(@NonNull Context context) {
    super(context);
  }

  public void setAdUnitId(@NonNull String adUnitId) { this.adUnitId = adUnitId; }

  @NonNull public String getAdUnitId() { return adUnitId; }

  public void setAdSize(@NonNull AdSize adSize) { this.adSize = adSize; }

  public AdSize getAdSize() { return adSize; }

  public void setAdListener(AdListener adListener) { this.adListener = adListener; }

  public AdListener getAdListener() { return adListener; }

  public void loadAd(@NonNull AdRequest request) {
    // Unlike the SDK, which throws when the ad size or ad unit id is unset, this stub checks
    // neither.
    NoFill.deliver(() -> {
      if (adListener != null) adListener.onAdFailedToLoad(NoFill.error());
    });
  }
}
