package com.zendelia.sdk.util;

/**
 * Ad sizes the SDK can request, in dp. An interstitial fills the screen and is requested as 1x1.
 */
public enum AdSize
{
	BANNER_TABLET_600x100(600, 100),
	BANNER_INTERSTITIAL(1, 1);

	private final int width;
	private final int height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
