// Stand-in for com.google.android.gms.ads.nativead.MediaView (play-services-ads, not served): the
// view in the big native layout that shows the ad's image or video.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.MediaContent;

public final class MediaView extends FrameLayout {
  private MediaContent mediaContent;

  public MediaView(@NonNull Context context) {
    super(context);
  }

  public MediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Nullable public MediaContent getMediaContent() { return mediaContent; }

  /**
   * Only stores the content; the SDK's MediaView also renders its image or video.
   */
  public void setMediaContent(@Nullable MediaContent mediaContent) {
    this.mediaContent = mediaContent;
  }
}
