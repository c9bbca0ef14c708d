/*
 * Wraps the platform VideoView in a frame that overlays a loading spinner, a mute label and a
 * fullscreen button, and reports playback to a UEVideoFragmentListener. load wires the prepare,
 * completion and error callbacks and then sets the URI. play, pause, release and the media
 * controller's button all go through the same mPlaying and mPrepared flags, so events stay in step
 * with the real state. While playing, a main-thread task polls the position every
 * PROGRESS_INTERVAL to report quartile milestones. setControls must come before load, because load
 * reads mShowControls when it decides whether to attach a MediaController.
 */
package com.ue.projects.framework.videos.ima;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.ue.projects.framework.uecoreeditorial.R;

/**
 * The inline video player of the cells: the platform's VideoView with a progress indicator, a
 * mute label, a fullscreen button and the platform's media controls. Playback events go to a
 * {@link UEIMAVideoFragment.UEVideoFragmentListener} (times in milliseconds); a quarter, half and
 * three quarters of the content are reported once each as milestones.
 */
public class UEVideoView extends FrameLayout {

    private static final String TAG = "UEVideoView";
    /**
     * Milestones are polled at this rate, so each can be reported up to half a second after its
     * point is passed.
     */
    private static final long PROGRESS_INTERVAL = 500L;

    /** Told when the fullscreen button switches the player in or out of fullscreen. */
    public interface FullscreenListener {
        void onFullscreenChanged(boolean fullscreen);
    }

    private final VideoView mVideoView;
    private final ProgressBar mProgress;
    private final TextView mMuteText;
    private final ImageView mFullscreenButton;
    /**
     * Bound to the main looper so the polling task reads the player and calls the listener on the
     * UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private UEIMAVideoFragment.UEVideoFragmentListener mListener;
    private FullscreenListener mFullscreenListener;
    private MediaPlayer mMediaPlayer;
    private boolean mShowControls = true;
    private boolean mMuted;
    private boolean mFullscreen;
    private boolean mPrepared;
    /**
     * This view's own playing flag, not the VideoView's; play sets it before starting the platform
     * player, and completion or error clears it.
     */
    private boolean mPlaying;
    /**
     * Number of milestones already reported (0 to 3), which is also the index of the next one;
     * load resets it.
     */
    private int mMilestonesSent;

    /**
     * Reschedules itself only while mPlaying is true, so one last check runs after playback stops;
     * pause, release and detach remove it outright.
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            checkMilestones();
            if (mPlaying) {
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public UEVideoView(Context context) {
        super(context);
        // The MediaController calls start and pause on the VideoView directly. These overrides
        // send such presses through play() or pause() so that events are fired. When play() itself
        // calls start, mPlaying is already true and the platform start runs, which is what keeps
        // the two calls from recursing.
        mVideoView = new VideoView(context) {
            @Override
            public void start() {
                if (mPlaying) {
                    super.start();
                } else {
                    UEVideoView.this.play();
                }
            }

            @Override
            public void pause() {
                if (mPlaying) {
                    UEVideoView.this.pause();
                } else {
                    super.pause();
                }
            }
        };
        mVideoView.setId(R.id.ue_video_view);
        addView(mVideoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        mProgress = new ProgressBar(context);
        mProgress.setId(R.id.ue_video_progress_bar);
        addView(mProgress, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        mMuteText = new TextView(context);
        mMuteText.setId(R.id.mute_txt);
        // 8 dp in pixels, e.g. a density of 2.0 gives 16 px.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        mMuteText.setPadding(padding, padding, padding, padding);
        mMuteText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setMuted(!mMuted);
            }
        });
        addView(mMuteText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        mFullscreenButton.setPadding(padding, padding, padding, padding);
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flag flips; this view does not resize itself, and the fullscreen
                // listener is told the new state.
                mFullscreen = !mFullscreen;
                if (mFullscreenListener != null) {
                    mFullscreenListener.onFullscreenChanged(mFullscreen);
                }
            }
        });
        addView(mFullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onVideoClick();
                }
                // Taps are always reported, but they toggle playback only when the media controls
                // are hidden.
                if (!mShowControls) {
                    togglePlayback();
                }
            }
        });
    }

    /** Which of the player's controls are shown. */
    public void setControls(boolean showControls, boolean showMute, boolean allowFullscreen) {
        // Read later by load (controller attached or not) and by the tap handler, so it has no
        // effect on a player that is already loaded.
        mShowControls = showControls;
        mMuteText.setVisibility(showMute ? VISIBLE : GONE);
        mFullscreenButton.setVisibility(allowFullscreen ? VISIBLE : GONE);
    }

    public void setFullscreenListener(FullscreenListener fullscreenListener) {
        mFullscreenListener = fullscreenListener;
    }

