// Stand-in for com.google.android.ump.ConsentRequestParameters (user-messaging-platform, not
// served): the (empty) parameters of a consent update.
package com.google.android.ump;

import androidx.annotation.NonNull;

public final class ConsentRequestParameters {
  private ConsentRequestParameters() {}

  public static final class Builder {
    @NonNull
    public ConsentRequestParameters build() {
      return new ConsentRequestParameters();
    }
  }
}
