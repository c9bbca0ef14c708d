package com.zendelia.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.zendelia.sdk.util.debug.YocLog;

/**
 * The ad web view's chrome client: the ad's console goes to the SDK log, and an HTML5 video the
 * ad shows full screen is laid over the activity until it leaves full screen.
 */
class CustomWebChromeClient extends WebChromeClient
{
	private final YocAdManager _mgr;
	private View _customView;
	private CustomViewCallback _customViewCallback;

	CustomWebChromeClient(YocAdManager mgr) {
		_mgr = mgr;
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		YocLog.d("YMNSDK", "JS " + consoleMessage.messageLevel() + ": " + consoleMessage.message()
				+ " (" + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + ")");
		return true;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		if (_customView != null) {
			callback.onCustomViewHidden();
			return;
		}
		_customView = view;
		_customViewCallback = callback;
		ViewGroup decor = (ViewGroup) ((Activity) _mgr.ctx).getWindow().getDecorView();
		decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onHideCustomView() {
		if (_customView == null) {
			return;
		}
		ViewGroup decor = (ViewGroup) ((Activity) _mgr.ctx).getWindow().getDecorView();
		decor.removeView(_customView);
		_customView = null;
		if (_customViewCallback != null) {
			_customViewCallback.onCustomViewHidden();
			_customViewCallback = null;
		}
	}
}
