/*
 * Runs a per-section ad cascade on top of the SmartAdServer SDK. An interstitial is tried first;
 * when it fails to load, is closed or is capped, a rich-media ad is tried; when that fails, is
 * closed or is capped, the section's banner page id is sent to the SDK instead. Show counts are
 * kept per section in two maps keyed by section id and are raised only when the SDK reports an ad
 * as shown. Activity lifecycle calls are forwarded to the SmartAdServer singleton, and onCreate
 * writes the global site and banner configuration before the SDK's own onCreate runs.
 */
package com.gi.elmundo.main.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ggg.sasv2.SASV2Configurations;
import com.ggg.sasv2.SmartAdServer;
import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.util.FilesDownloader;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

public class AdsManager {

	/**
	 * loadAd is always given ADS_FORMAT_INTERSTITIAL; ADS_FORMAT_RICH only decides which page id
	 * is taken from the section.
	 */
	public static final int ADS_FORMAT_BANNER = 24079;
	public static final int ADS_FORMAT_INTERSTITIAL = 24080;
	public static final int ADS_FORMAT_RICH = 24081;
	public static final int ADS_ID_SITE = 55101;

	private static final String TAG = AdsManager.class.getSimpleName();
	
	/**
	 * Created lazily by getInstance and shared afterwards, so the per-section show counts last for
	 * the lifetime of the process.
	 */
	private static AdsManager adsManager;
	
	/**
	 * Both caps are compared with a strict less-than, so a value of 1 allows exactly one show per
	 * section before the next stage is used.
	 */
	private final int MAX_INTERSTITIAL_SHOWS = 1;
	private final int MAX_RICH_MEDIA_SHOWS = 1;
	
	/**
	 * Maps section id to the number of interstitials reported as shown; a missing key counts as
	 * zero.
	 */
	private HashMap<Integer, Integer> sectionInterstitials;
	
	private HashMap<Integer, Integer> sectionRichMedias;
	
	/**
	 * Replaced every time an interstitial or rich ad is loaded, so it only refers to the most
	 * recent one.
	 */
	private SASInterstitialView interstitialView;
	
    private SASAdView.AdResponseHandler interstitialResponseHandler;

	private AdsManager(){
		sectionInterstitials = new HashMap<>();
		sectionRichMedias = new HashMap<>();
	}
	
	public static AdsManager getInstance(){
		if(adsManager == null) adsManager = new AdsManager();
		return adsManager;
	}
	
	//	Initialization
	//	================================================================================================================================

