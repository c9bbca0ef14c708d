// Stand-in for com.facebook.ads.NativeAdListener (Meta Audience Network SDK), which the build does
// not link: the events of a native ad, with the end of its media download.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
