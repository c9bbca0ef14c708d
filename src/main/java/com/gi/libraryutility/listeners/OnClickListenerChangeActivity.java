/*
 * Click handler that starts activityToGo from the given activity, then finishes that activity if
 * finisActualActivity is set, so the user cannot go back to it.
 */
package com.gi.libraryutility.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class OnClickListenerChangeActivity implements View.OnClickListener {

	boolean finisActualActivity = false;

	Activity activity;

	Class<?> activityToGo;

	public OnClickListenerChangeActivity(Activity activity, Class<?> activityToGo, boolean finisActualActivity) {
		this.activity = activity;
		this.activityToGo = activityToGo;
		this.finisActualActivity = finisActualActivity;

	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(activity, activityToGo);
		activity.startActivity(intent);

		if (finisActualActivity) {
			activity.finish();

		}
	}

}
