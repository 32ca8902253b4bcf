// Stand-in for com.google.android.gms.ads.AdListener (play-services-ads, not served): the banner and
// native load callbacks the utils/ads classes override.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * This stub has only these two callbacks; the SDK class also has onAdClicked, onAdClosed,
 * onAdImpression and onAdOpened.
 */
public abstract class AdListener {
  public void onAdLoaded() {}

  public void onAdFailedToLoad(@NonNull LoadAdError error) {}
}
