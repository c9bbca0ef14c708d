/*
 * Push service subclass that fills in the app-specific hooks the inherited service asks for: the
 * app name string as the title, the app icon drawable and SplashActivity as the activity to
 * launch.
 */
package com.gi.elmundo.main.push;

import android.app.Activity;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.SplashActivity;
import com.gi.pushlibraryelmundo.service.GcmIntentService;

public class ElMundoGcmIntentService extends GcmIntentService  {

	private static final String TAG = ElMundoGcmIntentService.class.getSimpleName();
	
	public ElMundoGcmIntentService() {
		super();
	}

	@Override
	protected String getNotificationTitle() {
		return getString(R.string.app_name);
	}

	@Override
	protected int getNotificationIconResId() {
		return R.drawable.icon;
	}

	@Override
	protected Class<? extends Activity> getLauncherActivity() {
		return SplashActivity.class;
	}
}
