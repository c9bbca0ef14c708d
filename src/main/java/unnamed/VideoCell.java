/*
 * Runs one inline video slot: content plays through a VideoController, and IMA SDK ads play in a
 * separate VideoView layered in the same cell. initViews binds the layout, calls loadAds when an
 * ad position is set, and picks how the player is built from the URL. initVideoPlayer then
 * attaches the player, and initTopControllerView adds the control bars. The ad-side methods
 * (onAdEvent, onAdError, loadAd, playAd, pauseAd) take IMA SDK events and media types and swap
 * visibility between the ad holder and the content holder, returning to content when ads end or
 * fail. Public fields such as adPlaying, adCompleted, muted and adPlaybackHandler carry the shared
 * state between them, and onDestroy tears down the ads, the player and the loader listener.
 */
package unnamed;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.videos.views.PlayPauseView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * All state lives in public fields, and the listener objects built here receive this instance, so
 * they can reach the same fields that these methods read and write.
 */
public final class VideoCell {
    /**
     * Used only on stream 3 by updateMuteState and unmuteIfSilent; every use checks for null, so a
     * missing manager just skips volume handling.
     */
    public AudioManager audioManager;
    /**
     * When it has text, initTopControllerView shows the share view in the top bar and gives it a
     * click listener, but only outside compact layout.
     */
    public String shareUrl;

    public RelativeLayout videoContainer;
    public RelativeLayout contentHolder;
    public RelativeLayout adsHolder;
    public VideoView adsVideoView;
    public RelativeLayout loadingHolder;
    public RelativeLayout loadingView;
    public ProgressBar progressBar;
    public PlayPauseView playPauseView;
    public ImageView muteImageView;
    public TextView errorMessage;

    /**
     * Copied into each new VideoController by initVideoPlayer.
     */
    public boolean forceMediaPlayer;
    /**
     * In fullscreen, the top bar's back view is hidden and the ordinal 0 ad event never finishes
     * the host activity; the flag is also passed to the bottom bar.
     */
    public boolean fullscreenMode;
    /**
     * Compact layout never attaches the top bar and zeroes the mute icon's margins.
     */
    public boolean compactLayout;

    /**
     * Null or empty puts the cell into its error state in initViews; otherwise its form decides
     * the content type passed to initVideoPlayer.
     */
    public String videoUrl;
    public String videoTitle;
    public String backgroundColor;
    /**
     * Matched by case-sensitive substring. "preonly", "preroll" or "premidpost" mean ads come
     * first: the spinner shows and content is attached after the ad. "postonly" or "premidpost"
     * let the ordinal 0 event finish the activity. Null or empty loads no ads and turns autoplay
     * on.
     */
    public String adPosition;

    public VideoController videoView;
    public VideoPlayerControls cellListener;
    public FadingControlsView topController;
    public PlaybackControlView bottomController;

    /**
     * Read by the ordinal 21 ad event: if true, the ads manager is destroyed instead of started.
     */
    public boolean contentPlaying;
    /**
     * Set by loadAd and cleared by the ordinal 0 and ordinal 3 ad events.
     */
    public AdMediaInfo currentAdMedia;
    public AdsLoader adsLoader;
    /**
     * Cancelled and set to null by pauseAd; the ordinal 0 ad event also cancels it.
     */
    public Timer progressTimer;
    public ImaSdkFactory adsLoaderFactory;
    /**
     * Started on the ordinal 21 event unless content is playing, destroyed and set to null on
     * ordinal 0, and paused and destroyed in onDestroy.
     */
    public AdsManager adPlaybackHandler;
    /**
     * Type of the latest event handled by onAdEvent; events that arrive with a null context do not
     * update it.
     */
    public AdEventType lastAdEvent;
    /**
     * Kept so that onDestroy can unregister this same instance from adsLoader.
     */
    public AdsManagerLoadedAction adLoaderListener;
    /**
     * Gets onContentComplete in onDestroy, but only while both adsLoader and adLoaderListener are
     * set.
     */
    public VideoAdPlayer.VideoAdPlayerCallback contentCompleteListener;
    /**
     * When true, loadAds skips creating the loader.
     */
    public boolean adsInitialized;
    /**
     * While true, updateMuteState applies the muted flag to the stream volume. Set true by the
     * ordinal 5 event and by initVideoPlayer for non-pre-roll positions; set false by ordinal 6.
     */
    public boolean adPlaying;

    /**
     * Lets the ordinal 6 hand-back to content run once per ad. It is set true at the end of that
     * branch and reset only by ordinal 5.
     */
    public boolean adCompleted;

    public boolean floating;
    /**
     * unmuteIfSilent acts only when this is positive, so a value of 0 leaves stream 3 unchanged.
     */
    public int savedVolume;
    /**
     * The ad view's playback position in milliseconds, captured by pauseAd; 0 when there is no ad
     * view.
     */
    public int savedAdPosition;
    /** Duration in ms of the ad video, set when the ad view is prepared; ad progress reports it. */
    public int duration;
    public long savedTimeMs;
    /**
     * The user's mute choice. It picks the mute icon, is passed to the player, keeps the mute view
     * visible in initViews only when true, and during ads decides whether updateMuteState mutes
     * stream 3.
     */
    public boolean muted;


