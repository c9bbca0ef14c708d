/*
 * Shows a video inside a list cell and reports its playback and ads to analytics. loadVideo builds
 * a VideoCell that plays the stream with an optional ad tag and keeps it as adPlayer; attachVideo
 * inflates a separate cell instead. The ad-player and ad-event methods forward to adPlayer and do
 * nothing until loadVideo has set it. Player callbacks share timing state: playStartTime opens an
 * interval that updatePlayedTime folds into playedMillis. The started, completed, progressSent and
 * postRoll flags make the View and Complete events, the media pause report and the ad roll label
 * depend on earlier callbacks.
 */
package unnamed;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType;

import kotlin.text.StringsKt;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.uecoreeditorial.video.VideoUtils;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gi.elmundo.main.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.internal.Util;

public final class KalturaItemViewHolder extends BaseViewHolder4 implements VideoPlayerControls, AdErrorEvent.AdErrorListener, AdEvent.AdEventListener, VideoAdPlayer {
    /**
     * Set by loadVideo; while it is null, ad calls and ad events aimed at it are dropped.
     */
    public VideoCell adPlayer;
    public FrameLayout adContainer;
    /**
     * Length of the current ad in milliseconds; it is set when an ad starts and reported for both
     * values in onPlaybackEnd.
     */
    public long adDurationMillis;
    /**
     * Once true, onVideoFinished sends no further Video:Complete event, and nothing in this class
     * sets it back to false.
     */
    public boolean completed;
    public String descriptionUrl;
    public ViewGroup fullscreenContainer;
    public CmsListFragment fullscreenListener;
    public String localZoneId;
    public String oid;
    public long playStartTime;
    /**
     * Milliseconds played: updateBuffer overwrites it with its duration argument, and
     * updatePlayedTime adds elapsed wall-clock time to it.
     */
    public long playedMillis;
    public String rid;
    public String section;
    /**
     * Taken from the currentPosition of the first updateBuffer call made while it is still 0, then
     * kept.
     */
    public long sessionId;
    /**
     * Set by the first updateBuffer call with a video loaded and cleared by onVideoFinished; it
     * selects which analytics call updateBuffer makes.
     */
    public boolean started;
    public MultimediaVideo videoItem;
    public ViewGroup videoContainer;
    /**
     * Limits onVideoDuration to one pauseMedia report between updateBuffer calls, which reset it.
     */
    public boolean progressSent;
    /**
     * After onPlaybackEnd, ads that start later are labelled post-roll instead of pre-roll.
     */
    public boolean postRoll;
    public boolean muted;
    public boolean metadataFlag;

    public KalturaItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Clears the cell's single listener, whichever callback is passed.
     */
    @Override
    public final void removeCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {
        VideoCell videoCell = this.adPlayer;
        if (videoCell != null) {
            videoCell.contentCompleteListener = null;
        }
    }

    /**
     * Adds the wall-clock time since playStartTime to playedMillis; a playStartTime of 0 means no
     * interval is open and nothing is added. For example, a start of 10000 and a current time of
     * 12500 add 2500. The start moves to the current time, so an interval is counted once;
     * callers reset playStartTime to 0 afterwards to close it.
     */
    public final long updatePlayedTime() {
        if (this.playStartTime != 0) {
            long now = Calendar.getInstance().getTimeInMillis();
            this.playedMillis += now - this.playStartTime;
            this.playStartTime = now;
        }
        return this.playedMillis;
    }

