// Stand-in for com.google.android.gms.ads.AdRequest (play-services-ads, not served): the request the
// app builds for every load, with the network extras the collapsible banner adds.
package com.google.android.gms.ads;

import android.os.Bundle;
import androidx.annotation.NonNull;
import java.util.HashMap;
import java.util.Map;

public final class AdRequest {
  public static final int ERROR_CODE_NO_FILL = 3;

  private final Map<Class<?>, Bundle> networkExtras;

  private AdRequest(Builder builder) {
    networkExtras = new HashMap<>(builder.networkExtras);
  }

  /** The extras added for an adapter class, or null. */
  public Bundle getNetworkExtrasBundle(@NonNull Class<?> adapterClass) {
    return networkExtras.get(adapterClass);
  }

  public static final class Builder {
    private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

    @NonNull
    public Builder addNetworkExtrasBundle(@NonNull Class<?> adapterClass, @NonNull Bundle extras) {
      networkExtras.put(adapterClass, extras);
      return this;
    }

    @NonNull
    public AdRequest build() {
      return new AdRequest(this);
    }
  }
}