    /**
     * Builds both control bars over the player and binds them to videoView, so it needs
     * initVideoPlayer to have created videoView first. With a null context, no controller, or a
     * controller in media-player mode, it returns before creating anything. The layout flags are
     * read once on entry. Each call creates new bars, replaces both fields and adds another bottom
     * bar; onAdEvent guards its call with topController == null.
     */
    public final void initTopControllerView(Context ctx) {
        boolean compactLayout = this.compactLayout;
        boolean fullscreenMode = this.fullscreenMode;
        if (ctx == null) {
            return;
        }
        if (videoView == null || videoView.usingMediaPlayer) {
            return;
        }
        Log.d(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoCell.class).getSimpleName(), "initTopControllerView video cell");
        // The top bar starts enabled and flagged as shown, yet fully transparent and GONE, so it
        // is not visible when first added.
        FadingControlsView topController = new FadingControlsView(ctx);
        topController.shown = true;
        topController.controllerEnabled = true;
        topController.setAlpha(0.0f);
        topController.setVisibility(View.GONE);
        View view = View.inflate(topController.getContext(), R.layout.ue_controller_top_layout, null);
        topController.addView(view);
        topController.topView = view.findViewById(R.id.ueControllerBack);
        topController.bottomView = view.findViewById(R.id.ueControllerShare);
        topController.playIcon = view.findViewById(R.id.video_extra_img1);
        topController.pauseIcon = view.findViewById(R.id.video_extra_img2);
        topController.durationText = view.findViewById(R.id.video_title_txt);
        topController.setId(R.id.ue_video_controller_top);
        // The first bound child of the inflated layout serves as the close button; its handler
        // receives this cell and the context.
        View closeButton = topController.topView;

        closeButton.setOnClickListener(new ClickHandler10(this, ctx));
        String str = this.videoTitle;
        if (str != null) {
            topController.durationText.setText(str);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        View videoView = this.videoView;
        // For this boolean rule only a non-zero
        // subject counts, so the video view's id serves as "on" and 0 leaves the rule off.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, videoView != null ? videoView.getId() : 0);

        // The bottom bar takes the current videoView and the fullscreen flag at construction. Both
        // bars are stored in fields before any add, so in compact layout topController is non-null
        // even though it is never attached.
        PlaybackControlView controlsBottom = new PlaybackControlView(ctx, this.videoView, fullscreenMode);
        controlsBottom.setId(R.id.ue_video_controller_bottom);
        this.bottomController = controlsBottom;
        this.topController = topController;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        View videoView2 = this.videoView;
        // The bottom bar is added in every layout, while the top
        // bar is added only outside compact layout.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, videoView2 != null ? videoView2.getId() : 0);
        ViewGroup viewGroup = this.videoContainer;
        if (viewGroup != null) {
            viewGroup.addView(controlsBottom, params);
        }
        if (!compactLayout) {
            ViewGroup viewGroup2 = this.videoContainer;
            if (viewGroup2 != null) {
                viewGroup2.addView(topController, layoutParams);
            }
            // In fullscreen the back view is hidden. The share view is shown only when shareUrl
            // has text; otherwise it keeps the visibility from the inflated layout.
            if (fullscreenMode) {
                View view2 = topController.topView;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
            }
            if (!TextUtils.isEmpty(this.shareUrl)) {
                View view3 = topController.bottomView;
                if (view3 != null) {
                    view3.setVisibility(View.VISIBLE);
                    View shareButton = topController.bottomView;
                    shareButton.setOnClickListener(new ClickForwardListener(1));
                }
            }
        }
        // Compact layout clears all four margins of the mute icon and requests a new layout pass;
        // the cast relies on the instanceof check just above it.
        if (compactLayout) {
            ImageView imageView = this.muteImageView;
            ViewGroup.LayoutParams v1ViewGroupLayoutParams = imageView != null ? imageView.getLayoutParams() : null;
            if (v1ViewGroupLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                ImageView imageView2 = this.muteImageView;
                v1ViewGroupLayoutParams = imageView2 != null ? imageView2.getLayoutParams() : null;
                ((ViewGroup.MarginLayoutParams) v1ViewGroupLayoutParams).setMargins(0, 0, 0, 0);
                ImageView imageView3 = this.muteImageView;
                if (imageView3 != null) {
                    imageView3.requestLayout();
                }
            }
        }
        // The listener receives this cell and both bars.
        VideoController videoView3 = this.videoView;
        if (videoView3 != null) {
            videoView3.setUEControllerListener(new SocialLoginHelper(this, topController, controlsBottom));
        }
    }

    /**
     * Syncs stream 3 with the muted flag, and only while the mute icon is visible. During an ad,
     * muted with volume above 0 mutes the stream and returns, unmuted with volume 0 unmutes it,
     * and any other case is left alone. Example: muted with volume 4 gives setStreamMute(3, true);
     * muted with volume 0 changes nothing. Outside an ad it defers to unmuteIfSilent.
     */
    public final void updateMuteState() {
        View view = this.muteImageView;
        if (view != null && view.getVisibility() == View.VISIBLE) {
            if (this.adPlaying) {
                if (this.muted) {
                    AudioManager audioManager = this.audioManager;
                    if ((audioManager != null ? audioManager.getStreamVolume(3) : 0) > 0) {
                        AudioManager audioManager2 = this.audioManager;
                        if (audioManager2 != null) {
                            audioManager2.setStreamMute(3, true);
                        }
                        return;
                    }
                }
                if (!this.muted) {
                    AudioManager audioManager3 = this.audioManager;
                    if (audioManager3 != null && audioManager3.getStreamVolume(3) == 0) {
                        AudioManager audioManager4 = this.audioManager;
                        if (audioManager4 != null) {
                            audioManager4.setStreamMute(3, false);
                        }
                    }
                }
                return;
            }
            unmuteIfSilent();
        }
    }

    /**
     * Reports whether contentHolder already has any VideoController child; a null or empty holder
     * gives false. Once a match is found the flag stays true while the loop runs on. Callers check
     * it before addView, because adding a view that already has a parent throws
     * IllegalStateException.
     */
    public final boolean hasVideoViewChild() {
        boolean hasVideo = false;
        for (int i = 0; i < (contentHolder != null ? contentHolder.getChildCount() : 0); i++) {
            if (!hasVideo) {
                View childView;
                if (contentHolder != null) {
                    childView = contentHolder.getChildAt(i);
                } else {
                    childView = null;
                }
                hasVideo = childView instanceof VideoController;
            }
        }
        return hasVideo;
    }

