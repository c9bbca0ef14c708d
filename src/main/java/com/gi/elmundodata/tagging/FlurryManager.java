package com.gi.elmundodata.tagging;

import android.app.Activity;

import com.flurry.android.FlurryAgent;

/**
 * 
 * Clase que envia los tags de la aplicacion a flurry. Una sesion de flurry dura de onStart a onStop
 * de cada pantalla.
 *
 */
public class FlurryManager implements ITaggingManager {

    private static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

    private static FlurryManager flurryManager;

    private FlurryManager() {
    }

    public static FlurryManager getInstance() {
	if (flurryManager == null) {
	    flurryManager = new FlurryManager();
	}
	return flurryManager;
    }

    /**
     * Cada tag es un evento de flurry con ese nombre.
     */
    public void tag(String content) {
	FlurryAgent.logEvent(content);
    }

    public void onStart(Activity activity) {
	FlurryAgent.onStartSession(activity, FLURRY_API_KEY);
    }

    public void onStop(Activity activity) {
	FlurryAgent.onEndSession(activity);
    }
}
