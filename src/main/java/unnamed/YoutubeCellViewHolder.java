/*
 * Shows a YouTube video in a list cell, either as an inline player or, for video CT items, as a
 * thumbnail with a play icon. bind fills the kicker-and-title line and picks the caption and link.
 * It then either loads the thumbnail or configures and initializes the player with a listener and
 * a lifecycle observer; bindYoutubeLink and bindItem set the embed content and then delegate to
 * bind. Fields holding playback position, elapsed time and flags are read by trackShare and
 * trackStop when sending analytics.
 */
package unnamed;

import kotlin.text.StringsKt;
import com.gi.elmundo.main.utils.Utils;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.gi.elmundo.main.R;
import com.marfeel.compass.core.model.multimedia.Event;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;
import com.ue.projects.framework.videos.youtube.YoutubePlayerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class YoutubeCellViewHolder extends BaseViewHolder {
    public final YoutubePlayerView playerView;
    public int position;
    /**
     * Starts as the constructor's isFirstVideo (false with the one-argument constructor) and, once
     * true, is never reset here; bind uses it for the external-frame flag and trackShare reports
     * it.
     */
    public boolean playedOnce;
    public String caption = "";
    public String link = "";
    /**
     * Wall-clock start of the running span; zero means none is running.
     */
    public long startTimeMs;
    public long elapsedMs;
    /**
     * positionMs and positionSeconds are read by trackStop, and positionMs also gives trackShare
     * its duration string.
     */
    public long positionMs = 0L;
    public double positionSeconds = 0.0;
    public boolean isStopped = false;
    public boolean isTracking = false;
    public boolean isPaused = false;
    public boolean playbackStarted;
    /**
     * When true, bind returns before setting up the player again for non-CT items.
     */
    public boolean autoPlayStarted;
    /**
     * Written by the full-screen callback that bind hands to the player.
     */
    public boolean fullscreen;
    public final ImageView thumbnail;
    public final View playIconLayout;

    /**
     * Views are looked up by id, so each may be null in a layout lacking it, and bind checks all
     * three before use.
     */
    public YoutubeCellViewHolder(View itemView, boolean isFirstVideo) {
        super(itemView);
        this.playedOnce = isFirstVideo;
        this.thumbnail =
            ((ImageView) itemView.findViewById(R.id.ue_cms_item_detail_youtube_videoct));
        this.playerView = itemView.findViewById(R.id.youtube_player_view);
        this.playIconLayout =
            itemView.findViewById(R.id.layout_youtube_image_and_play_icon);
    }

    /**
     * Header cells use their own layout, and both layouts go through the one-argument constructor,
     * so playedOnce starts false.
     */
    public static YoutubeCellViewHolder create(ViewGroup parent, boolean useHeaderStyle) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutRes = useHeaderStyle ? R.layout.em_cell_youtube_header : R.layout.em_cell_youtube;
        View view = inflater.inflate(layoutRes, parent, false);
        return new YoutubeCellViewHolder(view);
    }

    @Override
    public final void showImageView() {
        ImageView imageView = this.imageView;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onViewDetachedFromWindow() {
        Log.d("MCYoutubeCellVH", "onViewDetachedFromWindow: ");
    }

    /**
     * Hides the play icon, then does everything else only if playerView exists. In that case it
     * shows the player with the URL from stored config, builds the kicker line, caption and link,
     * and then either shows the CT thumbnail or sets up and initializes the player.
     */
    public final void bind(VideoEmbed embed, int position, String videoId, boolean isFirstVideo,
        String type, String source, String caption, NewsItem news, String headline,
        String category, String subcategory, String videoUrl, String title, boolean autoPlayEnabled,
        ItemClickListener2 onItemClicked, boolean isSectionHeader, String userId,
        String listType, String authorName) {
        if (this.playIconLayout != null) {
            this.playIconLayout.setVisibility(View.GONE);
        }

        if (this.playerView != null) {
            this.playerView.setVisibility(View.VISIBLE);
            String playerUrl =
                MasterManager.loadFromPreferences(this.itemView.getContext())
                    .getConfigValue("youtube_player_url", null);
            this.playerView.setPlayerUrl(playerUrl);
            TextView kickerTextView = this.titleView;
            if (kickerTextView != null) {
                // The kicker line appears only when a headline is given and the news has a
                // non-empty title; otherwise it is hidden.
                if (!TextUtils.isEmpty(headline) && news != null && news.getTitulo() != null &&
                    !news.getTitulo().isEmpty()) {
                    Context context = this.getContext();
                    // The video-section color is used only in light theme for news assigned to the
                    // flex_entertaiment_videos block; every other case uses brand color 2.
                    int color = (Utils.isDarkTheme(this.getContext()) ||
                        news.getAssignedBlock() == null ||
                        !StringUtils3.areEqual(news.getAssignedBlock(), "flex_entertaiment_videos")) ?
                        R.color.primary_color_brand_2 : R.color.video_section_cintillo;
                    // Kicker text falls back from the cintillo to the antetitulo (Article2 only)
                    // and then to the section name.
                    String kickerText = news.getCintillo();
                    if (TextUtils.isEmpty(kickerText)) {
                        kickerText =
                            news instanceof Article2 ? ((Article2) news).getAntetitulo() : "";
                        if (TextUtils.isEmpty(kickerText)) {
                            kickerText = news.getSectionName();
                        }
                    }

                    // A kicker ending in a period gets a space; otherwise ". " is added, so
                    // "Sport" becomes "Sport. ". The kicker is colored, and the HTML-parsed title
                    // is appended after it.
                    if (!TextUtils.isEmpty(kickerText)) {
                        kickerText = StringsKt.endsWith(kickerText, ".", false) ? kickerText + " " :
                            kickerText + ". ";
                        SpannableString kicker = new SpannableString(kickerText);
                        kicker.setSpan(new ForegroundColorSpan(context.getColor(color)), 0,
                            kicker.length(), 0);
                        kickerTextView.setText(kicker);
                        String newsTitle = news.getTitulo();
                        if (newsTitle != null) {
                            kickerTextView.append(Html.fromHtml(newsTitle, 0));
                        }
                    } else {
                        // With no kicker text, the title alone is shown after a leading space.
                        kickerTextView.setText(Html.fromHtml(" " + (news.getTitulo() != null ? news.getTitulo() : ""), 0));
                    }

                    // Blog posts get the semi-bold font, in italic unless the news asks to omit
                    // italics.
                    if (news.getType() != null &&
                        StringUtils3.areEqual(news.getType(), "blogpost")) {
                        kickerTextView.setTypeface(ResourcesCompat.getFont(context, news.isOmitirCursiva() ?
                            R.font.mundo_semi_bold : R.font.mundo_semi_bold_italic));
                    }

                    kickerTextView.setVisibility(View.VISIBLE);
                } else {
                    kickerTextView.setVisibility(View.GONE);
                }
            }

            String captionToUse;
            // The caption prefers the given caption, then the news title, each cleaned by
            // Utils.cleanText, and otherwise is empty.
            if (!TextUtils.isEmpty(caption)) {
                captionToUse = Utils.cleanText(caption, true);
            } else if (news != null && !TextUtils.isEmpty(news.getTitulo())) {
                captionToUse = Utils.cleanText(news.getTitulo(), true);
            } else {
                captionToUse = "";
            }

            this.caption = captionToUse;
            this.link = videoUrl;
            // An empty videoUrl falls back to the news link.
            if (TextUtils.isEmpty(videoUrl) && news != null) {
                this.link = news.getLink();
            }

            // The click listener is attached only when the kicker was made visible above.
            if (kickerTextView != null && news != null && kickerTextView.getVisibility() == View.VISIBLE) {
                kickerTextView.setOnClickListener(new KickerClickListener(this, onItemClicked,
                    news, position));
            }

            // Video CT items show the thumbnail and play icon instead of the player, and the image
            // listener receives the resolved link.
            if (news != null && news.isVideoCT() && this.thumbnail != null) {
                if (this.playIconLayout != null) {
                    this.playIconLayout.setVisibility(View.VISIBLE);
                }

                this.playerView.setVisibility(View.GONE);
                this.loadImage(embed, this.thumbnail, new VideoCtImageListener(this, videoId, category,
                    this.link, type, title, isSectionHeader));
            } else {
                String iframeSource;
                String videoPositionName;
                boolean firstVideoForPlayer;
                if (this.autoPlayStarted) {
                    return;
                }

                this.playerView.setAutoPlayerHeight(this.getContext());
                iframeSource = "";
                // videoPositionName is category followed, when subcategory is non-empty, by a
                // suffix built from "/" and subcategory; a null category turns into the text
                // "null".
                if (!TextUtils.isEmpty(subcategory)) {
                    iframeSource = StringBuilderHelper.concat("/", subcategory);
                }

                videoPositionName = category + iframeSource;
                Activity activity = SafeActivityDialog.findActivity(this.getContext());
                // Only activities that own a lifecycle get the observer, which calls trackStop
                // with completed false and passes videoId and videoPositionName as its type and
                // source.
                if (activity instanceof androidx.lifecycle.LifecycleOwner) {
                    com.gi.elmundo.main.video.VideoLifecycleObserver lifecycleObserver =
                        new com.gi.elmundo.main.video.VideoLifecycleObserver();
                    androidx.lifecycle.Lifecycle lifecycle =
                        ((androidx.lifecycle.LifecycleOwner) activity).getLifecycle();
                    // When the screen is destroyed the video is reported as removed at its position.
                    lifecycleObserver.registerObserver(lifecycle,
                        () -> trackStop(videoId, videoPositionName, false));
                }

                PlayerParams playerParams = new PlayerParams(1);
                // The external-frame flag is on if playedOnce is already set or this is the first
                // video, and the second case also sets playedOnce, so later binds keep the flag
                // on.
                firstVideoForPlayer = this.playedOnce;
                boolean setExternalFrameInDm = firstVideoForPlayer;
                if (!firstVideoForPlayer && isFirstVideo) {
                    setExternalFrameInDm = true;
                    this.playedOnce = true;
                }

                playerParams.framePlayerViewVisiblesInDm = setExternalFrameInDm ? 1 : 0;
                playerParams.origin = 2;
                // The flags are ints: mute is 1 when auto-play is off and 0 when it is on.
                playerParams.mute = !autoPlayEnabled ? 1 : 0;
                // The context must be an Activity or the cast throws; the callback stores each
                // full-screen change in fullscreen.
                com.ue.projects.framework.uecoreeditorial.clients.UEWebChromeClient fullscreenHandler =
                    new com.ue.projects.framework.uecoreeditorial.clients.UEWebChromeClient((Activity) this.getContext(),
                        fullscreen -> this.fullscreen = fullscreen);
                // With auto-play, the player starts hidden, and an UpdateProgressRunnable built
                // with 11 and this is posted to run one second later.
                if (autoPlayEnabled) {
                    this.playerView.setVisibility(View.GONE);
                    (new Handler()).postDelayed(new UpdateProgressRunnable(11, this), 1000L);
                }

                // The listener gets the resolved link and videoPositionName, so player events are
                // tracked under the same names as the stop event.
                this.playerView.initialize(videoId, playerParams, fullscreenHandler,
                    new YoutubePlayerListener(this, videoId, source, this.link, isSectionHeader, type,
                        title, category, subcategory, userId, listType, authorName,
                        videoPositionName));
            }
        }
    }

    /**
     * Binds a bare embed with position 0, source "youtube", embed.embedded as isFirstVideo and a
     * watch URL built from the video id. There is no news, so there is no kicker and no click
     * listener, and auto-play is off.
     */
    public final void bindYoutubeLink(VideoEmbed embed) {
        this.setContent(embed, null);
        bind(embed, 0, embed.videoId, embed.embedded, null, "youtube", null, null, null, null,
            null, StringBuilderHelper.concat("https://www.youtube.com/watch?v=", embed.videoId), null,
            false, null, false, null, null, null);
    }

    /**
     * Sets the embed content, then binds with a null source replaced by "youtube" and
     * embed.embedded as isFirstVideo.
     */
    public final void bindItem(int position, VideoEmbed embed, String type, String source,
        String caption, NewsItem news, String headline, String category, String subcategory,
        String videoUrl, String title, boolean autoPlayEnabled, CmsListFragment onItemClicked,
        boolean isSectionHeader, String userId, String listType, String authorName) {
        this.setContent(embed, null);
        bind(embed, position, embed.videoId, embed.embedded, type, source == null ?
            "youtube" : source, caption, news, headline, category, subcategory,
            videoUrl, title, autoPlayEnabled, onItemClicked, isSectionHeader, userId, listType,
            authorName);
    }

    /**
     * While startTimeMs is non-zero, adds the wall-clock time since then to elapsedMs and stores
     * the sum; with startTimeMs zero, it returns elapsedMs unchanged.
     */
    public final long getElapsedMs() {
        if (this.startTimeMs != 0L) {
            this.elapsedMs = this.elapsedMs +
                Calendar.getInstance().getTimeInMillis() - this.startTimeMs;
        }
        return this.elapsedMs;
    }

    /**
     * Sends a video metadata event with this cell's caption, link, playedOnce and a duration
     * string from positionMs, with fixed values for a youtube 16:9 player.
     */
    public final void trackShare(String type, String source, String category, String title,
        String userId, String videoId, String videoPositionName, boolean isFirstVideo,
        String userIdShort, String premium, String publishDate) {
        String formattedDate;
        Context context = this.getContext();
        String caption = this.caption;
        boolean playedOnce = this.playedOnce;
        String link = this.link;
        String duration = Utils.getDurationTimeStr(this.positionMs);

        // publishDate is parsed as dd/MM/yyyy, and a parsed date is re-formatted by the second
        // formatter. On a parse error, the raw publishDate is used, and a null date also fails
        // because it becomes the text "null".
        try {
            Date date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(
                String.valueOf(publishDate));
            DateFormat dateFormat = new java.text.SimpleDateFormat("", Locale.getDefault());
            if (date != null) {
                formattedDate = dateFormat.format(date);
            } else {
                formattedDate = publishDate;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            formattedDate = publishDate;
        }

        AppUtils5.sendVideoMetadataEvent(context, type, caption, source, category, title,
            playedOnce, userId, null, link, videoId, videoPositionName,
            "youtube", "false", duration, "16:9", isFirstVideo, userIdShort, premium,
            formattedDate, null);
    }

    /**
     * When completed, stopMedia gets positionMs as both position and progress. Otherwise
     * stopAndRemoveMedia gets the whole seconds of positionSeconds in milliseconds as progress, so
     * 12.7 s gives 12000.
     */
    public final void trackStop(String type, String source, boolean completed) {
        long stopProgress;
        if (completed) {
            stopProgress = this.positionMs;
            AnalyticsDispatcher.INSTANCE.stopMedia(this.getContext(), type, source, this.positionMs,
                stopProgress);
        } else {
            stopProgress = (int)this.positionSeconds * 1000L;
            AnalyticsDispatcher.INSTANCE.stopAndRemoveMedia(this.getContext(), type, source,
                this.positionMs, stopProgress);
        }

        // The end event takes progress in whole seconds, so 12000 ms becomes 12.
        int position = (int)stopProgress / 1000;
        Log.d("YoutubeViewHolder", "Evento stop en el momento " + position);
        AppUtils5.trackVideoEvent(type, Event.END, position);
    }

    /**
     * Used by create; playedOnce keeps its default of false.
     */
    public YoutubeCellViewHolder(View itemView) {
        super(itemView);
        this.thumbnail =
            ((ImageView) itemView.findViewById(R.id.ue_cms_item_detail_youtube_videoct));
        this.playerView = itemView.findViewById(R.id.youtube_player_view);
        this.playIconLayout =
            itemView.findViewById(R.id.layout_youtube_image_and_play_icon);
    }

}
