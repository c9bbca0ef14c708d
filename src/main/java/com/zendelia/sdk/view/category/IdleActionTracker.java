/*
 * All five ActionTracker callbacks have empty bodies, so any request or loading step reported here
 * returns at once, keeps no state and reaches no listener.
 */
package com.zendelia.sdk.view.category;

import com.zendelia.sdk.YocAdManager;

/**
 * Tracker used when the host gives none: it ignores every callback.
 */
public class IdleActionTracker implements ActionTracker
{
	@Override
	public void onAdRequestStarted(YocAdManager sender) {
	}

	@Override
	public void onAdResponseReceived(YocAdManager sender, String message) {
	}

	@Override
	public void onAdLoadingStarted(YocAdManager sender) {
	}

	@Override
	public void onAdLoadingFinished(YocAdManager sender, String creativeAsset) {
	}

	@Override
	public void onAdLoadingFailed(YocAdManager sender, String errorMessage, boolean ignoreAllTries) {
	}
}
