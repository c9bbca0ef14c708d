package com.zendelia.sdk.media;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.zendelia.sdk.adview.YocAdView;

import java.lang.ref.WeakReference;

/**
 * Tells the ad the device's media volume, in percent, and every change of it.
 */
public class MediaVolumeManager
{
	private static MediaVolumeManager _instance;

	private final Context _ctx;
	private final AudioManager _audioManager;
	private WeakReference<YocAdView> _adViewRef = new WeakReference<YocAdView>(null);
	private ContentObserver _observer;
	private int _lastVolume = -1;

	private MediaVolumeManager(Context context) {
		_ctx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		_audioManager = (AudioManager) _ctx.getSystemService(Context.AUDIO_SERVICE);
	}

	public static synchronized MediaVolumeManager getInstance(Context context) {
		if (_instance == null) {
			_instance = new MediaVolumeManager(context);
		}
		return _instance;
	}

	/**
	 * The media volume in percent of its maximum, 0 when it cannot be read.
	 */
	public int getDeviceVolume() {
		if (_audioManager == null) {
			return 0;
		}
		final int max = _audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		if (max <= 0) {
			return 0;
		}
		return Math.round(_audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / max);
	}

	/**
	 * From now on every volume change is sent to the given ad view, which replaces any earlier one.
	 */
	public synchronized void startListeningVolumeChanges(YocAdView adView) {
		_adViewRef = new WeakReference<YocAdView>(adView);
		if (_observer == null) {
			_observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
				@Override
				public void onChange(boolean selfChange) {
					final int volume = getDeviceVolume();
					if (volume != _lastVolume) {
						sendCurrentVolumeToJS();
					}
				}
			};
			_ctx.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, _observer);
		}
	}

	public void sendCurrentVolumeToJS() {
		final YocAdView adView = _adViewRef.get();
		if (adView != null) {
			_lastVolume = getDeviceVolume();
			adView.setVolumeAndFireEvent(_lastVolume);
		}
	}
}
