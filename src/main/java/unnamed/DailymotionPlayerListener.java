/*
 * Forwards Dailymotion player events for one video into a DailymotionViewHolder. A fullscreen
 * request or exit toggles fullscreen through the holder with the stored activity and handler. A
 * start marks the holder started and sends an analytics event built from the video, the share info
 * and the holder's section and duration. An early error stores the error message in the holder and
 * schedules the holder's timeout task. Most other callbacks only run the interface defaults.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import android.app.Activity;
import android.util.Log;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

public final class DailymotionPlayerListener implements PlayerListener {

    /**
     * Set once in the constructor and read on every callback; the holder's fields are read and
     * written here as shared state.
     */
    public final DailymotionViewHolder viewHolder;
    public final MultimediaVideo video;
    public final ImageTag shareInfo;
    public final Activity activity;
    public final PlayerCallback fullscreenHandler;

    public DailymotionPlayerListener(PlayerCallback fullscreenHandler, DailymotionViewHolder dailymotionViewHolder, ImageTag shareInfo, MultimediaVideo multimediaVideo, Activity activity) {
        this.viewHolder = dailymotionViewHolder;
        this.video = multimediaVideo;
        this.shareInfo = shareInfo;
        this.activity = activity;
        this.fullscreenHandler = fullscreenHandler;
    }

    @Override
    public final void onFullscreenExit(PlayerView playerView) {
        // The same toggle call serves both exit and request, so toggleFullscreen decides which
        // direction to take.
        PlayerListener.DefaultImpls.onFullscreenExit(this, playerView);
        this.viewHolder.toggleFullscreen(this.activity, this.fullscreenHandler);
    }

    @Override
    public final void onFullscreenRequested(androidx.fragment.app.DialogFragment fragmentActivity) {
        this.viewHolder.toggleFullscreen(this.activity, this.fullscreenHandler);
    }

    @Override
    public final void onPlayerCriticalPathReady(PlayerView playerView) {
        PlayerListener.DefaultImpls.onPlayerCriticalPathReady(this, playerView);
    }

    @Override
    public final void onPlayerEnd(PlayerView playerView) {
        // Only logs, under the holder's tag, without running the interface default.
        Log.d("DailymotionViewHolder", "onPlayerEnd");
    }

    @Override
    public final void onPlayerError(PlayerView playerView, PlayerError playerError) {
        PlayerListener.DefaultImpls.onPlayerError(this, playerView, playerError);
        Log.d("DailymotionViewHolder", "onPlayerError " + playerError.getMessage());
        DailymotionViewHolder dailymotionViewHolder = this.viewHolder;
        // Acts only before any playback or completion and while playlistId is still null. Because
        // this branch sets playlistId, a second error does not schedule another timeout until
        // something resets it.
        if (!dailymotionViewHolder.isPlaying && !dailymotionViewHolder.videoCompleted && dailymotionViewHolder.playlistId == null) {
            dailymotionViewHolder.playlistId = playerError.getMessage();
            // The holder's timeout task runs on its main handler after 5000 ms.
            dailymotionViewHolder.mainHandler.postDelayed(dailymotionViewHolder.timeoutTask, 5000L);
        }
    }

    @Override
    public final void onPlayerPlaybackPermission(PlayerView playerView, PlayerEvent.PlaybackPermission playbackPermission) {
        PlayerListener.DefaultImpls.onPlayerPlaybackPermission(this, playerView, playbackPermission);
    }

    @Override
    public final void onPlayerPlaybackSpeedChange(PlayerView playerView, PlayerEvent.PlaybackSpeedChange playbackSpeedChange) {
        PlayerListener.DefaultImpls.onPlayerPlaybackSpeedChange(this, playerView, playbackSpeedChange);
    }

    @Override
    public final void onPlayerScaleModeChange(PlayerView playerView, String str) {
        PlayerListener.DefaultImpls.onPlayerScaleModeChange(this, playerView, str);
    }

    @Override
    public final void onPlayerStart(PlayerView playerView) {
        Log.d("DailymotionViewHolder", "onPlayerStart");
        AnalyticsDispatcher analyticsDispatcher = AnalyticsDispatcher.INSTANCE;
        this.viewHolder.markStarted();
        DailymotionViewHolder dailymotionViewHolder = this.viewHolder;
        String resolveVideoId = DailymotionViewHolder.resolveVideoId(this.video, this.shareInfo);
        MultimediaVideo multimediaVideo = this.video;
        String str = multimediaVideo != null ? multimediaVideo.getTitle() : null;
        String sectionPath = dailymotionViewHolder.getSectionPath();
        // A null video gives a null title and category and a live flag of false; a null category
        // is sent as "" and an unknown duration as 0.
        Long l = dailymotionViewHolder.videoDuration;
        String category = multimediaVideo != null ? multimediaVideo.getCategoria() : null;
        analyticsDispatcher.recordEvent(resolveVideoId, str, sectionPath, l != null ? l.longValue() : 0L, category == null ? "" : category, multimediaVideo != null && multimediaVideo.isLiveStream());
    }

    @Override
    public final void onPlayerVideoChange(PlayerView playerView, PlayerEvent.VideoChange videoChange) {
        PlayerListener.DefaultImpls.onPlayerVideoChange(this, playerView, videoChange);
    }

    @Override
    public final void onPlayerVolumeChange(PlayerView playerView, double d, boolean z) {
        PlayerListener.DefaultImpls.onPlayerVolumeChange(this, playerView, d, z);
    }
}
