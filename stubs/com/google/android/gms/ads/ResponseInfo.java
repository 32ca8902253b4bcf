// Stand-in for com.google.android.gms.ads.ResponseInfo (play-services-ads, not served): only the
// adapter that served a loaded ad, which the revenue callbacks read.
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

public final class ResponseInfo {
  private final AdapterResponseInfo loadedAdapterResponseInfo;

  public ResponseInfo(@Nullable AdapterResponseInfo loadedAdapterResponseInfo) {
    this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
  }

  @Nullable
  public AdapterResponseInfo getLoadedAdapterResponseInfo() { return loadedAdapterResponseInfo; }
}
