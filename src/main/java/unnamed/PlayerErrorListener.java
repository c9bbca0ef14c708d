package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import android.util.Log;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.listeners.AdListener;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;
import com.ue.projects.framework.ueanalitica.utils.AdvType;

/**
 * Ad events of a Dailymotion cell's player, kept on the view holder: the ad position (pre-, mid- or
 * post-roll) and duration (seconds, stored in milliseconds) are recorded, the ad view is tracked
 * once its duration is known, and the ad end reports the stop at the full ad duration.
 */
public final class PlayerErrorListener implements AdListener {
    public final DailymotionViewHolder viewHolder;
    public final MultimediaVideo video;
    public final ImageTag image;

    public PlayerErrorListener(DailymotionViewHolder viewHolder, MultimediaVideo video, ImageTag image) {
        this.viewHolder = viewHolder;
        this.video = video;
        this.image = image;
    }

    @Override
    public final void onAdStart(PlayerView playerView, String type, String position) {
        DailymotionViewHolder holder = this.viewHolder;
        holder.adStarted = true;
        holder.adCompleted = false;
        holder.adPosition = AdvType.getTypeByValue(position);
        Log.d("DailymotionViewHolder", "onAdStart, adType " + holder.adPosition);
    }

    @Override
    public final void onAdPlay(PlayerView playerView) {
        this.viewHolder.trackAdView(this.video, this.image);
    }

    @Override
    public final void onAdPause(PlayerView playerView) {
        DailymotionViewHolder holder = this.viewHolder;
        holder.getWatchedMs();
        holder.viewStartMs = 0;
    }

    @Override
    public final void onAdEnd(PlayerView playerView, PlayerEvent.AdEnd adEnd) {
        DailymotionViewHolder holder = this.viewHolder;
        holder.adCompleted = true;
        holder.adViewTracked = false;
        Long duration = holder.adDuration;
        long durationMs = duration != null ? duration.longValue() : 0L;
        AnalyticsDispatcher.INSTANCE.stopAdvert(holder.getContext(), DailymotionViewHolder.resolveVideoId(this.video, this.image), durationMs, durationMs);
        // Cleared so the next ad's duration change tracks its own view.
        holder.adDuration = null;
        holder.viewStartMs = 0;
    }

    @Override
    public final void onAdDurationChange(PlayerView playerView, long duration) {
        DailymotionViewHolder holder = this.viewHolder;
        if (duration > 0) {
            Long durationMs = duration * 1000L;
            if (holder.adDuration == null || !holder.adDuration.equals(durationMs)) {
                holder.adDuration = durationMs;
                holder.trackAdView(this.video, this.image);
            }
        }
    }
}
