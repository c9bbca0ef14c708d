package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

/**
 * Error side of the request that VideoCell makes for a video URL with no file extension: with no
 * manifest to read, the cell's player is still built, with the content type left unknown (-1) so
 * that the player infers it from the URL.
 */
public final class AdsErrorCallback implements Response.ErrorListener {
    public final VideoCell cell;
    public final Activity activity;
    public final AdEvent.AdEventListener videoEventListener;
    public final AdErrorEvent.AdErrorListener innerErrorCallback;
    public final VideoAdPlayer adUiCallback;

    public AdsErrorCallback(VideoCell cell, Activity activity, AdEvent.AdEventListener videoEventListener,
                            AdErrorEvent.AdErrorListener innerErrorCallback, VideoAdPlayer adUiCallback) {
        this.cell = cell;
        this.activity = activity;
        this.videoEventListener = videoEventListener;
        this.innerErrorCallback = innerErrorCallback;
        this.adUiCallback = adUiCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.cell.initVideoPlayer(this.activity, -1, this.videoEventListener, this.innerErrorCallback, this.adUiCallback);
    }
}
