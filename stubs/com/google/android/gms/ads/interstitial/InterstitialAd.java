// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (play-services-ads, not
// served): the members the screens use. load() never fills: the callback gets "no fill" on the
// main looper, so no instance is ever handed out and show() is never reached.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.NoFill;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class InterstitialAd {
  public static void load(@NonNull Context context, @NonNull String adUnitId,
      @NonNull AdRequest request, @NonNull InterstitialAdLoadCallback callback) {
    // The context, ad unit id and request are all ignored here; the SDK sends the request for that
    // ad unit.
    NoFill.deliver(() -> callback.onAdFailedToLoad(NoFill.error()));
  }

  public abstract void show(@NonNull Activity activity);

  @Nullable
  public abstract FullScreenContentCallback getFullScreenContentCallback();

  public abstract void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback);

  @Nullable
  public abstract OnPaidEventListener getOnPaidEventListener();

  public abstract void setOnPaidEventListener(@Nullable OnPaidEventListener listener);

  @NonNull
  public abstract ResponseInfo getResponseInfo();
}
