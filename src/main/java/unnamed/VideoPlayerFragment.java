/*
 * Fragment that hosts a VideoCell player and acts as its IMA ad player and as its ad event and ad
 * error listener, forwarding each VideoAdPlayer call and lifecycle event to that cell. onCreate
 * builds and configures the cell from the fragment arguments, onViewCreated hands it the inflated
 * view and this fragment, and the pause, resume and destroy hooks drive its playback. Every
 * forwarding method checks the cell for null first, so calls made when no cell was built do
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gi.elmundo.main.R;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.Timer;

public class VideoPlayerFragment extends androidx.fragment.app.Fragment
	implements AdErrorEvent.AdErrorListener, AdEvent.AdEventListener, VideoAdPlayer, VideoFragmentHost
{
	/**
	 * Created only in onCreate when an activity and arguments exist and no listener is serialized
	 * in them; otherwise it stays null and every forwarding method does nothing.
	 */
	public VideoCell playerController;
	public final String savedStateKey = "key_saved_instance_state";
	/**
	 * Taken from the host activity when it implements VideoPlayerControls and no listener was set
	 * before; it is passed to the cell as its listener.
	 */
	public VideoPlayerControls listener;

	@Override
	public final VideoController getVideoPlayer()
	{
		if(playerController != null) return playerController.videoView;
		return null;
	}

	@Override
	public final void addCallback(final VideoAdPlayer.VideoAdPlayerCallback callback) {
		if (playerController != null) {
			// Only one content-complete listener is held, so a later add replaces the earlier one.
			playerController.contentCompleteListener = callback;
		}
	}

	@Override
	public final void onAdError(final AdErrorEvent adError) {
		if(playerController != null){
			playerController.onAdError(adError);
		}
	}

	@Override
	public final void loadAd(final AdMediaInfo url, final AdPodInfo adPodInfo) {
		if (playerController != null) {
			playerController.loadAd(url, adPodInfo);
		}
	}

	@Override
	public final void onAdEvent(final AdEvent adEvent) {
		if (playerController != null) {
			// Passes the fragment's current context, which is null once the fragment is detached.
			playerController.onAdEvent(this.getContext(), adEvent);
		}
	}

	@Override
	public final void onAttach(final Context context) {
		super.onAttach(context);
		Log.i("Deb-pruebas:", "Valor context - attach: " + context);
	}

	@Override
	public final void onConfigurationChanged(final Configuration configuration) {
		super.onConfigurationChanged(configuration);
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.getActivity() != null) {
			final Bundle arguments = this.getArguments();
			if (arguments != null) {
				final String videoUrl = arguments.getString("arg_video_url");
				final String videoTitle = arguments.getString("arg_video_tit");
				final String adUrl = arguments.getString("arg_ads_url");
				final String bgColor = arguments.getString("arg_background_color");
				arguments.getString("url");
				final String urlShare = arguments.getString("url_share");
				arguments.getString("section");
				arguments.getString("publicationDate");
				arguments.getString("channel");
				arguments.getString("site");
				arguments.getBoolean("arg_autoplay_video", true);
				// Each of these flags defaults to false when it is missing from the arguments.
				final boolean forceMediaPlayer = arguments.getBoolean("arg_force_mediaplayer", false);
				final boolean compactLayout = arguments.getBoolean("arg_hide_top", false);
				final boolean fullScreenMode = arguments.getBoolean("arg_fullscreen_buttons", false);
				final boolean mute = arguments.getBoolean("arg_muted", false);
				final boolean floating = arguments.getBoolean("ARG_EMBED_FLOATING_OPTION", false);
				// A serialized listener in the arguments ends setup here, so no cell is created
				// and playerController stays null.
				if (arguments.getSerializable("listener") != null) {
					return;
				}
				final Activity activity = this.getActivity();
				// A listener that is already set wins; otherwise the activity is used only if it
				// implements VideoPlayerControls.
				if (listener == null && this.getActivity() instanceof VideoPlayerControls) {
					listener = (VideoPlayerControls) this.getActivity();
				}
				final VideoCell controller = new VideoCell();
				controller.videoUrl = videoUrl;
				controller.adPosition = adUrl;
				controller.videoTitle = videoTitle;
				controller.forceMediaPlayer = forceMediaPlayer;
				controller.compactLayout = compactLayout;
				controller.fullscreenMode = fullScreenMode;
				controller.muted = mute;
				controller.floating = floating;
				controller.shareUrl = urlShare;
				controller.backgroundColor = bgColor;
				controller.cellListener = listener;
				final AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
				controller.audioManager = audioManager;
				// Saves the current music-stream volume, or stores 0 when the audio service is
				// unavailable.
				controller.savedVolume = audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
				playerController = controller;
			}
			if (savedInstanceState != null) {
				final Bundle savedState = savedInstanceState.getParcelable(savedStateKey);
			}
		}
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// The view is inflated without attaching it to the container, because the fragment
		// framework attaches the returned view itself.
		return inflater.inflate(R.layout.fragment_video, container, false);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if(playerController != null) {
			playerController.onDestroy();
		}
	}

	@Override
	public final void onDetach() {
		super.onDetach();
		Log.i("Deb-pruebas:", "Valor context - detach: " + this.getContext());
	}

	@Override
	public final void onPause() {
		super.onPause();
		if(playerController != null) {
			// While an ad plays, only the ad handler is paused; the content video is paused only
			// when no ad is playing.
			if(playerController.adPlaying){
				if(playerController.adPlaybackHandler != null){
					playerController.adPlaybackHandler.pause();
				}
			}else if(playerController.videoView != null){
				playerController.videoView.pause();
			}
			playerController.unmuteIfSilent();
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		if(playerController != null){
			// Resume mirrors onPause, except that the mute state is refreshed only after an ad
			// resumes.
			if(playerController.adPlaybackHandler != null && playerController.adPlaying ){
				playerController.adPlaybackHandler.resume();
				playerController.updateMuteState();
			}else if(playerController.videoView != null){
				playerController.videoView.resume();
			}
		}
	}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if(this.getView() != null && this.getActivity() != null){
			if(playerController != null) {
				// The cell receives the view and the activity, plus this fragment in three
				// parameter positions.
				playerController.initViews(this.getView(), this.getActivity(), this, this, this);
			}
		}
	}

	@Override
	public final void pauseAd(final AdMediaInfo url) {
		if (playerController != null) {
			playerController.pauseAd(url);
		}
	}

	@Override
	public final void playAd(final AdMediaInfo url) {
		if (playerController != null) {
			playerController.playAd(url);
		}
	}

	@Override
	public final void release() {
		// Only logs the call, and only when a cell exists.
		if(playerController != null){
			Log.d("VideoIMASDK:", "VideoAdPlayer:release");
		}
	}

	@Override
	public final void removeCallback(final VideoAdPlayer.VideoAdPlayerCallback callback) {
		// Clears the single held listener whatever callback is passed; a null callback leaves it
		// unchanged.
		if (playerController != null && callback != null) {
			playerController.contentCompleteListener = null;
		}
	}

	@Override
	public final void stopAd(final AdMediaInfo url) {
		if (playerController != null) {
			// url must be non-null here, because getUrl is called on it.
			Log.d("VideoIMASDK:", "VideoAdPlayer:stopAd:" + url.getUrl());
			Log.i("VideoIMASDK:", "stopAdTracking");
			// Cancelling and then nulling the timer stops progress tracking; a later stop finds
			// null and skips the cancel.
			final Timer progressTimer = playerController.progressTimer;
			if (progressTimer != null) {
				progressTimer.cancel();
			}
			playerController.progressTimer = null;
		}
	}
}
