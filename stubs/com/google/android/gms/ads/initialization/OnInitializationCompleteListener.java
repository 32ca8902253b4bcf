// Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener
// (play-services-ads, not served): the callback of MobileAds.initialize.
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

public interface OnInitializationCompleteListener {
  void onInitializationComplete(@NonNull InitializationStatus status);
}