	public void onCreate(Activity activity){
		// Exceptions from the SDK's onCreate are printed and swallowed, so the activity still
		// finishes creating without ads.
		initAdServer();
		try {
			SmartAdServer.getInstance().onCreate(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void onResume(Activity activity){
		SmartAdServer.getInstance().onResume(activity);
	}

	public void onPause(Activity activity){
		SmartAdServer.getInstance().onPause();
	}
	
	public void onStop(Activity activity){
		SmartAdServer.getInstance().onStop();
	}
	
	public void onDestroy(Activity activity){
		SmartAdServer.getInstance().onDestroy();
	}
	
	
	// AdServer
	//	================================================================================================================================

	public void initAdServer(){

    	SASV2Configurations.enableDebugMode();
    	
    	SASV2Configurations.ID_SITE = ADS_ID_SITE;
    	SASV2Configurations.ID_BANNER = ADS_FORMAT_BANNER;
    	
    	SASV2Configurations.BANNER_INTERVAL = 10000;
	}

	public static final String parseURL = "http://www.news.example/iphone/app/eu.html";
	
	/**
	 * Performs a blocking network read, so it belongs off the UI thread; the handler posts the
	 * completion back. The lines read are discarded, and URL or IO failures are ignored, so
	 * initialized is still posted after a failed fetch.
	 */
	public void initAdsManagerSelection(Handler handler, Context context){
        
        URL url;
        try {
        	url = new URL(parseURL);

        	URLConnection con = url.openConnection();
        	// Only connection setup is bounded at 2000 ms; no read timeout is set.
        	con.setConnectTimeout(2000);
        	
        	BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
        	try {
        	
            String textoURL="";
            while ( (textoURL = in.readLine()) != null ) {
            	// Response content is read but not used
            } 
        	} finally {
            // Closing in finally releases the stream even if readLine throws.
            in.close();
        	}
        } catch (MalformedURLException e1) {
        	
        } catch (IOException e1) {
        	
        }
        
        try {
    		
    		final Context c = context;
    		handler.post(new Runnable() {
				
				@Override
				public void run() {
					initialized(c);
				}
			});
			
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	
	private void initialized(Context context){
		
	}
	
	
	// AdServer Interstitial
	//	================================================================================================================================

    public void showAds(Activity activity, Section section){
    	// Without a connection it returns before posting anything to the SDK.
    	if(!FilesDownloader.thereIsConnection(activity)) return;

    	final Section s = section;
    	final Activity a = activity;
    	// The SDK update runs later on the UI thread, so showAds returns before the page id is
    	// applied. A null section throws inside the try and is only printed.
    	a.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
		    	try {
		    		String pageID = s.getBannerYoc();
		    		SmartAdServer.getInstance().updateIdPage(pageID);
		    	} catch (Exception e) {
		    		e.printStackTrace();
		    	}
			}
		});
    }
    
	/**
	 * Despite its name, this is the entry point of the whole cascade and starts with the
	 * interstitial stage.
	 */
	public void showYume(Activity activity, Section section){
		showInterstitialView(activity, section);
	}
    
    private boolean showInterstitial(Activity activity, Section section){
    	
    	return showInterstitial(activity, section, null, null, null);
    }
    
    /**
     * Null format, response handler or state listener fall back to the interstitial defaults. The
     * two-argument overload therefore runs the interstitial stage, while showRichMediaView passes
     * the rich-media ones. Loading happens asynchronously on the UI thread.
     */
    private boolean showInterstitial(Activity activity, Section section, final Integer format, final SASAdView.AdResponseHandler interstitialResponseHandler, final InterstitialStateChangeListener stateChangeListener){

		boolean ret = false;
		
    	final Section s = section;
    	final Activity a = activity;
    	a.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
				// Copied into locals because the captured parameters are final and cannot be
				// reassigned to their defaults.
				SASAdView.AdResponseHandler responseHandler = interstitialResponseHandler;
				InterstitialStateChangeListener stateChangeListener2 = stateChangeListener;
				
				if(responseHandler == null) responseHandler = new InterstitialResponseHandler(a, s);
				if(stateChangeListener2 == null) stateChangeListener2 = new InterstitialStateChangeListener(a, s);
				
				Integer format2 = format;
				if(format2 == null) format2 = ADS_FORMAT_INTERSTITIAL;
				
				Log.d(TAG, "Section: " + s.getIdSection() + " - Inter: " + s.getInterstitialYoc() + " - Rich: " + s.getRichMediaYoc());

				//	Sets pageId
				String pageID = s.getInterstitialYoc();
				// For example, a format of ADS_FORMAT_RICH (24081) swaps in getRichMediaYoc, and
				// any other format keeps getInterstitialYoc.
				if(format2.equals(ADS_FORMAT_RICH)) pageID = s.getRichMediaYoc();
				
				// A missing or empty page id returns silently, without calling the next stage, so
				// the cascade stops here and no banner update happens.
				if(pageID == null || pageID.length() <= 0) return;
		    	
				interstitialView = new SASInterstitialView(a);
				interstitialView.setBackgroundColor(Color.WHITE);
				
				//	Sets loading look
				RelativeLayout baseLayout = new RelativeLayout(a);
				// The loader is a full-size black layout with a centred spinner, shown while the
				// ad loads.
				baseLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
				baseLayout.setBackgroundColor(Color.BLACK);
				ProgressBar progressBar = new ProgressBar(a);
				baseLayout.addView(progressBar);
				// addView gives the progress bar RelativeLayout.LayoutParams, so the cast succeeds
				// and CENTER_IN_PARENT centres it.
				RelativeLayout.LayoutParams progressBarLayoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
				progressBarLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				interstitialView.setLoaderView(baseLayout);

				// The same listener object handles both state changes and messages, so a
				// closeLinear message and the shown/closed events reach one instance.
				interstitialView.addStateChangeListener(stateChangeListener2);
				interstitialView.setMessageHandler(stateChangeListener2);
				
				Log.d(TAG, "Loading InterstitialView: " + pageID + " format: " + format2);
				// Format argument is always the interstitial constant here; format2 only affected
				// the page id choice and the log line.
				interstitialView.loadAd(ADS_ID_SITE, pageID, ADS_FORMAT_INTERSTITIAL, true, "", responseHandler);
			}
		});
    	    	
