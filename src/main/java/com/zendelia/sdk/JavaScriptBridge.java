/*
 * Every ad call is posted to the activity's UI thread by runOnUi, and only while the bridge is
 * active. close, expand and resize move the manager's MRAID state between DEFAULT, RESIZED,
 * EXPANDED and HIDDEN. expand and resize save the ad space's sizes when leaving DEFAULT, so that
 * closing can put them back. open shows a LandingPageView in resizeAdSpaceWrap when
 * resizeOverlayView is set, and otherwise hands the URL to the browser. Video, orientation and
 * custom-close calls go on to the manager's handlers.
 */
package com.zendelia.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.zendelia.sdk.adview.LandingPageView;
import com.zendelia.sdk.mraid.EnhancedMraidProperties;
import com.zendelia.sdk.mraid.JavaScriptBridgeInterface;
import com.zendelia.sdk.mraid.MraidProperties;
import com.zendelia.sdk.util.ResizeAnimation;
import com.zendelia.sdk.util.debug.YocLog;

/**
 * The MRAID bridge of one ad (one web view): carries out the ad's mraid.js calls on its
 * {@link YocAdManager}. Expand and resize happen in place, in the ad space; the landing page is
 * shown over the activity ({@link #resizeOverlayView}) in {@link #resizeAdSpaceWrap}. A bridge
 * replaced by the next ad's is deactivated and ignores further calls.
 */
class JavaScriptBridge implements JavaScriptBridgeInterface
{
	private static final String TAG = "YMNSDK";
	/**
	 * Duration in milliseconds of the web view's animated change to the size that resize asks for.
	 */
	private static final int RESIZE_ANIMATION_MS = 700;

	private final YocAdManager _mgr;
	/**
	 * Written by deactivate and read in runOnUi on the thread that delivers JavaScript calls, so
	 * it is volatile to make the write seen there.
	 */
	private volatile boolean _active = true;

	/** The view the landing page is laid over: the activity's decor view. */
	ViewGroup resizeOverlayView;
	/** Holds the landing page on {@link #resizeOverlayView} while it is open. */
	final FrameLayout resizeAdSpaceWrap;

	JavaScriptBridge(YocAdManager mgr) {
		_mgr = mgr;
		// One wrap per bridge, reused for every landing page this bridge opens.
		resizeAdSpaceWrap = new FrameLayout(mgr.ctx);
	}

	/**
	 * From now on every call of the ad is ignored.
	 */
	void deactivate() {
		_active = false;
	}

	/**
	 * Ad calls arrive off the UI thread, but views may only change on it. The active check happens
	 * when posting, so a runnable already queued still runs after deactivate.
	 */
	private void runOnUi(Runnable r) {
		if (_active) {
			((Activity) _mgr.ctx).runOnUiThread(r);
		}
	}

	@Override
	@JavascriptInterface
	public void close() {
		runOnUi(new Runnable() {
			@Override
			public void run() {
				// EXPANDED goes back to DEFAULT and RESIZED collapses. DEFAULT hides only an
				// interstitial. Other states, such as LOADING or HIDDEN, are only logged.
				switch (_mgr.state) {
				case EXPANDED:
					_mgr.closeExpandedAd();
					_mgr.setCloseRegionActive(false);
					_mgr.webView.setState(MraidProperties.State.DEFAULT);
					_mgr.state = MraidProperties.State.DEFAULT;
					// Undoes the lock that expand applied; restore does nothing if nothing was
					// applied.
					_mgr.orientationPropertyHandler.restore();
					break;
				case RESIZED:
					// collapses to the creative's trigger and sets the state itself
					_mgr.closeResizedAd("true");
					_mgr.isMraidResize = false;
					_mgr.adActionTracker.onResizedAdClosed();
					break;
				case DEFAULT:
					// A 1 x 1 ad is taken as an interstitial: a 1 x 1 ad is hidden, while a 320 x
					// 50 ad only logs and stays.
					if (_mgr.width == 1 && _mgr.height == 1) {
						// an interstitial closes for good
						_mgr.setCloseRegionActive(false);
						_mgr.parentYocView.setVisibility(View.GONE);
						_mgr.webView.setState(MraidProperties.State.HIDDEN);
						_mgr.state = MraidProperties.State.HIDDEN;
						_mgr.orientationPropertyHandler.restore();
						_mgr.adActionTracker.onInterstitialClosed();
					} else {
						YocLog.d(TAG, "close() ignored: an inline ad in its default state stays.");
					}
					break;
				default:
					YocLog.d(TAG, "close() ignored in state " + _mgr.state);
					break;
				}
			}
		});
	}

