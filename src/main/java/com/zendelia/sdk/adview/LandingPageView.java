package com.zendelia.sdk.adview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The in-app landing page of an ad: a full-screen web view with a close button at the top right.
 * It is laid over the activity's content; closing it removes it again and tells its listener.
 */
@SuppressLint({"ViewConstructor", "SetJavaScriptEnabled"})
public class LandingPageView extends FrameLayout
{
	public interface Listener {
		void onLandingPageClosed();
	}

	private static final int CLOSE_BUTTON_DP = 50;

	private final WebView _webView;
	private final Listener _listener;

	public LandingPageView(Context context, Listener listener) {
		super(context);
		_listener = listener;
		setBackgroundColor(Color.WHITE);
		// the page takes the touches, nothing below it does
		setClickable(true);

		_webView = new WebView(context);
		WebSettings settings = _webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		// links inside the landing page stay in this view
		_webView.setWebViewClient(new WebViewClient());
		addView(_webView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		final float density = context.getResources().getDisplayMetrics().density;
		final int size = (int) (CLOSE_BUTTON_DP * density);
		TextView closeButton = new TextView(context);
		closeButton.setText("\u2715");
		closeButton.setTextColor(Color.WHITE);
		closeButton.setTextSize(20);
		closeButton.setGravity(Gravity.CENTER);
		closeButton.setBackgroundColor(Color.argb(160, 0, 0, 0));
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
			}
		});
		addView(closeButton, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
	}

	public void loadUrl(String url) {
		_webView.loadUrl(url);
	}

	/**
	 * Removes the page from its parent, releases its web view and tells the listener once.
	 */
	public void close() {
		if (getParent() instanceof android.view.ViewGroup) {
			((android.view.ViewGroup) getParent()).removeView(this);
			_webView.stopLoading();
			_webView.destroy();
			if (_listener != null) {
				_listener.onLandingPageClosed();
			}
		}
	}
}