    	return ret;
    }
	

    
    /**
     * On a load failure it moves to the rich-media stage; a successful load only logs, because
     * counting waits for the shown state event.
     */
    public class InterstitialResponseHandler implements SASAdView.AdResponseHandler{

		private Activity activity;
		private Section section;
		
		public InterstitialResponseHandler(Activity activity, Section section){
			this.activity = activity;
			this.section = section;
		}

		@Override
		public void adLoadingCompleted(SASAdElement adElement) {
			Log.d(TAG, "Interstitial Loaded");
		}

		@Override
		public void adLoadingFailed(Exception exception) {
			Log.e(TAG, "Interstitial Load Failed -> Showing RichMedia");
			showRichMediaView(activity, section);
		}
    	
    }
    
    
    
    //	Interstitial Related
    //	================================================================================================================================

    class InterstitialStateChangeListener implements SASAdView.OnStateChangeListener, SASAdView.MessageHandler{

    	protected boolean viewCancelled = false;
    	protected Activity activity;
    	protected Section section;
    	
    	public InterstitialStateChangeListener(Activity activity, Section section){
    		this.activity = activity;
    		this.section = section;
    	}
    	
		@Override
		public void onStateChanged(SASAdView.StateChangeEvent event) {
			
			// Event type 0: ad shown, 2: ad closed
			switch (event.getType()) {
	        	case 0:
	        		adShowed();
	        		break;
	        	case 2:
	        		adClosed();
	        		break;
	        	default:
	        		break;
	        }
		}
		
		@Override
		public void handleMessage(String message) {
			if("closeLinear".equals(message))
            {
                viewCancelled = true;
            }
		}
		
        public void adShowed(){
        	Log.d(TAG, "Interstitial Showed");

        	// Read, increment, write: a section with no entry stores 1 after its first show, which
        	// already reaches MAX_INTERSTITIAL_SHOWS.
        	Integer sectionId = section.getIdSection();
        	int shows = 0;
        	if(!sectionInterstitials.containsKey(sectionId)){
        		shows = 0;
        	}else{
        		shows = sectionInterstitials.get(sectionId);
        	}
        	
        	shows ++;
        	
        	sectionInterstitials.put(sectionId, shows);
        }
        
        /**
         * Closing the interstitial always starts the rich stage, which applies its own cap and
         * connectivity check.
         */
        public void adClosed(){
        	Log.d(TAG, "Interstitial Closed -> Showing RichMedia");
        	showRichMediaView(activity, section);
        }
    	
    }

    
	private void showInterstitialView(Activity activity, Section section){
		
    	// A null activity or section ends the cascade without trying any stage.
    	if(activity == null || section == null) return;
    	
    	Integer sectionId = section.getIdSection();
    	int shows = 0;
    	if(!sectionInterstitials.containsKey(sectionId)){
    		shows = 0;
    	}else{
    		shows = sectionInterstitials.get(sectionId);
    	}
		// For example, a section whose interstitial was shown once has shows = 1; 1 < 1 is false,
		// so it goes to rich media. The log prints false when capped and true when the failure was
		// only a missing connection.
		if(shows < MAX_INTERSTITIAL_SHOWS && FilesDownloader.thereIsConnection(activity)){
    		showInterstitial(activity, section);
		}else{
			Log.e(TAG, "Max Interstitial For This Section REACHED: " + (shows < MAX_INTERSTITIAL_SHOWS) + ". -> Showing RichMedia");
			showRichMediaView(activity, section);
		}
		
	}
	
	
	//	RichMedia Related
	//	================================================================================================================================
	
	private void showRichMediaView(Activity activity, Section section){
    	if(activity == null || section == null) return;
    	
		Integer sectionId = section.getIdSection();
    	int shows = 0;
    	if(!sectionRichMedias.containsKey(sectionId)){
    		shows = 0;
    	}else{
    		shows = sectionRichMedias.get(sectionId);
    	}
		
		// When capped or offline it falls back to showAds, which checks connectivity again and
		// returns if there is none.
		if(shows < MAX_RICH_MEDIA_SHOWS && FilesDownloader.thereIsConnection(activity)){
			
			// Passing the rich format and the rich handlers makes showInterstitial pick the rich
			// page id and route failure and close events to the banner stage.
			showInterstitial(activity, section, ADS_FORMAT_RICH, new RichResponseHandler(activity, section), new RichStateChangeListener(activity, section));
			
		}else{
			Log.e(TAG, "Max Rich Media For This Section REACHED: " + (shows < MAX_RICH_MEDIA_SHOWS) + ". -> Showing Banner");
			showAds(activity, section);
		}
	}
	 

   
    /**
     * Last stage before the banner: a load failure goes straight to showAds, and a successful load
     * only logs.
     */
    public class RichResponseHandler implements SASAdView.AdResponseHandler{

		private Activity activity;
		private Section section;
		
		public RichResponseHandler(Activity activity, Section section){
			this.activity = activity;
			this.section = section;
		}

		@Override
		public void adLoadingCompleted(SASAdElement adElement) {
			
			Log.d(TAG, "RichMedia Loaded");
		}

		@Override
		public void adLoadingFailed(Exception exception) {
			
			Log.e(TAG, "RichMedia Load Failed -> Showing Banner");
			showAds(activity, section);
		}
    	
    }
    
    
    
    
    //	RichMedia Related
    //	================================================================================================================================

    class RichStateChangeListener extends InterstitialStateChangeListener{

    	public RichStateChangeListener(Activity activity, Section section){
    		super(activity, section);
    	}
    	
		
        /**
         * Overrides the parent so rich-media shows are counted in sectionRichMedias, leaving the
         * interstitial counts unchanged.
         */
        public void adShowed(){
        	Log.d(TAG, "RichMedia Showed");
        	
        	Integer sectionId = section.getIdSection();
        	int shows = 0;
        	if(!sectionRichMedias.containsKey(sectionId)){
        		shows = 0;
        	}else{
        		shows = sectionRichMedias.get(sectionId);
        	}
        	
        	shows ++;

        	sectionRichMedias.put(sectionId, shows);
        }
        
        
        /**
         * Closing a rich ad ends the cascade with the banner stage instead of starting rich media
         * again.
         */
        public void adClosed(){
        	Log.d(TAG, "RichMedia Closed. -> Showing Banner");
        	showAds(activity, section);
        }
    	
    
    }
    
}
