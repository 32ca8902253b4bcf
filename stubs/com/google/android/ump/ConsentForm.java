// Stand-in for com.google.android.ump.ConsentForm (user-messaging-platform, not served): only the
// dismissal listener that loadAndShowConsentFormIfRequired reports to.
package com.google.android.ump;

import androidx.annotation.Nullable;

public interface ConsentForm {
  interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(@Nullable FormError formError);
  }
}
