// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (play-services-ads, not served): only the
// class, the key under which BannerUtils adds the collapsible-banner extras to a request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
  private AdMobAdapter() {}
}
