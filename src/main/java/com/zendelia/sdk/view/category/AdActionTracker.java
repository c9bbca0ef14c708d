package com.zendelia.sdk.view.category;

import com.zendelia.sdk.mraid.EnhancedMraidProperties;

/**
 * Callbacks of what a shown ad does: landing pages, closing, and resizing of rich media ads.
 */
public interface AdActionTracker
{
	void onLandingPageOpened(boolean openExternally);

	void onLandingPageClosed();

	void onInterstitialClosed();

	void onAdResized(int width, int height, int x, int y, EnhancedMraidProperties.CloseButtonPosition closeButtonPosition);

	void onResizedAdClosed();
}
