package unnamed;

import android.content.Context;
import android.util.Log;

import com.marfeel.compass.core.model.multimedia.Event;
import com.ue.projects.framework.ueanalitica.analitica.UEAnalitica;
import com.ue.projects.framework.videos.youtube.YoutubePlayerView;

import java.util.Calendar;

/**
 * Events of the inline YouTube player of a YoutubeCellViewHolder, port of the named
 * EMYoutubeCellViewHolder's player listener onto the cell's state: positionMs is the duration,
 * positionSeconds the last reported second, startTimeMs/elapsedMs the played time
 * (getElapsedMs), autoPlayStarted the first play (a later bind keeps the player). The first
 * PLAYING sends "Video:View" and starts the media session; a later one resumes it (a replay after
 * ENDED resets the played time and the milestones); PAUSED pauses it; ENDED stops it as completed
 * and sends "Video:Complete"; errors send "Video:Error"; 25/50/75 % of the duration send one
 * milestone event each; a jump of more than 2 s between seconds is a seek.
 * The ctor's names are the cell's: source is the provider, isSectionHeader the live flag, type
 * the category, category/subcategory the section and subsection, userId the news id, listType
 * the author, authorName the date, videoPositionName the section path.
 */
public final class YoutubePlayerListener implements YoutubePlayerView.YouTubeListener {
    public static final int SEEK_RANGE = 2;

    public final YoutubeCellViewHolder holder;
    public final String videoId;
    public final String source;
    public final String videoUrl;
    public final boolean isSectionHeader;
    public final String type;
    public final String title;
    public final String category;
    public final String subcategory;
    public final String userId;
    public final String listType;
    public final String authorName;
    public final String videoPositionName;
    public YoutubePlayerView.STATE previousState;
    public boolean track25Sent;
    public boolean track50Sent;
    public boolean track75Sent;

    public YoutubePlayerListener(YoutubeCellViewHolder holder, String videoId, String source, String videoUrl,
            boolean isSectionHeader, String type, String title, String category, String subcategory, String userId,
            String listType, String authorName, String videoPositionName) {
        this.holder = holder;
        this.videoId = videoId;
        this.source = source;
        this.videoUrl = videoUrl;
        this.isSectionHeader = isSectionHeader;
        this.type = type;
        this.title = title;
        this.category = category;
        this.subcategory = subcategory;
        this.userId = userId;
        this.listType = listType;
        this.authorName = authorName;
        this.videoPositionName = videoPositionName;
    }

    @Override
    public void onReady() {
        Log.d("YoutubeViewHolder", "onReady() idVideo: " + videoId);
        UEAnalitica.initVideoItem(videoId, source, source, videoUrl, holder.caption, "", "", "",
                Calendar.getInstance().getTimeInMillis(), holder.positionMs, isSectionHeader);
    }

    @Override
    public void onStateChange(YoutubePlayerView.STATE state) {
        YoutubeCellViewHolder holder = this.holder;
        Context context = holder.getContext();
        if (state == YoutubePlayerView.STATE.PLAYING) {
            if (!holder.autoPlayStarted) {
                holder.autoPlayStarted = true;
                holder.playbackStarted = true;
                holder.elapsedMs = 0L;
                holder.startTimeMs = Calendar.getInstance().getTimeInMillis();
                sendEvent("Video:View");
                AnalyticsDispatcher.INSTANCE.recordEventWithCallback(context, videoId, holder.caption, videoPositionName,
                        holder.positionMs, holder.getElapsedMs(), holder.fullscreen, source, isSectionHeader);
                AppUtils5.trackVideoEvent(videoId, Event.PLAY, 0);
            } else {
                if (context == null) {
                    return;
                }
                if (holder.startTimeMs == 0L) {
                    holder.startTimeMs = Calendar.getInstance().getTimeInMillis();
                }
                if (previousState == YoutubePlayerView.STATE.ENDED) {
                    holder.elapsedMs = 0L;
                    holder.startTimeMs = Calendar.getInstance().getTimeInMillis();
                    track25Sent = false;
                    track50Sent = false;
                    track75Sent = false;
                    AppUtils5.trackVideoEvent(videoId, Event.PLAY, 0);
                }
                AnalyticsDispatcher.INSTANCE.trackContentView(context, videoId, videoPositionName, holder.positionMs,
                        holder.getElapsedMs(), holder.fullscreen);
            }
            holder.isPaused = false;
        } else if (state == YoutubePlayerView.STATE.PAUSED) {
            if (context == null) {
                return;
            }
            AnalyticsDispatcher.INSTANCE.pauseMedia(context, videoId, videoPositionName, holder.getElapsedMs());
            holder.startTimeMs = 0L;
            holder.isPaused = true;
        } else if (state == YoutubePlayerView.STATE.ENDED) {
            if (context == null) {
                return;
            }
            holder.trackStop(videoId, videoPositionName, true);
            holder.isStopped = true;
            sendEvent("Video:Complete");
        } else {
            Log.d("YoutubeViewHolder", "onStateChange(" + state + ") idVideo: " + videoId);
        }
        previousState = state;
    }

    @Override
    public void onPlaybackQualityChange(String arg) {
        Log.d("YoutubeViewHolder", "onPlaybackQualityChange(" + arg + ") idVideo: " + videoId);
    }

    @Override
    public void onPlaybackRateChange(String arg) {
        Log.d("YoutubeViewHolder", "onPlaybackRateChange(" + arg + ") idVideo: " + videoId);
    }

    @Override
    public void onError(String arg) {
        Log.d("YoutubeViewHolder", "onError(" + arg + ") idVideo: " + videoId);
        sendEvent("Video:Error");
    }

    @Override
    public void onApiChange(String arg) {
        Log.d("YoutubeViewHolder", "onApiChange(" + arg + ") idVideo: " + videoId);
    }

    @Override
    public void onCurrentSecond(double second) {
        YoutubeCellViewHolder holder = this.holder;
        long newTime = (long) second;
        // A jump of more than SEEK_RANGE seconds since the last report is a seek.
        if (Math.abs(newTime - holder.positionSeconds) > SEEK_RANGE) {
            holder.elapsedMs = newTime * 1000L;
            AnalyticsDispatcher.INSTANCE.setPosition(newTime, videoId);
            holder.startTimeMs = 0L;
        }
        holder.positionSeconds = second;
        long durationInSec = holder.positionMs / 1000L;
        if (durationInSec > 0L) {
            double progressPercent = (second * 100) / durationInSec;
            if (progressPercent >= 25 && !track25Sent) {
                track25Sent = true;
                sendEvent("v_rep_25_del_video");
            } else if (progressPercent >= 50 && !track50Sent) {
                track50Sent = true;
                sendEvent("v_rep_50_del_video");
            } else if (progressPercent >= 75 && !track75Sent) {
                track75Sent = true;
                sendEvent("v_rep_75_del_video");
            }
        }
    }

    @Override
    public void onDuration(double duration) {
        // Seconds to milliseconds.
        holder.positionMs = (long) (duration * 1000);
    }

    @Override
    public void logs(String s) {
        Log.d("YoutubeViewHolder", s);
    }

    private void sendEvent(String event) {
        holder.trackShare(event, type, null, source, videoId, category, subcategory, isSectionHeader, userId,
                listType, authorName);
    }
}
