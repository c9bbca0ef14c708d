package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.MimeTypes;

/**
 * The app's content video view (the player of a VideoCell). Playback runs on an ExoPlayer drawn
 * into a SurfaceView (a TextureView when floating, so the view can be moved and scaled); with
 * setForceMediaPlayer(true) it runs on a platform VideoView (MediaPlayer) instead.
 *
 * Flow: setVideoUrl/setContentType/setMute/setAutoplay, then initPlayer() prepares the media.
 * When it first becomes ready the player handle is marked ready, the controller listener's play()
 * runs and the view listener's requestAds2 is called (DispatchTask10 kind 15). While playing, a
 * progress thread reports the position every second (onTimeUpdate) and the quartile ranges
 * (SwitchRunnable2 kind 20, which advances nextPercent by 25). At the end onContentCompleted runs.
 */
public final class VideoController extends FrameLayout {
    private static final long PROGRESS_INTERVAL_MS = 1000L;

    /** True when the content plays on the platform MediaPlayer (setForceMediaPlayer). */
    public boolean usingMediaPlayer;
    /** Handle on the ExoPlayer; null in MediaPlayer mode and before initPlayer. */
    public PlayerHandle player;
    /** The same handle as player, read by the cell to stop content when an ad break starts. */
    public PlayerHandle exoController;
    /** Next quartile (25, 50, 75, 100) to report from the progress thread. */
    public int nextPercent = 25;
    public Thread progressThread;
    /** The UE controller listener (play/pause controls). */
    public PlaybackControls controls;
    /** The view listener (content completion, volume, time, ads request). */
    public VideoPlayerListener presenter;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExoPlayer exoPlayer;
    private VideoView mediaPlayerView;
    private View surface;
    private String videoUrl;
    private int contentType = -1;
    private boolean muted;
    private boolean autoplay;
    private boolean floating;
    private boolean forceMediaPlayer;
    private boolean fullscreen;
    private boolean readyNotified;

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (playbackState == Player.STATE_READY && !readyNotified) {
                readyNotified = true;
                new DispatchTask10(15, VideoController.this).run();
            } else if (playbackState == Player.STATE_ENDED) {
                onCompleted();
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (isPlaying) {
                startProgress();
            }
        }

