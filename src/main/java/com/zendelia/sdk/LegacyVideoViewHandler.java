package com.zendelia.sdk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zendelia.sdk.adview.LegacyVideoViewContainer;

/**
 * Plays the ad's videos (mraid.playVideo) in a native player laid over the ad's web view in the
 * ad space, at the web view's size (or the video size the manager was given).
 */
class LegacyVideoViewHandler
{
	private final YocAdManager _mgr;
	private LegacyVideoViewContainer _container;

	LegacyVideoViewHandler(YocAdManager mgr) {
		_mgr = mgr;
	}

	void playVideo(String url) {
		if (_container == null) {
			_container = new LegacyVideoViewContainer(_mgr.ctx);
			_container.setOnCompletion(new Runnable() {
				@Override
				public void run() {
					videoComplete();
				}
			});
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(videoWidth(), videoHeight());
			if (_mgr.webView != null && _mgr.webView.getId() != View.NO_ID) {
				params.addRule(RelativeLayout.ALIGN_TOP, _mgr.webView.getId());
				params.addRule(RelativeLayout.ALIGN_LEFT, _mgr.webView.getId());
			}
			_mgr.parentYocView.addView(_container, params);
		}
		_container.setVisibility(View.VISIBLE);
		_container.play(url);
	}

	private int videoWidth() {
		if (_mgr.videoWidth > 0) return _mgr.videoWidth;
		return _mgr.webView != null ? _mgr.webView.getLayoutParams().width : ViewGroup.LayoutParams.MATCH_PARENT;
	}

	private int videoHeight() {
		if (_mgr.videoHeight > 0) return _mgr.videoHeight;
		return _mgr.webView != null ? _mgr.webView.getLayoutParams().height : ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	/**
	 * Stops the video; the video is then complete and the player goes.
	 */
	void videoStop() {
		if (_container != null) {
			videoComplete();
		}
	}

	/**
	 * The video is over (or the ad goes): the player is stopped and removed.
	 */
	void videoComplete() {
		if (_container != null) {
			_container.stop();
			ViewGroup parent = (ViewGroup) _container.getParent();
			if (parent != null) {
				parent.removeView(_container);
			}
			_container = null;
		}
	}

	/**
	 * The ad was resized: the player takes the new size.
	 */
	void resizeVideo(int width, int height) {
		if (_container != null) {
			ViewGroup.LayoutParams params = _container.getLayoutParams();
			params.width = width;
			params.height = height;
			_container.setLayoutParams(params);
		}
	}

	/**
	 * A resized ad collapsed: the player goes back to the size it had before the resize.
	 */
	void closeResizedVideo() {
		resizeVideo(_mgr.beforeMraidResizeWidth, _mgr.beforeMraidResizeHeight);
	}
}