    /**
     * Builds a VideoCell for the video, inflates its layout into adContainer and keeps the cell as
     * adPlayer. It needs an Activity context and an adContainer; without them it returns after
     * emptying the container and leaves videoItem and adPlayer unchanged.
     */
    public final void loadVideo(final MultimediaVideo video, String openingFrame, String descriptionUrl) {
        ViewGroup viewGroup = this.adContainer;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        if (!(getContext() instanceof Activity) || this.adContainer == null) {
            return;
        }
        Activity activity = (Activity) getContext();
        this.videoItem = video;
        this.descriptionUrl = descriptionUrl;
        String videoUrl = com.ue.projects.framework.videos.utils.UtilsKaltura.generateVideoURLKaltura(video.getId());
        String adTagUrl = null;
        // An ad tag is used only when the video is flagged for ads and ad unit configuration is
        // loaded; otherwise adTagUrl stays null and the cell gets no ad.
        if (StringUtils3.areEqual(video.isPublicidad(), Boolean.TRUE)) {
            AdUnitConfigStore.getInstance();
            if (AdUnitConfigStore.getInstance().hasConfig()) {
                AdManager.getInstance();
                adTagUrl = AdUnitConfigStore.getInstance().config.video;
            }
        }
        if (adTagUrl != null && !adTagUrl.isEmpty()) {
            // Fill in the placeholders of the ad tag template
            if (descriptionUrl == null) {
                // A fixed fallback fills the description placeholder when no page URL is passed.
                descriptionUrl = "https://www.news-site.example";
            }
            adTagUrl = StringsKt.replace(adTagUrl, "[description_url]", descriptionUrl, false);
            // A placeholder with no matching video data stays in the tag as written.
            if (video.getCategoria() != null) {
                adTagUrl = StringsKt.replace(adTagUrl, "[tema]", Utils.cleanText(video.getCategoria(), true), false);
            }
            if (video.getVideoTags() != null) {
                adTagUrl = StringsKt.replace(adTagUrl, "[tags]", Utils.cleanText(video.getVideoTags(), true), false);
            }
        }
        // Appended only to an ad tag built above. Here playMode only has to contain "autoplay",
        // while floating below requires an exact match.
        if (adTagUrl != null && !adTagUrl.isEmpty() && video.getVideoOptions() != null && StringsKt.contains(video.getVideoOptions(), "autoplay", false)) {
            adTagUrl = StringJoiner2.concat(adTagUrl, "&autoplay=true");
        }
        String openingFrame2 = adTagUrl;
        // The analytics tags need at least two entries, section then rid, or the indexing below
        // throws.
        final String[] parts = Utils.getAnaliticaTags(openingFrame);
        this.section = parts[0];
        this.rid = parts[1];
        VideoCell videoCell = new VideoCell();
        videoCell.videoUrl = videoUrl;
        videoCell.adPosition = openingFrame2;
        videoCell.videoTitle = video.getTitle();
        // Unboxing throws NullPointerException if the canUseExoPlayer value is null.
        videoCell.forceMediaPlayer = !com.gi.elmundo.main.configuration.Configuration.getInstance().canUseExoPlayer().booleanValue();
        videoCell.compactLayout = true;
        // Fullscreen handling is enabled only when a video container has been provided.
        videoCell.fullscreenMode = this.videoContainer != null;
        videoCell.muted = this.muted;
        videoCell.floating = TextUtils.equals(video.getVideoOptions(), "autoplay");
        videoCell.shareUrl = String.format("https://videos.news-site.example/v/%s", video.getId());
        videoCell.backgroundColor = null;
        videoCell.cellListener = this;
        videoCell.audioManager = (AudioManager) activity.getSystemService("audio");
        // Stream 3 is the music stream; with no audio service the saved volume is 0.
        videoCell.savedVolume = videoCell.audioManager != null ? videoCell.audioManager.getStreamVolume(3) : 0;
        this.adPlayer = videoCell;
        // Inflated without a parent, bound by initViews, and then attached to adContainer.
        View viewInflate = View.inflate(activity, R.layout.fragment_video, null);
        videoCell.initViews(viewInflate, activity, this, this, this);
        ViewGroup viewGroup2 = this.adContainer;
        if (viewGroup2 != null) {
            viewGroup2.addView(viewInflate);
        }
        // Posts a follow-up task with this holder to the main thread 300 ms later, after the view
        // has been added.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable4(14, this), 300L);
        if (this.videoItem != null && this.videoItem.getId() != null) {
            VideoUtils.Companion.videoPlayed(getContext(), this.videoItem.getId());
        }
    }

