// Stand-in for com.google.android.gms.ads.AdSize (play-services-ads, not served): the banner sizes
// BannerUtils asks for, in dp.
package com.google.android.gms.ads;

import android.content.Context;
import androidx.annotation.NonNull;

public final class AdSize {
  public static final AdSize BANNER = new AdSize(320, 50);

  private final int width;
  private final int height;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() { return width; }

  public int getHeight() { return height; }

  /** A full-width anchored banner: about a sixth of the width high, between 50 and 90 dp. */
  @NonNull
  public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(
      @NonNull Context context, int width) {
    // The context is ignored in this stub; the SDK reads the device screen through it.
    return new AdSize(width, Math.max(50, Math.min(90, width / 6)));
  }
}
