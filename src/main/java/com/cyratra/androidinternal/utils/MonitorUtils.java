/*
 * Helpers for a separate SDK monitor app. One checks whether the monitor's package is installed;
 * the others turn view measure values and layout sizes into readable strings and back.
 * sizeToString and stringToSize round-trip sizes, using names for WRAP_CONTENT and MATCH_PARENT
 * and decimal text for other values.
 */
package com.cyratra.androidinternal.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

public class MonitorUtils {

    private static final String SDK_MONITOR_PACKAGE = "com.cyratra.taboolasdkmonitor";

    private static final String MEASURE_SPEC_UNSPECIFIED = "MEASURE_SPEC_UNSPECIFIED";
    private static final String MEASURE_SPEC_EXACTLY = "MeasureSpec.EXACTLY";
    private static final String MEASURE_SPEC_AT_MOST = "MeasureSpec.AT_MOST";

    public static boolean isSdkMonitorInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean installed;
        try {
            // getPackageInfo throws when the package is absent, and any exception here is treated
            // as not installed.
            pm.getPackageInfo(SDK_MONITOR_PACKAGE, PackageManager.GET_META_DATA);
            installed = true;
        } catch (Exception e) {
            installed = false;
        }

        return installed;
    }

    public static String measureSpecToString(int measureSpec) {
        // The whole int is compared with the mode constants, so only specs whose size bits are
        // zero match. A spec of EXACTLY with size 100 falls through and is printed as its raw
        // decimal value.
        if (measureSpec == MeasureSpec.EXACTLY) {
            return MEASURE_SPEC_EXACTLY;
        }
        else if (measureSpec == MeasureSpec.AT_MOST) {
            return MEASURE_SPEC_AT_MOST;
        }
        else if (measureSpec == MeasureSpec.UNSPECIFIED) {
            return MEASURE_SPEC_UNSPECIFIED;
        }

        return String.valueOf(measureSpec);
    }

    public static String sizeToString(int size) {

        if(size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return "wrap_content";
        }

        if(size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return "match_parent";
        }

        return String.valueOf(size);
    }

    public static int stringToSize(String inputStr) {

        if(!TextUtils.isEmpty(inputStr))
        {
            String lowerCaseString = inputStr.toLowerCase();
            // Name matching ignores case, so "MATCH_PARENT" also works, but the numeric path
            // parses the original string.
            if(TextUtils.equals("wrap_content", lowerCaseString)) {
                return ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            if(TextUtils.equals("match_parent", lowerCaseString)) {
                return ViewGroup.LayoutParams.MATCH_PARENT;
            }

            // Text such as "12dp" throws NumberFormatException; "-1" returns the same value as
            // MATCH_PARENT, since that constant is -1.
            return Integer.valueOf(inputStr);
        }
        // Null or empty input yields 0.
        return 0;
    }
}
