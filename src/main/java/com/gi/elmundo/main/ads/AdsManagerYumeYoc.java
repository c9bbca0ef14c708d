/*
 * Chooses between two ad agencies driven by MundoAdsManager, using a number fetched from a remote
 * text file. That number is stored as the current selection: YOC (0) is the default and YUME (1)
 * is the alternative. showAds acts only when YOC is selected and builds per-section tag data.
 * showYume acts only when YUME is selected. A listener registered in onCreate hides the action bar
 * and fades in the full-screen ad container when an interstitial appears, and restores both on
 * dismiss.
 */
package com.gi.elmundo.main.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.example.integrationyumiyoc.YumeAdView;
import com.example.integrationyumiyoc.manager.MundoAdsManager;
import com.example.integrationyumiyoc.manager.YocInterface;
import com.example.integrationyumiyoc.manager.data.Yoc;
import com.gi.elmundo.main.R;
import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.util.FilesDownloader;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

public class AdsManagerYumeYoc {

	private static AdsManagerYumeYoc adsManager;
	
	private final int MAX_INTERSTITIAL_SHOWS = 1;
	/**
	 * Raised by SHOWS_COUNT_INCREMENT in onShowInterstitial; with that increment at 0 the count
	 * stays at 0, so the check 0 < 1 keeps passing.
	 */
	private int interstitialShowsCount = 0;
	private int SHOWS_COUNT_INCREMENT = 0;
	
	public final static int YOC = 0;
	public final static int YUME = 1;
	/**
	 * Stays YOC until initAdsManagerSelection successfully parses a value; any number other than 0
	 * or 1 selects neither agency.
	 */
	int actualAdsSelection = YOC;
	
	private boolean init = false;

    YocInterface.InterstitialListener interstitialListener;
    
    public AdsManagerYumeYoc(){
    	
    }
	
	public static AdsManagerYumeYoc getInstance(){
		if(adsManager == null) adsManager = new AdsManagerYumeYoc();
		return adsManager;
	}
	
	//	Initialization
	//	================================================================================================================================

	public void onCreate(Activity activity){
		// The activity is cast to SlidingFragmentActivity, so any other activity type throws
		// ClassCastException here.
		MundoAdsManager.INSTANCE.onCreate(activity, YumeAdView.class, R.id.LinearLayoutAdsFullScreen, R.id.LinearLayoutBottom, new interstitialListenerMine((SlidingFragmentActivity)activity));
	}
	
	public void onResume(Activity activity){
		MundoAdsManager.INSTANCE.onResume(activity, YumeAdView.class);
	}

	public void onPause(Activity activity){
		MundoAdsManager.INSTANCE.onPause();
	}
	
	public void onStop(Activity activity){
		MundoAdsManager.INSTANCE.onStop();
	}

	public static final String parseURL = "http://www.news.example/iphone/app/eu.html";
	
	/**
	 * Blocking network read, so it belongs off the UI thread. Only the last non-empty line is
	 * kept; for example, lines "1" and then a blank line give "1", which selects YUME.
	 */
	public void initAdsManagerSelection(Handler handler, Context context){
        
        String numberOfComments = "";
        URL url;
        try {
        	url = new URL(parseURL);

        	URLConnection con = url.openConnection();
        	con.setConnectTimeout(2000);
        	
        	BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
        	
            String textoURL="";
            try {
            while ( (textoURL = in.readLine()) != null ) {
            	if (textoURL != null && !textoURL.equals("")) {
            		numberOfComments = textoURL;
                }
            } 
            } finally {
            	in.close();
            }
        } catch (MalformedURLException e1) {
        	
        } catch (IOException e1) {
        	
        }
        
        try {
        	
        	// If nothing usable was read, parsing throws and the exception is printed. The
        	// previous selection and the init flag then stay unchanged, and the callback is not
        	// posted.
        	actualAdsSelection = Integer.parseInt(numberOfComments);
        	init = true;
    		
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
	
	public int getAdsManagerSelection(){
		return actualAdsSelection;
	}
	
	private void initialized(Context context){
		
	}
	
	public void showAds(Activity activity, Section section){
    	int agencySelected = getAdsManagerSelection();
    	// The cap result is passed to showAd as a flag rather than blocking the call, so the
    	// banner path still runs when the cap is reached.
    	if(agencySelected == YOC && FilesDownloader.thereIsConnection(activity)){
    		Yoc data = getSectionAdsData(section);
    		MundoAdsManager.INSTANCE.showAd(MundoAdsManager.Agency.Yoc, data, interstitialShowsCount < MAX_INTERSTITIAL_SHOWS);
    		
    	}
    }

	/**
	 * Only non-null tags are put in the map. A null section yields null data, which showAds still
	 * passes to showAd.
	 */
	private Yoc getSectionAdsData(Section section){
		
		Yoc yocData = null;
		
    	HashMap<MundoAdsManager.TypeAd, String> mapHasTag = new HashMap<MundoAdsManager.TypeAd, String>();

    	if(section != null){
    		
    		String banner = section.getBannerYoc();
    		if(banner != null) mapHasTag.put(MundoAdsManager.TypeAd.Banner, banner);
    		
    		String interstitial = section.getInterstitialYoc();
    		if(interstitial != null) mapHasTag.put(MundoAdsManager.TypeAd.Interstital, interstitial);
    		
    		String richMedia = section.getRichMediaYoc();
    		if(richMedia != null) mapHasTag.put(MundoAdsManager.TypeAd.Richmedia, richMedia);
    		
			yocData = new Yoc("id-_- " + section.getIdSection(), mapHasTag);
    	}
		
		return yocData;
	}
    
    
	public void showYume(Activity activity){
		
    	int agencySelected = getAdsManagerSelection();
    	// Unlike showAds, the cap here blocks the call entirely, so the flag passed to showAd is
    	// always true when it is reached.
    	if(agencySelected == YUME && FilesDownloader.thereIsConnection(activity) && interstitialShowsCount < MAX_INTERSTITIAL_SHOWS){
    		MundoAdsManager.INSTANCE.showAd(MundoAdsManager.Agency.Yume, interstitialShowsCount < MAX_INTERSTITIAL_SHOWS);
		}
	}
	
	
	
	public class interstitialListenerMine implements YocInterface.InterstitialListener{

		SlidingFragmentActivity activity;

		public interstitialListenerMine(SlidingFragmentActivity activity){
			this.activity = activity;
		}
		@Override
		public void onShowInterstitial() {
			try {
				activity.getSupportActionBar().hide();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// Fades the container from transparent to opaque over 300 ms. A missing view
				// throws inside the try and is only printed.
				View v = activity.findViewById(R.id.LinearLayoutAdsFullScreen);
				AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
				alpha.setDuration(300);
				v.startAnimation(alpha);
				v.setVisibility(View.VISIBLE);
				
				// Sits in the same try as the animation, so the count does not change if finding
				// or animating the view fails.
				interstitialShowsCount += SHOWS_COUNT_INCREMENT;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onDismissInterstitial() {
			try {
				activity.getSupportActionBar().show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// INVISIBLE hides the container while keeping its layout space; a failure here is
				// printed and does not affect the action bar restore above.
				activity.findViewById(R.id.LinearLayoutAdsFullScreen).setVisibility(View.INVISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}

}
