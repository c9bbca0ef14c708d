package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.android.exoplayer2.C;

/**
 * Success side of the request that VideoCell makes for a video URL with no file extension: the
 * body is read as a streaming manifest to choose the content type, then the cell's player is
 * built with it. An HLS playlist starts with "#EXTM3U", a DASH manifest holds an MPD element and
 * a Smooth Streaming one a SmoothStreamingMedia element; any other body leaves the type unknown
 * (-1), as for URLs with an extension.
 */
public final class AdsManifestCallback implements Response.Listener<String> {
    public final VideoCell cell;
    public final Activity activity;
    public final AdEvent.AdEventListener videoEventListener;
    public final AdErrorEvent.AdErrorListener innerErrorCallback;
    public final VideoAdPlayer adUiCallback;

    public AdsManifestCallback(VideoCell cell, Activity activity, AdEvent.AdEventListener videoEventListener,
                               AdErrorEvent.AdErrorListener innerErrorCallback, VideoAdPlayer adUiCallback) {
        this.cell = cell;
        this.activity = activity;
        this.videoEventListener = videoEventListener;
        this.innerErrorCallback = innerErrorCallback;
        this.adUiCallback = adUiCallback;
    }

    @Override
    public final void onResponse(String response) {
        int contentType = -1;
        if (response != null) {
            String body = response.trim();
            if (body.startsWith("#EXTM3U")) {
                contentType = C.CONTENT_TYPE_HLS;
            } else if (body.contains("<MPD")) {
                contentType = C.CONTENT_TYPE_DASH;
            } else if (body.contains("<SmoothStreamingMedia")) {
                contentType = C.CONTENT_TYPE_SS;
            }
        }
        this.cell.initVideoPlayer(this.activity, contentType, this.videoEventListener, this.innerErrorCallback, this.adUiCallback);
    }
}
