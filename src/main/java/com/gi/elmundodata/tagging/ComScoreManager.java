package com.gi.elmundodata.tagging;

import android.app.Activity;

import com.ue.projects.framework.ueanalitica.manager.UETrackingManager;

/**
 * 
 * Clase que avisa a la medicion de audiencia (comScore) de cuando la aplicacion pasa a primer
 * plano y de cuando deja de estarlo.
 *
 */
public class ComScoreManager {

    private static ComScoreManager comScoreManager;

    private ComScoreManager() {
    }

    public static ComScoreManager getInstance() {
	if (comScoreManager == null) {
	    comScoreManager = new ComScoreManager();
	}
	return comScoreManager;
    }

    /**
     * Called from onResume of each screen.
     */
    public void onResume(Activity activity) {
	UETrackingManager.getInstance().resumeLifeCycle();
    }

    /**
     * Called from onPause of each screen.
     */
    public void onPause(Activity activity) {
	UETrackingManager.getInstance().pauseLifeCycle();
    }
}
