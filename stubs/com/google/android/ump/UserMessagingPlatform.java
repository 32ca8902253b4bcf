// Stand-in for com.google.android.ump.UserMessagingPlatform (user-messaging-platform, not served):
// what AdsConsentManager calls. Consent is never required here: the consent information reports
// that ads may be requested, and no form is ever shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;

public final class UserMessagingPlatform {
  private static final ConsentInformation CONSENT_NOT_REQUIRED = new ConsentInformation() {
    @Override
    public void requestConsentInfoUpdate(@NonNull Activity activity,
        @NonNull ConsentRequestParameters params,
        @NonNull ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess,
        @NonNull ConsentInformation.OnConsentInfoUpdateFailureListener onFailure) {
      // The activity and parameters are ignored and onFailure is never called; the SDK first
      // fetches the consent status from its server.
      post(onSuccess::onConsentInfoUpdateSuccess);
    }

    @Override
    public boolean canRequestAds() {
      return true;
    }
  };

  private UserMessagingPlatform() {}

  @NonNull
  public static ConsentInformation getConsentInformation(@NonNull Context context) {
    return CONSENT_NOT_REQUIRED;
  }

  /** No form is required, so the listener is told at once (on the main looper) with no error. */
  public static void loadAndShowConsentFormIfRequired(@NonNull Activity activity,
      @NonNull ConsentForm.OnConsentFormDismissedListener listener) {
    post(() -> listener.onConsentFormDismissed(null));
  }

  private static void post(Runnable callback) {
    new Handler(Looper.getMainLooper()).post(callback);
  }
}
