package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import android.util.Log;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.listeners.VideoListener;

/**
 * Video events of a Dailymotion cell's player, kept on the view holder: the duration and position
 * arrive in seconds and are stored in milliseconds; a play is tracked once the duration is known
 * (a play before that is left pending), a pause stops the watched-time count, and the end
 * reports the stop at the full duration.
 */
public final class PlayerPlaylistListener implements VideoListener {
    public final DailymotionViewHolder viewHolder;
    public final MultimediaVideo video;
    public final ImageTag image;

    public PlayerPlaylistListener(DailymotionViewHolder viewHolder, MultimediaVideo video, ImageTag image) {
        this.viewHolder = viewHolder;
        this.video = video;
        this.image = image;
    }

    @Override
    public final void onVideoStart(PlayerView playerView) {
        Log.d("DailymotionViewHolder", "onVideoStart");
        this.viewHolder.videoCompleted = false;
    }

    @Override
    public final void onVideoPlay(PlayerView playerView) {
        DailymotionViewHolder holder = this.viewHolder;
        holder.paused = false;
        if (holder.videoDuration == null) {
            holder.viewPending = true;
        } else {
            holder.trackPlay(this.video, this.image);
        }
    }

    @Override
    public final void onVideoPause(PlayerView playerView) {
        DailymotionViewHolder holder = this.viewHolder;
        holder.paused = true;
        // The running view time is added to the total; a zero start means no view is running.
        holder.getWatchedMs();
        holder.viewStartMs = 0;
    }

    @Override
    public final void onVideoEnd(PlayerView playerView) {
        DailymotionViewHolder holder = this.viewHolder;
        holder.videoCompleted = true;
        holder.trackStop(DailymotionViewHolder.resolveVideoId(this.video, this.image), true);
        holder.viewStartMs = 0;
    }

    @Override
    public final void onVideoDurationChange(PlayerView playerView, long duration) {
        DailymotionViewHolder holder = this.viewHolder;
        holder.videoDuration = duration * 1000L;
        if (holder.viewPending) {
            holder.trackPlay(this.video, this.image);
        }
    }

    @Override
    public final void onVideoTimeChange(PlayerView playerView, long time) {
        this.viewHolder.lastPosition = time * 1000L;
    }

    @Override
    public final void onVideoSeekEnd(PlayerView playerView, long time) {
        this.viewHolder.lastPosition = time * 1000L;
    }
}
