package com.zendelia.sdk;

/**
 * Sends one ad request of the given manager. A request that cannot be built is reported to the
 * manager's tracker as a failed load, which schedules the next try.
 */
class ServerRequestTask implements Runnable
{
	private final YocAdManager _mgr;

	ServerRequestTask(YocAdManager mgr) {
		_mgr = mgr;
	}

	@Override
	public void run() {
		try {
			_mgr.sendAsync();
		} catch (Exception e) {
			_mgr.actionTrackerImpl.onAdLoadingFailed(_mgr, e.getMessage(), false);
		}
	}
}
