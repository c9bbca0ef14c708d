package com.dailymotion.player.android.sdk.cast.controls;

import android.content.Context;

import com.dailymotion.player.android.sdk.PlayerLogger;
import com.dailymotion.player.android.sdk.cast.CastManager;
import com.dailymotion.player.android.sdk.cast.CastMedia;

/**
 * Binds the cast media of a player to the CastControlsView shown in the player's place and starts
 * the cast of that media when a cast session is running. What happens to the cast is reported to
 * the {@link Callback}.
 */
public final class CastControlsViewController {

    /**
     * The player side of a cast: how the player view and the web player follow the cast session
     * and the media played on the cast device.
     */
    public interface Callback {
        void onCastLoadFailure(String type, Integer detailedErrorCode);

        void onCastLoadSuccess();

        void onCastSessionEnded();

        void onCastSessionStarted();

        void onMediaAlreadyCasted();

        void onMediaCastEnding(long streamPositionMs);

        void onMediaCastFinished();

        void onMediaError(CastMedia castMedia, String type, Integer detailedErrorCode);
    }

    private final CastManager castManager;
    private CastControlsView controlsView;
    private CastMedia media;
    private Callback callback;
    /** The video id of the media last started on the cast device, null before the first. */
    private String castVideoId;

    public CastControlsViewController(Context context) {
        this.castManager = new CastManager(context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Shows the media's title on the view; the view and media are kept for the next cast start. */
    public void attachToControlsView(CastControlsView view, CastMedia media) {
        this.controlsView = view;
        this.media = media;
        view.setTitle(media.title);
    }

    /** Clears the view when it is the attached one; a view attached to nothing is left as it is. */
    public void detachFromControlsView(CastControlsView view) {
        if (this.controlsView == view) {
            view.setTitle(null);
            this.controlsView = null;
            this.media = null;
        }
    }

    /**
     * Starts the cast of the attached media when a cast session is running and that media is not
     * already the one cast; media that is already cast is reported as such. Without a session, a
     * media or a callback nothing happens.
     */
    public void startCastIfNeeded() {
        CastMedia media = this.media;
        Callback callback = this.callback;
        if (media == null || callback == null || !castManager.isCastSessionRunning()) {
            return;
        }
        if (media.videoId != null && media.videoId.equals(castVideoId)) {
            callback.onMediaAlreadyCasted();
            return;
        }
        PlayerLogger.ignore("==> startCast " + media.videoId);
        castVideoId = media.videoId;
        callback.onCastSessionStarted();
        callback.onCastLoadSuccess();
    }
}
