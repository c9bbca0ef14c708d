/*
 * Keeps the screen on for one activity at a time by setting FLAG_KEEP_SCREEN_ON on its window and
 * holding it weakly, so the flag can be cleared later without keeping the activity alive.
 */
package com.gi.libraryutility.util.lock;

import android.app.Activity;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * Mantiene la pantalla encendida mientras la actividad indicada esta en primer plano.
 */
public class WakeLockUtility {

	private static WeakReference<Activity> activityLocked;

	public static void wakeLock(Activity activity) {
		// Clears the previous activity first; a null activity only releases it.
		stopWakeLock();
		if (activity != null) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			activityLocked = new WeakReference<>(activity);
		}
	}

	public static void stopWakeLock() {
		Activity activity = activityLocked != null ? activityLocked.get() : null;
		if (activity != null) {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		activityLocked = null;
	}
}
