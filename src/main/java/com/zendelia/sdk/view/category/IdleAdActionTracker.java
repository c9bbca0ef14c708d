package com.zendelia.sdk.view.category;

import com.zendelia.sdk.mraid.EnhancedMraidProperties;

/**
 * Tracker used when the host gives none: it ignores every callback.
 */
public class IdleAdActionTracker implements AdActionTracker
{
	@Override
	public void onLandingPageOpened(boolean openExternally) {
	}

	@Override
	public void onLandingPageClosed() {
	}

	@Override
	public void onInterstitialClosed() {
	}

	@Override
	public void onAdResized(int width, int height, int x, int y, EnhancedMraidProperties.CloseButtonPosition closeButtonPosition) {
	}

	@Override
	public void onResizedAdClosed() {
	}
}
