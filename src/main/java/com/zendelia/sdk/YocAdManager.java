/*
 * Runs one ad space inside an Activity. The constructor checks its inputs, builds the request URL
 * from the tag hash and places a WebView in a container view, then refresh posts a server request
 * task to a Handler. sendAsync merges size, targeting and custom parameters into that request.
 * When ad HTML arrives, setupWebView builds a new WebView, adds a viewport tag derived from
 * scaleFac and loads the markup. Auto refresh runs on a second Handler, with a floor of eight
 * seconds. setupWebView must run before the close-region methods, because it creates the close
 * region they use.
 */
package com.zendelia.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import com.zendelia.sdk.adview.LandingPageView;
import com.zendelia.sdk.adview.YocAdView;
import com.zendelia.sdk.adview.YocAdViewContainer;
import com.zendelia.sdk.connection.BaseNetworkManager;
import com.zendelia.sdk.connection.helper.RequestCreator;
import com.zendelia.sdk.mraid.EnhancedMraidProperties;
import com.zendelia.sdk.mraid.MraidProperties;
import com.zendelia.sdk.mraid.NativeFeature;
import com.zendelia.sdk.util.AdSize;
import com.zendelia.sdk.util.ResizeAnimation;
import com.zendelia.sdk.util.URLUtil;
import com.zendelia.sdk.util.debug.YocLog;
import com.zendelia.sdk.view.category.ActionTracker;
import com.zendelia.sdk.view.category.AdActionTracker;
import com.zendelia.sdk.view.category.IdleActionTracker;
import com.zendelia.sdk.view.category.IdleAdActionTracker;
import com.zendelia.targeting.YOCAdTargeting;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JavaScript is switched on for every ad WebView in setupWebView, so the lint warning about it is
 * suppressed for the whole class.
 */
@SuppressLint("SetJavaScriptEnabled")
public class YocAdManager
{
	// FIELDS ------------------------------------------------------------------
	// SDK delegate
		ActionTracker							actionTrackerDelegate;
		/**
		 * Never null after construction: it starts as an idle implementation, and
		 * setAdActionTracker swaps any null it receives for a new idle one.
		 */
		AdActionTracker 						adActionTracker;
		
	// AdManager main
		Context									ctx; // ad space context
		/**
		 * Width and height are in dp. A size of exactly 1 x 1 marks a full-screen interstitial: it
		 * turns off auto scaling, fills the visible screen in setLayoutParams and selects the
		 * "interstitial" placement type.
		 */
		Integer 								width; // ad space width
		Integer									height; // ad space height
		/**
		 * Null after construction. setLayoutParams reads its x and y whenever auto scaling is on,
		 * so it must be set before that call.
		 */
		Point 									containerSize; // ad space container dimensions
		YocAdViewContainer						parentYocView;
		LandingPageView							landingPageView;
		/**
		 * After setLayoutParams this also includes density, so it converts dp to fitted pixels.
		 * Example: 320 dp at density 2 in a 480 px container gives 0.75 * 2 = 1.5.
		 */
		double 									scaleFac; // scale factor, 1.0 means no scaling
		private CloseEventRegion				_closeEventRegion = null;
		boolean									autoScaleEnabled;
		float									density;
		boolean									useCustomClose = false;
		/**
		 * setupWebView resets this to TOP_RIGHT on every ad load.
		 */
		private EnhancedMraidProperties.CloseButtonPosition	closeButtonPosition = EnhancedMraidProperties.CloseButtonPosition.TOP_RIGHT;
		
	// WebView
		YocAdView								webView;
		MediaController							mediaController;
		OrientationPropertyHandler 				orientationPropertyHandler; // delegate
		
	// MRAID
		String									adHTML;
		JavaScriptBridge						jsBridgeImpl;
		/**
		 * Starts as LOADING; closeResizedAd puts it back to DEFAULT.
		 */
		MraidProperties.State					state = MraidProperties.State.LOADING;
		EnhancedMraidProperties.AdPosition		adPosition = EnhancedMraidProperties.AdPosition.TOP;
		/**
		 * When false, closeResizedAd takes the collapsed height from creativeTriggerHeight instead
		 * of the 20 dp default.
		 */
		boolean 								hasStandardTrigger;
		MraidProperties.ExpandProperties		expandProperties;
		MraidProperties.ResizeProperties		resizeProperties;
		EnhancedMraidProperties.AlertData		alertData = null;
		Map<String, String>						mraidData = null;
		
		/**
		 * A fixed id lets the close region lay itself out relative to the WebView through
		 * webView.getId().
		 */
		private static final int 				WEB_VIEW_ID = 44;
		
