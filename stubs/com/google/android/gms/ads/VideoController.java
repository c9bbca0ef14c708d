// Stand-in for com.google.android.gms.ads.VideoController (Google Mobile Ads SDK), which the build
// does not link: the video of an ad, which the stand-in never has.
package com.google.android.gms.ads;

public class VideoController {

    private final boolean videoContent;

    public VideoController(boolean videoContent) {
        this.videoContent = videoContent;
    }

    public boolean hasVideoContent() {
        return videoContent;
    }
}
