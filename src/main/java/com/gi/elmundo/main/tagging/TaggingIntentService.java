/*
 * Background service that handles each received intent on a worker thread, reading its EXTRA_TAG
 * string extra.
 */
package com.gi.elmundo.main.tagging;

import android.app.IntentService;
import android.content.Intent;

public class TaggingIntentService extends IntentService {
	public static final String EXTRA_TAG = "EXTRA_TAG";
	public TaggingIntentService() {
		super("TaggingIntentService");
	}

	public TaggingIntentService(String name) {
		super(name);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		intent.getStringExtra(EXTRA_TAG);
	}

}
