package com.zendelia.sdk;

import android.graphics.Point;

import com.zendelia.sdk.adview.YocAdViewContainer;

import java.io.IOException;

/**
 * Takes the ad space's first size as the room the ad is scaled into. An ad answer that arrived
 * before the ad space was laid out (ActionTrackerImpl waits for the size) is shown now.
 */
class YocAdViewContainerCallbackImpl implements YocAdViewContainer.Callback
{
	private final YocAdManager _mgr;

	YocAdViewContainerCallbackImpl(YocAdManager mgr) {
		_mgr = mgr;
	}

	@Override
	public void onContainerSizeChanged(int width, int height) {
		// Only the first size counts: later ones come from the ad itself (scaled, expanded,
		// resized) and would shrink it further.
		if (_mgr.containerSize != null) {
			return;
		}
		_mgr.containerSize = new Point(width, height);
		if (_mgr.adHTML != null && _mgr.adHTML.length() > 0) {
			// not inside the layout pass that reported the size
			_mgr.handler.post(new Runnable() {
				@Override
				public void run() {
					try {
						_mgr.setupWebView(_mgr.adHTML);
					} catch (IOException e) {
						_mgr.actionTrackerImpl.onAdLoadingFailed(_mgr, e.getMessage(), false);
					} catch (IllegalArgumentException e) {
						_mgr.actionTrackerImpl.onAdLoadingFailed(_mgr, e.getMessage(), false);
					}
				}
			});
		}
	}
}
