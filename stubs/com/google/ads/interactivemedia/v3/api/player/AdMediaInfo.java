// Stand-in for the Google Interactive Media Ads SDK (com.google.ads.interactivemedia.v3.api.player.AdMediaInfo),
// which no registry serves. The SDK hands it to the app's VideoAdPlayer; the tree reads only its URL.
package com.google.ads.interactivemedia.v3.api.player;

/** One ad media file to play, identified by its URL. */
public class AdMediaInfo {
    private final String url;

    public AdMediaInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
