package com.zendelia.sdk.util.debug;

import android.util.Log;

import com.zendelia.sdk.util.Constants;

/**
 * The SDK's log. Debug messages are written only while {@link Constants#DEBUG_MODE} is on (1).
 */
public class YocLog
{
	private YocLog() {
	}

	public static void d(String tag, String message) {
		if (Constants.DEBUG_MODE == 1) {
			Log.d(tag, String.valueOf(message));
		}
	}

	public static void e(String tag, String message) {
		Log.e(tag, String.valueOf(message));
	}
}