    /**
     * Loads the content at url; it starts when ready with autoplay. An empty url is reported as
     * an error to the listener.
     */
    public void load(String url, String title, boolean muted, final boolean autoplay,
                     UEIMAVideoFragment.UEVideoFragmentListener listener) {
        mListener = listener;
        mMuted = muted;
        // Reset on each load so a reused view waits for the new content to prepare and reports its
        // milestones again.
        mPrepared = false;
        mMilestonesSent = 0;
        updateMuteText();
        setContentDescription(title);
        // With no url, nothing is wired or prepared, so later play() calls do nothing.
        if (TextUtils.isEmpty(url)) {
            mProgress.setVisibility(GONE);
            if (mListener != null) {
                mListener.onVideoError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
            return;
        }
        if (mShowControls) {
            MediaController controller = new MediaController(getContext());
            controller.setAnchorView(this);
            mVideoView.setMediaController(controller);
        }
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The MediaPlayer is only reachable through this callback; applyVolume needs it.
                mMediaPlayer = mp;
                mPrepared = true;
                mProgress.setVisibility(GONE);
                // Before prepare there is no player, so setMuted only stores the flag and the
                // volume is applied here.
                applyVolume();
                mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer player) {
                        if (mListener != null) {
                            mListener.onSeek(getCurrentPosition());
                        }
                    }
                });
                if (mListener != null) {
                    mListener.onVideoInitialized(getDuration());
                }
                // Without autoplay the content waits prepared for a play() call or a controller
                // press.
                if (autoplay) {
                    play();
                }
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // mPlaying is cleared without an onVideoPause; the polling task stops at its next
                // run.
                mPlaying = false;
                if (mListener != null) {
                    mListener.onVideoCompleted(false);
                }
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "onError: " + what + " / " + extra);
                mPlaying = false;
                mProgress.setVisibility(GONE);
                if (mListener != null) {
                    mListener.onVideoError(what, extra);
                    // An error is reported twice, first as the error and then as a completion with
                    // isErrorFinish true. Returning true tells the platform the error was handled.
                    mListener.onVideoCompleted(true);
                }
                return true;
            }
        });
        // Shown until the content is prepared or fails.
        mProgress.setVisibility(VISIBLE);
        mVideoView.setVideoURI(Uri.parse(url));
    }

    public void play() {
        // A play() before the content is ready is dropped, not queued; autoplay in onPrepared
        // covers that case.
        if (!mPrepared) {
            return;
        }
        mPlaying = true;
        mVideoView.start();
        if (mListener != null) {
            mListener.onVideoPlay(getDuration(), getCurrentPosition());
        }
        // Removing the task before posting it keeps a single polling chain, even when play() is
        // called twice.
        mHandler.removeCallbacks(mProgressTask);
        mHandler.post(mProgressTask);
    }

    public void pause() {
        // Pausing when not playing is a no-op and sends no event.
        if (mPlaying) {
            mPlaying = false;
            mVideoView.pause();
            mHandler.removeCallbacks(mProgressTask);
            if (mListener != null) {
                mListener.onVideoPause(getCurrentPosition());
            }
        }
    }

    private void togglePlayback() {
        if (mPlaying) {
            pause();
        } else {
            play();
        }
    }

    /** Stops the player; a playing content is reported as stopped (pause at -1). */
    public void release() {
        mHandler.removeCallbacks(mProgressTask);
        // -1 tells the listener this pause is a stop, not a user pause.
        if (mPlaying && mListener != null) {
            mListener.onVideoPause(-1);
        }
        mPlaying = false;
        mPrepared = false;
        // Dropping the reference makes applyVolume a no-op until a new prepare.
        mMediaPlayer = null;
        mVideoView.stopPlayback();
    }

    public void setMuted(boolean muted) {
        mMuted = muted;
        applyVolume();
        updateMuteText();
    }

    public boolean isMuted() {
        return mMuted;
    }

    /** No ad SDK is linked: ads never play. */
    public boolean isShowingAds() {
        return false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** The content position in milliseconds; 0 before the content is ready. */
    public long getCurrentPosition() {
        return mPrepared ? mVideoView.getCurrentPosition() : 0L;
    }

    /** The content duration in milliseconds; 0 before the content is ready or when unknown. */
    public long getDuration() {
        // The platform answers -1 when the duration is unknown; this clamps it to 0, and
        // checkMilestones skips when the duration is 0.
        return mPrepared ? Math.max(mVideoView.getDuration(), 0) : 0L;
    }

    private void applyVolume() {
        if (mMediaPlayer != null) {
            try {
                float volume = mMuted ? 0f : 1f;
                mMediaPlayer.setVolume(volume, volume);
            } catch (IllegalStateException e) {
                Log.e(TAG, "applyVolume: " + e.getMessage());
            }
        }
    }

    private void updateMuteText() {
        mMuteText.setText(mMuted ? "\uD83D\uDD07" : "\uD83D\uDD0A");
    }

    private void checkMilestones() {
        long duration = getDuration();
        if (duration <= 0 || mListener == null) {
            return;
        }
        long position = getCurrentPosition();
        String[] names = {"firstQuartile", "midpoint", "thirdQuartile"};
        // Example: with duration 60000 and position 31000, the thresholds are 15000, 30000 and
        // 45000. firstQuartile and midpoint are both sent in one pass, each with "31" seconds,
        // which is how a seek forward can emit several milestones at once.
        while (mMilestonesSent < names.length && position >= duration * (mMilestonesSent + 1) / 4) {
            mListener.onMilestone(names[mMilestonesSent], String.valueOf(position / 1000));
            mMilestonesSent++;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts polling when a playing view is re-attached, because detaching removed the task.
        if (mPlaying) {
            mHandler.removeCallbacks(mProgressTask);
            mHandler.post(mProgressTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops polling while off screen so the handler does not keep running for a view that is
        // no longer shown.
        mHandler.removeCallbacks(mProgressTask);
    }
}
