package com.gi.androidutilities.util.log;

import android.util.Log;

/**
 * Trazas de depuracion.
 */
public class LogUtility {

	public static void d(String tag, String message) {
		Log.d(tag, message != null ? message : "null");
	}
}
