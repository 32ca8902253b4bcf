// Part of the AdMob stand-in (com.google.android.gms.ads, not served); not an SDK class. Ads are not
// rebuilt here: every load the stand-in accepts ends in this "no fill" error, delivered later on
// the main looper as the SDK delivers its callbacks.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
  private NoFill() {}

  public static LoadAdError error() {
    return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN);
  }

  /** Posts the callback to the main looper, so it never runs inside the load call. */
  public static void deliver(Runnable callback) {
    new Handler(Looper.getMainLooper()).post(callback);
  }
}
