// Stand-in for com.google.android.gms.ads.AdValue (play-services-ads, not served): the paid value the
// revenue callback reports, in micros of the currency.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class AdValue {
  private final long valueMicros;
  private final String currencyCode;

  public AdValue(long valueMicros, @NonNull String currencyCode) {
    this.valueMicros = valueMicros;
    this.currencyCode = currencyCode;
  }

  public long getValueMicros() { return valueMicros; }

  @NonNull public String getCurrencyCode() { return currencyCode; }
}
