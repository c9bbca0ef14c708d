/*
 * Shows a YouTube video inside a RecyclerView cell, either as a preview image that opens a
 * fullscreen activity (for items flagged as video CT) or as an inline web player, and reports
 * playback to analytics and tracking services. The static factories inflate a layout and build the
 * holder; both public bind methods funnel into bind, which sets up the title, the click handlers
 * and the player. The player listener then drives shared fields (mStarted, mPosition,
 * startTimeInMillis, onCurrentSecond, mDuration and the milestone flags) that every tracking call
 * reads. Percentage milestones only fire once onDuration has stored a non-zero mDuration.
 */
package com.gi.elmundo.main.holders.noticias;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.YoutubeFullscreenActivity;
import com.gi.elmundo.main.utils.DateUtils;
import com.gi.elmundo.main.utils.NoticiaUtils;
import com.gi.elmundo.main.utils.Utils;
import com.gi.elmundo.main.video.VideoLifecycleObserver;
import com.gi.elmundo.main.video.YoutubeUtils;
import com.marfeel.compass.core.model.multimedia.Event;
import com.ue.projects.framework.ueanalitica.analitica.UEAnalitica;
import com.ue.projects.framework.ueanalitica.manager.UETrackingManager;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementYoutube;
import com.ue.projects.framework.uecoreeditorial.clients.UEWebChromeClient;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.YoutubeCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEVideoFullscreenListener;
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSItemDetailFragment;
import com.ue.projects.framework.videos.youtube.PlaybackQuality;
import com.ue.projects.framework.videos.youtube.UEYTParams;
import com.ue.projects.framework.videos.youtube.YoutubePlayerView;

import java.util.Calendar;

public class EMYoutubeCellViewHolder extends YoutubeCellViewHolder {

    private static final String TAG = "YoutubeViewHolder";
    /**
     * Seconds; a jump between consecutive progress reports larger than this is treated as a user
     * seek rather than normal playback.
     */
    private static final int SEEK_RANGE = 2;

    /**
     * Cleaned title sent with every analytics call and fullscreen intent; set in bind from the
     * explicit analytics title, else the item title, else empty.
     */
    private String titleAnalytic = "";
    private String mNewsTitle = null;
    private String urlDetail = "";
    /**
     * Video length in milliseconds, filled by onDuration; while it is zero no percentage milestone
     * can be sent and sendAnalyticsEvent reports a zero duration.
     */
    protected long mDuration = 0;
    protected ImageView imageVideoCT;
    private final YoutubePlayerView mYoutubePlayerView;
    private final View mLayoutImageIconPlay;
    private boolean mAutoplay;
    /**
     * Last progress value reported by the player, in seconds; used to detect seeks and as the stop
     * time when the screen goes away before the video ends.
     */
    private double onCurrentSecond = 0;
    /**
     * Each milestone is sent at most once per play; initVideoParams clears them when the video is
     * replayed after ending.
     */
    private boolean track25Sent = false, track50Sent = false, track75Sent = false;

    /**
     * Accumulated watch time in milliseconds, grown by getVideoPosition from the running interval.
     */
    private long mPosition;
    /**
     * Zero means no interval is running (paused, seeked or not started); any other value is when
     * the current interval began.
     */
    private long startTimeInMillis;        //milliseconds
    private long videoStartedAt;           //milliseconds
    /**
     * State from the previous callback, used to recognise a replay (ENDED followed by PLAYING).
     */
    private YoutubePlayerView.STATE previousState;

    /**
     * mStarted becomes true on the first PLAYING event and stops bind from initialising the player
     * again; mFullscreen is updated by the chrome client and passed to tracking.
     */
    private boolean mStarted, mFullscreen;

    //Constructor
    public EMYoutubeCellViewHolder(View itemView){
        // Without the autoplay argument mAutoplay stays false, so bind falls back to the element's
        // own autoplay flag.
        super(itemView);
        imageVideoCT = itemView.findViewById(R.id.ue_cms_item_detail_youtube_videoct);
        mYoutubePlayerView = itemView.findViewById(R.id.youtube_player_view);
        mLayoutImageIconPlay = itemView.findViewById(R.id.layout_youtube_image_and_play_icon);
    }

