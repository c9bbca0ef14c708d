package com.cyratra.android.utils;

import android.content.Context;

import com.cyratra.androidinternal.utils.OnClickHelper;

public class TBLOnClickHelper {

    /**
     * True when Chrome's Custom Tabs service is available and the Custom Tabs library is present.
     */
    public static boolean areChromeCustomTabsSupported(Context context) {
        return OnClickHelper.areChromeCustomTabsSupported(context);
    }

    /**
     * Opens the URL in a Custom Tab when supported, else in the browser.
     */
    public void openClickUrl(Context context, String url) {
        OnClickHelper.openUrlInTabsOrBrowser(context, url);
    }
}
