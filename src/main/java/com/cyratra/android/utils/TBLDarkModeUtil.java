/*
 * Reads night mode from the context's current configuration; a missing context or missing
 * resources count as day mode.
 */
package com.cyratra.android.utils;

import android.content.Context;
import android.content.res.Configuration;

public class TBLDarkModeUtil {

    /**
     * True when the app currently shows in night mode.
     */
    public static boolean isDarkMode(Context context) {
        if (context == null || context.getResources() == null) {
            return false;
        }
        // The mask keeps only the night bits of uiMode, so UI_MODE_NIGHT_NO or
        // UI_MODE_NIGHT_UNDEFINED both give false.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }
}
