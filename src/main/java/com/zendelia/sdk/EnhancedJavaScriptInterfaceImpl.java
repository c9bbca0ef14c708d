package com.zendelia.sdk;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.zendelia.sdk.mraid.EnhancedMraidProperties;
import com.zendelia.sdk.util.debug.YocLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The SDK's additions to MRAID, reachable from the ad as the "add_bridge" JavaScript interface:
 * where the ad space sits, its collapsed trigger, its close position, the URLs that are landing
 * pages (opened in the browser when the ad loads them) and the size of its video. The ad's script
 * is not part of this tree; the calls set the {@link YocAdManager} fields of those names.
 */
class EnhancedJavaScriptInterfaceImpl
{
	private final YocAdManager _mgr;

	EnhancedJavaScriptInterfaceImpl(YocAdManager mgr) {
		_mgr = mgr;
	}

	/** "top" or "bottom": the edge of its parent the ad space keeps when a resized ad collapses. */
	@JavascriptInterface
	public void setAdPosition(String position) {
		_mgr.adPosition = "bottom".equalsIgnoreCase(position)
				? EnhancedMraidProperties.AdPosition.BOTTOM : EnhancedMraidProperties.AdPosition.TOP;
	}

	/**
	 * Whether the creative has the standard trigger (20 dp visible when collapsed); without it
	 * triggerHeight (dp) is what stays visible.
	 */
	@JavascriptInterface
	public void setCreativeTrigger(boolean hasStandardTrigger, int triggerHeight) {
		_mgr.hasStandardTrigger = hasStandardTrigger;
		_mgr.creativeTriggerHeight = triggerHeight;
	}

	/** A JSON array of URLs that are the ad's landing pages. */
	@JavascriptInterface
	public void setLandingPageUrls(String urls) {
		List<String> list = new ArrayList<String>();
		try {
			JSONArray array = new JSONArray(urls);
			for (int i = 0; i < array.length(); i++) {
				list.add(array.getString(i));
			}
		} catch (JSONException e) {
			YocLog.e("YMNSDK", "Landing page URLs are not a JSON array: " + urls);
			return;
		}
		_mgr.landingPageURLs = list;
	}

	/** The size (dp) of the ad's video, used for the native player. */
	@JavascriptInterface
	public void setVideoSize(int width, int height) {
		_mgr.videoWidth = (int) (width * _mgr.scaleFac);
		_mgr.videoHeight = (int) (height * _mgr.scaleFac);
	}

	/** The MRAID name of the close position ("top-right", ...). */
	@JavascriptInterface
	public void setCloseButtonPosition(final String position) {
		((Activity) _mgr.ctx).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_mgr.setCloseButtonPosition(JavaScriptBridge.closeButtonPosition(position));
			}
		});
	}
}