	@Override
	@JavascriptInterface
	public void expand(final String url) {
		runOnUi(new Runnable() {
			@Override
			public void run() {
				// Unlike resize, a refused expand sends no MRAID error event to the ad.
				if (_mgr.state != MraidProperties.State.DEFAULT && _mgr.state != MraidProperties.State.RESIZED) {
					YocLog.d(TAG, "expand() ignored in state " + _mgr.state);
					return;
				}
				ViewGroup.LayoutParams container = _mgr.parentYocView.getLayoutParams();
				// From RESIZED, the sizes saved by resize's DEFAULT branch are kept, so closing
				// returns to the original size rather than the resized one.
				if (_mgr.state == MraidProperties.State.DEFAULT) {
					// kept for closeExpandedAd
					_mgr.beforeExpandContWidth = container.width;
					_mgr.beforeExpandContHeight = container.height;
				}
				Point screen = _mgr.getVisibleScreenDimensions();
				int width = screen.x;
				int height = screen.y;
				boolean customClose = _mgr.useCustomClose;
				// Expand properties are in dp, scaled by density and capped by the visible screen.
				// For example, 400 x 600 dp at density 2 on a 720 x 1200 screen gives min(720,
				// 800) = 720 and min(1200, 1200) = 1200.
				if (_mgr.expandProperties != null) {
					width = Math.min(width, Math.round(_mgr.expandProperties.getWidth() * _mgr.density));
					height = Math.min(height, Math.round(_mgr.expandProperties.getHeight() * _mgr.density));
					// Custom close holds if either an earlier useCustomClose call or the expand
					// properties ask for it.
					customClose = customClose || _mgr.expandProperties.isUseCustomClose();
				}
				_mgr.expandedWidth = width;
				container.width = width;
				container.height = height;
				_mgr.parentYocView.setLayoutParams(container);
				ViewGroup.LayoutParams web = _mgr.webView.getLayoutParams();
				web.width = width;
				web.height = height;
				_mgr.webView.setLayoutParams(web);
				// A null or empty url keeps the current creative and only enlarges it.
				if (url != null && url.length() > 0) {
					_mgr.webView.loadUrl(url);
				}
				_mgr.state = MraidProperties.State.EXPANDED;
				_mgr.webView.setState(MraidProperties.State.EXPANDED);
				// The region is active even with custom close; only its button is hidden.
				_mgr.setCloseRegionActive(true);
				_mgr.setCloseButtonVisibility(!customClose);
				_mgr.orientationPropertyHandler.apply();
			}
		});
	}

	@Override
	@JavascriptInterface
	public void resize(final int width, final int height, final int offsetX, final int offsetY,
					   final String customClosePosition, final boolean allowOffscreen) {
		runOnUi(new Runnable() {
			@Override
			public void run() {
				// A refused resize reports an MRAID error event for the "resize" action to the ad.
				if (_mgr.state == MraidProperties.State.EXPANDED || _mgr.state == MraidProperties.State.HIDDEN
						|| _mgr.state == MraidProperties.State.LOADING) {
					_mgr.webView.fireErrorEvent("resize() is not allowed in state " + _mgr.state, "resize");
					return;
				}
				ViewGroup.LayoutParams web = _mgr.webView.getLayoutParams();
				ViewGroup.LayoutParams container = _mgr.parentYocView.getLayoutParams();
				// Sizes are saved only when leaving DEFAULT, so a second resize keeps the first
				// saved sizes.
				if (_mgr.state == MraidProperties.State.DEFAULT) {
					// kept for closeResizedAd
					_mgr.beforeMraidResizeWidth = web.width;
					_mgr.beforeMraidResizeHeight = web.height;
					_mgr.beforeExpandContWidth = container.width;
					_mgr.beforeExpandContHeight = container.height;
				}
				// Scaled by scaleFac, not density: 300 x 250 with scaleFac 1.5 becomes 450 x 375,
				// then is clipped to the visible screen unless allowOffscreen is set.
				int newWidth = (int) (width * _mgr.scaleFac);
				int newHeight = (int) (height * _mgr.scaleFac);
				if (!allowOffscreen) {
					Point screen = _mgr.getVisibleScreenDimensions();
					newWidth = Math.min(newWidth, screen.x);
					newHeight = Math.min(newHeight, screen.y);
				}
				// The container wraps its content so it follows the web view through the
				// animation.
				container.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				_mgr.parentYocView.setLayoutParams(container);
				// Note the argument order: height comes before width.
				ResizeAnimation animation = new ResizeAnimation(_mgr.webView, newHeight, newWidth);
				animation.setDuration(RESIZE_ANIMATION_MS);
				_mgr.webView.startAnimation(animation);
				// The video player takes the final size at once, without the animation.
				_mgr.legacyVideoViewHandler.resizeVideo(newWidth, newHeight);

				EnhancedMraidProperties.CloseButtonPosition position = closeButtonPosition(customClosePosition);
				_mgr.isMraidResize = true;
				_mgr.state = MraidProperties.State.RESIZED;
				_mgr.webView.setState(MraidProperties.State.RESIZED);
				_mgr.setCloseRegionActive(true);
				_mgr.setCloseButtonPosition(position);
				_mgr.adActionTracker.onAdResized(width, height, offsetX, offsetY, position);
			}
		});
	}