		// Creative trigger height
		static final int 						DEFAULT_CREATIVE_TRIGGER_HEIGHT = 20; // constant dp value of visible part of the creative in collapsed mode
		int 									creativeTriggerHeight = 0; // used instead of DEFAULT_CREATIVE_TRIGGER_HEIGHT if standard hasStandardTrigger attribute is missing
		
	// Connection
		private static final String				YOC_AD_MANAGER = "YocAdManager";
		/**
		 * Set in the constructor, and again by refresh(String, AdSize).
		 */
		private String							_serverURL; // built server URL for request
		volatile HashMap<String, Boolean> 		supportedNativeFeatures;
		ActionTrackerImpl 						actionTrackerImpl = new ActionTrackerImpl(this);
		private final YocAdViewContainer.Callback	_containerCallbackImpl = new YocAdViewContainerCallbackImpl(this);
		/**
		 * Kept so that commonRefresh and stop can drop a queued request before it runs.
		 */
		volatile Runnable 						lastRequestTask;
		private HashMap<String, String> 		_customTrgtParams;
		
		
		private static final int 				AD_RELOAD_ATTEMPTS = 1; // maximum of additional attempts to download an ad in case of failure
		/**
		 * Reset to the maximum on every commonRefresh.
		 */
		volatile int 							remainingTries = AD_RELOAD_ATTEMPTS;
		/**
		 * Both handlers are made with no Looper argument, so they post to the thread that created
		 * this object.
		 */
		Handler 								handler = new Handler();
		AutoRefreshTask 						autoRefreshRunnable;
		Handler 								autoRefreshHandler = new Handler();
		/**
		 * Seconds. refresh(int) never sets it below 8.
		 */
		int 									autoRefreshInterval = 8;
		boolean 								isSuccessfullyLoaded = false;
		/**
		 * True only between refresh(int) and cancelAutoRefresh or refresh(). resume uses it to
		 * decide whether to post the task again.
		 */
		boolean 								isAutoRefreshActive = false;
		
