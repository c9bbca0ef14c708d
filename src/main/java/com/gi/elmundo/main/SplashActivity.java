/*
 * Shows the splash layout, starts crash reporting and registers the device for push messages. The
 * push listener is given this activity and the main container screen as its target. The resume and
 * pause hooks pass this activity to the two tagging singletons, so their tracking follows the
 * activity's visible lifetime.
 */
package com.gi.elmundo.main;

import android.os.Bundle;

import com.comscore.instrumentation.InstrumentedActivity;
import com.crashlytics.android.Crashlytics;
import com.gi.elmundo.main.activities.MainContainerActivity;
import com.gi.elmundodata.tagging.ComScoreManager;
import com.gi.elmundodata.tagging.TaggingManagerData;
import com.gi.pushlibraryelmundo.listener.SplashGcmListener;
import com.gi.pushlibraryelmundo.manager.ElMundoGcmManager;

public class SplashActivity extends InstrumentedActivity {

	
	private static final String TAG = SplashActivity.class.getSimpleName();
	
	private String SENDER_ID = "YOUR_GCM_SENDER_ID";
	
	private ElMundoGcmManager.AppId APP_ID = ElMundoGcmManager.AppId.elmundo;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Crash reporting is started before the layout and push setup, so it is already running
		// when those later steps execute.
		Crashlytics.start(this);
		
		setContentView(R.layout.splash); 
		
		// PUSH
		ElMundoGcmManager.INSTANCE.init(APP_ID, SENDER_ID);
		// Called after init, which receives the app id and sender id; the listener is given
		// the main screen (MainContainerActivity) as its target.
		ElMundoGcmManager.INSTANCE.register(this, new SplashGcmListener(this, MainContainerActivity.class));
	}

	@Override
	protected void onResume(){
		super.onResume();
		TaggingManagerData.getInstance().onResume(this);
		ComScoreManager.getInstance().onResume(this);
	}

	@Override
	protected void onPause(){
		super.onPause();
	
		TaggingManagerData.getInstance().onPause(this);
		ComScoreManager.getInstance().onPause(this);
	}
}
