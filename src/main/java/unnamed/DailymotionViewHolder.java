/*
 * Binds one video cell to a Dailymotion player and reports its playback to several analytics
 * calls. bind records the cell's context (origin, category, editorial tag, and series and
 * subsection from the section path), clears per-bind error state, registers a lifecycle observer
 * once per host and then calls createPlayer. createPlayer sizes the cell to the video's aspect
 * ratio and builds ad parameters from the shared AdUnitConfigStore config. It then attaches
 * listener objects that each receive this holder, schedules a task ten seconds later and asks the
 * SDK for a player. trackPlay, trackAdView and trackStop share the viewStartMs and accumulatedMs
 * timing fields, and toggleFullscreen moves playerView between the cell's container and a
 * fullscreen container.
 */
package unnamed;

import com.ue.projects.framework.ueeventosdeportivos.utils.SimpleDateFormatCaps;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import kotlin.text.StringsKt;
import com.gi.elmundo.main.utils.Utils;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.PlayerParameters;
import com.dailymotion.player.android.sdk.PlayerView;
import com.marfeel.compass.core.model.multimedia.Event;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEVideoDailymotion;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class DailymotionViewHolder extends BaseViewHolder3 {
    // ISO-8601 durations such as PT1H2M3.5S
    public static final kotlin.text.Regex DURATION_PATTERN = new kotlin.text.Regex("^PT(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+(?:\\.\\d+)?)S)?$");
    public String videoId;
    public boolean retrying;
    public boolean viewTracked;
    public boolean paused;
    /**
     * Video length in milliseconds. sendTrackingEvent divides it by 1000 to get seconds, trackStop
     * reports it as the watched time of a completed video, and trackPlay does nothing while it is
     * null.
     */
    public Long videoDuration;
    /**
     * When set, sendTrackingEvent uses this in place of videoDuration.
     */
    public Long durationOverride;
    /**
     * Ad length; trackAdView does nothing while it is null.
     */
    public Long adDuration;
    public long lastPosition;
    public boolean viewPending;
    public boolean adStarted;
    public boolean adViewTracked;
    public boolean adCompleted;
    public boolean videoCompleted;
    // Set once the player reports playback started (DailymotionPlayerListener.onPlayerStart); a
    // player error after that is not shown as the cell's error.
    public boolean isPlaying;
    public String origin;
    public String category;
    public String editorialTag;
    /**
     * Wall-clock milliseconds at which the current timed span began; 0 means no span is running,
     * and then getWatchedMs adds nothing.
     */
    public long viewStartMs;
    /**
     * Watched milliseconds, summed by getWatchedMs.
     */
    public long accumulatedMs;
    public boolean vertical;
    public PlayerView playerView;
    public ViewGroup fullscreenContainer;
    public FullscreenListener fullscreenListener;
    public boolean wasFullscreen;
    public Handler handler;
    public Activity observedHost;
    /**
     * Limits Video:Error to one event per bind: bind clears it and sendError sets it.
     */
    public boolean errorSent;
    public boolean retried;
    public String playlistId;
    public MultimediaVideo multimedia;
    public String playingVideoId;
    public final boolean autoPlayEnabled;
    public boolean fullscreen;
    public final View progressView;
    public final View reloadView;
    public final View errorView;
    public final ViewGroup playerContainer;
    public final Handler mainHandler;
    public final UpdateProgressRunnable timeoutTask;
    public String series;
    public String subsection;
    public com.ue.projects.framework.ueanalitica.utils.AdvType adPosition;
    public boolean autoPlay;
    /**
     * The layout's minimum height, read before createPlayer changes it, so the aspect-ratio resize
     * never goes below the cell's original minimum.
     */
    public final int minHeight;

    public DailymotionViewHolder(View view, boolean autoPlayEnabled, boolean isFullscreen) {
        super(view);
        this.autoPlayEnabled = autoPlayEnabled;
        this.fullscreen = isFullscreen;
        this.progressView = view.findViewById(com.gi.elmundo.main.R.id.dailymotion_progress);
        this.reloadView = view.findViewById(com.gi.elmundo.main.R.id.dailymotion_reload);
        this.errorView = view.findViewById(com.gi.elmundo.main.R.id.error_message_layout);
        this.playerContainer = (ViewGroup)view.findViewById(com.gi.elmundo.main.R.id.dailymotion_container);
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Any pending run of this task on mainHandler is removed at each bind and in sendError.
        this.timeoutTask = new UpdateProgressRunnable(10, this);
        this.series = "";
        this.subsection = "";
        // Ads start labelled as pre-roll, and trackAdView passes this label to startAdvert.
        this.adPosition = com.ue.projects.framework.ueanalitica.utils.AdvType.PRE_ROLL_LABEL;
        this.autoPlay = autoPlayEnabled;
        this.minHeight = view.getMinimumHeight();
    }

    /**
     * Uses the private id for private videos and the public id otherwise, returning "" instead of
     * null. With no multimedia it falls back to the image's file name, or to "" if that is null
     * too.
     */
    public static String resolveVideoId(MultimediaVideo multimedia, ImageTag image) {
        if (multimedia == null) return image.fileName != null ? image.fileName : "";
        String id = multimedia.isPrivate() ? multimedia.getPrivateId() : multimedia.getId();
        return id != null ? id : "";
    }

    /**
     * Gathers the video's metadata and the cell's context and sends them through
     * AppUtils5.sendVideoMetadataEvent, with str2 as the event name and str as the id; the callers
     * here pass "Video:View" or "Video:Error". Every multimedia read is null-guarded, so a null
     * video still sends an event built from the cell's own fields.
     */
    public final void sendTrackingEvent(MultimediaVideo multimediaVideo, String str, String str2) {
        Context context = getContext();
        String publisher = Utils.cleanText(multimediaVideo != null ? multimediaVideo.getTitle() : null, true);
        // A blank cleaned title counts as missing, and the cleaned category is used in its place.
        if (publisher == null || StringsKt.isBlank(publisher)) {
            publisher = null;
        }
        if (publisher == null) {
            publisher = Utils.cleanText(this.category, true);
        }

        String l = Utils.cleanText(multimediaVideo != null ? multimediaVideo.getCategoria() : null, true);
        String str8 = multimediaVideo != null ? multimediaVideo.getVideoTags() : null;
        String obj = multimediaVideo != null ? multimediaVideo.getProvider() : null;
        // A missing or blank provider is reported as "dailymotion"; a non-blank provider is sent
        // unchanged.
        if (obj != null && StringsKt.isBlank(obj)) {
            obj = null;
        }
        if (obj == null) {
            String provider = multimediaVideo != null ? multimediaVideo.getProvider() : null;
            if (provider != null && !StringsKt.isBlank(provider)) {
                obj = provider.toLowerCase(Locale.getDefault());
            } else {
                obj = "dailymotion";
            }
        }

        boolean z2 = this.autoPlay;
        String str10 = multimediaVideo != null ? multimediaVideo.getTitle() : null;
        String str11 = multimediaVideo != null ? multimediaVideo.getUrl() : null;
        String str12 = this.series;
        String l2 = Utils.cleanText(this.subsection, true);

        // The duration is taken from durationOverride, then videoDuration, then the video's own
        // duration string; every path ends in milliseconds.
        Long l3 = this.durationOverride;
        if (l3 == null) {
            l3 = this.videoDuration;
        }

        long longValue;
        if (l3 == null) {
            String str13 = multimediaVideo != null ? multimediaVideo.getDuration() : null;
            if (str13 != null && !StringsKt.isBlank(str13)) {
                // A plain integer string is read as seconds, so "125" becomes 125,000 ms.
                Number X1 = StringsKt.toLongOrNull(str13);
                if (X1 != null) {
                    longValue = X1.longValue() * 1000L;
                } else {
                    // Otherwise the trimmed, upper-cased text must match DURATION_PATTERN in full.
                    // "pt1h2m3.5s" gives 3,600 + 120 + 3 = 3,723 seconds, with the fraction
                    // truncated, or 3,723,000 ms. Absent parts count as 0, and text that does not
                    // match gives 0.
                    String upperCase = StringsKt.trim((CharSequence) str13).toString().toUpperCase(Locale.getDefault());
                    kotlin.text.MatchResult d = DURATION_PATTERN.matchEntire(upperCase);
                    if (d != null) {
                        String str14 = d.getGroupValues().get(1);
                        String str15 = d.getGroupValues().get(2);
                        String str16 = d.getGroupValues().get(3);
                        Long X12 = StringsKt.toLongOrNull(str14);
                        long longValue3 = (X12 != null ? X12.longValue() : 0L) * 3600L;
                        Long X13 = StringsKt.toLongOrNull(str15);
                        long longValue4 = (X13 != null ? X13.longValue() : 0L) * 60L + longValue3;
                        Double N1 = StringsKt.toDoubleOrNull(str16);
                        longValue = (longValue4 + (long) (N1 != null ? N1.doubleValue() : 0.0)) * 1000L;
                    } else {
                        longValue = 0L;
                    }
                }
            } else {
                longValue = 0L;
            }
        } else {
            longValue = l3;
        }

        // Converts to whole seconds; a result of zero or below is sent as null rather than "0".
        Long valueOf = Long.valueOf(longValue / 1000L);
        String valueOf2 = valueOf > 0 ? String.valueOf(valueOf.longValue()) : null;
        String str17 = this.vertical ? "9:16" : "16:9";
        boolean z3 = multimediaVideo != null && multimediaVideo.isLiveStream();
        String str18 = this.origin;
        String str19 = this.editorialTag;
        String str20 = multimediaVideo != null ? multimediaVideo.getDate() : null;

        String str5;
        try {
            // A date in dd/MM/yyyy form is re-emitted as yyyyMMdd. If parsing fails, including for
            // a null date, which String.valueOf turns into "null", the original value is sent as
            // it is.
            Date parse = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(String.valueOf(str20));
            DateFormat format = new SimpleDateFormatCaps("yyyyMMdd", Locale.getDefault());

            if (parse != null) {
                str5 = format.format(parse);
            } else {
                str5 = str20;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            str5 = str20;
        }
        String str21 = str5;
        String l4 = Utils.cleanText(this.category, true);
        AppUtils5.sendVideoMetadataEvent(context, str2, publisher, l, str8, obj, z2, str, str10, str11, str12, l2, "dailymotion", null, valueOf2, str17, z3, str18, str19, str21, l4);
    }

    public final void sendError(MultimediaVideo multimediaVideo, String str) {
        // Only the first error after a bind is reported, and the pending timeoutTask is removed
        // from mainHandler at the same time.
        if (this.errorSent) {
            return;
        }
        this.errorSent = true;
        mainHandler.removeCallbacks(timeoutTask);
        Log.d("DailymotionViewHolder", "video_error enviado: " + playlistId);
        sendTrackingEvent(multimediaVideo, str, "Video:Error");
    }

    @Override
    public final void onRecycled() {
    }

    public final void markStarted() {
        this.isPlaying = true;
    }

    /**
     * Adds the time since viewStartMs to accumulatedMs and stores the sum. For example, a span
     * started at 10,000 ms and read at 13,000 ms, with 2,000 ms already stored, returns 5,000.
     * When viewStartMs is 0, the stored total is returned unchanged.
     */
    public final long getWatchedMs() {
        if (this.viewStartMs != 0) {
            this.accumulatedMs = Calendar.getInstance().getTimeInMillis() - this.viewStartMs + this.accumulatedMs;
        }
        return this.accumulatedMs;
    }

    public final void createPlayer(ImageTag image, MultimediaVideo multimedia, Activity host, PlayerCallback callback) {
        boolean z = (multimedia != null) ? multimedia.isVertical() : false;
        this.vertical = z;
        Log.d("DailymotionViewHolder", "createPlayer: " + image.fileName + " isVertical=" + z + " (multimediaVideo=" + (multimedia != null) + ")");

        View view = this.itemView;
        // Outside fullscreen, the cell reserves height for the player from its width and the
        // video's aspect ratio.
        if (view != null && !this.fullscreen) {
            if (view.getWidth() > 0) {
                int width = view.getWidth();
                int ratio_w = 16;
                int ratio_h = 9;
                if (this.vertical) {
                    ratio_w = 9;
                    ratio_h = 16;
                }
                // For a cell 1080 pixels wide, landscape gives 1080 × 9 / 16 = 607 with integer
                // division, and vertical gives 1080 × 16 / 9 = 1920; either result is raised to
                // minHeight if it is smaller.
                view.setMinimumHeight(Math.max((width * ratio_h) / ratio_w, this.minHeight));
            } else {
                // When the view has no width yet, the resize is handed to a PreDrawListener
                // registered on the view tree.
                view.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(view, this));
            }
        }

        View view2 = this.progressView;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }

        View view3 = this.errorView;
        if (view3 != null) {
            view3.setVisibility(View.GONE);
        }

        // Each of the four ad values is read from the dailymotion entry of the shared
        // AdUnitConfigStore config. A built-in string is used when the config, the entry or the
        // value is missing.
        AdSlotHolder2 holder = AdUnitConfigStore.getInstance().config;
        UEVideoDailymotion adConfig = holder != null ? holder.dailymotion : null;
        String str;
        if (adConfig == null || (str = adConfig.getDynamiciu()) == null) {
            str = "YOUR_AD_UNIT_PATH";
        }

        AdSlotHolder2 holder2 = AdUnitConfigStore.getInstance().config;
        UEVideoDailymotion adConfig2 = holder2 != null ? holder2.dailymotion : null;
        String str2;
        if (adConfig2 == null || (str2 = adConfig2.getKeyvalues()) == null) {
            str2 = "t=deportes&tag=real-madrid";
        }

        AdSlotHolder2 holder3 = AdUnitConfigStore.getInstance().config;
        UEVideoDailymotion adConfig3 = holder3 != null ? holder3.dailymotion : null;
        String str3;
        if (adConfig3 == null || (str3 = adConfig3.getOtherparams()) == null) {
            str3 = "sz=640x360&vpos=preroll&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&description_url=https://www.news.example&ad_rule=0";
        }

        String str4 = multimedia != null ? multimedia.getUrl() : null;
        if (str4 == null) {
            str4 = "https://www.news.example";
        }

        // Token replacement is case-sensitive. [description_url] gets the video's URL or a
        // fallback, and [SZ] gets the size list chosen below; a string without these tokens passes
        // through unchanged.
        String U1 = StringsKt.replace(str3, "[description_url]", str4, false);

        AdSlotHolder2 holder4 = AdUnitConfigStore.getInstance().config;
        UEVideoDailymotion adConfig4 = holder4 != null ? holder4.dailymotion : null;
        String str5;
        // Vertical videos use the config's vertical sizes and other videos the regular size; a
        // blank configured value also falls back to the default.
        if (this.vertical) {
            str5 = adConfig4 != null ? adConfig4.getSzVertical() : null;
            if (str5 == null || StringsKt.isBlank(str5)) {
                str5 = "360x640|720x1280|1080x1920";
            }
        } else {
            str5 = adConfig4 != null ? adConfig4.getSz() : null;
            if (str5 == null || StringsKt.isBlank(str5)) {
                str5 = "640x360";
            }
        }

        String U12 = StringsKt.replace(U1, "[SZ]", str5, false);

        String str8 = multimedia != null ? multimedia.getCategoria() : null;
        // The [tema] and [tags] tokens in keyvalues are filled with the cleaned category and tags
        // only when those are non-null; otherwise the tokens stay in the string.
        if (str8 != null) {
            str2 = StringsKt.replace(str2, "[tema]", Utils.cleanText(multimedia.getCategoria(), true), false);
        }

        String str9 = multimedia != null ? multimedia.getVideoTags() : null;
        if (str9 != null) {
            str2 = StringsKt.replace(str2, "[tags]", Utils.cleanText(multimedia.getVideoTags(), true), false);
        }

        // The three ad strings reach the player only through this map's "dynamiciu", "keyvalues"
        // and "otherparams" keys.
        PlayerParameters playerParameters = new PlayerParameters(MapBuilders.newMapOf(new Pair2("dynamiciu", str), new Pair2("keyvalues", str2), new Pair2("otherparams", U12)));

        View view4 = this.reloadView;
        if (view4 != null) {
            // The reload view gets a PlayerClickListener that holds the same callback, image,
            // video and host as this call.
            view4.setOnClickListener(new PlayerClickListener(callback, this, image, multimedia, host));
        }

        // The current video and its resolved id are kept on the holder, which every listener built
        // below receives.
        this.multimedia = multimedia;
        this.playingVideoId = resolveVideoId(multimedia, image);

        // A fresh handler is created on every call, and the previous one's pending task is dropped.
        // The deferred task runs 10 seconds after the player is requested.
        if (this.handler != null) this.handler.removeCallbacksAndMessages(null);
        this.handler = new Handler(Looper.getMainLooper());
        this.handler.postDelayed(new DeferredShowTask(callback, this, image, multimedia, host), 10000L);

        Context context = getContext();
        // The player id comes from the master config's "playerId_dailymotion" extra parameter,
        // with a fallback when that parameter is absent.
        String playerId = com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster.getMaster(getContext()).getConfigExtraParam("playerId_dailymotion", "YOUR_PLAYER_ID");

        String str10 = image.fileName;
        String str11 = multimedia != null ? multimedia.getPlaylist() : null;

        DailymotionSetupListener setupListener = new DailymotionSetupListener(this, host, multimedia, image);
        PlayerPlaylistListener playlistListener = new PlayerPlaylistListener(this, multimedia, image);
        DailymotionPlayerListener playerListener = new DailymotionPlayerListener(callback, this, image, multimedia, host);
        PlayerErrorListener errorListener = new PlayerErrorListener(this, multimedia, image);

        // The retry suffix affects only the log line below.
        String str13 = "";
        if (this.retrying) {
            str13 = " - retrying";
        }

        if (str11 != null && str11.length() != 0) {
            Log.d("DailymotionViewHolder", "createPlayer: " + str10 + " (playlist: " + str11 + ") " + str13);
        } else {
            Log.d("DailymotionViewHolder", "createPlayer: " + str10 + " " + str13);
        }

        // The four listeners built above, each given this holder, are handed to the SDK together
        // with the image's file name as the video and the optional playlist.
        Dailymotion.INSTANCE.createPlayer(context, playerId, str10, str11, playerParameters, playerListener, playlistListener, errorListener, setupListener);

        // playerView is not assigned in this method, so in fullscreen this notifies whichever
        // player view the holder already holds.
        if (this.fullscreen && this.playerView != null) {
            this.playerView.notifyFullscreenChanged();
        }
    }

    /**
     * Passes series, plus either "/" and the subsection or an empty string, to StringJoiner2.join;
     * an empty subsection adds no slash.
     */
    public final String getSectionPath() {
        String subsection = this.subsection;
        String suffix = TextUtils.isEmpty(subsection) ? "" : "/" + subsection;
        return StringJoiner2.join(this.series, suffix);
    }

    public final void bind(Activity host, ImageTag image, MultimediaVideo multimedia, String origin, String category, String editorialTag, String sectionPath, ContainerProvider containerProvider, PlayerCallback callback, FullscreenListener listener) {
        // Without a host, nothing is changed and no player is created.
        if (host == null) return;

        if (containerProvider != null) {
            // The fullscreen container is replaced only when a provider is given; otherwise the
            // previous container is kept.
            this.fullscreenContainer = containerProvider.getFullscreenContainer();
        }
        this.fullscreenListener = listener;
        this.videoId = resolveVideoId(multimedia, image);
        String mediaId = image.fileName;

        // The destroy observer is registered once per host activity.
        if (host instanceof androidx.lifecycle.LifecycleOwner && this.observedHost != host) {
            this.observedHost = host;
            VideoLifecycleObserver videoLifecycleObserver = new VideoLifecycleObserver();
            androidx.lifecycle.Lifecycle lifecycle = ((androidx.lifecycle.LifecycleOwner) host).getLifecycle();
            videoLifecycleObserver.controller = new HtmlSerializer(5, this, mediaId, false);
            lifecycle.addObserver(videoLifecycleObserver);
        }

        this.origin = origin;
        this.category = category;
        // The editorial tag is lower-cased with the default locale before it is stored.
        this.editorialTag = editorialTag != null ? editorialTag.toLowerCase(Locale.getDefault()) : null;

        // The first element of Utils.getAnaliticaTags' result becomes series, and the second, or
        // "" when it is null, becomes subsection.
        String[] parts = Utils.getAnaliticaTags(sectionPath);
        this.series = parts[0];
        this.subsection = parts[1] != null ? parts[1] : "";

        Log.d("DailymotionViewHolder", "onBindViewHolder: " + image.fileName);
        // The previous video's error, retry and playlist state is cleared before the new player is
        // requested.
        mainHandler.removeCallbacks(this.timeoutTask);
        this.errorSent = false;
        this.retried = false;
        this.playlistId = null;

        createPlayer(image, multimedia, host, callback);
    }

    public final void trackPlay(MultimediaVideo multimedia, ImageTag image) {
        // No play is tracked until videoDuration is known.
        if (this.videoDuration == null) return;

        String mediaId;
        if (multimedia == null) {
            mediaId = image.fileName;
        } else if (multimedia.isPrivate()) {
            mediaId = multimedia.getPrivateId();
        } else {
            mediaId = multimedia.getId();
        }

        // Once a view has been tracked, later plays only send trackContentView with the last
        // position. The first play instead initialises the video item, sends a PLAY event at
        // position 0 and records the event through AnalyticsDispatcher.
        if (this.viewTracked) {
            AnalyticsDispatcher.INSTANCE.trackContentView(getContext(), mediaId, this.series, this.videoDuration, this.lastPosition, this.fullscreen);
        } else {
            String imageId = image.fileName;
            String mediaTitle = multimedia != null ? multimedia.getProvider() : null;
            String str8 = mediaTitle == null ? "" : mediaTitle;
            String str9 = multimedia != null ? multimedia.getProvider() : null;
            String description = str9 == null ? "" : str9;
            String str10 = multimedia != null ? multimedia.getUrl() : null;
            String url = str10 == null ? "" : str10;
            String str11 = multimedia != null ? multimedia.getTitle() : null;
            String section = str11 == null ? "" : str11;
            // Start time in seconds since the epoch.
            Long now = System.currentTimeMillis() / 1000L;
            Long duration = this.videoDuration;

            com.ue.projects.framework.ueanalitica.analitica.UEAnalitica.initVideoItem(imageId, str8, description, url, section, "", "", "", now, duration != null ? duration.longValue() : 0L, multimedia != null ? multimedia.isLiveStream() : false);

            AppUtils5.trackMarfeelEvent(mediaId, Event.PLAY, 0);

            Context context = getContext();
            String sectionName = multimedia != null ? multimedia.getTitle() : null;
            String sectionPath = getSectionPath();
            Long duration2 = this.videoDuration;
            long durationMs = duration2 != null ? duration2.longValue() : 0L;
            String source = multimedia != null ? multimedia.getProvider() : null;
            AnalyticsDispatcher.INSTANCE.recordEventWithCallback(context, mediaId, sectionName, sectionPath, durationMs, this.lastPosition, this.fullscreen, source != null ? source : "", multimedia != null && multimedia.isLiveStream());
        }

        // Timing starts only when no span is running, so repeated plays do not restart it.
        if (this.viewStartMs == 0) {
            this.viewStartMs = Calendar.getInstance().getTimeInMillis();
        }

        this.viewPending = false;

        // The Video:View metadata event goes out once while viewTracked stays set. When there is
        // no video object it is not sent, but the flag is still set.
        if (!this.viewTracked) {
            if (multimedia != null) sendTrackingEvent(multimedia, mediaId, "Video:View");
            this.viewTracked = true;
        }

        Log.d("DailymotionViewHolder", "track VideoView called with: duration = [" + this.videoDuration + "]");
    }

    public final void trackAdView(MultimediaVideo multimedia, ImageTag image) {
        // Each ad is tracked once; PlayerErrorListener.onAdEnd clears the flag for the next one.
        if (this.adDuration == null || this.adViewTracked) return;
        this.adViewTracked = true;

        // Setting viewStartMs to now just before getWatchedMs makes the added span about zero, so
        // the position passed to startAdvert is essentially the stored accumulatedMs.
        this.viewStartMs = Calendar.getInstance().getTimeInMillis();

        String mediaId = multimedia == null ? image.fileName : multimedia.isPrivate() ? multimedia.getPrivateId() : multimedia.getId();

        Context context = getContext();
        String str = getSectionPath();
        Long duration = this.adDuration;
        AnalyticsDispatcher.INSTANCE.startAdvert(context, mediaId, str, duration != null ? duration.longValue() : 0L, getWatchedMs(), this.fullscreen, this.adPosition);
        // Cleared so the ad's playing time is not added to the video position.
        this.viewStartMs = 0;

        Log.d("DailymotionViewHolder", "track VideoView for Ads called with: duration = [" + this.adDuration + "]");
    }

    /**
     * Reports a stop for the given id; a null videoDuration is reported as 0, both for the length
     * and, when completed, for the watched time.
     */
    public final void trackStop(String videoId, boolean completed) {
        long watchedMs;
        // When completed, the full duration is reported as watched. Otherwise the measured time is
        // used. The last event takes whole seconds, so 90,500 ms becomes 90.
        if (completed) {
            Long videoDuration = this.videoDuration;
            watchedMs = videoDuration != null ? videoDuration : 0L;
            Context context = getContext();
            Long duration = this.videoDuration;
            AnalyticsDispatcher.INSTANCE.stopMedia(context, videoId, this.series, duration != null ? duration.longValue() : 0L, watchedMs);
        } else {
            watchedMs = getWatchedMs();
            Context context = getContext();
            Long duration = this.videoDuration;
            AnalyticsDispatcher.INSTANCE.stopAndRemoveMedia(context, videoId, this.series, duration != null ? duration.longValue() : 0L, watchedMs);
        }

        Log.d("DailymotionViewHolder", "Evento stop en el momento " + watchedMs);
        AppUtils5.trackMarfeelEvent(videoId, Event.END, (int) (watchedMs / 1000L));
    }

    public final void toggleFullscreen(Activity activity, PlayerCallback playerCallback) {
        // The flag is flipped first, so every step below sees the new state.
        this.fullscreen = !this.fullscreen;
        if (this.playerView != null) {
            this.playerView.notifyFullscreenChanged();
        }
        View fullscreenContainer = this.fullscreenContainer;
        if (fullscreenContainer != null) {
            // A no-op click listener makes the container clickable, so it consumes taps instead of
            // passing them to the views underneath.
            fullscreenContainer.setOnClickListener(new NoOpClickListener3());
            // wasFullscreen is read before the move, and it decides whether TaskRunner6 is posted
            // below.
            boolean z = this.wasFullscreen;
            if (this.fullscreen) {
                if (this.playerContainer != null) {
                    // Entering fullscreen empties the cell's container, notifies the callback and
                    // moves playerView into the fullscreen container, which is then shown.
                    this.playerContainer.removeAllViews();
                }
                if (playerCallback != null) {
                    playerCallback.onEnterFullscreen(this);
                }
                // A view can have only one parent, so playerView is detached from its current
                // parent before addView.
                if ((this.playerView != null ? this.playerView.getParent() : null) instanceof ViewGroup) {
                    ((ViewGroup) this.playerView.getParent()).removeView(this.playerView);
                }
                ViewGroup view2 = this.fullscreenContainer;
                if (view2 != null) {
                    view2.addView(this.playerView);
                }
                View view3 = this.fullscreenContainer;
                if (view3 != null) {
                    view3.setVisibility(View.VISIBLE);
                }
            } else {
                // Leaving fullscreen reverses this: the fullscreen container is emptied,
                // playerView goes back to playerContainer and the container is hidden.
                if (this.fullscreenContainer != null) {
                    this.fullscreenContainer.removeAllViews();
                }
                if ((this.playerView != null ? this.playerView.getParent() : null) instanceof ViewGroup) {
                    ((ViewGroup) this.playerView.getParent()).removeView(this.playerView);
                }
                ViewGroup viewGroup = this.playerContainer;
                if (viewGroup != null) {
                    viewGroup.addView(this.playerView);
                }
                View view4 = this.fullscreenContainer;
                if (view4 != null) {
                    view4.setVisibility(View.GONE);
                }
            }
            if (z) {
                // Posted on the calling thread's looper, which must exist or requireNonNull
                // throws; it runs 800 ms later.
                new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(new TaskRunner6(9, this), 800L);
            }
            if (this.fullscreenListener != null) {
                this.fullscreenListener.setFullscreen(this.fullscreen, false);
            }
            // On entry the aspect layout is applied at once, at 16:9 or at 9:16 for vertical
            // video. On exit it waits for the parent's next global layout through
            // AspectLayoutListener.
            if (this.fullscreen) {
                this.playerView.getClass();
                ScreenUtils.addAspectLayout(activity, this.playerView, this.vertical ? 9 : 16, this.vertical ? 16 : 9);
            } else {
                if (!this.fullscreen) {
                    this.playerView.getClass();
                    int i = this.vertical ? 9 : 16;
                    int i2 = this.vertical ? 16 : 9;
                    if (activity != null) {
                        try {
                            if (this.playerView.getParent() instanceof ViewGroup) {
                                ViewGroup viewGroup2 = (ViewGroup) this.playerView.getParent();
                                viewGroup2.getViewTreeObserver().addOnGlobalLayoutListener(new AspectLayoutListener(viewGroup2, 1, activity, i, i2, this.playerView));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (!this.fullscreen) {
            // Without a fullscreen container, leaving fullscreen is handed to the activity's back
            // handling, and entering changes only the flag and notifies the player.
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }
}