	// Misc.
		boolean 								isExpandable = false;
		EnhancedJavaScriptInterfaceImpl			enhancedJSInfImpl = new EnhancedJavaScriptInterfaceImpl(this);
		

    
	// CONSTRUCTORS ------------------------------------------------------------
	public YocAdManager(Context context,
						String yocTagHash,
						AdSize adSize)
	{
		// Every AdSize overload forwards the size's width and height. An omitted callback becomes
		// null, so the context is tried as the tracker. An omitted autoStart becomes true.
		this(context, yocTagHash, adSize.getWidth(), adSize.getHeight(), null,
			 null, true);
	}
	public YocAdManager(Context context,
			    		String yocTagHash,
			    		AdSize adSize,
			    		boolean autoStart)
	{
		this(context, yocTagHash, adSize.getWidth(), adSize.getHeight(), null,
			 null, autoStart);
	}
	public YocAdManager(Context context,
						String yocTagHash,
						AdSize adSize,
					 	ActionTracker callback)
	{
		this(context, yocTagHash, adSize.getWidth(), adSize.getHeight(), callback,
			 null, true);
	}
	public YocAdManager(Context context,
			 			String yocTagHash,
			 			AdSize adSize,
			 			ActionTracker callback,
			 			boolean autoStart)
	{
		this(context, yocTagHash, adSize.getWidth(), adSize.getHeight(), callback,
			 null, autoStart);
	}
	public YocAdManager(Context context,
						String yocTagHash,
						AdSize adSize,
						HashMap<String, String> customTargetingParams)
	{
		this(context, yocTagHash, adSize.getWidth(), adSize.getHeight(), null,
			 customTargetingParams, true);
	}
	public YocAdManager(Context context,
			String yocTagHash,
			AdSize adSize,
			HashMap<String, String> customTargetingParams,
			boolean autoStart)
{
this(context, yocTagHash, adSize.getWidth(), adSize.getHeight(), null,
	 customTargetingParams, autoStart);
}
	public YocAdManager(Context context,
						String yocTagHash,
						AdSize adSize,
						ActionTracker callback,
						HashMap<String, String> customTargetingParams)
	{
		this(context, yocTagHash, adSize.getWidth(), adSize.getHeight(), callback,
			 customTargetingParams, true);
	}
	public YocAdManager(Context context,
			String yocTagHash,
			AdSize adSize,
			ActionTracker callback,
			HashMap<String, String> customTargetingParams,
			boolean autoStart)
{
this(context, yocTagHash, adSize.getWidth(), adSize.getHeight(), callback,
	 customTargetingParams, autoStart);
}
	/**
	 * Failures are not thrown. They go to onAdLoadingFailed, and the fields stay unset, so ctx and
	 * webView remain null. The container is still created whenever the context is non-null, even
	 * if a later check fails.
	 */
	public YocAdManager(	Context context,
								String yocTagHash,
								int adSpaceWidth,
								int adSpaceHeight,
								ActionTracker callback,
								HashMap<String, String> customTargetingParams,
								boolean autoStart)
	{
		// 1. initialize delegates
		if (callback != null) {
			actionTrackerDelegate = callback;
		}
		else {
			// A null context gets an idle tracker here. A non-null context that lacks the
			// interface fails the cast and falls into the catch.
			try {
				// if no callback is provided, check if calling context implements this interface
				actionTrackerDelegate = context != null ? (ActionTracker)context : new IdleActionTracker();
			}
			catch (ClassCastException e) {
				// context does not implement interface
				actionTrackerDelegate = new IdleActionTracker();
			}
		}
		
		adActionTracker = new IdleAdActionTracker();
		containerSize = null;
		this.parentYocView = context != null ? new YocAdViewContainer(context) : null;
		
		// 2. check for mandatory parameters
        if (Build.VERSION.SDK_INT < 10) {
        	// The checks run in order, and only the first failure is reported. An API level below
        	// 10 is rejected before the context is even looked at.
        	actionTrackerDelegate.onAdLoadingFailed(this, "The Android version installed on this device is lower than the minimum version (2.3.3).", true);
        }
        else if (context == null) { // context
        	actionTrackerDelegate.onAdLoadingFailed(this, "Parameter context is null. Please provide a valid Activity context.", true);
        }
        else if (!(context instanceof Activity)) {
        	actionTrackerDelegate.onAdLoadingFailed(this, "Parameter context has to be a valid Activity context.", true);
        }
        else if (yocTagHash == null || yocTagHash.length() <= 0) { // YOC tag hash
        	actionTrackerDelegate.onAdLoadingFailed(this, "Please provide a valid YOC Tag hash.", true);
        }
        else {
        	// 3. initialize internal data structures
            ctx = context;
            width = adSpaceWidth;
            height = adSpaceHeight;
            // Only the exact 1 x 1 interstitial size disables auto scaling.
            autoScaleEnabled = !(width == 1 && height == 1);
            this._serverURL = BaseNetworkManager.buildYOCTagRequestURL(yocTagHash);
            legacyVideoViewHandler = new LegacyVideoViewHandler(this);
            // A null map becomes an empty one, so sendAsync can iterate it without a null check.
            if (customTargetingParams == null) {
            	this._customTrgtParams = new HashMap<String, String>();
            }
            else {
            	this._customTrgtParams = customTargetingParams;
            }
            supportedNativeFeatures = detectFeatureSupport();
            // 4. initialize ad space
            webView = new YocAdView(ctx, jsBridgeImpl);
            // Exposes enhancedJSInfImpl to page scripts under the name "add_bridge".
            webView.addJavascriptInterface(enhancedJSInfImpl, "add_bridge");
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
            									   RelativeLayout.LayoutParams.WRAP_CONTENT);
            
            parentYocView.setCallback(_containerCallbackImpl);
            parentYocView.setLayoutParams(params);
            parentYocView.addView(webView);

            // Sets the initial pixel size from the dp size and density. Example: 320 x 50 dp at
            // density 1.5 gives 480 x 75 px.
            density = ctx.getResources().getDisplayMetrics().density;
            int w = (int)(width * density);
            int h = (int)(height * density);
            ViewGroup.LayoutParams p = webView.getLayoutParams();
			p.width = w;
			p.height = h;
			webView.setLayoutParams(p);
            // This is overwritten by setLayoutParams once the container size is known.
            scaleFac = 1.0;
            
            // 5. request ad data
            if (autoStart) {
            	// refresh only posts the request, so it runs after the constructor returns. By
            	// then the listener and orientation handler below already exist.
            	refresh();
            }
            webView.addListener(_yocAdViewListener);
            
            // 6. initialize orientation property handler
            orientationPropertyHandler = new OrientationPropertyHandler(this);
        }
	}

	// PUBLIC METHODS ----------------------------------------------------------
	
	void commonRefresh() {
		// disable ad expansion attribute
		isExpandable = false;
		// - send AdServer request
		// - clear queue
		// - and clear old task from it
		handler.removeMessages(0);
		// Dropping the previous task keeps repeated refresh calls from sending more than one
		// request.
		handler.removeCallbacks(lastRequestTask);
		// - add new task
		lastRequestTask = new ServerRequestTask(this);
		handler.post( lastRequestTask );
		// - reset max attempts
		remainingTries = AD_RELOAD_ATTEMPTS;
		// This null check is needed because the constructor calls refresh before it creates the
		// orientation handler.
		if (orientationPropertyHandler != null) {
			orientationPropertyHandler.refresh();
		}
	}
	/**
	 * Cancels auto refresh process
	 */
	public void cancelAutoRefresh() {
		// Only unschedules the pending run. A request that is already posted to handler still goes
		// out.
		if (autoRefreshHandler != null && autoRefreshRunnable != null) {
			autoRefreshHandler.removeCallbacks(autoRefreshRunnable);
		}
		
		this.isAutoRefreshActive = false;
	}
	/**
	 * Refresh method with interval in seconds.
	 * Minimum interval value is used if value is less than 8 seconds
	 * 
	 * @param interval Refresh interval in seconds
	 */
	public void refresh(int interval) {
		// Example: an interval of 5 or 8 becomes 8, so the next run is 8000 ms away; 30 stays 30,
		// giving 30000 ms. The first refresh waits the full interval rather than running at once.
		this.isAutoRefreshActive = true;
		
		// minimum interval value is 8 seconds
		if (interval > 8) {
			this.autoRefreshInterval = interval;
		} else {
			this.autoRefreshInterval = 8;
		}
		
		// Removing the old task keeps two auto-refresh chains from running at the same time.
		if (autoRefreshHandler != null && autoRefreshRunnable != null) {
			autoRefreshHandler.removeCallbacks(autoRefreshRunnable);
		}
		
		autoRefreshRunnable = new AutoRefreshTask(this, this.autoRefreshInterval);
		autoRefreshHandler.postDelayed(autoRefreshRunnable, this.autoRefreshInterval*1000);
	}
	/**
	 * Refresh method without parameters cancels auto refresh and requests a new ad immediately.
	 */
	public void refresh() {
		// Cancels auto refresh and clears its flag, so a later resume will not restart it.
		if (autoRefreshHandler != null && autoRefreshRunnable != null) {
			autoRefreshHandler.removeCallbacks(autoRefreshRunnable);
		}
		
		this.isAutoRefreshActive = false;
		this.commonRefresh();
	}
	/**
	 * The new tag hash and size apply to the next request's URL and resolution parameters.
	 * autoScaleEnabled is not recomputed here.
	 */
	public void refresh(String yocTagHash, AdSize adSize) {
		this._serverURL = BaseNetworkManager.buildYOCTagRequestURL(yocTagHash);
		this.width = adSize.getWidth();
		this.height = adSize.getHeight();
		this.refresh();
	}
	public void resume() {
		// pause and stop leave the flag set, so resume posts the last task again after a full
		// interval. cancelAutoRefresh and refresh() clear it.
		if (this.isAutoRefreshActive) {		
			autoRefreshHandler.postDelayed(autoRefreshRunnable, this.autoRefreshInterval*1000);
		}		
	}
	public void pause() {
		if (autoRefreshHandler != null && autoRefreshRunnable != null) {
			autoRefreshHandler.removeCallbacks(autoRefreshRunnable);
		}
		
		if (webView != null) {
			// Finds the first video element in the page and pauses it.
			webView.injectJs("var vid = document.querySelector('video');if(vid) {if(vid.paused) {vid.play();} vid.pause();}");
		}
	}
	public void stop() {
		if (autoRefreshHandler != null && autoRefreshRunnable != null) {
			autoRefreshHandler.removeCallbacks(autoRefreshRunnable);
		}
		
		// Also drops any queued server request, which pause leaves alone.
		handler.removeMessages(0);
		handler.removeCallbacks(lastRequestTask);
	}
	/**
	 * Sets parent (container) view for this ad space.
	 * 
	 * @param container
	 */
	public void setYocAdViewContainer(YocAdViewContainer container) {
		// A null container is ignored. The WebView moves to the new container, and that
		// container's callback is set to this manager's handler.
		if (container != null) {
			parentYocView.removeView(webView);
			parentYocView = container;
			parentYocView.setCallback(_containerCallbackImpl);
			parentYocView.addView(webView);
		}
	}
	public YocAdViewContainer getYocAdViewContainer() {
		return parentYocView;
	}
	/**
	 * Sets {@link AdActionTracker} listener implementation
	 * @param actionTracker
	 */
	public void setAdActionTracker(AdActionTracker actionTracker) {
		// Falls back to the idle implementation so callers never have to null-check.
		this.adActionTracker = actionTracker != null ? actionTracker : new IdleAdActionTracker();
	}

	// INTERNAL METHODS --------------------------------------------------------
	
	        
	// AdManager main 	
	synchronized void sendAsync() throws PackageManager.NameNotFoundException,
									IOException {
		// 1. prepare basic parameters
    	RequestCreator requestCreator = new RequestCreator();

    	// - ad space resolution parameter
    	Map<String, String> externalParamsMap = requestCreator.createAppropriateMapRequest("resolution.available.width",
    																						String.valueOf(width),
    																						"resolution.available.height",
    																						String.valueOf(height));
        
        // 2. prepare targeting parameters from YOC Targeting SDK
    	String value = null;

    	// The singleton collects its parameters using the context and then hands them back as a
    	// map.
    	YOCAdTargeting targ = YOCAdTargeting.getInstance();
        targ.getAllTargetingParams(ctx);                                   
        Map<String, String> targetingMap = targ.getTargetingParams();
        
        // 3. prepare custom targeting parameters
        HashMap<String, String> customParamsMap = new HashMap<String, String>();
        String k;
        // Custom pairs with a null or empty key or value are skipped. Kept keys are URL-encoded
        // and prefixed, so "age" becomes "targeting.age".
        for (Map.Entry<String, String> p : _customTrgtParams.entrySet()) {
        	k = p.getKey();
        	value = p.getValue();
        	
        	if (k != null && k.length() > 0 && value != null && value.length() > 0) {
        		customParamsMap.put("targeting." + URLUtil.encodeUrl(k),
        							value);
        	}
        }
        
        // 4. merge all parameters
        Map<String,String> requestParamsMap = new HashMap<String,String>();
    	// Later putAll calls win on key clashes, so custom parameters override targeting ones,
    	// which override the resolution entries.
    	requestParamsMap.putAll( externalParamsMap );
		requestParamsMap.putAll( targetingMap );
		requestParamsMap.putAll( customParamsMap );

		// 5. prepare connection manager and sent hit
	    BaseNetworkManager baseNetworkManager = new BaseNetworkManager();
	    // The outcome is reported through actionTrackerImpl, which receives the fetched ad or the
	    // failure.
	    baseNetworkManager.constructConnectionAndHit("Ad banner has been fetched successfully",
	    											 "Requesting Ad banner",
	    											 requestParamsMap,
	    											 actionTrackerImpl,
	    											 YOC_AD_MANAGER,
	    											 this._serverURL);
	}
	void setLayoutParams() {
		ViewGroup.LayoutParams params = webView.getLayoutParams();
		DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
		
		if (height == 1 && width == 1) {
			// The interstitial takes the full screen width and the screen height minus the title
			// and status bars, with no scaling.
			params.height = metrics.heightPixels - getTitleBarHeight() - getStatusBarHeight();
			params.width = metrics.widthPixels;
		}
		else {
			int w, h, newWidth, newHeight;
			w = (int)(width * density);
			h = (int)(height * density);
			scaleFac = 1.0;
			newWidth = w;
			newHeight = h;
			
			// Fits the ad inside the container, keeping its aspect ratio. Example: 640 x 100 px in
			// a 480 x 300 container gives scale 0.75 and 480 x 75 px. The height test only
			// replaces the scale when it is smaller, so the tighter side wins.
			if (autoScaleEnabled) {
				int containerW = containerSize.x;
				int containerH = containerSize.y;
				
				if (w > containerW) {
					scaleFac = (double)containerW / (double)w;
					newWidth = containerW;
					newHeight = (int)(h * scaleFac);
				}
				if (h > containerH) {
					double tmpScaleFac = (double)containerH / (double)h;
					if (tmpScaleFac < scaleFac) {
						scaleFac = tmpScaleFac;
						newWidth = (int)(w * scaleFac);
						newHeight = containerH;
					}
				}
			}
			
			// Folds density in, so later code can multiply dp values by scaleFac to get fitted
			// pixels.
			scaleFac *= density;
			params.width = newWidth;
			params.height = newHeight;
		}
		
		webView.setLayoutParams(params);
	}
	/**
	 * This method prepares ad HTML for rendering within targeted view.
	 * 
	 * @param htmlToRender
	 * @param viewportScale
	 * @return
	 */
	private String insertViewport (String htmlToRender, float viewportScale) {
		// Rounds to two decimals: 0.7512 becomes 0.75.
		float f = Math.round(viewportScale * 100.0f) / 100.0f;
		String viewportTag = "<meta name=\"viewport\" content=\"initial-scale="+ f +
				"; maximum-scale="+ f +"; minimum-scale="+ f +";\"/>";
		// Only the first lowercase "</head>" is matched. HTML without one comes back unchanged,
		// with no viewport tag.
		return htmlToRender.replaceFirst("</head>", viewportTag + "</head>");
	}
	
	/**
	 * Setup WebView for displaying ad HTML code.
	 * 
	 * @param adHtmlToRender Ad HTML code
	 * @throws IllegalArgumentException if ad HTML code is null or empty.
	 * @throws IOException
	 */
	void setupWebView(String adHtmlToRender) throws IllegalArgumentException, IOException {
		
		// Both checks run before any view or bridge state is touched, so bad input leaves the
		// current ad in place.
		if (adHtmlToRender == null) {
			throw new IllegalArgumentException("Parameter adHtmlToRender must not be null.");
		}
		
		if (adHtmlToRender.length() <= 0) {
			throw new IllegalArgumentException("Parameter adHtmlToRender must not be empty.");
		}
		
		// Auto scaling is off only for the interstitial, which applies orientation changes
		// directly.
		if (!autoScaleEnabled) {
			orientationPropertyHandler.setDirectlyApplyChanges(true);
		}
		
		// notify action tracker
		actionTrackerImpl.onAdLoadingStarted(this);
		
		// create web view instance
		if (webView != null) {
			// The old WebView is taken out of the container before a new one replaces it.
			parentYocView.removeView(webView);
		}
		// reset video for old WebView instance
		if (legacyVideoViewHandler != null) {
			// reset old instance
			legacyVideoViewHandler.videoComplete();
			// create new instance
			legacyVideoViewHandler = new LegacyVideoViewHandler(this);
		}
		// reset old JS bridge
		if (jsBridgeImpl != null) {
			// The old bridge is deactivated so it stops acting for the discarded WebView.
			jsBridgeImpl.deactivate();
		}
		// initialize JS bridge with our custom webview reference
		jsBridgeImpl = new JavaScriptBridge(this);
		
		// initialize resizeOverlayView instance
		if (jsBridgeImpl.resizeOverlayView == null) {
			// The resize overlay is the Activity's decor view. The cast holds because the
			// constructor rejects any context that is not an Activity.
			jsBridgeImpl.resizeOverlayView = (ViewGroup)((Activity) ctx).getWindow().getDecorView();
		}
		jsBridgeImpl.resizeOverlayView.removeView(jsBridgeImpl.resizeAdSpaceWrap);
		
		// adds new WebView instance
		webView = new YocAdView(ctx, jsBridgeImpl);
		// Runs once on the first touch: it removes itself, stops auto refresh so the ad is not
		// reloaded during interaction, and returns false so the WebView still handles the event.
		webView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				webView.setOnTouchListener(null);
				cancelAutoRefresh();
				webView.injectStopDurationTimer();
				return false;
			}
		});
		
		webView.addJavascriptInterface(enhancedJSInfImpl, "add_bridge");
		parentYocView.addListener(_yocAdViewListener);
		parentYocView.addView(webView);
		
		// initialize internal attributes
		alertData = null;
		webView.setClickable(true);
		webView.setWebChromeClient(new CustomWebChromeClient(this));
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// The MRAID script is loaded before the ad markup.
		webView.loadMraidJs();
		
		// initialize properties
		DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
		int titleBarHeight = getTitleBarHeight() + getStatusBarHeight();
		// Sizes are in pixels: the full screen width, and the height less the title and status
		// bars.
		webView.setAbsSize(metrics.widthPixels, metrics.heightPixels - titleBarHeight);
		webView.setDensity(metrics.density);
		
		// initialize expand properties
		expandProperties = new MraidProperties.ExpandProperties(
				Math.round(metrics.widthPixels/density),
				Math.round(metrics.heightPixels/density),
				false);
		// Uses the same 1 x 1 rule as setLayoutParams to pick the placement type.
		webView.setPlacementType(this.width == 1 && this.height == 1 ? "interstitial" : "inline");
		webView.initializeExpandProperties(this.expandProperties);		
		webView.setFeatureSupport(supportedNativeFeatures);
		float f = 1.0f;
		if (this.autoScaleEnabled) {
			// Divides density back out of scaleFac to get the pure fit ratio. Example: 1.5 / 2 =
			// 0.75.
			f = (float) (scaleFac/density);
		}
		// The markup loaded is taken from the adHTML field, so that field must hold the ad before
		// this call.
		String dataToLoad = insertViewport(adHTML, f);
		webView.loadDataWithBaseURL(null, dataToLoad, "text/html", "utf-8", null);
		webView.setWebViewClient(new CustomWebViewClient(this, this.adHTML));
		webView.setId(WEB_VIEW_ID);
		// create default close event region view
		closeButtonPosition = EnhancedMraidProperties.CloseButtonPosition.TOP_RIGHT;
		
		// The close region is created once and reused on later loads. A click closes through the
		// bridge, and for the interstitial it stops legacy video first.
		if (_closeEventRegion == null) {
			_closeEventRegion = new CloseEventRegion(ctx);
			_closeEventRegion.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (!autoScaleEnabled) {
						// workaround - stop video if any is playing
						legacyVideoViewHandler.videoStop();
					}
					jsBridgeImpl.close();
				}
			});
			parentYocView.addView(_closeEventRegion);
		}
		
		// The region starts inactive. Only the interstitial turns it on with a visible close
		// button right away.
		setCloseRegionActive(false);

		if (this.width == 1 && this.height == 1) {
			setCloseRegionActive(true);
			this.setCloseButtonVisibility(true);
	    }
		
		setCloseButtonPosition(closeButtonPosition);
	}

	/**
	 * Each of these setters rescales the button for the WebView's current height. They need the
	 * region that setupWebView creates.
	 */
	void setCloseButtonPosition(EnhancedMraidProperties.CloseButtonPosition position) {
		_closeEventRegion.adjustLayoutParams(position, webView.getId(), adPosition, hasStandardTrigger, density);
		_closeEventRegion.scaleCloseButtonIfNeeded(webView.getHeight(), density);
    }
	void setCloseButtonVisibility(boolean visible) {
			_closeEventRegion.setCloseButtonVisible(visible);
			_closeEventRegion.adjustLayoutParams();
			_closeEventRegion.scaleCloseButtonIfNeeded(webView.getHeight(), density);
	}
	void setCloseRegionActive(boolean active) {
		_closeEventRegion.setCloseRegionActive(active);
		_closeEventRegion.scaleCloseButtonIfNeeded(webView.getHeight(), density);
    }
	/**
	 * Restores the container size stored before expanding and the scaled
	 * default size of the WebView. Expanded ad is collapsed to default state.
	 */
	void closeExpandedAd() {
		// The cast expects the WebView's layout params to be RelativeLayout.LayoutParams.
		RelativeLayout.LayoutParams webParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
		
		parentYocView.getLayoutParams().width = beforeExpandContWidth;
		parentYocView.getLayoutParams().height = beforeExpandContHeight;
		// Example: 320 x 50 dp with scaleFac 1.5 returns to 480 x 75 px.
		webParams.width = (int) (width * scaleFac);
		webParams.height = (int) (height * scaleFac);
		
		webView.setLayoutParams(webParams);
	}
	// Restores WebView size before MRAID resize method
	void closeResizedAd(String anim) {
		// The work is posted to the UI thread so the view changes happen there, whatever thread
		// calls this.
		Runnable closeAdRunnable = new Runnable () {
			@Override
    		public void run () {
        		// Example: the default 20 dp trigger at scaleFac 1.5 leaves 30 px of the creative
        		// visible.
        		int visiblePartOfCreative = (int)(DEFAULT_CREATIVE_TRIGGER_HEIGHT * scaleFac);
        		
        		if (hasStandardTrigger == false) {
            		visiblePartOfCreative = (int)(creativeTriggerHeight * scaleFac);
            	}
        		
        		// Only the exact string "true" animates. Any other value snaps straight to the
        		// collapsed size.
        		if (anim.equals("true")) {
        			// Animates to the trigger height and the width saved before the resize, over
        			// 700 ms.
        			ResizeAnimation closeResizedAnimation =	new ResizeAnimation(webView, visiblePartOfCreative, beforeMraidResizeWidth);
        			closeResizedAnimation.setDuration(700);
        			closeResizedAnimation.setAnimationListener(new Animation.AnimationListener() {
        				@Override
        				public void onAnimationEnd(Animation animation) {
        					// Clicks are turned off while the animation runs and back on when it
        					// ends, and only then are the container's pre-expand dimensions
        					// restored.
        					webView.setClickable(true);
        					webView.setLongClickable(true);
        					// resize parent container to original dimensions
        					parentYocView.getLayoutParams().width = beforeExpandContWidth;
        					parentYocView.getLayoutParams().height = beforeExpandContHeight;
        				}
        				@Override
        				public void onAnimationRepeat(Animation animation) {
        				}
        				@Override
        				public void onAnimationStart(Animation animation) {
        					webView.setClickable(false);
        					webView.setLongClickable(false);
        				}
        			});
        			webView.startAnimation(closeResizedAnimation);
        			
        			// reset video size
        			legacyVideoViewHandler.closeResizedVideo();
        		}
        		else {
        			// Re-anchors the container to the top or bottom of its parent, according to
        			// adPosition. Only RelativeLayout and FrameLayout parents are handled.
        			if (RelativeLayout.class.isInstance(parentYocView.getParent())) {
        				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
        						   RelativeLayout.LayoutParams.WRAP_CONTENT);
    	        		if (adPosition == EnhancedMraidProperties.AdPosition.TOP) {
    						params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    					}
    					else {
    						params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    					}
    	        		parentYocView.setLayoutParams(params);
        			}
        			else if (FrameLayout.class.isInstance(parentYocView.getParent())) {
        				android.widget.FrameLayout.LayoutParams params;
        				
        				if (adPosition == EnhancedMraidProperties.AdPosition.TOP) {
        					params = new FrameLayout.LayoutParams(
    								FrameLayout.LayoutParams.WRAP_CONTENT,
    								FrameLayout.LayoutParams.WRAP_CONTENT,
    								Gravity.TOP);
        				}
        				else {
        					params = new FrameLayout.LayoutParams(
    								FrameLayout.LayoutParams.WRAP_CONTENT,
    								FrameLayout.LayoutParams.WRAP_CONTENT,
    								Gravity.BOTTOM);
        				}
        				
        				parentYocView.setLayoutParams(params);
        			}
        			else {
        				YocLog.d("YMNSDK", "Ad space parent view is not RelativeLayout or FrameLayout, skipping vertical alignment.");
        			}
        			
        			// Only the height shrinks here; the width is left as it is.
        			RelativeLayout.LayoutParams webParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        			webParams.height = visiblePartOfCreative;
    	        	webView.setLayoutParams(webParams);
        		}
        		// hide close region
        		setCloseRegionActive(false);
        		// update state and notify JS
        		webView.setState(MraidProperties.State.DEFAULT);
        		state = MraidProperties.State.DEFAULT;
        	}
        };
	  ((Activity) ctx).runOnUiThread(closeAdRunnable);
	}
	// helper methods
	int getStatusBarHeight() {
		Rect r = new Rect();
    	Window w = ((Activity) ctx).getWindow();
    	w.getDecorView().getWindowVisibleDisplayFrame(r);
    	// Reads the status bar height from the top of the visible frame. A negative value becomes
    	// 0.
    	return r.top < 0 ? 0 : r.top;
	}
	int getTitleBarHeight() {
		int viewTop = ((Activity) ctx).getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
    	// The title bar height is the content view's top minus the status bar height, floored at
    	// 0.
    	int result = viewTop - getStatusBarHeight();
        return result < 0 ? 0 : result;
	}
	Point getVisibleScreenDimensions() {
		Rect r = new Rect();
    	Window w = ((Activity) ctx).getWindow();
    	w.getDecorView().getWindowVisibleDisplayFrame(r);
    	// Returns the visible frame, less the title bar height, in pixels.
    	Point pt = new Point(r.width(), r.height() - getTitleBarHeight());
    	
    	YocLog.d("expand_test", "getVisibleScreenDimensions: "+pt.x+" x "+pt.y);
    	return pt;
	}
    private HashMap<String, Boolean> detectFeatureSupport() {
        HashMap<String, Boolean> result = new HashMap<String, Boolean>();
        // SMS depends on the telephony feature, storing pictures on external write permission, and
        // inline video on API 12 or later. TEL and CALENDAR are always reported as supported.
        result.put( NativeFeature.SMS.toString(),  ctx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY) );
        result.put( NativeFeature.TEL.toString(), true );
        result.put( NativeFeature.CALENDAR.toString(), true );
        result.put( NativeFeature.STORE_PICTURE.toString(), ctx.checkCallingOrSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED );
        result.put( NativeFeature.INLINE_VIDEO.toString(), Build.VERSION.SDK_INT >= 12 );
        return result;
    }
    
    // HELPER VARIABLES --------------------------------------------------------
    
    // MRAID 2.0
    int beforeExpandContWidth;
    /**
     * closeExpandedAd and the animated close restore the container to these saved values.
     */
    int beforeExpandContHeight;
    public Boolean isMraidResize = false;
    int beforeMraidResizeWidth = 0;
    int beforeMraidResizeHeight = 0;
    int expandedWidth;
    List<String> landingPageURLs;
    
    // Media
    private static final String JS_PAUSE_VIDEO = "var vid = document.querySelector('video');if(vid) {if(vid.paused) {vid.play();} vid.pause();}";
    /**
     * Replaced with a new instance on every setupWebView, after the old one's video has been
     * completed.
     */
    LegacyVideoViewHandler legacyVideoViewHandler;
    int videoWidth = 0;
    int videoHeight = 0;

	// EVENT LISTENERS ---------------------------------------------------------
    private final YocAdView.YocAdViewListener _yocAdViewListener = new YocAdView.YocAdViewListener() {
		
		@Override
		public void onDetached() {
			// Only below API 11: the video is finished, scripting and plugins are turned off, and
			// the WebView reference is dropped.
			if (Build.VERSION.SDK_INT < 11) {
				// make sure to cleanup video just in case
				if (legacyVideoViewHandler != null) {
					legacyVideoViewHandler.videoComplete();
				}
				if (webView != null) {
					// disable scripting and plugins and release the view
					webView.getSettings().setJavaScriptEnabled(false);
					webView.getSettings().setPluginsEnabled(false);
					webView = null;
				}
			}
		}
	};
}
