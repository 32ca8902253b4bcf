// Stand-in for com.google.android.gms.ads.OnPaidEventListener (play-services-ads, not served): the
// revenue callback of a loaded ad.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public interface OnPaidEventListener {
  void onPaidEvent(@NonNull AdValue adValue);
}