    public EMYoutubeCellViewHolder(View itemView, boolean autoplay){
        super(itemView);
        // When true here, the element's autoplay flag can no longer turn it off in bind.
        mAutoplay = autoplay;
        imageVideoCT = itemView.findViewById(R.id.ue_cms_item_detail_youtube_videoct);
        mYoutubePlayerView = itemView.findViewById(R.id.youtube_player_view);
        mLayoutImageIconPlay = itemView.findViewById(R.id.layout_youtube_image_and_play_icon);
    }

    @Override
    public void recycleHolder() {
        // Restores the play control when the cell is recycled; the player itself is left as it is.
        if(play != null) {
            play.setVisibility(View.VISIBLE);
        }
    }

    public static RecyclerView.ViewHolder onCreateViewHolderYoutubeCell(ViewGroup viewGroup) {
        // Uses the standard cell layout with autoplay off.
        return onCreateViewHolderYoutubeCell(viewGroup, false);
    }

    public static RecyclerView.ViewHolder onCreateViewHolderYoutubeCellAutoplay(ViewGroup viewGroup,
                                                                                boolean autoplay) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.em_cell_youtube,
                viewGroup, false);
        return new EMYoutubeCellViewHolder(view, autoplay);
    }

    public static RecyclerView.ViewHolder onCreateViewHolderYoutubeCellAutoplay(ViewGroup viewGroup,
                                                                                boolean autoplay,
                                                                                boolean redes) {
        // redes selects the header variant of the layout; the holder is the same either way.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(redes ? R.layout.em_cell_youtube_header : R.layout.em_cell_youtube,
                viewGroup, false);
        return new EMYoutubeCellViewHolder(view, autoplay);
    }

    public static RecyclerView.ViewHolder onCreateViewHolderYoutubeCellFullscreen(Context context, boolean autoplay) {
        // Inflated with no parent, so the root view's layout params from the XML are not applied;
        // used for a fullscreen holder outside any list.
        View view = LayoutInflater.from(context).inflate(R.layout.em_cell_youtube_fs, null, false);
        return new EMYoutubeCellViewHolder(view, autoplay);
    }

    public static RecyclerView.ViewHolder onCreateViewHolderYoutubeCell(ViewGroup viewGroup,
                                                                        boolean redes) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(redes ? R.layout.em_cell_youtube_header : R.layout.em_cell_youtube, viewGroup, false);
        return new EMYoutubeCellViewHolder(view);
    }

    public void onBindViewHolderYoutubeNativeCell(ElementYoutube elementYoutube) {
        super.onBindViewHolderYoutubeCell(elementYoutube, null);
        // Minimal bind: the built YouTube URL stands in as the detail URL, provider is "youtube",
        // position is 0 and every other analytics field is null or false.
        String youtubeUrl = YoutubeUtils.INSTANCE.getYoutubeUrl(elementYoutube.getVideoId());

        bind(elementYoutube, 0, elementYoutube.getVideoId(), elementYoutube.getAutoplay(), null, "youtube",
                null, null, null, null, null, youtubeUrl, null, false,
                null, false, null, null, null);
    }

    public void onBindViewHolderYoutubeNativeCell( int listPosition, ElementYoutube elementYoutube,
                                            String categoria,
                                            String provider,
                                            String titleAnalitica,
                                            CMSItem item,
                                            String title,
                                            String section,
                                            String subsection,
                                            String urlDetail,
                                            String tags,
                                            boolean fullscreenAuto,
                                            UECMSListInteractionListener listener,
                                            boolean isLiveStream,
                                            String newsId,
                                            String author,
                                            String date) {
        super.onBindViewHolderYoutubeCell(elementYoutube, null);

        // Unlike the minimal overload, this passes the caller's detail URL and metadata, and the
        // provider defaults to "youtube" through fillProvider.
        bind(elementYoutube, listPosition, elementYoutube.getVideoId(), elementYoutube.getAutoplay(), categoria,
                fillProvider(provider), titleAnalitica, item, title, section, subsection,
                urlDetail, tags, fullscreenAuto, listener, isLiveStream, newsId, author, date);
    }

    private String fillProvider(String provider) {
        return provider == null ? "youtube" : provider;
    }

    /**
     * =================================
     * bind:
     * Codigo comun a los dos onBindViewHolderYoutubeNativeCell
     * =================================
     */
    private void bind(ElementYoutube elementYoutube,
                      final int listPosition,
                      final String videoId,
                      boolean autoplayParam,
                      String categoria,
                      String provider,
                      String titleAnalitica,
                      final CMSItem item,
                      String title,
                      String section,
                      String subsection,
                      String urlDetail,
                      String tags,
                      boolean fullscreenAuto,
                      final UECMSListInteractionListener listener,
                      final boolean isLiveStream,
                      String newsId,
                      String author,
                      String date)
    {

        // Hidden by default; shown again below only for video CT items, which use the image
        // instead of the player.
        if(mLayoutImageIconPlay!=null)
            mLayoutImageIconPlay.setVisibility(View.GONE);

        if(mYoutubePlayerView!=null){
            mYoutubePlayerView.setVisibility(View.VISIBLE);

            // The player page address comes from the master config key "youtube_player_url".
            mYoutubePlayerView.setPlayerUrl(UEMaster.getMaster(itemView.getContext()).getConfigExtraParam("youtube_player_url"));

            manageTitle(title, item);

            if(!TextUtils.isEmpty(titleAnalitica))
                this.titleAnalytic = Utils.cleanText(titleAnalitica);
            else
                this.titleAnalytic = item != null && !TextUtils.isEmpty(item.getTitulo()) ? Utils.cleanText(item.getTitulo()) : "";

            this.urlDetail = urlDetail;

            // Detail URL fallback: an empty argument is replaced by the item's link, so analytics
            // and the fullscreen intent still get a URL.
            if(TextUtils.isEmpty(this.urlDetail) && item != null)
                this.urlDetail = item.getLink();

            // Only wired when manageTitle has made the title visible, which requires an item.
            if(txtTitle!=null && item != null && txtTitle.getVisibility()==View.VISIBLE){
                txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        com.ue.projects.framework.uecoreeditorial.utils.Utils.preventMultiClick(v);

                        // Regular items open the news through the listener; video CT items forward
                        // the tap to the preview image, whose listener loadImage sets. A regular
                        // item with no listener does nothing.
                        if (listener != null && !item.isVideoCT()) {
                            listener.onNewsClick(listPosition, item,v);
                        } else if (item.isVideoCT()) {
                            if (imageVideoCT != null) {
                                imageVideoCT.performClick();
                            }
                        }
                    }
                });

            }
            //Si el youtube que tengo es un videoCT cargo la imagen con el icono de reproducir
            if (item != null && item.isVideoCT() && imageVideoCT != null) {
                if(mLayoutImageIconPlay!=null)
                    mLayoutImageIconPlay.setVisibility(View.VISIBLE);
                mYoutubePlayerView.setVisibility(View.GONE);
                loadImage(elementYoutube, imageVideoCT, new UECMSItemDetailFragment.OnVideoYoutubeClickListener() {

                    @Override
                    public void onYoutubeVideoClick(String name) {
                        // Starts the fullscreen player with the same metadata used for analytics;
                        // FLAG_ACTIVITY_NEW_TASK lets the start work even when the context is not
                        // an Activity.
                        Intent intent = new Intent(getContext(), YoutubeFullscreenActivity.class);
                        intent.putExtra("videoID", videoId);
                        intent.putExtra("title_video", titleAnalytic);
                        intent.putExtra("section_id", section);
                        intent.putExtra("url_news", EMYoutubeCellViewHolder.this.urlDetail);
                        intent.putExtra("video_cat", categoria);
                        intent.putExtra("video_tags", tags);
                        intent.putExtra("is_livestream", isLiveStream);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    }
                });
            } else {
                // Player setup runs only until playback has started once; rebinding the holder
                // after that leaves the running player untouched.
                if (!mStarted) {
                    mYoutubePlayerView.setAutoPlayerHeight(getContext());
                    // Joins section and subsection with a slash, e.g. "deportes" and "futbol" give
                    // "deportes/futbol"; an empty subsection leaves just the section.
                    String sectionFullPath = section + (!TextUtils.isEmpty(subsection) ? "/" + subsection : "");
                    // Registered before initialisation so that when the observer reports a
                    // lifecycle event, stopTrackers runs with complete set to false (a removal,
                    // not a completion).
                    observeLifecycleEvents(getContext(), videoId, sectionFullPath);

                    UEYTParams params = new UEYTParams();
                    // Autoplay from the constructor takes priority; otherwise the element's flag
                    // decides.
                    if(!mAutoplay)
                        mAutoplay = autoplayParam;

                    params.setAutoplay(mAutoplay ? 1 : 0);
                    params.setVolume(100);
                    params.setPlaybackQuality(PlaybackQuality.medium);
                    // Auto-fullscreen cells get the player's fullscreen option turned off (0);
                    // others get it on (1).
                    params.setEnableFullscreen(fullscreenAuto ? 0 : 1);
                    // Precondition: getContext() must return an Activity here, since it is cast
                    // directly.
                    UEWebChromeClient uemyWebCLient = new UEWebChromeClient((Activity) getContext(), new UEVideoFullscreenListener() {
                        @Override
                        public void setVideoFullscreen(boolean fullscreen) {
                            mFullscreen = fullscreen;
                        }
                    });

                    // In auto-fullscreen mode the player stays hidden for the first 1000 ms after
                    // setup, then is shown.
                    if(fullscreenAuto) {
                        mYoutubePlayerView.setVisibility(View.GONE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mYoutubePlayerView.setVisibility(View.VISIBLE);
                            }
                        }, 1000);
                    }

                    mYoutubePlayerView.initialize(videoId, params, uemyWebCLient, new YoutubePlayerView.YouTubeListener() {

                        @Override
                        public void onReady() {
                            Log.d(TAG, "onReady() idVideo: " + videoId + ", titulo: " + titleAnalytic);
                            // Registers the video with analytics using whatever mDuration
                            // onDuration has stored by this point.
                            UEAnalitica.initVideoItem(videoId, provider, provider, EMYoutubeCellViewHolder.this.urlDetail, titleAnalytic, "", "", "", DateUtils.Companion.getTimeStamp(), mDuration,isLiveStream);
                        }

                        @Override
                        public void onStateChange(YoutubePlayerView.STATE state) {
                            if (state == YoutubePlayerView.STATE.PLAYING) {
                                if (!mStarted) {
                                    // First PLAYING event: this branch marks the start, sends
                                    // "Video:View" and the play tracking once; later PLAYING
                                    // events go to the resume branch.
                                    mStarted = true;
                                    Log.d(TAG, "onVideoStarted:" + videoId);
                                    // Position is reset to zero and the interval starts now for
                                    // the first play.
                                    mPosition = 0;
                                    startTimeInMillis = getCurrentTime();

                                    sendAnalyticsEvent("Video:View", categoria, tags, provider, videoId, section, subsection,isLiveStream,newsId,author,date);

                                    // getVideoPosition here returns about zero, since mPosition
                                    // was just reset and the interval started a moment ago.
                                    UETrackingManager.getInstance().trackVideoPlay(getContext(), videoId, titleAnalytic, sectionFullPath, mDuration, getVideoPosition(), mFullscreen, provider,isLiveStream);
                                    UEAnalitica.trackVideoEvent(videoId, Event.PLAY, 0);
                                } else {
                                    Log.d(TAG, "onPlaying: " + videoId);
                                    if (getContext() == null)
                                        return;

                                    // After a pause or seek the interval was cleared, so resuming
                                    // opens a new one.
                                    if (startTimeInMillis == 0) {
                                        startTimeInMillis = getCurrentTime();
                                    }

                                    // Replay after the end: milestones and position are reset and
                                    // a new PLAY event is sent, as on a fresh start.
                                    if (previousState == YoutubePlayerView.STATE.ENDED) {
                                        initVideoParams();
                                        startTimeInMillis = getCurrentTime();
                                        UEAnalitica.trackVideoEvent(videoId, Event.PLAY, 0);
                                    }

                                    UETrackingManager.getInstance().trackVideoResume(getContext(), videoId, sectionFullPath, mDuration, getVideoPosition(), mFullscreen);
                                }

                            } else if (state == YoutubePlayerView.STATE.PAUSED) {
                                Log.d(TAG, "onPaused: " + videoId);
                                if (getContext() == null)
                                    return;
                                UETrackingManager.getInstance().trackMediaPause(getContext(), videoId, sectionFullPath, getVideoPosition());
                                // getVideoPosition above has already added the elapsed interval to
                                // mPosition; clearing the start time stops paused time from
                                // counting.
                                startTimeInMillis = 0;
                            } else if (state == YoutubePlayerView.STATE.ENDED) {
                                Log.d(TAG, "onVideoEnded: " + videoId);
                                if (getContext() == null)
                                    return;
                                // Completion reports the full duration as the stop time, then
                                // sends "Video:Complete".
                                stopTrackers(videoId, true, sectionFullPath);
                                sendAnalyticsEvent("Video:Complete", categoria, tags, provider, videoId, section, subsection,isLiveStream,newsId,author,date);
                            } else
                                Log.d(TAG, "onStateChange(" + state + ") idVideo: " + videoId);

                            // Not reached when an earlier branch returned because the context was
                            // null, so previousState keeps its older value in that case.
                            previousState = state;

                        }

                        @Override
                        public void onPlaybackQualityChange(String arg) {
                            Log.d(TAG, "onPlaybackQualityChange(" + arg + ") idVideo: " + videoId);
                        }

                        @Override
                        public void onPlaybackRateChange(String arg) {
                            Log.d(TAG, "onPlaybackRateChange(" + arg + ") idVideo: " + videoId);
                        }

                        @Override
                        public void onError(String arg) {
                            Log.d(TAG, "onError(" + arg + ") idVideo: " + videoId);
                            sendAnalyticsEvent("Video:Error", categoria, tags, provider, videoId, section, subsection,isLiveStream,newsId,author,date);
                        }

                        @Override
                        public void onApiChange(String arg) {
                            Log.d(TAG, "onApiChange(" + arg + ") idVideo: " + videoId);
                        }

                        @Override
                        public void onCurrentSecond(double second) {
                            Log.d(TAG, "onCurrentSecond(" + second + ") idVideo: " + videoId);

                            // Seek detection compares with the previous report, e.g. 10 then 11 is
                            // normal playback (diff 1), but 10 then 40 (diff 30 > 2) is handled as
                            // a seek to 40.
                            long newTime = (long) second;
                            if (validateSeek(newTime))
                                onSeekTo(newTime);
                            onCurrentSecond = second;

                            // Example: mDuration 120000 gives 120 s, and second 30 gives 25%.
                            // Because of the else-if chain at most one milestone goes out per
                            // report, so a jump to 80% sends 25 now, 50 on the next report and 75
                            // on the one after.
                            long durationInSec = mDuration / 1000;
                            if (durationInSec > 0) {
                                double progressPercent = (second * 100) / durationInSec;
                                Log.d(TAG, "progressPercent: " + progressPercent + "%");
                                if (progressPercent >= 25 && !track25Sent) {
                                    track25Sent = true;
                                    sendAnalyticsEvent("v_rep_25_del_video", categoria, tags, provider, videoId, section, subsection,isLiveStream,newsId,author,date);
                                } else if (progressPercent >= 50 && !track50Sent) {
                                    track50Sent = true;
                                    sendAnalyticsEvent("v_rep_50_del_video", categoria, tags, provider, videoId, section, subsection,isLiveStream,newsId,author,date);

                                } else if (progressPercent >= 75 && !track75Sent) {
                                    track75Sent = true;
                                    sendAnalyticsEvent("v_rep_75_del_video", categoria, tags, provider, videoId, section, subsection,isLiveStream,newsId,author,date);
                                }
                            }
                        }

                        @Override
                        public void onDuration(double duration) {
                            String msg = "onDuration(" + duration + ") idVideo: " + videoId;
                            // The player reports seconds; stored in milliseconds, e.g. 95.5
                            // becomes 95500.
                            mDuration = (long) (duration * 1000); //.miliseconds
                            Log.d(TAG, msg);
                        }

                        // Called only from onCurrentSecond when validateSeek passes; records the
                        // new position, reports the seek and clears the interval start so the next
                        // PLAYING begins a fresh interval.
                        public void onSeekTo(long position) {
                            String msg = "onSeekTo(" + position + ") idVideo: " + videoId;
                            mPosition = position;
                            UETrackingManager.getInstance().trackVideoSeek(videoId, position);
                            UETrackingManager.getInstance().trackMediaSeekPause(getContext(), videoId, sectionFullPath, getVideoPosition());
                            startTimeInMillis = 0;
                            Log.d(TAG, msg);
                        }

                        @Override
                        public void logs(String s) {
                            Log.d(TAG, s);
                        }
                    });
                }
            }
        }
    }

    private void sendAnalyticsEvent(String event, String categoria, String tags, String provider, String videoId, String section, String subsection, boolean isLivestream, String newsId, String author, String date) {
        // Fixed fields: site "elmundo.es", player "youtube", aspect "16:9"; the duration is
        // formatted from mDuration and the date is converted from day/month/year to yearmonthday
        // order.
        UEAnalitica.trackVideoAction(getContext(),
                event,
                titleAnalytic,
                "elmundo.es",
                categoria,
                tags,
                provider,
                false,
                mAutoplay,
                videoId,
                null,
                urlDetail,
                section,
                subsection,
                "youtube",
                "false",
                null,
                Utils.getDurationTimeStr(mDuration),
                "16:9",
                isLivestream,
                newsId,
                author,
                DateUtils.Companion.setFormat(date, "dd/MM/yyyy", "yyyyMMdd"),
                mNewsTitle);
    }

    private void manageTitle(String title, CMSItem item) {
        if(txtTitle!=null) {
            // Both a non-empty title argument and a non-empty item title are needed; the text
            // shown is loaded from the item, not from the title argument.
            if (!TextUtils.isEmpty(title) && item != null && item.getTitulo() != null && !item.getTitulo().isEmpty()) {
                NoticiaUtils.Companion.loadTitle(getContext(), item,
                        NoticiaUtils.Companion.getSectionTextColor(getContext(), item), false, null,
                        txtTitle, false);
            txtTitle.setVisibility(View.VISIBLE);
            }
            else
                txtTitle.setVisibility(View.GONE);
        }
    }

    private boolean validateSeek(long newPosition) {
        // Returns true when the new position differs from the last report by more than SEEK_RANGE
        // seconds in either direction.
        double diff = Math.abs(newPosition - onCurrentSecond);
        return diff > SEEK_RANGE;
    }

    private void observeLifecycleEvents(Context context, String videoId, String sectionFullPath) {
        Activity activity = Utils.getActivityFromContext(context);
        // Only ComponentActivity hosts expose a Lifecycle; with any other context no observer is
        // registered and stopTrackers is never called for removal.
        if (activity instanceof ComponentActivity) {
            VideoLifecycleObserver observer = new VideoLifecycleObserver();
            observer.registerObserver(((ComponentActivity) activity).getLifecycle(), () -> stopTrackers(videoId, false, sectionFullPath));
        }
    }

    private void stopTrackers(String videoId, boolean complete, String sectionFullPath) {
        // Complete uses mDuration; otherwise the last progress second truncated to an int, e.g.
        // 37.8 becomes 37 and then 37000 ms.
        long eventTime = (complete ? mDuration : (int) onCurrentSecond * 1000L);
        if (complete)
            UETrackingManager.getInstance().trackMediaStop(getContext(), videoId, sectionFullPath, mDuration, eventTime);
        else
            UETrackingManager.getInstance().trackMediaRemoved(getContext(), videoId, sectionFullPath, mDuration, eventTime);
        Log.d(TAG, "Evento stop en el momento "+(int) eventTime/1000);
        // The end event is sent in whole seconds, so 37000 ms becomes 37.
        UEAnalitica.trackVideoEvent(videoId, Event.END, (int) eventTime / 1000);
    }

    /**
     * Prepares a replay: clears the accumulated position, the running interval and the milestone
     * flags, and stamps videoStartedAt.
     */
    private void initVideoParams() {
        mPosition = 0;
        startTimeInMillis = 0;
        videoStartedAt = getCurrentTime();
        track25Sent = false;
        track50Sent = false;
        track75Sent = false;
    }

    private long getVideoPosition() {
        // Adds the time elapsed since the interval started, e.g. mPosition 5000 with an interval
        // started 2000 ms ago gives 7000; the start time is not moved.
        if (startTimeInMillis != 0) {
            mPosition += (getCurrentTime() - startTimeInMillis);
        }
        return mPosition;
    }

    private long getEventTime() {
        // Milliseconds since videoStartedAt was last stamped by initVideoParams.
        return getCurrentTime() - videoStartedAt;
    }

    private long getCurrentTime() {
        // Wall-clock time in milliseconds; all interval arithmetic uses this clock.
        return Calendar.getInstance().getTimeInMillis();
    }

    @Override
    public boolean hasToPreload() {
        // Tells the parent framework this cell does not need preloading.
        return false;
    }

    @Override
    public void onViewDetachedFromWindow() {
        // Detaching only logs; playback and trackers are not stopped here.
        Log.d("MCYoutubeCellVH", "onViewDetachedFromWindow: ");
    }
}
