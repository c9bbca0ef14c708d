package com.zendelia.sdk;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zendelia.sdk.adview.YocAdView;
import com.zendelia.sdk.media.MediaVolumeManager;
import com.zendelia.sdk.mraid.MraidProperties;
import com.zendelia.sdk.mraid.NativeFeature;
import com.zendelia.sdk.util.URLUtil;

/**
 * YOC SDK custom web view client, which you can use to set up custom layouts, listen to the Ad loading process and
 * to handle URL redirects.
 * 
 */
class CustomWebViewClient extends WebViewClient {
	private final YocAdManager _mgr;
	private final String _adHtmlToRender;
	
	public final static String JS_WHITE_FIX = "(function() {var c = 0, b = document.querySelector('body').style;" +
			"var iv = setInterval(function() {if(c<=0) { b.opacity = 0.99; }else { b.opacity = 1; clearInterval(iv); } c++;}, 300);})();";

	
	/**
	 * Instantiates a new web view client for the YocAdManager.
	 * @param yocAdManager 	the parent YocAdManager
	 * @param adHtmlToRender 	the ads html code to render
	 */
	CustomWebViewClient(YocAdManager yocAdManager, String adHtmlToRender) {
		super();
		this._mgr = yocAdManager;
		this._adHtmlToRender = adHtmlToRender;
	}
	
	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
		// check for a redirect of this url:
		if (_mgr.landingPageURLs != null && _mgr.landingPageURLs.contains(url)) {
			// stop loading the url by this webview
			// let android handle the redirected url by opening a
			// webbrowser
			// activity
			if (url.startsWith("http://") == false && url.startsWith("https://") == false){
				url = "http://" + url;
			}
			
			_mgr.webView.stopLoading();
			_mgr.jsBridgeImpl.openInBrowser(url);
		}
	}
	
	@Override
	public void onPageFinished(WebView view, final String url) {
		super.onPageFinished(view, url);
		_mgr.webView.checkReady();
		_mgr.state = MraidProperties.State.DEFAULT;
		_mgr.actionTrackerImpl.onAdLoadingFinished(_mgr, _adHtmlToRender);
	
		//--- Show banner in full default size, view can the be scaled / resized to desired size before GUI update is done ---//
		_mgr.setLayoutParams();
		
		_mgr.webView.setVisibility(View.VISIBLE);
		
		MediaVolumeManager.getInstance(_mgr.ctx).startListeningVolumeChanges(_mgr.webView);
		// Send the current volume once listening has started
		MediaVolumeManager.getInstance(_mgr.ctx).sendCurrentVolumeToJS();

		if (_mgr.autoScaleEnabled == false) {
			// set as full screen mode
			DisplayMetrics metrics = _mgr.ctx.getResources().getDisplayMetrics();
			ViewGroup.LayoutParams containerSpecificParams = _mgr.parentYocView.getLayoutParams();
			containerSpecificParams.width = metrics.widthPixels;
			containerSpecificParams.height = metrics.heightPixels;
			_mgr.parentYocView.setLayoutParams(containerSpecificParams);
		} else {
			// scale html video width/height to scale-factor
			String js = "var video = document.querySelector('video');" +
					"if(video){video.setAttribute(\"width\", video.width * " + 
					(_mgr.scaleFac / _mgr.density) + ");" + 
					"video.setAttribute(\"height\", video.height * " + 
					(_mgr.scaleFac / _mgr.density) + ");}";
			
			_mgr.webView.injectJs(js);
		}
		
		// remove blue highlighting background for clicked anchor tags:
		_mgr.webView.injectJs("var s = document.createElement('style');s.innerHTML = '* { -webkit-tap-highlight-color: rgba(0,0,0,0); }';" +
				" document.querySelector('head').appendChild(s);");
		
		if (Build.VERSION.SDK_INT <= 10) {
			((YocAdView) view).hideCustomControls();
		}

		if (Build.VERSION.SDK_INT == 14 || Build.VERSION.SDK_INT == 15){
			_mgr.webView.injectJs(JS_WHITE_FIX);
		}
		
		/* Set this view to the default position */
		_mgr.webView.setDefaultPosition(_mgr.ctx, _mgr.getTitleBarHeight() + _mgr.getStatusBarHeight());
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean hasHandledUrl = false;
		
		if (url != null && url.length() > 0) {
			if (url.startsWith("http:") || url.startsWith("https:")) {
				Intent launchBrowser = new Intent("android.intent.action.VIEW");
				launchBrowser.setData(Uri.parse(url));
				_mgr.ctx.startActivity(launchBrowser);
				hasHandledUrl = true;
			} else if (url.startsWith("tel:")) {
				Intent phoneCall = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				_mgr.ctx.startActivity(phoneCall);
				hasHandledUrl = true;
			} else if (url.startsWith("sms:")) {

				// Message can only be send if this feature is supported at all
				if (!_mgr.supportedNativeFeatures.get(NativeFeature.SMS.toString())) {
					hasHandledUrl = true;
				}else{
					// process the sms message
					Intent sendIntent  = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
					String seperate[] = url.split("\\?body=");
					if (seperate.length > 1) {
						sendIntent  = new Intent(Intent.ACTION_VIEW,Uri.parse(seperate[0]));
						// Decode the URL-encoded message body
						String htmlDecodedChars = URLUtil.decodeUrl(seperate[1]);

						sendIntent.putExtra("sms_body", htmlDecodedChars);
					}
			
					_mgr.ctx.startActivity(sendIntent);
					hasHandledUrl = true;
				}
			}
		}
		return hasHandledUrl;
	}
}