        @Override
        public void onVolumeChanged(float volume) {
            if (presenter != null) {
                presenter.onVolumeChange((int) (volume * 100));
            }
        }
    };

    public VideoController(Context context) {
        super(context);
    }

    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    public void setVideoUrl(String url) {
        this.videoUrl = url;
    }

    /** -1: inferred from the URL; C.CONTENT_TYPE_HLS (2), _DASH (0) or _SS (1): that manifest type. */
    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setFloating(boolean floating) {
        this.floating = floating;
    }

    public void setForceMediaPlayer(boolean forceMediaPlayer) {
        this.forceMediaPlayer = forceMediaPlayer;
    }

    public void setAutoplay(boolean autoplay) {
        this.autoplay = autoplay;
    }

    public void setMute(boolean mute) {
        this.muted = mute;
        if (exoPlayer != null) {
            exoPlayer.setVolume(mute ? 0f : 1f);
        }
    }

    public void setVideoViewListener(VideoPlayerListener listener) {
        this.presenter = listener;
    }

    public void setUEControllerListener(PlaybackControls listener) {
        this.controls = listener;
    }

    public PlaybackControls getUeControllerListener() {
        return controls;
    }

    /** Same as initPlayer. */
    public void initializePlayer() {
        initPlayer();
    }

    /** Builds the player for the current URL and prepares it (playing at once with autoplay). */
    public void initPlayer() {
        if (exoPlayer != null || mediaPlayerView != null || videoUrl == null) {
            return;
        }
        readyNotified = false;
        nextPercent = 25;
        usingMediaPlayer = forceMediaPlayer;
        if (usingMediaPlayer) {
            VideoView view = new VideoView(getContext());
            view.setOnPreparedListener(mp -> {
                mp.setVolume(muted ? 0f : 1f, muted ? 0f : 1f);
                if (controls != null) {
                    controls.play();
                }
            });
            view.setOnCompletionListener(mp -> onCompleted());
            view.setVideoURI(Uri.parse(videoUrl));
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            mediaPlayerView = view;
            if (autoplay) {
                view.start();
                startProgress();
            }
            return;
        }
        ExoPlayer exo = new ExoPlayer.Builder(getContext()).build();
        if (floating) {
            TextureView textureView = new TextureView(getContext());
            exo.setVideoTextureView(textureView);
            surface = textureView;
        } else {
            SurfaceView surfaceView = new SurfaceView(getContext());
            exo.setVideoSurfaceView(surfaceView);
            surface = surfaceView;
        }
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        exo.addListener(playerListener);
        exo.setVolume(muted ? 0f : 1f);
        MediaItem.Builder item = new MediaItem.Builder().setUri(videoUrl);
        if (contentType == C.CONTENT_TYPE_HLS) {
            item.setMimeType(MimeTypes.APPLICATION_M3U8);
        } else if (contentType == C.CONTENT_TYPE_DASH) {
            item.setMimeType(MimeTypes.APPLICATION_MPD);
        } else if (contentType == C.CONTENT_TYPE_SS) {
            item.setMimeType(MimeTypes.APPLICATION_SS);
        }
        exo.setMediaItem(item.build());
        exo.setPlayWhenReady(autoplay);
        exo.prepare();
        exoPlayer = exo;
        player = new PlayerHandle(exo);
        exoController = player;
    }

    /** Starts or continues playback from the current position. */
    public void start() {
        if (usingMediaPlayer) {
            if (mediaPlayerView != null) {
                mediaPlayerView.start();
                startProgress();
            }
        } else if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    public void resume() {
        start();
    }

    public void startPlayback() {
        start();
    }

    public void play() {
        start();
    }

    public void pause() {
        if (usingMediaPlayer) {
            if (mediaPlayerView != null) {
                mediaPlayerView.pause();
            }
        } else if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    public boolean isPlaying() {
        if (usingMediaPlayer) {
            return mediaPlayerView != null && mediaPlayerView.isPlaying();
        }
        return exoPlayer != null && exoPlayer.isPlaying();
    }

    /** Duration in ms, 0 while unknown or without a player. */
    public long getDuration() {
        if (usingMediaPlayer) {
            return mediaPlayerView != null ? Math.max(0, mediaPlayerView.getDuration()) : 0L;
        }
        return player != null ? player.getDuration() : 0L;
    }

    public long getCurrentPosition() {
        if (usingMediaPlayer) {
            return mediaPlayerView != null ? mediaPlayerView.getCurrentPosition() : 0L;
        }
        return exoPlayer != null ? exoPlayer.getCurrentPosition() : 0L;
    }

    /** Landscape and without status bar when true; back to the default orientation when false. */
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        Activity activity = findActivity();
        if (activity == null) {
            return;
        }
        activity.setRequestedOrientation(fullscreen ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        if (fullscreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /** Stops the progress reports and frees the player; initPlayer builds a new one. */
    public void release() {
        stopProgress();
        if (exoPlayer != null) {
            exoPlayer.removeListener(playerListener);
            exoPlayer.release();
            exoPlayer = null;
            player = null;
            exoController = null;
        }
        if (surface != null) {
            removeView(surface);
            surface = null;
        }
        if (mediaPlayerView != null) {
            mediaPlayerView.stopPlayback();
            removeView(mediaPlayerView);
            mediaPlayerView = null;
        }
    }

    private void onCompleted() {
        stopProgress();
        if (presenter != null) {
            presenter.onContentCompleted(false);
        }
    }

    private void startProgress() {
        if (progressThread != null && progressThread.isAlive()) {
            return;
        }
        Thread thread = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                mainHandler.post(this::reportProgress);
                try {
                    Thread.sleep(PROGRESS_INTERVAL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "VideoController-progress");
        progressThread = thread;
        thread.start();
    }

    private void reportProgress() {
        if (!isPlaying()) {
            return;
        }
        if (presenter != null) {
            presenter.onTimeUpdate((int) getCurrentPosition());
        }
        if (player != null) {
            new SwitchRunnable2(20, this).run();
        }
    }

    private void stopProgress() {
        if (progressThread != null) {
            progressThread.interrupt();
            progressThread = null;
        }
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
