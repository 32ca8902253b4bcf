// Stand-in for com.google.android.gms.ads.MediaContent (play-services-ads, not served): the media of
// a native ad that a MediaView shows.
package com.google.android.gms.ads;

public interface MediaContent {}
