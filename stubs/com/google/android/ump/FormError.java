// Stand-in for com.google.android.ump.FormError (user-messaging-platform, not served): the error a
// consent update or form reports. The stand-in never reports one.
package com.google.android.ump;

import androidx.annotation.NonNull;

public final class FormError {
  private final int errorCode;
  private final String message;

  public FormError(int errorCode, @NonNull String message) {
    this.errorCode = errorCode;
    this.message = message;
  }

  public int getErrorCode() { return errorCode; }

  @NonNull public String getMessage() { return message; }
}
