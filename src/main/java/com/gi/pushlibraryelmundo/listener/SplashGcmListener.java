/*
 * Moves a splash screen on to the next activity whatever the registration outcome: both callbacks
 * start nextActivityClass and finish the current activity.
 */
package com.gi.pushlibraryelmundo.listener;

import android.app.Activity;
import android.content.Intent;

public class SplashGcmListener implements ElMundoGcmListener {
	
	private static final String TAG = SplashGcmListener.class.getSimpleName();
	
	protected Activity activity;
	protected Class<? extends Activity> nextActivityClass;
	
	public SplashGcmListener(Activity activity, Class<? extends Activity> nextActivityClass) {
		this.activity = activity;
		this.nextActivityClass = nextActivityClass;
	}
	
	@Override
	public void onFail() {
		goToNextActivity(nextActivityClass);
	}
	
	@Override
	public void onSuccess() {
		goToNextActivity(nextActivityClass);
	}
	
	/**
	 * The class passed in, not the field, decides the target, so a subclass can route each outcome
	 * to a different activity.
	 */
	protected void goToNextActivity(Class<? extends Activity> nextActivityClass) {
		// If either reference is null, nothing happens and the current activity stays open.
		if (activity != null && nextActivityClass != null) {
			Intent intent = new Intent(activity, nextActivityClass);
			activity.startActivity(intent);
			activity.finish();
		}
	}
	
}
