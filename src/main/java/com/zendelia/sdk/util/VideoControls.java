/*
 * Builds a two-button overlay for a video, with play/pause at the bottom left and a mute toggle at
 * the bottom right, and forwards taps to a VideoControlsListener. Each button's icon comes from
 * its ButtonState address. The icon is downloaded on a background task into a static cache and
 * then set on the UI thread. A mute tap flips its own icon, but the play icon only changes through
 * onPlay and onPause. Set the listener before any tap, because clicks call it directly.
 */
package com.zendelia.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.zendelia.sdk.adview.LegacyVideoViewContainer.VideoViewListener;
import com.zendelia.sdk.media.MediaVolumeManager;
import com.zendelia.sdk.util.debug.YocLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class VideoControls implements OnClickListener, VideoViewListener {

	private static enum ButtonState {

		/**
		 * Each address is both what fetchImage downloads and the key in mBmpCache.
		 */
		PLAY("http://cdn.adsdk.example/DE/assets/play-icon.png"),
		PAUSE("http://cdn.adsdk.example/DE/assets/pause-icon.png"), 
		MUTE_WHITE("http://cdn.adsdk.example/DE/assets/unmute_white.png"), 
		MUTE_BLACK("http://cdn.adsdk.example/DE/assets/unmute_black.png"), 
		UNMUTE_WHITE("http://cdn.adsdk.example/DE/assets/mute_white.png"),
		UNMUTE_BLACK("http://cdn.adsdk.example/DE/assets/mute_black.png");
		
		private final String _uri;
		
		ButtonState(String uri) {
			_uri = uri;
		}
	}
	
	private class ControlButton extends ImageButton {
		Context mContext;
		private ButtonState _state;
		
		public ControlButton(Context context) {
			super(context);
			mContext = context;
		}
		
		public void setState(ButtonState state) {
			this._state = state;
			loadImage();
		}
		
		// Uses the cached bitmap if present, otherwise downloads it in the background
		private void loadImage() {
			// A failed download caches null, which looks the same as a miss here, so the next
			// setState downloads again.
			Bitmap bmp = mBmpCache.get(_state._uri);
			if (bmp == null) {
				new AsyncTask<String, Void, Bitmap>() {
					String uri;
					@Override
					protected Bitmap doInBackground(String... params) {
						uri = params[0];
						return fetchImage(uri);
					}
					// The UI update casts the context to Activity, so a ControlButton must be
					// built with an Activity context.
					protected void onPostExecute(final Bitmap result) {
						super.onPostExecute(result);
						mBmpCache.put(uri, result);
						((Activity) mContext).runOnUiThread(new Runnable() {

							@Override
							public void run() {
								// A result is dropped if the state changed during the download.
								// For example, if PLAY is set and then PAUSE before the play icon
								// arrives, the play icon is cached but the pause icon stays on
								// screen.
								if (uri.equals(_state._uri)) {
									ControlButton.this.setImageBitmap(result);
								}
							}
						});
					}
				}.execute(_state._uri);
			} else {
				final Bitmap finalbmp = bmp;
				((Activity) mContext).runOnUiThread(new Runnable() {

					@Override
					public void run() {
						ControlButton.this.setImageBitmap(finalbmp);
					}
				});
			}
		}
	}

	/**
	 * Static and never cleared, so icons are shared by every VideoControls and last for the life
	 * of the process.
	 */
	private static HashMap<String, Bitmap> mBmpCache = new HashMap<String, Bitmap>();
	
	public static final String COLOR_WHITE_JS = "white";
	public static final String COLOR_BLACK_JS = "black";
	public static final String COLOR_NONE_JS = "NONE";

	private final ControlButton _playButton;
	private final ControlButton _muteButton;
	
	public static interface VideoControlsListener {
		void onPlayClick();
		void onPauseClick();
		void onMuteClick();
		void onUnmuteClick();
	}
	
	private VideoControlsListener _listener;

	public void setVideoControlsListener(VideoControlsListener listener) {
		_listener = listener;
	}
	
	/**
	 * Recolors the mute icon but keeps its meaning, so UNMUTE_BLACK with "white" becomes
	 * UNMUTE_WHITE. An icon already in that color, or any other string, is left alone, and "NONE"
	 * hides the button on the UI thread. The color must be non-null.
	 */
	public void setMuteButtonColor(final String color) {
		YocLog.d("DEBUG KAI", "VideoControls.setMuteButtonColor: " + color);
		if (color.equals(COLOR_NONE_JS)) {
			((Activity) _muteButton.mContext).runOnUiThread(new Runnable() {

				@Override
				public void run() {
					_muteButton.setVisibility(View.GONE);
				}
			});
		} else if (color.equals(COLOR_WHITE_JS)) {
			if (_muteButton._state == ButtonState.MUTE_BLACK) {
				_muteButton.setState(ButtonState.MUTE_WHITE);
			} else if (_muteButton._state == ButtonState.UNMUTE_BLACK) {
				_muteButton.setState(ButtonState.UNMUTE_WHITE);
			}
		} else if (color.equals(COLOR_BLACK_JS)) {
			if (_muteButton._state == ButtonState.MUTE_WHITE) {
				_muteButton.setState(ButtonState.MUTE_BLACK);
			} else if (_muteButton._state == ButtonState.UNMUTE_WHITE) {
				_muteButton.setState(ButtonState.UNMUTE_BLACK);
			}
		}
	}
	
	public VideoControls(Context context, ViewGroup parentView, int buttonDimension) {
		_playButton = new ControlButton(context);
		_muteButton = new ControlButton(context);
		_playButton.setState(ButtonState.PLAY);
		// A device volume above zero starts on MUTE_WHITE, which offers to mute; a volume of zero
		// starts on UNMUTE_WHITE.
		_muteButton.setState(MediaVolumeManager.getInstance(context).getDeviceVolume() > 0 ? ButtonState.MUTE_WHITE: ButtonState.UNMUTE_WHITE);
		
		// Both buttons are buttonDimension pixels square, and the alignment rules only take effect
		// when parentView is a RelativeLayout.
		LayoutParams playParams = new RelativeLayout.LayoutParams(buttonDimension, buttonDimension);
		playParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		LayoutParams muteParams = new RelativeLayout.LayoutParams(buttonDimension, buttonDimension);
		muteParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		playParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		muteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		_playButton.setScaleType(ScaleType.CENTER_INSIDE);
		_muteButton.setScaleType(ScaleType.CENTER_INSIDE);
		_playButton.setLayoutParams(playParams);
		_muteButton.setLayoutParams(muteParams);

		_playButton.setBackgroundColor(Color.TRANSPARENT);
		_muteButton.setBackgroundColor(Color.TRANSPARENT);
		_playButton.setOnClickListener(this);
		_muteButton.setOnClickListener(this);
		parentView.addView(_playButton);
		parentView.addView(_muteButton);
	}

	public void onClick(View v) {
		YocLog.d("DEBUG KAI", "onClick()");
		if (v == _playButton) {
			YocLog.d("DEBUG KAI", "v == mPlayButton");
			onPlayClick();
		} else if (v == _muteButton) {
			YocLog.d("DEBUG KAI", "v == mMuteButton");
			onMuteClick();
		}
	}

	/**
	 * Only reports the tap and does not change the icon. The play button only ever holds PLAY or
	 * PAUSE, so the other states need no case.
	 */
	private void onPlayClick() {
		YocLog.d("DEBUG KAI", "onPlayClick()");
		switch(_playButton._state) {
		case PAUSE:
			_listener.onPauseClick();
			break;
		case PLAY:
			_listener.onPlayClick();
			break;
		}
		
	}

	/**
	 * Reports the action the icon shows, then switches to the opposite icon in the same color. For
	 * example, MUTE_WHITE calls onMuteClick and becomes UNMUTE_WHITE, so the next tap unmutes.
	 */
	private void onMuteClick() {
		switch(_muteButton._state) {
		case MUTE_BLACK:
			_listener.onMuteClick();
			_muteButton.setState(ButtonState.UNMUTE_BLACK);
			break;
		case UNMUTE_BLACK:
			_listener.onUnmuteClick();
			_muteButton.setState(ButtonState.MUTE_BLACK);
			break;
		case MUTE_WHITE:
			_listener.onMuteClick();
			_muteButton.setState(ButtonState.UNMUTE_WHITE);
			break;
		case UNMUTE_WHITE:
			_listener.onUnmuteClick();
			_muteButton.setState(ButtonState.MUTE_WHITE);
			break;
		}
	}

	/**
	 * Shows the pause icon, so the next play-button tap reaches onPauseClick.
	 */
	public void onPlay() {
		_playButton.setState(ButtonState.PAUSE);
	}

	public void onPause() {
		_playButton.setState(ButtonState.PLAY);
	}

	public void hidePlayButton() {
		_playButton.setVisibility(View.GONE);
	}

	public void hideMuteButton() {
		_muteButton.setVisibility(View.GONE);
	}
	
	/**
	 * Fetches on the calling thread when the icon is not cached, so it must not run on the UI
	 * thread. It caches even a null result.
	 */
	private static Bitmap getBitmapForUri(String uri) {
		Bitmap bmp = mBmpCache.get(uri);
	    if (bmp == null) {
	        bmp = fetchImage(uri);
	        mBmpCache.put(uri, bmp);
	    }
	    return bmp;
	}
	
	/**
	 * The address goes through URLUtil.resolveServer, so a configured server replaces its scheme,
	 * host and port. Returns null on a malformed URL or IO error, and BitmapFactory also gives
	 * null for undecodable data. The finally block closes the stream and disconnects in every
	 * case.
	 */
	private static Bitmap fetchImage(final String urlstr) {
		HttpURLConnection connection = null;
		InputStream inputStream = null;
		try {
			URL url = new URL(URLUtil.resolveServer(urlstr));
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            inputStream = connection.getInputStream();
			Bitmap bmp = BitmapFactory.decodeStream(inputStream);
			return bmp;
		} catch (MalformedURLException e) {
			YocLog.d("RemoteImageHandler", "fetchImage passed invalid URL: " + urlstr);
		} catch (IOException e) {
			YocLog.d("RemoteImageHandler", "fetchImage IO exception: " + e);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					YocLog.d("RemoteImageHandler", "fetchImage close exception: " + e);
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
		
		return null;
	}

}
