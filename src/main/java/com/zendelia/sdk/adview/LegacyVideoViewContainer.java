/*
 * Plays a video from a URL in a VideoView that fills a black container, with play/pause and mute
 * buttons from VideoControls laid over it. Button clicks call resume or pause, or change the mute
 * flag. Each start, pause, stop and completion is reported to a single VideoViewListener, which is
 * the controls themselves until setVideoViewListener replaces them. The MediaPlayer can only be
 * reached once VideoView has prepared it, so the mute choice is kept in a field and applied both
 * when the player arrives and on each mute click. Reaching the end of the video and a playback
 * error both run the completion Runnable.
 */
package com.zendelia.sdk.adview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.zendelia.sdk.util.VideoControls;
import com.zendelia.sdk.util.debug.YocLog;

/**
 * A native video player laid over the ad, for creatives whose web view cannot play video
 * inline: a {@link VideoView} with the SDK's play and mute buttons ({@link VideoControls}).
 */
@SuppressLint("ViewConstructor")
public class LegacyVideoViewContainer extends RelativeLayout
{
	/**
	 * Told when playback starts and when it pauses or ends.
	 */
	public interface VideoViewListener {
		void onPlay();
		void onPause();
	}

	private static final int BUTTON_DP = 40;

	private final VideoView _videoView;
	private final VideoControls _controls;
	private VideoViewListener _listener;
	private MediaPlayer _player;
	private boolean _muted;
	private Runnable _onCompletion;

	public LegacyVideoViewContainer(Context context) {
		super(context);
		setBackgroundColor(Color.BLACK);
		_videoView = new VideoView(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(_videoView, params);
		// The button size is converted from dp to pixels here; at density 2.0 the 40 dp become 80
		// px.
		_controls = new VideoControls(context, this, (int) (BUTTON_DP * context.getResources().getDisplayMetrics().density));
		_controls.setVideoControlsListener(new VideoControls.VideoControlsListener() {
			@Override
			public void onPlayClick() {
				resume();
			}

			@Override
			public void onPauseClick() {
				pause();
			}

			@Override
			public void onMuteClick() {
				_muted = true;
				applyVolume();
			}

			@Override
			public void onUnmuteClick() {
				_muted = false;
				applyVolume();
			}
		});
		// Only one listener is kept, so a listener set later takes the place of the controls, and
		// the controls then no longer hear of play and pause.
		_listener = _controls;
		_videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				_player = mp;
				applyVolume();
			}
		});
		_videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				if (_listener != null) {
					_listener.onPause();
				}
				if (_onCompletion != null) {
					_onCompletion.run();
				}
			}
		});
		_videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				YocLog.e("YMNSDK", "Video could not be played: " + what + "/" + extra);
				if (_onCompletion != null) {
					_onCompletion.run();
				}
				// Returning true marks the error as handled, so VideoView neither shows its own
				// error dialog nor calls the completion listener; that is why the completion
				// Runnable is also run here.
				return true;
			}
		});
	}

	public void setVideoViewListener(VideoViewListener listener) {
		_listener = listener;
	}

	/**
	 * Runs when the video has played to its end or failed.
	 */
	public void setOnCompletion(Runnable onCompletion) {
		_onCompletion = onCompletion;
	}

	public void play(String url) {
		_videoView.setVideoURI(Uri.parse(url));
		resume();
	}

	public void stop() {
		_videoView.stopPlayback();
		// stopPlayback releases the player, so it is dropped here to keep applyVolume from using
		// it.
		_player = null;
		if (_listener != null) {
			_listener.onPause();
		}
	}

	public void resume() {
		_videoView.start();
		if (_listener != null) {
			_listener.onPlay();
		}
	}

	public void pause() {
		_videoView.pause();
		if (_listener != null) {
			_listener.onPause();
		}
	}

	private void applyVolume() {
		if (_player != null) {
			float volume = _muted ? 0f : 1f;
			try {
				_player.setVolume(volume, volume);
			} catch (IllegalStateException e) {
				YocLog.d("YMNSDK", "Volume not applied: " + e.getMessage());
			}
		}
	}
}
