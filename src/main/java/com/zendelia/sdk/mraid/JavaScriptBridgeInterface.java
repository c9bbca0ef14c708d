package com.zendelia.sdk.mraid;

/**
 * The native side of MRAID 2.0: the calls the ad's mraid.js makes through the "mraid_bridge"
 * JavaScript interface of {@link com.zendelia.sdk.adview.YocAdView}. The SDK's mraid.js is not part
 * of this tree; the calls follow the MRAID 2.0 methods of the same names.
 */
public interface JavaScriptBridgeInterface
{
	/** mraid.close(): collapses an expanded or resized ad, hides an interstitial. */
	void close();

	/** mraid.expand([url]): the ad takes the expand size; a url is loaded into the ad. */
	void expand(String url);

	/** mraid.resize() with the resize properties in dp and the close position's MRAID name. */
	void resize(int width, int height, int offsetX, int offsetY, String customClosePosition, boolean allowOffscreen);

	/** mraid.open(url): shows the landing page. */
	void open(String url);

	/** mraid.useCustomClose(flag): the ad draws its own close control. */
	void useCustomClose(boolean useCustomClose);

	/** mraid.setOrientationProperties({allowOrientationChange, forceOrientation}). */
	void setOrientationProperties(boolean allowOrientationChange, String forceOrientation);

	/** mraid.playVideo(url). */
	void playVideo(String url);
}
