// Stand-in for com.google.android.gms.ads.AdapterResponseInfo (play-services-ads, not served): the
// ad source name the revenue callbacks pass to Adjust.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class AdapterResponseInfo {
  private final String adSourceName;

  public AdapterResponseInfo(@NonNull String adSourceName) {
    this.adSourceName = adSourceName;
  }

  @NonNull public String getAdSourceName() { return adSourceName; }
}
