// Stand-in for com.google.android.gms.ads.LoadAdError (play-services-ads, not served): the error a
// failed load reports. The stand-in only ever reports "no fill" (see NoFill).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class LoadAdError extends AdError {
  public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
    super(code, message, domain);
  }
}
