// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback (play-services-ads,
// not served): the outcome of InterstitialAd.load.
package com.google.android.gms.ads.interstitial;

import androidx.annotation.NonNull;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
  public void onAdLoaded(@NonNull InterstitialAd ad) {}

  public void onAdFailedToLoad(@NonNull LoadAdError error) {}
}
