/*
 * Receives the outcome of setting up a Dailymotion player and applies it to one
 * DailymotionViewHolder, whose fields form all the state it reads and writes. On failure it swaps
 * the spinner for the error view, keeps the first error message, and reports the error for the
 * video with an id that is resolved from the video and image tag. On success it stores the new
 * PlayerView in the holder, places it alone in the holder's container with an aspect ratio set by
 * the vertical flag, starts playback if autoplay is on, and clears the holder's handler queue.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.gi.elmundo.main.R;

public final class DailymotionSetupListener implements Dailymotion.PlayerSetupListener {
    /**
     * The holder is both read and written here: playerView and playlistId are assigned by the
     * callbacks.
     */
    public final DailymotionViewHolder viewHolder;
    public final Activity activity;
    public final MultimediaVideo video;
    public final ImageTag imageTag;

    public DailymotionSetupListener(DailymotionViewHolder dailymotionViewHolder, Activity activity, MultimediaVideo multimediaVideo, ImageTag imageTag) {
        this.viewHolder = dailymotionViewHolder;
        this.activity = activity;
        this.video = multimediaVideo;
        this.imageTag = imageTag;
    }

    @Override // com.dailymotion.player.android.sdk.Dailymotion.PlayerSetupListener
    public final void onPlayerSetupFailed(PlayerError playerError) {
        DailymotionSetupListener dailymotionSetupListener = this;
        MiscUtil.logDebug("onPlayerSetupFailed: ", playerError.getMessage(), "DailymotionViewHolder");
        DailymotionViewHolder dailymotionViewHolder = dailymotionSetupListener.viewHolder;
        View view = dailymotionViewHolder.progressView;
        if (view != null) {
            // The spinner hides and the error view shows.
            view.setVisibility(View.GONE);
        }
        View view2 = dailymotionViewHolder.errorView;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
        // Only the first setup error message is kept; later failures leave the stored message
        // unchanged.
        if (dailymotionViewHolder.playlistId == null) {
            dailymotionViewHolder.playlistId = playerError.getMessage();
        }
        // The error report uses an id resolved from the video together with the image tag, not the
        // video alone.
        dailymotionViewHolder.sendError(dailymotionSetupListener.video, DailymotionViewHolder.resolveVideoId(dailymotionSetupListener.video, dailymotionSetupListener.imageTag));
    }

    @Override // com.dailymotion.player.android.sdk.Dailymotion.PlayerSetupListener
    public final void onPlayerSetupSuccess(PlayerView playerView) {
        DailymotionSetupListener dailymotionSetupListener = this;
        DailymotionViewHolder dailymotionViewHolder = dailymotionSetupListener.viewHolder;
        // The holder gets the new player view first, because every later step reads it from the
        // holder's field.
        dailymotionViewHolder.playerView = playerView;
        ViewGroup viewGroup = dailymotionViewHolder.playerContainer;
        View view = dailymotionViewHolder.progressView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (viewGroup != null) {
            // Clearing the container first leaves the new player as its only child, so no stale
            // views remain after repeated setups.
            viewGroup.removeAllViews();
        }
        PlayerView playerView2 = dailymotionViewHolder.playerView;
        if (playerView2 != null) {
            playerView2.setId(R.id.dm_player_web_view);
        }
        if (viewGroup != null) {
            viewGroup.addView(dailymotionViewHolder.playerView);
        }
        PlayerView playerView3 = dailymotionViewHolder.playerView;
        if (playerView3 != null) {
            // Width and height come from the vertical flag: a vertical video gets 9 by 16,
            // otherwise 16 by 9.
            ScreenUtils.addAspectLayout(dailymotionSetupListener.activity, playerView3, dailymotionViewHolder.vertical ? 9 : 16, !dailymotionViewHolder.vertical ? 9 : 16);
        }
        if (dailymotionViewHolder.autoPlayEnabled) {
            PlayerView playerView4 = dailymotionViewHolder.playerView;
            if (playerView4 != null) {
                playerView4.play();
            }
        }
        Log.d("DailymotionViewHolder", "onPlayerSetupSuccess");
        Handler handler = dailymotionViewHolder.handler;
        if (handler != null) {
            // A null token removes every pending callback and message, so nothing queued earlier
            // on this handler runs after a successful setup.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
