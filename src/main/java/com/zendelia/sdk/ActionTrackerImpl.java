/*
 * Relays ad request and loading callbacks to the manager's actionTrackerDelegate and keeps the
 * manager's state in step. A response is checked, stored in adHTML and rendered. A finished load
 * marks the manager loaded and may schedule the next auto refresh. A failure uses up one try and
 * either posts another ServerRequestTask or reports the final failure. All state lives in fields
 * of the shared YocAdManager.
 */
package com.zendelia.sdk;

import android.content.res.Resources;

import com.zendelia.sdk.util.debug.YocLog;
import com.zendelia.sdk.view.category.ActionTracker;

import java.io.IOException;

/**
 * Class which implements the ActionTracker interface.
 * 
 */
class ActionTrackerImpl implements ActionTracker
{
	private final YocAdManager _mgr;
	
	/**
	 * Instantiates a new YocAdManager delegate.
	 * @param yocAdManager 	the parent YocAdManager
	 */
	ActionTrackerImpl(YocAdManager yocAdManager){
		_mgr = yocAdManager;
	}
	
	
	@Override
	public void onAdRequestStarted(YocAdManager sender) {
		_mgr.actionTrackerDelegate.onAdRequestStarted(_mgr);
	}

	@Override
	public void onAdResponseReceived(YocAdManager sender, String message) {
		_mgr.actionTrackerDelegate.onAdResponseReceived(_mgr, message);
				
		// Response message validation
		if (message == null)
		{
			// Null or empty responses take the same failure path, so they use up a try and may
			// trigger a retry.
			onAdLoadingFailed(_mgr, "Parameter message must not be null.", false);
		}
		else if (message.length() <= 0)
		{
			onAdLoadingFailed(_mgr, "Parameter message must not be empty.", false);
		}
		else
		{
			_mgr.adHTML = message;
			
			// Without a container size the HTML is only stored and no web view is set up.
			if (_mgr.containerSize != null) {
				try {
					_mgr.setupWebView(message);
				} catch (Resources.NotFoundException e) {
					onAdLoadingFailed(_mgr, e.getMessage(), false);
				} catch (IOException e) {
					onAdLoadingFailed(_mgr, e.getMessage(), false);
				} catch (IllegalArgumentException e) {
					onAdLoadingFailed(_mgr, e.getMessage(), false);
				}
			}
		}
	}

	@Override
	public void onAdLoadingStarted(YocAdManager sender) {
		_mgr.actionTrackerDelegate.onAdLoadingStarted(sender);
	}

	@Override
	public void onAdLoadingFinished(YocAdManager sender, String creativeAsset) {
		_mgr.actionTrackerDelegate.onAdLoadingFinished(sender, creativeAsset);
		_mgr.isSuccessfullyLoaded = true;
		if (_mgr.isAutoRefreshActive) {
			_mgr.refresh(_mgr.autoRefreshInterval);
		}
	}

	@Override
	public void onAdLoadingFailed(YocAdManager sender, String errorMessage,
			boolean ignoreAllTries) {
		//--- Try to retrieve an Ad a second time ---//
		_mgr.isSuccessfullyLoaded = false;
		String msg = "";
		
		if (errorMessage != null) {
			msg = " Error message: " + errorMessage;
		}
		// Drops the queued retry first, so an earlier task cannot run alongside the one posted
		// below.
		_mgr.handler.removeCallbacks(_mgr.lastRequestTask);
		_mgr.remainingTries--;
		// The count drops before the check: with 2 tries left, the first failure leaves 1 and
		// retries, and the second reaches 0 and aborts. This check comes before ignoreAllTries, so
		// auto refresh is not cancelled on this path.
		if (_mgr.remainingTries <= 0) {
			// no more retries
			YocLog.e("YMNSDK", "Maximum number of request tries exceeded, aborting.");
			_mgr.actionTrackerDelegate.onAdLoadingFailed(_mgr, errorMessage, true);
		} else if (ignoreAllTries) {
			// immediately skip all tries and return to delegate
			_mgr.actionTrackerDelegate.onAdLoadingFailed(_mgr, errorMessage, true);
			// don't refresh this slot any more
			_mgr.cancelAutoRefresh();
		} else {
			// initiate another try in 1 second
			YocLog.e("YMNSDK", "Failed to load ad, waiting to start next try in 1 seconds." + msg);
			_mgr.lastRequestTask = new ServerRequestTask(_mgr);
			_mgr.handler.postDelayed(_mgr.lastRequestTask, 1000);
			_mgr.actionTrackerDelegate.onAdLoadingFailed(_mgr, errorMessage, false);
		}

	}
}
