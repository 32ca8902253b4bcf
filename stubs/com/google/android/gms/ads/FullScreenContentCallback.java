// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (play-services-ads, not served):
// the show callbacks the screens override on an interstitial. With the stand-in no ad loads, so
// nothing calls them.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * The SDK class also has onAdClicked and onAdImpression.
 */
public abstract class FullScreenContentCallback {
  public void onAdDismissedFullScreenContent() {}

  public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {}

  public void onAdShowedFullScreenContent() {}
}
