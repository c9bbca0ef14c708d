package com.zendelia.sdk;

/**
 * Posted by {@link YocAdManager#refresh(int)} to request a new ad once the interval has passed.
 * The next refresh is scheduled when that ad has finished loading.
 */
class AutoRefreshTask implements Runnable
{
	private final YocAdManager _mgr;
	private final int _intervalSeconds;

	AutoRefreshTask(YocAdManager mgr, int intervalSeconds) {
		_mgr = mgr;
		_intervalSeconds = intervalSeconds;
	}

	int getIntervalSeconds() {
		return _intervalSeconds;
	}

	@Override
	public void run() {
		if (_mgr.isAutoRefreshActive) {
			_mgr.commonRefresh();
		}
	}
}
