// Stand-in for com.google.android.ump.ConsentInformation (user-messaging-platform, not served): the
// consent state AdsConsentManager updates and reads.
package com.google.android.ump;

import android.app.Activity;
import androidx.annotation.NonNull;

public interface ConsentInformation {
  void requestConsentInfoUpdate(@NonNull Activity activity, @NonNull ConsentRequestParameters params,
      @NonNull OnConsentInfoUpdateSuccessListener onSuccess,
      @NonNull OnConsentInfoUpdateFailureListener onFailure);

  boolean canRequestAds();

  interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(@NonNull FormError error);
  }
}
