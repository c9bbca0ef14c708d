package com.gi.androidutilities.util.gui;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Size of the device window in pixels.
 */
public class WinSize {

	public static int getWindowsWidth(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.widthPixels;
	}

	public static int getWindowsHeight(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.heightPixels;
	}
}
