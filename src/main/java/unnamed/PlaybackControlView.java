/*
 * Drives an on-screen controller overlay for a video player: play/pause, seek, skip, fullscreen
 * buttons, a time bar and position/duration labels. The constructor inflates the layout and wires
 * every found button to the single onClick dispatcher. Visibility is tracked by the visible flag
 * and the attached flag, and all refresh work (play(), updateLayout(), updateProgress()) runs only
 * while both are true. A timed hide is posted with hideAtMs recording its deadline, and
 * updateProgress keeps reposting itself while the player is neither idle nor ended, so callbacks
 * must be removed whenever the view hides or detaches.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

import java.util.Formatter;
import java.util.Locale;

public final class PlaybackControlView extends FrameLayout implements View.OnClickListener, PlaybackControls {
    /**
     * Position threshold in milliseconds for the previous button: at or below 3000 it always
     * seeks, above it seeks only for a dynamic, non-seekable window.
     */
    private static final long MAX_POSITION_FOR_SEEK_TO_PREVIOUS = 3000;
    public final int fastForwardMs;
    public final View fastForwardButton;
    public final View fullscreenEnterButton;
    public final View fullscreenExitButton;
    /**
     * Absolute SystemClock.uptimeMillis() deadline of the pending hide, or C.TIME_UNSET when none
     * is scheduled; onAttachedToWindow uses it to resume or finish a hide interrupted by
     * detaching.
     */
    public long hideAtMs;
    public final TaskRunnable5 hideAction = new TaskRunnable5(13, this);
    public boolean attached;
    public final View nextButton;
    public final View pauseButton;
    public final View playButton;
    public final VideoController player;
    public final View previousButton;
    public final TextView positionView;
    public final View rewindButton;
    public final View rightButtons;
    public final int rewindMs;
    /**
     * Read by updateProgress so the position label is not overwritten while this is true.
     */
    public boolean scrubbing;
    public final int showTimeoutMs;
    public final DefaultTimeBar seekBar;
    public final TextView separatorView;
    /**
     * Starts true even though the constructor leaves the view transparent and GONE; pause() and
     * hide() read this flag, not the view's real visibility.
     */
    public boolean visible;
    /**
     * Reused scratch window filled by isLive() and updateLayout(); onClick reads whatever they
     * last stored and never refreshes it itself.
     */
    public final Timeline.Window window;
    public final TextView durationView;
    public final UpdateProgressRunnable updateProgressAction = new UpdateProgressRunnable(26, this);

    public PlaybackControlView(Context context, VideoController player, boolean showFullscreenButtons) {
        super(context);
        this.scrubbing = false;
        this.visible = true;
        this.player = player;
        new Timeline.Period();
        this.window = new Timeline.Window();
        setAlpha(0.0f);
        setVisibility(View.GONE);
        // Fixed step sizes and hide timeout in milliseconds: rewind 15 s, fast-forward 5 s,
        // auto-hide after 5 s.
        this.rewindMs = 15000;
        this.fastForwardMs = 5000;
        this.showTimeoutMs = 5000;
        View root = inflate(getContext(), R.layout.ue_controller_layout, null);

        addView(root);
        playButton = root.findViewById(R.id.ueControllerPlay);
        playButton.setOnClickListener(this);

        pauseButton = root.findViewById(R.id.ueControllerPause);
        pauseButton.setOnClickListener(this);

        rightButtons = root.findViewById(R.id.buttons_right);
        fullscreenEnterButton = root.findViewById(R.id.ueControllerFullscreenIn);
        fullscreenExitButton = root.findViewById(R.id.ueControllerFullscreenOut);

        if (rightButtons != null) {
            rightButtons.setVisibility(showFullscreenButtons ? VISIBLE : GONE);
            fullscreenEnterButton.setOnClickListener(this);
            fullscreenExitButton.setOnClickListener(this);
        }

        // These four lookups search this view after root was added, so they reach the inflated
        // children; the layout may not contain them, hence the null checks.
        previousButton = findViewById(R.id.exo_prev);
        if (previousButton != null) {
            previousButton.setOnClickListener(this);
        }
        nextButton = findViewById(R.id.exo_next);
        if (nextButton != null) {
            nextButton.setOnClickListener(this);
        }
        rewindButton = findViewById(R.id.exo_rew);
        if (rewindButton != null) {
            rewindButton.setOnClickListener(this);
        }
        fastForwardButton = findViewById(R.id.exo_ffwd);
        if (fastForwardButton != null) {
            fastForwardButton.setOnClickListener(this);
        }
        positionView = root.findViewById(R.id.actualPosition);
        durationView = root.findViewById(R.id.duration);
        separatorView = root.findViewById(R.id.separator);
        seekBar = (DefaultTimeBar) root.findViewById(R.id.seekBar);
        // The time bar reports scrub events to a listener built around this view.
        ConfigHolder configHolder = new ConfigHolder(this);
        seekBar.addListener(configHolder);
    }

    public void setEnabledController(boolean enabled) {
        findViewById(R.id.ue_container_controllers).setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Truncates milliseconds to whole seconds and drops the hours field when it is zero, e.g.
     * 3,725,000 gives seconds 3725, hours 1, minutes 2, secs 5 and prints "1:02:05", while 65,000
     * prints "01:05".
     */
    public static String formatTime(int jtime) {
        StringBuilder stringBuilder = new StringBuilder();
        Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
        int seconds = jtime / 1000;
        int secs = seconds % 60;
        int minutes = (seconds / 60) % 60;
        int hours = seconds / 3600;
        stringBuilder.setLength(0);
        return (hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, secs) : formatter.format("%02d:%02d", minutes, secs)).toString();
    }

    /**
     * Toggles the overlay: when hidden it fades in over 500 ms, refreshes layout, focuses
     * play/pause and schedules the auto-hide; when visible it hides.
     */
    @Override
    public final void pause() {
        if (!visible) {
            // A live stream gets no position or duration: the time bar is disabled and the
            // separator label shows "LIVE" instead of "/".
            if (isLive()) {
                seekBar.setEnabled(false);
                positionView.setVisibility(View.GONE);
                durationView.setVisibility(View.GONE);
                separatorView.setText("LIVE");
            }
            if (!visible) {
                visible = true;
                setVisibility(VISIBLE);
                animate().alpha(1.0f).setDuration(500L);
                updateLayout();
                focusPlayPause();
            }
            scheduleHide();
        } else {
            hide();
        }
    }

    /**
     * Swaps which fullscreen button is shown: true shows the exit button and hides the enter
     * button, false does the reverse, then refreshes the layout.
     */
    @Override
    public final void setMuted(boolean isMuted) {
        if (fullscreenExitButton != null && fullscreenEnterButton != null) {
            if (isMuted) {
                fullscreenExitButton.setVisibility(VISIBLE);
                fullscreenEnterButton.setVisibility(GONE);
            } else {
                fullscreenExitButton.setVisibility(GONE);
                fullscreenEnterButton.setVisibility(VISIBLE);
            }
        }
        updateLayout();
    }

    /**
     * Only fades alpha to 0 and leaves the view VISIBLE; it also stops both pending callbacks and
     * clears the deadline so a later reattach does not rehide.
     */
    public final void hide() {
        if (visible) {
            visible = false;
            animate().alpha(0.0f).setDuration(500L);
            removeCallbacks(updateProgressAction);
            removeCallbacks(hideAction);
            hideAtMs = C.TIME_UNSET;
        }
    }

    /**
     * Shows whichever of play or pause matches the player state; if the button being hidden held
     * focus, focus moves to the one now shown so keyboard or remote focus is not lost.
     */
    @Override
    public final void play() {
        if (visible && attached) {
            VideoController videoController = player;
            boolean isPlaying = videoController != null && videoController.getExoPlayer() != null && videoController.getExoPlayer().isPlaying();
            boolean requestPlayPauseFocus = false;
            View view = playButton;
            if (view != null) {
                requestPlayPauseFocus = isPlaying && view.isFocused();
                view.setVisibility(isPlaying ? GONE : VISIBLE);
            }
            View view2 = pauseButton;
            if (view2 != null) {
                requestPlayPauseFocus |= !isPlaying && view2.isFocused();
                view2.setVisibility(!isPlaying ? GONE : VISIBLE);
            }
            if (requestPlayPauseFocus) {
                focusPlayPause();
            }
        }
    }

    @Override
    public final void seekTo(int time) {

    }

    @Override
    public final void stop() {

    }

    /**
     * Any earlier hide is cancelled first, so each call restarts the full timeout, e.g. at uptime
     * 100,000 the deadline becomes 105,000; a zero or negative timeout leaves no hide scheduled.
     */
    public final void scheduleHide() {
        removeCallbacks(hideAction);
        if (showTimeoutMs > 0) {
            hideAtMs = SystemClock.uptimeMillis() + ((long) showTimeoutMs);
            postDelayed(hideAction, (long) showTimeoutMs);
            return;
        }
        hideAtMs = C.TIME_UNSET;
    }

    /**
     * Treats the content as live when the current timeline window is dynamic or the player reports
     * no known duration.
     */
    public final boolean isLive() {
        VideoController videoController = player;
        if (videoController != null && videoController.getExoPlayer() != null) {
            ExoPlayer exoPlayerController = videoController.getExoPlayer();
            Timeline timeline = exoPlayerController.getCurrentTimeline();
            if ((!timeline.isEmpty() && timeline.getWindow(exoPlayerController.getCurrentMediaItemIndex(), window, 0L).isDynamic) || videoController.getExoPlayer().getDuration() == C.TIME_UNSET) {
                return true;
            }
        }
        return false;
    }

    /**
     * Focuses pause while playing and play otherwise, skipping whichever button is absent.
     */
    public final void focusPlayPause() {
        VideoController videoController = player;
        boolean isPlaying = videoController != null && videoController.getExoPlayer() != null && videoController.getExoPlayer().isPlaying();
        if (isPlaying || playButton == null) {
            if (isPlaying && pauseButton != null) {
                pauseButton.requestFocus();
            }
        } else {
            playButton.requestFocus();
        }
    }

    /**
     * Seeks inside the current media item and refreshes the labels and time bar at once instead of
     * waiting for the next progress tick.
     */
    public final void seekToPosition(long position) {
        ExoPlayer exoPlayerController = player.getExoPlayer();
        exoPlayerController.seekTo(exoPlayerController.getCurrentMediaItemIndex(), position);
        updateProgress();
    }

    public final void updateLayout() {
        // Refreshes play/pause first, then enables the time bar only when the current window is
        // seekable; an empty or absent timeline leaves it disabled.
        play();
        boolean isSeekable = false;
        if (visible && attached) {
            VideoController videoController = player;
            Timeline timeline = videoController.getExoPlayer() != null ? videoController.getExoPlayer().getCurrentTimeline() : null;
            if (!(timeline == null || timeline.isEmpty())) {
                timeline.getWindow(videoController.getExoPlayer().getCurrentMediaItemIndex(), window);
                isSeekable = window.isSeekable;
            }
            DefaultTimeBar seekBarView = seekBar;
            if (seekBarView != null) {
                seekBarView.setEnabled(isSeekable);
            }
        }
        updateProgress();
    }

    /**
     * Writes position, buffered position and duration to the labels and time bar, then reschedules
     * itself; it does nothing while hidden or detached, which also ends the repost loop.
     */
    public final void updateProgress() {
        long position;
        long bufferedPosition;
        if (visible && attached) {
            long duration = 0;
            VideoController videoController = player;
            if (videoController == null || videoController.getExoPlayer() == null) {
                position = 0;
                bufferedPosition = 0;
            } else {
                position = videoController.getExoPlayer().getCurrentPosition();
                ExoPlayer exoPlayerController = player.getExoPlayer();
                // During an ad, the buffered position counts only while loading the same period,
                // otherwise the duration is used; the player works this out.
                bufferedPosition = exoPlayerController.getBufferedPosition();
                duration = player.getExoPlayer().getDuration();
            }
            if (!isLive()) {
                positionView.setVisibility(VISIBLE);
                durationView.setVisibility(VISIBLE);
                separatorView.setText("/");
                if (durationView != null) {
                    durationView.setText(formatTime((int) duration));
                }
                if (positionView != null && !scrubbing) {
                    positionView.setText(formatTime((int) position));
                }
                if (seekBar != null) {
                    seekBar.setPosition(position);
                    seekBar.setBufferedPosition(bufferedPosition);
                    seekBar.setDuration(duration);
                }
            }
            removeCallbacks(updateProgressAction);
            int playbackState;
            // States follow ExoPlayer's Player constants: 1 is idle, 3 is ready, 4 is ended; a
            // missing player counts as idle so nothing is reposted.
            if (player.getExoPlayer() == null) {
                playbackState = 1;
            } else {
                ExoPlayer exoPlayerController = player.getExoPlayer();
                playbackState = exoPlayerController.getPlaybackState();
            }
            if (playbackState != 1 && playbackState != 4) {
                long delayMs = 1000;
                if (player.getExoPlayer().isPlaying() && playbackState == 3) {
                    // While playing, the next tick is aligned just past the next whole second so
                    // the label changes on time, e.g. position 12,300 gives 700 ms, while 12,850
                    // gives 150, which is under 200 and so becomes 1,150 to skip a near-immediate
                    // tick.
                    long timeUntilNextFrame = 1000 - (position % 1000);
                    delayMs = timeUntilNextFrame < 200 ? timeUntilNextFrame + 1000 : timeUntilNextFrame;
                }
                postDelayed(updateProgressAction, delayMs);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Must be set before updateLayout at the end, since every refresh method requires
        // attached.
        attached = true;
        long hideAt = hideAtMs;
        if (hideAt != C.TIME_UNSET) {
            // Resumes a hide interrupted by detaching, e.g. deadline 105,000 reattached at 103,000
            // reposts with 2,000 ms; if the deadline has passed the view is hidden outright with
            // GONE.
            long delayMs = hideAt - SystemClock.uptimeMillis();
            if (delayMs <= 0) {
                if (visible) {
                    visible = false;
                    setVisibility(GONE);
                    removeCallbacks(updateProgressAction);
                    removeCallbacks(hideAction);
                    hideAtMs = C.TIME_UNSET;
                }
            } else {
                postDelayed(hideAction, delayMs);
            }
        }
        updateLayout();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending callbacks are dropped but hideAtMs is kept so onAttachedToWindow can finish the
        // hide later.
        attached = false;
        removeCallbacks(updateProgressAction);
        removeCallbacks(hideAction);
    }

    /**
     * Dispatches by view id to the matching action, then restarts the auto-hide timer so any
     * interaction keeps the overlay up; a missing player ignores the click entirely.
     */
    @Override
    public final void onClick(View view) {
        VideoController videoController = player;
        if (videoController == null) {
            return;
        }
        if (view.getId() == playButton.getId()) {
            videoController.start();
            playButton.setVisibility(GONE);
            pauseButton.setVisibility(VISIBLE);
        } else if (view.getId() == pauseButton.getId()) {
            videoController.pause();
            playButton.setVisibility(VISIBLE);
            pauseButton.setVisibility(GONE);
        } else {
            View nextButton = this.nextButton;
            if (nextButton != null && nextButton.getId() == view.getId()) {
                // Skip buttons act only when the timeline has content.
                if (!videoController.getExoPlayer().getCurrentTimeline().isEmpty()) {
                    videoController.getExoPlayer().seekToNextMediaItem();
                    updateProgress();
                }
            } else {
                View previousButton = this.previousButton;
                if (previousButton != null && previousButton.getId() == view.getId()) {
                    if (!videoController.getExoPlayer().getCurrentTimeline().isEmpty()) {
                        if (videoController.getExoPlayer().getCurrentPosition() > MAX_POSITION_FOR_SEEK_TO_PREVIOUS) {
                            Timeline.Window window = this.window;
                            if (window.isDynamic && !window.isSeekable) {
                                seekToPosition(C.TIME_UNSET);
                            }
                        } else {
                            seekToPosition(C.TIME_UNSET);
                        }
                    }
                } else {
                    View view2 = this.fastForwardButton;
                    if (view2 != null && view2.getId() == view.getId()) {
                        int fastForwardMs = this.fastForwardMs;
                        if (fastForwardMs > 0) {
                            // Clamps to the duration, e.g. position 58,000 with duration 60,000
                            // seeks to 60,000 rather than 63,000.
                            seekToPosition(Math.min(videoController.getExoPlayer().getCurrentPosition() + ((long) fastForwardMs), videoController.getExoPlayer().getDuration()));
                        }
                    } else {
                        View view3 = this.rewindButton;
                        if (view3 != null && view3.getId() == view.getId()) {
                            int rewindMs = this.rewindMs;
                            if (rewindMs > 0) {
                                // Clamps at zero, e.g. position 10,000 seeks to 0 rather than
                                // -5,000.
                                seekToPosition(Math.max(videoController.getExoPlayer().getCurrentPosition() - ((long) rewindMs), 0));
                            }
                        } else {
                            View view4 = this.fullscreenExitButton;
                            View view5 = this.fullscreenEnterButton;
                            // Swaps the enter/exit buttons before telling the controller,
                            // mirroring setMuted's pairing.
                            if (view5 != null && view5.getId() == view.getId()) {
                                view5.setVisibility(GONE);
                                view4.setVisibility(VISIBLE);
                                videoController.setFullscreen(true);
                            } else if (view4 != null && view4.getId() == view.getId()) {
                                view4.setVisibility(GONE);
                                view5.setVisibility(VISIBLE);
                                videoController.setFullscreen(false);
                            }
                        }
                    }
                }
            }
        }
        scheduleHide();
    }
}
