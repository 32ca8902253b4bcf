// Stand-in for com.google.android.gms.ads.MobileAds (play-services-ads, not served): initialize
// completes (on the main looper) with no adapters; loads still never fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
  public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

  private MobileAds() {}

  public static void initialize(
      @NonNull Context context, @NonNull OnInitializationCompleteListener listener) {
    InitializationStatus status = new InitializationStatus() {};
    new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
  }
}