    /**
     * Creates the IMA ads loader and registers the error listener and the loaded listener. With an
     * empty adPosition it only hides the spinner. With adsInitialized set it does nothing.
     */
    public final void loadAds(Activity activity, AdEvent.AdEventListener videoEventListener, AdErrorEvent.AdErrorListener innerErrorCallback,
                              VideoAdPlayer adUiCallback) {
        String str = this.adPosition;

        if (TextUtils.isEmpty(str)) {
            hideLoading();
        }

        if (!TextUtils.isEmpty(str) && !adsInitialized) {
            // The ad holder is made visible before the loader exists, so the ad area is shown even
            // if creation fails below.
            View view = this.adsHolder;

            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            // A NullPointerException during setup is caught and logged; fields set before the
            // failure keep their values, and initViews continues to player setup either way.
            try {
                adsLoaderFactory = ImaSdkFactory.getInstance();
                if (adsHolder != null) {

                    if (adsVideoView != null) {
                        // The completion listener is set here and again by playAd for each ad.
                        adsVideoView.setOnCompletionListener(new AdCompletionListener(this));
                    }
                    // The display container ties the SDK to adsHolder and to the VideoAdPlayer the
                    // caller passes in.
                    AdDisplayContainer adContainer = ImaSdkFactory.createAdDisplayContainer(this.adsHolder, adUiCallback);

                    ImaSdkSettings adSettings;
                    if (adsLoaderFactory != null) {
                        adSettings = adsLoaderFactory.createImaSdkSettings();
                    } else {
                        adSettings = null;
                    }

                    // The language is the default locale's language code, for example "es" for a
                    // Spanish locale.
                    if (adSettings != null) {
                        adSettings.setLanguage(Locale.getDefault().getLanguage());
                    }
                    // The loader is created only when settings exist; otherwise adsLoader keeps
                    // its previous value, and the registrations below are skipped when it is null.
                    if (adSettings != null) {
                        ImaSdkFactory adsLoaderFactory2 = adsLoaderFactory;

                        if (adsLoaderFactory2 != null) {
                            adsLoader = adsLoaderFactory2.createAdsLoader(activity, adSettings, adContainer);
                        } else {
                            adsLoader = null;
                        }
                    }
                    if (adsLoader != null) {
                        adsLoader.addAdErrorListener(innerErrorCallback);
                    }
                    // Stored in a field so that onDestroy can remove exactly this instance.
                    adLoaderListener = new AdsManagerLoadedAction(this, innerErrorCallback, videoEventListener);
                    if (adsLoader != null) {
                        adsLoader.addAdsLoadedListener(adLoaderListener);
                    }
                }
            } catch (NullPointerException e) {
                Log.d(VideoCell.class.getSimpleName(), "createAdsLoader: " + e);
            }
        }
    }