	/**
	 * The position of the given MRAID name ("top-right", ...); top-right when the name is unknown.
	 */
	static EnhancedMraidProperties.CloseButtonPosition closeButtonPosition(String mraidName) {
		// Compares the name with each constant's toString, exactly and case-sensitively. A null or
		// unmatched name falls through to the default.
		for (EnhancedMraidProperties.CloseButtonPosition p : EnhancedMraidProperties.CloseButtonPosition.values()) {
			if (p.toString().equals(mraidName)) {
				return p;
			}
		}
		return EnhancedMraidProperties.CloseButtonPosition.TOP_RIGHT;
	}

	@Override
	@JavascriptInterface
	public void open(final String url) {
		// Checked on the calling thread, so nothing is queued for an empty URL.
		if (url == null || url.length() == 0) {
			return;
		}
		runOnUi(new Runnable() {
			@Override
			public void run() {
				// Auto refresh is cancelled on both paths, before the browser or the in-app page
				// opens.
				_mgr.cancelAutoRefresh();
				if (resizeOverlayView == null) {
					openInBrowser(url);
					return;
				}
				// Closing the old page runs its listener, which removes the wrap and clears
				// landingPageView before the new page is made.
				if (_mgr.landingPageView != null) {
					_mgr.landingPageView.close();
				}
				_mgr.landingPageView = new LandingPageView(_mgr.ctx, new LandingPageView.Listener() {
					@Override
					public void onLandingPageClosed() {
						resizeOverlayView.removeView(resizeAdSpaceWrap);
						_mgr.landingPageView = null;
						_mgr.adActionTracker.onLandingPageClosed();
					}
				});
				resizeAdSpaceWrap.removeAllViews();
				resizeAdSpaceWrap.addView(_mgr.landingPageView, new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				// Removed first because the wrap may still be attached, and adding a view that
				// already has a parent throws.
				resizeOverlayView.removeView(resizeAdSpaceWrap);
				resizeOverlayView.addView(resizeAdSpaceWrap, new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				_mgr.landingPageView.loadUrl(url);
				// false marks the in-app page; openInBrowser reports true.
				_mgr.adActionTracker.onLandingPageOpened(false);
			}
		});
	}

	/**
	 * Opens the url in the device's browser.
	 */
	void openInBrowser(String url) {
		Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Tracked only when startActivity succeeds; with no browser available, the failure is only
		// logged.
		try {
			_mgr.ctx.startActivity(launchBrowser);
			_mgr.adActionTracker.onLandingPageOpened(true);
		} catch (ActivityNotFoundException e) {
			YocLog.e(TAG, "No activity to open " + url);
		}
	}

	@Override
	@JavascriptInterface
	public void useCustomClose(final boolean useCustomClose) {
		runOnUi(new Runnable() {
			@Override
			public void run() {
				// Stored so that a later expand also honours it.
				_mgr.useCustomClose = useCustomClose;
				_mgr.setCloseButtonVisibility(!useCustomClose);
			}
		});
	}

	@Override
	@JavascriptInterface
	public void setOrientationProperties(final boolean allowOrientationChange, final String forceOrientation) {
		runOnUi(new Runnable() {
			@Override
			public void run() {
				// The handler applies the properties at once only for a full-screen ad or while
				// expanded.
				_mgr.orientationPropertyHandler.setOrientationProperties(allowOrientationChange, forceOrientation);
			}
		});
	}

	@Override
	@JavascriptInterface
	public void playVideo(final String url) {
		// As in open, an empty URL is dropped before posting.
		if (url == null || url.length() == 0) {
			return;
		}
		runOnUi(new Runnable() {
			@Override
			public void run() {
				_mgr.legacyVideoViewHandler.playVideo(url);
			}
		});
	}
}
