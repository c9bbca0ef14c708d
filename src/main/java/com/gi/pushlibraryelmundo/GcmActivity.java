/*
 * Registers the device for push messages when the activity is created, then reports the outcome
 * with a long toast.
 */
package com.gi.pushlibraryelmundo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.gi.pushlibraryelmundo.listener.ElMundoGcmListener;
import com.gi.pushlibraryelmundo.manager.ElMundoGcmManager;

public class GcmActivity extends Activity {
	
	private static final String TAG = GcmActivity.class.getSimpleName();
	
	private String SENDER_ID = "YOUR_SENDER_ID";
	private ElMundoGcmManager.AppId APP_ID = ElMundoGcmManager.AppId.elmundo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// init has to run first, because the background registration reads the sender id and the
		// backend request sends the app id's number (6 for elmundo).
		ElMundoGcmManager.INSTANCE.init(APP_ID, SENDER_ID);
		ElMundoGcmManager.INSTANCE.register(this, new ElMundoGcmListener() {
			
			@Override
			public void onSuccess() {
				Toast.makeText(GcmActivity.this, "Success", Toast.LENGTH_LONG).show();
			}
			
			@Override
			public void onFail() {
				Toast.makeText(GcmActivity.this, "Fail", Toast.LENGTH_LONG).show();
			}
		});
	}
	
}
