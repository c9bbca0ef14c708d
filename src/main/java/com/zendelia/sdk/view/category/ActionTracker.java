package com.zendelia.sdk.view.category;

import com.zendelia.sdk.YocAdManager;

/**
 * Callbacks of an ad request and of the loading of its creative. A host activity that implements
 * this interface receives them when no other tracker is given to the {@link YocAdManager}.
 */
public interface ActionTracker
{
	void onAdRequestStarted(YocAdManager sender);

	void onAdResponseReceived(YocAdManager sender, String message);

	void onAdLoadingStarted(YocAdManager sender);

	void onAdLoadingFinished(YocAdManager sender, String creativeAsset);

	/**
	 * @param ignoreAllTries true when no further request will be tried
	 */
	void onAdLoadingFailed(YocAdManager sender, String errorMessage, boolean ignoreAllTries);
}