    /**
     * Alternative to loadVideo that shows the video through a separately inflated cell. The
     * context must implement ContainerProvider, PlayerCallback and FullscreenListener, or the
     * casts throw. Like loadVideo, it empties adContainer first.
     */
    public final void attachVideo(MultimediaVideo video, String openingFrame, String descriptionUrl) {
        ImageTag imageTag = new ImageTag(63);
        // Private videos are looked up by their private id and others by the public id.
        imageTag.fileName = video.isPrivate() ? video.getPrivateId() : video.getId();
        DailymotionViewHolder filterItemViewHolder = RuntimeHelpers.inflateCell(this.videoContainer, true, false);
        ViewGroup viewGroup = this.adContainer;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
            viewGroup.addView(filterItemViewHolder.itemView);
        }
        // oid and localZoneId are passed as they stand, so they must be set before this call to
        // reach the cell.
        filterItemViewHolder.bind((Activity) getContext(), imageTag, video, this.oid, this.localZoneId, null, openingFrame, (ContainerProvider) getContext(), (PlayerCallback) getContext(), (FullscreenListener) getContext());
        this.videoItem = video;
        this.descriptionUrl = descriptionUrl;
        if (video.getId() != null) {
            VideoUtils.Companion.videoPlayed(getContext(), this.videoItem.getId());
        }
    }

    /**
     * Moves adContainer between the two containers. Entering fullscreen empties
     * fullscreenContainer, adds adContainer to videoContainer and shows it; leaving empties
     * videoContainer, puts adContainer back into fullscreenContainer and hides videoContainer.
     * Nothing happens unless both containers are set.
     */
    @Override
    public final void setFullscreen(boolean fullscreen) {
        ViewGroup viewGroup = this.fullscreenContainer;
        Log.d("KalturaItemViewHolder", "setFullscreen() called with: fullscreen = [" + fullscreen + "]");
        if (viewGroup != null) {
            try {
                ViewGroup viewGroup2 = this.videoContainer;
                if (viewGroup2 != null) {
                    if (fullscreen) {
                        // adContainer must be detached from its current parent first, because
                        // addView throws IllegalStateException for a view that already has one;
                        // that exception is caught and logged below.
                        viewGroup.removeAllViews();
                        ViewGroup viewGroup3 = this.videoContainer;
                        if (viewGroup3 != null) {
                            viewGroup3.addView(this.adContainer);
                        }
                        ViewGroup viewGroup4 = this.videoContainer;
                        if (viewGroup4 != null) {
                            viewGroup4.setVisibility(View.VISIBLE);
                        }
                    } else {
                        viewGroup2.removeAllViews();
                        viewGroup.addView(this.adContainer);
                        ViewGroup viewGroup5 = this.videoContainer;
                        if (viewGroup5 != null) {
                            viewGroup5.setVisibility(View.GONE);
                        }
                    }
                    // The list fragment is told of the change only after the views have moved.
                    if (this.fullscreenListener != null) {
                        this.fullscreenListener.setFullscreen(fullscreen, true);
                    }
                }
            } catch (IllegalStateException e3) {
                Log.d("KalturaItemViewHolder", "setFullscreen: " + e3);
            }
        }
    }

    @Override
    public final void setTitle(String milestone, String seconds) {
        Log.d("KalturaItemViewHolder", LogUtils.concat5("onMilestone() called with: milestone = [", milestone, "], seconds = [", seconds, "]"));
    }

    @Override
    public final void seekTo(long millis) {
        Log.d("KalturaItemViewHolder", "onSeek() called with: position = [" + millis + "]");
    }

    @Override
    public final void onVideoClick() {
        Log.d("KalturaItemViewHolder", "onVideoClick() called");
    }

    @Override
    public final void onAdEvent(AdEvent adEvent) {
        VideoCell videoCell = this.adPlayer;
        if (videoCell != null) {
            videoCell.onAdEvent(getContext(), adEvent);
        }
    }

    @Override
    public final void onAdError(AdErrorEvent adErrorEvent) {
        VideoCell videoCell = this.adPlayer;
        if (videoCell != null) {
            videoCell.onAdError(adErrorEvent);
        }
    }

    @Override
    public final FrameLayout getOverlayLayout() {
        return this.adContainer;
    }

    /**
     * Null until loadVideo has created the cell.
     */
    public final VideoController getVideoPlayer() {
        VideoCell videoCell = this.adPlayer;
        if (videoCell != null) {
            return videoCell.videoView;
        }
        return null;
    }

    @Override
    public final void onAdsSkipped() {
        Log.d("KalturaItemViewHolder", "onAdsSkipped() called");
    }

    @Override
    public final void onAdsVideoClick() {
        Log.d("KalturaItemViewHolder", "onAdsVideoClick() called");
    }

    /**
     * Records the media start with empty strings in place of a missing id, title or provider, so
     * the dispatcher receives no null for them.
     */
    @Override
    public final void onVideoInitialized(long position) {
        Log.d("KalturaItemViewHolder", "onVideoInitialized() called with: duration = [" + position + "]");
        getContext();
        String videoId = this.videoItem != null ? this.videoItem.getId() : null;
        if (videoId == null) {
            videoId = "";
        }
        String title = this.videoItem != null ? this.videoItem.getTitle() : null;
        if (title == null) {
            title = "";
        }
        String videoPath = buildVideoPath();
        long sessionId = this.sessionId;
        String category = this.videoItem != null ? this.videoItem.getProvider() : null;
        AnalyticsDispatcher.INSTANCE.recordEvent(videoId, title, videoPath, sessionId, category == null ? "" : category, this.videoItem != null ? this.videoItem.isLiveStream() : false);
    }

    @Override
    public final void onVideoDuration(long duration) {
        // A duration of -1 ends the media; the reported position is the player's current position
        // when positive, or else the accumulated played time.
        if (duration == -1) {
            AnalyticsDispatcher.INSTANCE.stopMedia(getContext(), this.videoItem != null ? this.videoItem.getId() : null, this.section, this.sessionId, (getVideoPlayer() == null || getVideoPlayer().getCurrentPosition() <= 0) ? updatePlayedTime() : getVideoPlayer().getCurrentPosition());
        } else if (this.adPlayer != null && ((this.adPlayer.lastAdEvent == AdEventType.LOADED || this.adPlayer.lastAdEvent == AdEventType.AD_PROGRESS || this.adPlayer.lastAdEvent == AdEventType.CONTENT_PAUSE_REQUESTED) && !this.progressSent)) {
            AnalyticsDispatcher.INSTANCE.pauseMedia(getContext(), this.videoItem != null ? this.videoItem.getId() : null, this.section, duration);
            this.progressSent = true;
        }
        // Every call adds the open interval to playedMillis and then closes it.
        updatePlayedTime();
        this.playStartTime = 0L;
    }

    @Override
    public final void onVideoFinished(boolean isErrorFinish) {
        // Stop is reported only for playback that updateBuffer marked as started, and the played
        // time includes the interval still open.
        if (this.started) {
            AnalyticsDispatcher.INSTANCE.stopMedia(getContext(), this.videoItem != null ? this.videoItem.getId() : null, this.section, this.sessionId, updatePlayedTime());
            this.playStartTime = 0L;
            this.started = false;
        }
        // Completion is sent at most once per holder, and never for an ending caused by an error.
        if (!this.completed && !isErrorFinish) {
            Context context = getContext();
            String title = Utils.cleanText(this.videoItem != null ? this.videoItem.getTitle() : null, true);
            String topic = this.videoItem != null ? this.videoItem.getCategoria() : null;
            String tags = this.videoItem != null ? this.videoItem.getVideoTags() : null;
            String category = this.videoItem != null ? this.videoItem.getProvider() : null;
            String videoId = this.videoItem != null ? this.videoItem.getId() : null;
            String origin = this.videoItem != null ? this.videoItem.getOrigin() : null;
            long durationValue = 0L;
            if (this.videoItem != null && this.videoItem.getDuration() != null) {
                // A duration that does not parse as a whole number becomes 0.
                durationValue = Util.toLongOrDefault(this.videoItem.getDuration(), 0L);
            }
            String durationText = Utils.getDurationTimeStr(durationValue);
            boolean premium = this.videoItem != null && this.videoItem.isLiveStream();
            String subtitle = this.videoItem != null ? this.videoItem.getAuthor() : null;
            String publishDate = this.videoItem != null ? this.videoItem.getDate() : null;
            // The publish date is sent as yyyyMMdd; it is left unchanged if it cannot be parsed
            try {
                // A missing date becomes the text "null", which fails to parse, so publishDate
                // stays null.
                Date date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(String.valueOf(publishDate));
                DateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                if (date != null) {
                    publishDate = format.format(date);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            AppUtils5.sendVideoMetadataEvent(context, "Video:Complete", title, topic, tags, category, this.metadataFlag, videoId, origin, this.descriptionUrl, this.section, this.rid, "ExoPlayer", "false", durationText, "", premium, this.oid, subtitle, publishDate, this.localZoneId);
            this.completed = true;
        }
        Log.d("KalturaItemViewHolder", "onVideoCompleted() called with: isErrorFinish = [" + isErrorFinish + "]");
    }

    @Override
    public final void onVideoError(int codeError, int extra) {
        Log.d("KalturaItemViewHolder", MiscUtil.concatWithInts(codeError, extra, "onVideoError() called with: codeError = [", "], extra = [", "]"));
        // Unlike completion, an error event is sent on every call while a video is set, with no
        // once-only flag.
        if (this.videoItem != null) {
            Context context = getContext();
            String title = Utils.cleanText(this.videoItem != null ? this.videoItem.getTitle() : null, true);
            String topic = this.videoItem != null ? this.videoItem.getCategoria() : null;
            String tags = this.videoItem != null ? this.videoItem.getVideoTags() : null;
            String category = this.videoItem != null ? this.videoItem.getProvider() : null;
            String videoId = this.videoItem != null ? this.videoItem.getId() : null;
            String origin = this.videoItem != null ? this.videoItem.getOrigin() : null;
            long durationValue = 0L;
            if (this.videoItem != null && this.videoItem.getDuration() != null) {
                durationValue = Util.toLongOrDefault(this.videoItem.getDuration(), 0L);
            }
            String durationText = Utils.getDurationTimeStr(durationValue);
            boolean premium = this.videoItem != null && this.videoItem.isLiveStream();
            String subtitle = this.videoItem != null ? this.videoItem.getAuthor() : null;
            String publishDate = this.videoItem != null ? this.videoItem.getDate() : null;
            // The publish date is sent as yyyyMMdd; it is left unchanged if it cannot be parsed
            try {
                Date date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(String.valueOf(publishDate));
                DateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                if (date != null) {
                    publishDate = format.format(date);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            AppUtils5.sendVideoMetadataEvent(context, "Video:Error", title, topic, tags, category, this.metadataFlag, videoId, origin, this.descriptionUrl, this.section, this.rid, "ExoPlayer", "false", durationText, "", premium, this.oid, subtitle, publishDate, this.localZoneId);
        }
    }

    @Override
    public final void loadAd(AdMediaInfo info, AdPodInfo podInfoHolder) {
        VideoCell videoCell = this.adPlayer;
        if (videoCell != null) {
            videoCell.loadAd(info, podInfoHolder);
        }
    }

    @Override
    public final void release() {
        // Only logs; the cell is kept.
        if (this.adPlayer != null) {
            Log.d("VideoIMASDK:", "VideoAdPlayer:release");
        }
    }

    @Override
    public final void hideControls() {
    }

    @Override
    public final void addCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {
        VideoCell videoCell = this.adPlayer;
        if (videoCell != null) {
            videoCell.contentCompleteListener = callback;
        }
    }

    @Override
    public final void playAd(AdMediaInfo info) {
        VideoCell videoCell = this.adPlayer;
        if (videoCell != null) {
            videoCell.playAd(info);
        }
    }

    @Override
    public final void pauseAd(AdMediaInfo info) {
        VideoCell videoCell = this.adPlayer;
        if (videoCell != null) {
            videoCell.pauseAd(info);
        }
    }

    @Override
    public final void stopAd(AdMediaInfo info) {
        // Stopping an ad cancels and drops the cell's ad progress timer; no other cell state
        // changes here.
        VideoCell videoCell = this.adPlayer;
        if (videoCell != null) {
            Log.d("VideoIMASDK:", "VideoAdPlayer:stopAd:" + info.getUrl());
            Log.i("VideoIMASDK:", "stopAdTracking");
            if (videoCell.progressTimer != null) {
                videoCell.progressTimer.cancel();
            }
            videoCell.progressTimer = null;
        }
    }

    @Override
    public final void setListener(Ad event) {
        // Opens a play interval when an ad starts. Ad duration is in seconds and is converted to
        // milliseconds: 15 s becomes 15000.
        this.playStartTime = Calendar.getInstance().getTimeInMillis();
        this.adDurationMillis = event != null ? (long) (event.getDuration() * 1000L) : 0L;
        // The fullscreen flag is true only while videoContainer is visible, which setFullscreen
        // arranges on entering fullscreen.
        AnalyticsDispatcher.INSTANCE.startAdvert(getContext(), this.videoItem != null ? this.videoItem.getId() : null, buildVideoPath(), this.adDurationMillis, this.playedMillis, this.videoContainer != null && this.videoContainer.getVisibility() == View.VISIBLE, this.postRoll ? com.ue.projects.framework.ueanalitica.utils.AdvType.POST_ROLL_LABEL : com.ue.projects.framework.ueanalitica.utils.AdvType.PRE_ROLL_LABEL);
    }

    /**
     * Joins section and rid with a slash, or gives the section alone when rid is empty: section
     * "news" and rid "home" give "news/home".
     */
    public final String buildVideoPath() {
        return StringJoiner2.concat(this.section, TextUtils.isEmpty(this.rid) ? "" : StringBuilderHelper.concat("/", this.rid));
    }

    /**
     * Closes the interval opened when the ad started, adding it to playedMillis, and then reports
     * the ad pause.
     */
    @Override
    public final void onPlaybackStart() {
        updatePlayedTime();
        this.playStartTime = 0L;
        AnalyticsDispatcher.INSTANCE.pauseAdvert(this.videoItem != null ? this.videoItem.getId() : null);
    }

    /**
     * Marks later ads as post-roll and reports the ad as stopped, passing adDurationMillis for
     * both time arguments.
     */
    @Override
    public final void onPlaybackEnd() {
        this.postRoll = true;
        AnalyticsDispatcher.INSTANCE.stopAdvert(getContext(), this.videoItem != null ? this.videoItem.getId() : null, this.adDurationMillis, this.adDurationMillis);
    }

    @Override
    public final void updateProgress(int currentPosition, int duration) {
        Log.d("KalturaItemViewHolder", MiscUtil.concatWithInts(currentPosition, duration, "onAdsError() called with: codeError = [", "], extra = [", "]"));
    }

    /**
     * Takes the session id from currentPosition and the played time from duration. The first call
     * with a video loaded sends Video:View and sets started, so later calls report content views
     * instead of the start record.
     */
    @Override
    public final void updateBuffer(long currentPosition, long duration) {
        if (this.sessionId == 0) {
            this.sessionId = currentPosition;
        }
        // Overwrites rather than adds, so time that updatePlayedTime folded in since the last call
        // is replaced.
        this.playedMillis = duration;
        if (this.started) {
            AnalyticsDispatcher.INSTANCE.trackContentView(getContext(), this.videoItem != null ? this.videoItem.getId() : null, this.section, this.sessionId, duration, this.videoContainer != null && this.videoContainer.getVisibility() == View.VISIBLE);
        } else {
            // Until started is set, which is on every call when no video is loaded, the start is
            // recorded through the callback variant.
            String category = this.videoItem != null ? this.videoItem.getProvider() : null;
            AnalyticsDispatcher.INSTANCE.recordEventWithCallback(getContext(), this.videoItem != null ? this.videoItem.getId() : null, this.videoItem != null ? this.videoItem.getTitle() : null, buildVideoPath(), this.sessionId, duration, this.videoContainer != null && this.videoContainer.getVisibility() == View.VISIBLE, category == null ? "" : category, this.videoItem != null ? this.videoItem.isLiveStream() : false);
        }
        // Opens a play interval unless one is already open, so repeated calls keep the earliest
        // start.
        if (this.playStartTime == 0) {
            this.playStartTime = Calendar.getInstance().getTimeInMillis();
        }
        // Re-arms the single pause report in onVideoDuration.
        this.progressSent = false;
        if (!this.started && this.videoItem != null) {
            Context context = getContext();
            String title = Utils.cleanText(this.videoItem != null ? this.videoItem.getTitle() : null, true);
            String topic = this.videoItem != null ? this.videoItem.getCategoria() : null;
            String tags = this.videoItem != null ? this.videoItem.getVideoTags() : null;
            String category = this.videoItem != null ? this.videoItem.getProvider() : null;
            String videoId = this.videoItem != null ? this.videoItem.getId() : null;
            String origin = this.videoItem != null ? this.videoItem.getOrigin() : null;
            long durationValue = 0L;
            if (this.videoItem != null && this.videoItem.getDuration() != null) {
                durationValue = Util.toLongOrDefault(this.videoItem.getDuration(), 0L);
            }
            String durationText = Utils.getDurationTimeStr(durationValue);
            boolean premium = this.videoItem != null && this.videoItem.isLiveStream();
            String subtitle = this.videoItem != null ? this.videoItem.getAuthor() : null;
            String publishDate = this.videoItem != null ? this.videoItem.getDate() : null;
            // The publish date is sent as yyyyMMdd; it is left unchanged if it cannot be parsed
            try {
                Date date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(String.valueOf(publishDate));
                DateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                if (date != null) {
                    publishDate = format.format(date);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            AppUtils5.sendVideoMetadataEvent(context, "Video:View", title, topic, tags, category, this.metadataFlag, videoId, origin, this.descriptionUrl, this.section, this.rid, "ExoPlayer", "false", durationText, "", premium, this.oid, subtitle, publishDate, this.localZoneId);
            this.started = true;
        }
        Log.d("KalturaItemViewHolder", "onVideoPlay() called with: duration = [" + currentPosition + "]");
    }
}