    /**
     * Hides only the spinner view, not loadingHolder, which the ad-event branches hide separately.
     */
    public final void hideLoading() {
        View view = loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point. It binds every view from the inflated cell layout, then chooses how content is
     * set up. Without cellListener the views are bound, but no player, ads or error state are set
     * up. An unparsable backgroundColor makes Color.parseColor throw IllegalArgumentException
     * before any view is bound.
     */
    public final void initViews(View view, Activity activity, AdEvent.AdEventListener videoEventListener,
                                AdErrorEvent.AdErrorListener innerErrorCallback, VideoAdPlayer adUiCallback) {
        String str = adPosition;

// Set background using provided color
        String str2 = backgroundColor;
        if (!TextUtils.isEmpty(str2)) {
            view.setBackgroundColor(Color.parseColor(str2));
        }

// Assign view references
        ImageView backIconView = (ImageView) view.findViewById(R.id.back_icon);
        errorMessage = (TextView) view.findViewById(R.id.message_error);
        contentHolder = (RelativeLayout) view.findViewById(R.id.videoHolderV);
        adsHolder = (RelativeLayout) view.findViewById(R.id.videoHolderAds);
        adsVideoView = (VideoView) view.findViewById(R.id.videoViewAds);
        loadingHolder = (RelativeLayout) view.findViewById(R.id.viewHolderLoading);
        videoContainer = (RelativeLayout) view.findViewById(R.id.videoHolderContent);
        // The player area is hidden here and made visible again further down, once the content
        // holder is shown.
        if (videoContainer != null) {
            videoContainer.setVisibility(View.INVISIBLE);
        }

        View playPauseButton;
        View muteButton;

        loadingView = (RelativeLayout) view.findViewById(R.id.loading);
        progressBar = (ProgressBar) view.findViewById(R.id.ue_video_progress_bar);
        playPauseView = (PlayPauseView) view.findViewById(R.id.playPause);
        playPauseButton = playPauseView;
        muteImageView = (ImageView) view.findViewById(R.id.muteImageView);
        muteButton = view.findViewById(R.id.muteView);
        TextView muteLabel = (TextView) view.findViewById(R.id.mute_txt);

// Setup play/pause button interactions
        if (playPauseButton != null) {
            playPauseButton.setOnClickListener(new ViewClickHandler(23, this));
        }

        // The mute view stays visible only if the cell starts muted; its click handler also
        // receives the label text view.
        if (muteButton != null) {
            if (!muted) {
                muteButton.setVisibility(View.GONE);
            }
            muteButton.setOnClickListener(new ActionClickListener2(9, this, muteLabel));
        }
        if (contentHolder != null) {
            contentHolder.setVisibility(View.VISIBLE);
        }
        RelativeLayout playerContainer = videoContainer;
        if (playerContainer != null) {
            playerContainer.setVisibility(View.VISIBLE);
        }

// Validate cell listener availability
        VideoPlayerControls playerControls = cellListener;
        // The overlay is made visible before the URL check, so it also shows in the error state.
        if (playerControls != null) {
            View overlay = playerControls.getOverlayLayout();
            if (overlay != null) {
                overlay.setVisibility(View.VISIBLE);
            }
            // With no URL the spinner is hidden, the error message is shown, the back icon is
            // hidden, and no player is created.
            if (videoUrl == null || videoUrl.length() == 0) {
                hideLoading();
                playerContainer = videoContainer;

                if (playerContainer != null) {
                    playerContainer.setVisibility(View.VISIBLE);
                }
                if (errorMessage != null) {
                    errorMessage.setVisibility(View.VISIBLE);
                }
                backIconView.setVisibility(View.GONE);
            } else {
                // Ads are loaded before the player is built. For pre-roll positions the tinted
                // spinner is shown and raised above its siblings, so it covers the area until an
                // ad event hides it.
                if (str != null && str.length() != 0) {
                    loadAds(activity, videoEventListener, innerErrorCallback, adUiCallback);
                    // Case-sensitive substring checks: "preroll,postonly" counts as pre-roll,
                    // "PreRoll" does not.
                    boolean showLoading = StringsKt.contains(str, "preonly", false) || StringsKt.contains(str, "preroll", false) || StringsKt.contains(str, "premidpost", false);

                    if (showLoading) {
                        View loadingVisual = loadingView;
                        if (loadingVisual != null) {
                            loadingVisual.setVisibility(View.VISIBLE);
                        }
                        ProgressBar spinner = progressBar;
                        if (spinner != null) {
                            Drawable spinnerDrawable = spinner.getIndeterminateDrawable();
                            if (spinnerDrawable != null) {
// Apply tinted progress spinner color
                                spinnerDrawable.setColorFilter(androidx.core.graphics.BlendModeColorFilterCompat.createBlendModeColorFilterCompat(activity.getColor(R.color.colorPrimary), androidx.core.graphics.BlendModeCompat.SRC_IN));
                            }
                        }
                        View ignoreV = loadingView;
// Bring loading overlay to the front
                        if (ignoreV != null) {
                            ignoreV.bringToFront();
                        }
                    }
                }
                // A URL whose path has a file extension counts as a direct file; for example, a
                // path ending in "/clip.mp4" yields "mp4" and content type -1. A malformed URL is
                // logged and falls through to the manifest check.
                boolean doTypeExtract = false;
                try {
// Extract file extension from media URL
                    String extension = MimeTypeMap.getFileExtensionFromUrl(new URL(this.videoUrl).getPath());
                    if (extension != null) {

                        if (!extension.isEmpty()) {
                            doTypeExtract = true;
                        }
                    } else {
                        doTypeExtract = false;
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                if (doTypeExtract) {
                    initVideoPlayer(activity, -1, videoEventListener, innerErrorCallback, adUiCallback);
                } else {
                    String str5 = videoUrl;
                    // Paths containing "/playManifest/entryId/" get content type 2; every other
                    // URL without an extension is fetched over the network first.
                    boolean isEntry = str5 != null && StringsKt.contains(str5, "/playManifest/entryId/", false);
                    if (isEntry) {
                        initVideoPlayer(activity, 2, videoEventListener, innerErrorCallback, adUiCallback);
                    } else {
// Request the video URL first; the callbacks create the player
                        com.android.volley.RequestQueue requestQueue = CommonUtils2.startDispatcher(activity);
                        String url = this.videoUrl;
                        requestQueue.add(new com.android.volley.toolbox.StringRequest(0, url, new AdsManifestCallback(this, activity, videoEventListener,
                                innerErrorCallback, adUiCallback), new AdsErrorCallback(this, activity, videoEventListener, innerErrorCallback, adUiCallback)));
                    }
                }
            }
        }

    }

    /**
     * Only records the media for the ordinal 0 and ordinal 3 branches to clear later; a null URL
     * is logged as empty. playAd is the method that sets the ad view's URI.
     */
    public final void loadAd(AdMediaInfo resourceKey, AdPodInfo adPodInfoHolder) {
        String str = resourceKey.getUrl();
        if (str == null) {
            str = "";
        }
        Log.d("VideoIMASDK:", "VideoAdPlayer:loadAd: " + str + " adPod: " + adPodInfoHolder);
        this.currentAdMedia = resourceKey;
    }

    /**
     * Falls back to content when an ad fails. It ensures the player exists and resumes it,
     * attaches it to contentHolder if missing, reports to the listener, and swaps the ad views out
     * for the content views. With a null event it only restores volume and hides the spinner,
     * which also runs after the fallback.
     */
    public final void onAdError(AdErrorEvent adErrorEvent) {
        Handler handler = new Handler(Looper.getMainLooper());
        VideoPlayerControls videoPlayerControls = this.cellListener;
        if (adErrorEvent != null) {
            AdError adError = adErrorEvent.getError();

            Log.d("VideoIMASDK", "onAdError: ".concat(adError.getMessage()));
            VideoController videoController = this.videoView;
            // initPlayer runs only when the controller has no ExoPlayer yet, so an existing player
            // is resumed, not rebuilt.
            if ((videoController != null ? videoController.getExoPlayer() : null) == null) {
                VideoController videoController2 = videoView;
                if (videoController2 != null) {
                    videoController2.initPlayer();
                }
            }
            VideoController startedVideoPlayer = videoView;
            if (startedVideoPlayer != null) {
                startedVideoPlayer.resume();
            }
            boolean hasVideoView = hasVideoViewChild();
            if (!hasVideoView) {
                ViewGroup contentHolder = this.contentHolder;
                if (contentHolder != null) {
                    contentHolder.addView(videoView);
                }
            }
            // The listener receives the SDK error code as both progress arguments, then the
            // content duration and position as buffer values; the position is 0 when there is no
            // player.
            if (videoPlayerControls != null) {
                int errorCode = adError.getErrorCodeNumber();
                videoPlayerControls.updateProgress(errorCode, errorCode);
            }
            if (videoView != null && videoPlayerControls != null) {
                long duration = videoView.getDuration();
                VideoController videoController3 = videoView;
                videoPlayerControls.updateBuffer(duration, videoController3 != null ? videoController3.getCurrentPosition() : 0L);
            }
            View adsHolder = this.adsHolder;

            if (adsHolder != null) {
                adsHolder.setVisibility(View.GONE);
            }

            View adsVideoView = this.adsVideoView;
            if (adsVideoView != null) {
                adsVideoView.setVisibility(View.GONE);
            }

            View contentHolder = this.contentHolder;
            if (contentHolder != null) {
                contentHolder.setVisibility(View.VISIBLE);
            }
            View videoContainer = this.videoContainer;
            if (videoContainer != null) {
                videoContainer.setVisibility(View.VISIBLE);
            }
        }

        unmuteIfSilent();
        hideLoading();
    }

    /**
     * Dispatches ad events. It logs every type except progress, returns when the context is null,
     * records the type, then branches on the enum ordinal. Each branch switches between the ad and
     * content views, drives the ads manager, or updates the controls. Ordinals with no branch just
     * hide the spinner.
     */
    public final void onAdEvent(Context context, AdEvent adEvent) {
        Handler handler = new Handler(Looper.getMainLooper());

        String str = adPosition;
        VideoPlayerControls videoPlayerControls = cellListener;


        AdEventType adEventType = adEvent.getType();
        if (adEventType != AdEventType.AD_PROGRESS) {
            Log.d("VideoIMASDK:", "AdEventListener:onAdEvent:" + adEventType);
        }

        // The type is logged before this check, but a null context skips both lastAdEvent and all
        // handling.
        if (context == null) {
            return;
        }
        Ad adEventData = adEvent.getAd();

        lastAdEvent = adEventType;

        // Each number compared below is a position in the declaration order of AdEventType, not a
        // named constant.
        int ordinal = adEventType.ordinal();
        com.google.android.exoplayer2.ExoPlayer exoPlayerHolder = null;

        if (ordinal != 0) {
            if (ordinal != 12) {
                long l = 0;
                if (ordinal != 21) {
                    if (ordinal != 2) {
                        // Ordinal 3 tells the listener playback ended and forgets the current ad
                        // media.
                        if (ordinal == 3) {
                            if (videoPlayerControls != null) {
                                videoPlayerControls.onPlaybackEnd();
                            }
                            currentAdMedia = null;
                            return;
                        } else if (ordinal != 5) {
                            if (ordinal != 6) {
                                if (ordinal != 15) {
                                    if (ordinal != 16) {
                                        hideLoading();
                                        return;
                                    } else {
                                        // Ordinal 16 hides the spinner whether or not a listener
                                        // exists.
                                        hideLoading();

// Push ima ad data to overlay listener
                                        if (videoPlayerControls != null) {
                                            videoPlayerControls.setListener(adEventData);
                                            return;
                                        }
                                    }
                                } else if (videoPlayerControls != null) {
// Hide playback controls
                                    videoPlayerControls.hideControls();
                                    return;
                                }
                            } else {
                                // Ordinal 6 hands the slot back to content. adPlaying drops at
                                // once; the rest runs only with a non-empty videoUrl and while
                                // adCompleted is false.
                                adPlaying = false;
                                String str3 = videoUrl;
                                if (str3 != null && str3.length() != 0 && !adCompleted) {
                                    // For pre-roll positions, the player is attached only if
                                    // contentHolder lacks one, and the bars are built only while
                                    // topController is null; other positions skip both steps.
                                    boolean z2 = str != null && StringsKt.contains(str, "preonly", false)
                                            || str != null && StringsKt.contains(str, "preroll", false)
                                            || str != null && StringsKt.contains(str, "premidpost", false);
                                    if (z2) {
                                        boolean hasVideoView = hasVideoViewChild();
                                        if (!hasVideoView) {
                                            ViewGroup contentHolder = this.contentHolder;

                                            if (contentHolder != null) {
                                                contentHolder.addView(this.videoView);
                                            }
                                        }
                                        if (this.topController == null) {
                                            initTopControllerView(context);
                                        }
                                    }
                                    View adsHolder = this.adsHolder;
                                    if (adsHolder != null) {
                                        adsHolder.setVisibility(View.GONE);
                                    }
                                    View adsVideoView = this.adsVideoView;
                                    if (adsVideoView != null) {
                                        adsVideoView.setVisibility(View.GONE);
                                    }
                                    View contentHolder = this.contentHolder;
                                    if (contentHolder != null) {
                                        contentHolder.setVisibility(View.VISIBLE);
                                    }
                                    View loadingHolder = this.loadingHolder;
                                    if (loadingHolder != null) {
                                        loadingHolder.setVisibility(View.INVISIBLE);
                                    }
                                    View videoContainer = this.videoContainer;
                                    if (videoContainer != null) {
                                        videoContainer.setVisibility(View.VISIBLE);
                                    }
                                    VideoController videoController = this.videoView;
                                    // The ExoPlayer is built only if missing, then playback
                                    // resumes, as in onAdError.
                                    if ((videoController != null ? videoController.getExoPlayer() : exoPlayerHolder) == null) {
                                        VideoController videoController2 = videoView;
                                        if (videoController2 != null) {
                                            videoController2.initPlayer();
                                        }
                                    }
                                    VideoController videoController3 = this.videoView;
                                    if (videoController3 != null) {
                                        videoController3.resume();
                                    }
                                    if (videoPlayerControls != null) {
                                        VideoController videoController4 = this.videoView;
                                        if (videoController4 != null) {
                                            long duration = videoController4.getDuration();
                                            VideoController videoController5 = this.videoView;
                                            if (videoController5 != null) {
                                                l = videoController5.getCurrentPosition();
                                            }
                                            videoPlayerControls.updateBuffer(duration, l);
                                        }
                                    }
                                    // Volume is restored first. Each bar is paused and hidden only
                                    // when its flag says it is not visible, so a bar the user has
                                    // open stays as it is.
                                    unmuteIfSilent();
                                    PlaybackControlView controlsBottomt = this.bottomController;
                                    if (controlsBottomt != null && !controlsBottomt.visible) {
                                        boolean visible = controlsBottomt.visible;
                                        if (!visible) {
                                            controlsBottomt.pause();
                                            PlaybackControlView controlsBottom = this.bottomController;

                                            if (controlsBottom != null) {
                                                controlsBottom.hide();
                                            }
                                        }
                                    }
                                    FadingControlsView controlsTop = this.topController;
                                    if (controlsTop != null && !controlsTop.shown) {
                                        boolean visible = controlsTop.shown;
                                        if (!visible) {
                                            controlsTop.pause();
                                            FadingControlsView controlsTopFading = this.topController;
                                            if (controlsTopFading != null) {
                                                controlsTopFading.fadeOut();
                                            }
                                        }
                                    }
                                    adCompleted = true;
                                    return;
                                }
                            }
                        } else {
                            // Ordinal 5 puts the ad on screen. It clears adCompleted so the next
                            // ordinal 6 can return to content. It sets adPlaying before
                            // updateMuteState so the ad rules for muting apply. It shows the ad
                            // views over a content holder made INVISIBLE, which keeps its layout
                            // size. It pauses the ExoPlayer controller unless the controller uses
                            // the media player.
                            adCompleted = false;
                            if (videoPlayerControls != null) {
                                View overlay = videoPlayerControls.getOverlayLayout();
                                if (overlay != null) {
                                    overlay.setVisibility(View.VISIBLE);
                                }
                            }
                            adPlaying = true;
                            updateMuteState();
                            View videoContainer = this.videoContainer;
                            if (videoContainer != null) {
                                videoContainer.setVisibility(View.VISIBLE);
                            }
                            View contentHolder = this.contentHolder;
                            if (contentHolder != null) {
                                contentHolder.setVisibility(View.INVISIBLE);
                            }
                            View adHolder = this.adsHolder;
                            if (adHolder != null) {
                                adHolder.setVisibility(View.VISIBLE);
                            }
                            View adsView = this.adsVideoView;
                            if (adsView != null) {
                                adsView.setVisibility(View.VISIBLE);
                            }
                            VideoController videoController = this.videoView;
                            if (videoController != null) {

                                boolean videoPlayer = videoController.usingMediaPlayer;
                                if (!videoPlayer) {
                                    PlayerHandle controllerExo = videoController.exoController;
                                    if (controllerExo != null) {
                                        controllerExo.setPlaying(false);
                                    }
                                }
                            }
                            View loadingHolder = this.loadingHolder;
                            if (loadingHolder != null) {
                                loadingHolder.setVisibility(View.INVISIBLE);
                            }
                            return;
                        }
                    } else if (videoPlayerControls != null) {
                        // Ordinal 2 forwards to the listener's video-click callback; with no
                        // listener nothing happens.
                        videoPlayerControls.onVideoClick();
                        return;
                    }
                } else if (contentPlaying) {
                    AdsManager adPlaybackHandler = this.adPlaybackHandler;

                    if (adPlaybackHandler != null) {
                        adPlaybackHandler.destroy();
                        return;
                    }
                } else {
                    PlaybackControlView controlsBottom = bottomController;
                    if (controlsBottom != null) {
                        controlsBottom.hide();
                    }
                    FadingControlsView controlsTop = topController;
                    if (controlsTop != null) {
                        controlsTop.fadeOut();
                    }
                    playPause(false);
                    AdsManager adPlaybackHandler = this.adPlaybackHandler;
                    if (adPlaybackHandler != null) {
                        adPlaybackHandler.start();
                    }
                    if (videoPlayerControls != null) {
                        VideoController videoController = this.videoView;
                        if (videoController != null) {
                            l = videoController.getDuration();
                        }
                        videoPlayerControls.onVideoInitialized(l);
                    }
                }
            } else {
                // Ordinal 12 reports playback start to the listener.
                if (videoPlayerControls != null) {
                    videoPlayerControls.onPlaybackStart();
                    return;
                }
            }
        } else {
            // Ordinal 0. If a manager exists, it is destroyed and set to null, the ad view's
            // prepared listener is replaced with NoOpPreparedListener, the ad media is forgotten,
            // and the progress timer is cancelled.
            AdsManager adPlaybackHandler = this.adPlaybackHandler;
            if (adPlaybackHandler != null) {
                adPlaybackHandler.destroy();
                this.adPlaybackHandler = null;

                if (adsVideoView != null) {
                    adsVideoView.setOnPreparedListener(new NoOpPreparedListener());
                }
                currentAdMedia = null;
                Timer acView = this.progressTimer;
                if (acView != null) {
                    acView.cancel();
                }
            }

            // Then, outside fullscreen and only when the context is an Activity, positions
            // containing "postonly" or "premidpost" finish that activity on this event; "preroll"
            // alone keeps it open.
            if (!fullscreenMode && context instanceof Activity && str != null) {
                int strLength = str.length();
                if (strLength != 0) {
                    boolean vOne = StringsKt.contains(str, "postonly", false) || StringsKt.contains(str, "premidpost", false);
                    if (vOne) {
                        ((Activity) context).finish();
                    }
                }
            }
        }
    }

    /**
     * Teardown order matters. The ad handler is paused and then stopped. The content player is
     * then released.
     */
    public final void onDestroy() {
        // Loader cleanup runs only when both adsLoader and adLoaderListener are set: it signals
        // content completion, unregisters the loaded listener and drops the loader. unmuteIfSilent
        // runs last so stream 3 is restored whatever came before.
        Log.d(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoCell.class).getSimpleName(), "onDestroy video cell");
        AdsManager adPlaybackHandler = this.adPlaybackHandler;
        if (adPlaybackHandler != null) {
            adPlaybackHandler.pause();
            AdsManager adPlaybackHandler2 = this.adPlaybackHandler;
            if (adPlaybackHandler2 != null) {
                adPlaybackHandler2.destroy();
            }
        }
        if (this.videoView != null) {

            VideoController videoView = this.videoView;

            if (videoView != null) {
                videoView.release();
            }
        }


        VideoAdPlayer.VideoAdPlayerCallback contentCompleteListener;
        if (adsLoader != null && adLoaderListener != null) {
            contentCompleteListener = this.contentCompleteListener;
            if (contentCompleteListener != null) {
                contentCompleteListener.onContentComplete();
            }


            AdsLoader adsLoader = this.adsLoader;
            if (adsLoader != null) {
                AdsManagerLoadedAction adLoaderListener = this.adLoaderListener;
                adsLoader.removeAdsLoadedListener(adLoaderListener);
            }
            this.adsLoader = null;
        }
        unmuteIfSilent();
    }

    /**
     * Saves the ad view's position in milliseconds into savedAdPosition (0 when there is no view),
     * then stops and clears the progress timer. Null media info is logged with an empty URL.
     */
    public final void pauseAd(AdMediaInfo resourceKey) {
        String str = null;
        if (resourceKey != null) {
            str = resourceKey.getUrl();
        }
        if (str == null) {
            str = "";
        }
        Log.d("VideoIMASDK:", "VideoAdPlayer:pauseAd:" + str);
        VideoView vvAds = this.adsVideoView;
        this.savedAdPosition = vvAds != null ? vvAds.getCurrentPosition() : 0;
        Log.i("VideoIMASDK:", "stopAdTracking");
        Timer timer = this.progressTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.progressTimer = null;
    }

    /**
     * Points adsVideoView at the ad URL and installs new prepared, error and completion listeners,
     * each bound to this cell. With null media info, only the spinner is hidden.
     */
    public final void playAd(AdMediaInfo resourceKey) {
        VideoView vvAds;
        if (resourceKey != null) {
            String str = resourceKey.getUrl();
            MiscUtil.logDebug("VideoAdPlayer:playAd:", str, "VideoIMASDK:");
            VideoView vvAds2 = this.adsVideoView;
            if (vvAds2 != null) {
                vvAds2.setVideoURI(Uri.parse(str));
            }
            vvAds = this.adsVideoView;
            if (vvAds != null) {
                vvAds.setOnPreparedListener(new VideoPreparedListener(this));
            }
            vvAds = this.adsVideoView;
            if (vvAds != null) {
                vvAds.setOnErrorListener(new VideoErrorListener(this));
            }
            vvAds = this.adsVideoView;
            if (vvAds != null) {
                vvAds.setOnCompletionListener(new AdCompletionListener(this));
            }
        }
        hideLoading();
    }

    /**
     * Unmutes stream 3 only when the mute icon is visible, savedVolume is positive and the
     * stream's volume is 0. Example: savedVolume 6 with stream volume 0 gives setStreamMute(3,
     * false); with stream volume 3 nothing happens. It never mutes.
     */
    public final void unmuteIfSilent() {

        View view = this.muteImageView;
        if (view != null && view.getVisibility() == View.VISIBLE && this.savedVolume > 0) {
            AudioManager audioManager = this.audioManager;
            if (audioManager != null && audioManager.getStreamVolume(3) == 0) {
                AudioManager audioManager2 = this.audioManager;
                if (audioManager2 != null) {
                    audioManager2.setStreamMute(3, false);
                }
            }
        }
    }

    /**
     * Shows or hides playPauseView. Visibility switches to VISIBLE or GONE at once, then alpha
     * animates to 1 or 0, so the next show starts from the alpha the last call left. Does nothing
     * when the view is missing.
     */
    public final void playPause(boolean z) {
        View view = this.playPauseView;
        if (view != null) {
            View view2 = this.playPauseView;
            if (view2 != null) {
                int i2;
                if (z) {
                    i2 = View.VISIBLE;
                } else {
                    i2 = View.GONE;
                }
                view2.setVisibility(i2);
            }
            View view3;
            if (z) {
                view3 = this.playPauseView;
                if (view3 != null) {
                    ViewPropertyAnimator viewPropertyAnimator = view3.animate();
                    if (viewPropertyAnimator != null) {
                        ViewPropertyAnimator viewPropertyAnimator2 = viewPropertyAnimator.alpha(1.0f);
                        if (viewPropertyAnimator2 != null) {
                            viewPropertyAnimator2.start();
                        }
                    }
                }
            } else {
                view3 = this.playPauseView;
                if (view3 != null) {
                    ViewPropertyAnimator viewPropertyAnimator2 = view3.animate();
                    if (viewPropertyAnimator2 != null) {
                        ViewPropertyAnimator viewPropertyAnimator3 = viewPropertyAnimator2.alpha(0.0f);
                        if (viewPropertyAnimator3 != null) {
                            viewPropertyAnimator3.start();
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates a new VideoController on every call, replacing videoView, configures it from the
     * cell fields, adds it to contentHolder and builds the control bars right after, leaving both
     * paused and hidden. From initViews, content type i is -1 for direct files and 2 for entry
     * manifests.
     */
    public final void initVideoPlayer(Activity context, int i, AdEvent.AdEventListener videoEventListener,
                                      AdErrorEvent.AdErrorListener innerErrorCallback, VideoAdPlayer adUiCallback) {
        String adPosition = this.adPosition;
        this.videoView = new VideoController(context);
        VideoController videoController = this.videoView;
        if (videoController != null) {
            videoController.setId(R.id.ue_video_view);
        }
        VideoController videoController2 = this.videoView;

        if (videoController2 != null) {
            videoController2.setFloating(this.floating);
        }
        VideoController videoController3 = this.videoView;
        if (videoController3 != null) {
            videoController3.setForceMediaPlayer(this.forceMediaPlayer);
        }

        VideoController videoController4 = this.videoView;
        if (videoController4 != null) {
            videoController4.setContentType(i);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // With MATCH_PARENT on both axes, the player
        // fills the holder.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        View videoView = this.videoView;


        if (videoView != null) {
            videoView.setLayoutParams(layoutParams);
        }

        VideoController videoController5 = this.videoView;
        if (videoController5 != null) {
            videoController5.setVideoUrl(this.videoUrl);
        }

        VideoController videoController6 = this.videoView;
        if (videoController6 != null) {
            videoController6.setMute(this.muted);
        }

        ImageView imageView = this.muteImageView;
        if (imageView != null) {
            imageView.setImageResource(this.muted ? 2131231977 : 2131231978);
        }
        VideoController videoController7 = this.videoView;

        if (videoController7 != null) {
            // Autoplay is on only when no ad position is set (null or empty). With any position,
            // playback waits for the ad flow.
            videoController7.setAutoplay(TextUtils.isEmpty(adPosition));
        }
        VideoController videoController8 = this.videoView;
        if (videoController8 != null) {
            // The player listener receives the activity and the same ad listeners that loadAds
            // registers.
            videoController8.setVideoViewListener(new ReflectiveCredentialsAdapter(this, context, videoEventListener, innerErrorCallback, adUiCallback));
        }
        // Positions that are set but name no pre-roll keyword, such as "postonly", show content at
        // once with the ad views INVISIBLE and the play/pause button hidden. A null position or a
        // pre-roll one takes the else branch. adPlaying is set true here, so updateMuteState
        // applies the ad mute rules to this content start.
        if (adPosition != null && !StringsKt.contains(adPosition, "preonly", false) && !StringsKt.contains(adPosition, "preroll", false) && !StringsKt.contains(adPosition, "premidpost", false)) {
            ViewGroup contentHolder = this.contentHolder;
            if (contentHolder != null) {

                contentHolder.addView(this.videoView);
            }
            initTopControllerView(context);
            VideoPlayerControls videoPlayerControls = this.cellListener;
            if (videoPlayerControls != null) {
                View overlay = videoPlayerControls.getOverlayLayout();
                if (overlay != null) {
                    overlay.setVisibility(View.VISIBLE);
                }
            }

            this.adPlaying = true;
            View view2 = this.videoContainer;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
            View view3 = this.adsHolder;
            if (view3 != null) {
                view3.setVisibility(View.INVISIBLE);
            }
            View adsView = this.adsVideoView;
            if (adsView != null) {
                adsView.setVisibility(View.INVISIBLE);
            }
            View view4 = this.contentHolder;
            if (view4 != null) {
                view4.setVisibility(View.VISIBLE);
            }
            updateMuteState();
            View loadingHolder = this.loadingHolder;
            if (loadingHolder != null) {
                loadingHolder.setVisibility(View.INVISIBLE);
            }
            PlaybackControlView controlsBottom = this.bottomController;
            if (controlsBottom != null) {
                controlsBottom.pause();
            }
            PlaybackControlView controlsBottom2 = this.bottomController;
            if (controlsBottom2 != null) {
                controlsBottom2.hide();
            }
            FadingControlsView controlsTop = this.topController;
            if (controlsTop != null) {
                controlsTop.pause();
            }
            FadingControlsView controlsTop2 = this.topController;
            if (controlsTop2 != null) {
                controlsTop2.fadeOut();
            }
            PlaybackControlView controlsBottom3 = this.bottomController;

            if (controlsBottom3 != null && !controlsBottom3.visible) {
                boolean visible = controlsBottom3.visible;
                if (!visible) {
                    controlsBottom3.pause();
                    PlaybackControlView controlsBottom4 = this.bottomController;
                    if (controlsBottom4 != null) {
                        controlsBottom4.hide();
                    }
                }
            }
            FadingControlsView controlsTop3 = this.topController;
            if (controlsTop3 != null && !controlsTop3.shown) {
                boolean visible = controlsTop3.shown;
                if (!visible) {
                    controlsTop3.pause();
                    FadingControlsView controlsTop4 = this.topController;
                    if (controlsTop4 != null) {
                        controlsTop4.fadeOut();
                    }
                }
            }
            View view6 = this.playPauseView;
            if (view6 != null) {
                view6.setVisibility(View.GONE);
            }

        } else {
            ViewGroup contentHolder = this.contentHolder;
            if (contentHolder != null) {
                contentHolder.addView(this.videoView);
            }
            initTopControllerView(context);

            PlaybackControlView controlsBottom3 = this.bottomController;
            if (controlsBottom3 != null) {
                controlsBottom3.pause();
            }

            PlaybackControlView controlsBottom = this.bottomController;
            if (controlsBottom != null) {
                controlsBottom.hide();
            }
            FadingControlsView controlsTop = this.topController;
            if (controlsTop != null) {
                controlsTop.pause();
            }
            FadingControlsView controlsTopFading = this.topController;
            if (controlsTopFading != null) {
                controlsTopFading.fadeOut();
            }
            PlaybackControlView controlsBottom4 = this.bottomController;
            if (controlsBottom4 != null) {
                boolean visible = controlsBottom4.visible;

                if (!visible) {
                    controlsBottom4.pause();
                    PlaybackControlView controlsBottom5 = this.bottomController;
                    if (controlsBottom5 != null) {
                        controlsBottom5.hide();
                    }
                }
            }
            FadingControlsView controlsTop2 = this.topController;
            if (controlsTop2 != null) {
                boolean visible = controlsTop2.shown;
                if (!visible) {
                    controlsTop2.pause();
                    FadingControlsView controlsTopFading2 = this.topController;
                    if (controlsTopFading2 != null) {
                        controlsTopFading2.fadeOut();
                    }
                }
            }
            View view5 = this.playPauseView;
            if (view5 != null) {
                view5.setVisibility(View.VISIBLE);
            }
            // The button's alpha follows the bottom bar: a visible bar fades it in; otherwise it
            // goes GONE and fades to 0.
            playPause(this.bottomController != null && this.bottomController.visible);
        }
    }

    /**
     * Aligns the play/pause icon with the player. When the player is not playing, state 1 becomes
     * 2; when it is playing, state 2 becomes 1. Any other state, or a missing view, is left
     * unchanged.
     */
    public final void updatePlayPauseState() {
        VideoController videoController = this.videoView;
        boolean ue_video_isplaying = videoController != null && videoController.isPlaying();
        PlayPauseView playPauseView = this.playPauseView;
        if (playPauseView != null) {
            if (!ue_video_isplaying && playPauseView != null && playPauseView.state == 1) {
                if (playPauseView != null) {
                    playPauseView.setState(2);
                }
            }
            if (ue_video_isplaying) {
                PlayPauseView view = this.playPauseView;
                if (view != null && view.state == 2) {
                    PlayPauseView playPauseView2 = view;
                    if (playPauseView2 != null) {
                        playPauseView2.setState(1);
                    }
                }
            }
        }
    }
}
