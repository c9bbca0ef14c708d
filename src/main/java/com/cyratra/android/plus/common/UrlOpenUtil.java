/*
 * Opens a URL outside the app. It tries a Custom Tab first when OnClickHelper reports support,
 * falls back to an ACTION_VIEW intent, and returns the channel that worked, or NONE. Both paths
 * add the new-task flag for contexts that are not an Activity. The boolean variant only reports
 * whether any channel worked.
 */
package com.cyratra.android.plus.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsIntent;

import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.androidinternal.utils.OnClickHelper;

/**
 * Opens URLs for SDK Plus: in a Custom Tab when the device supports them, otherwise in the
 * default browser, and tells through which channel the URL was opened.
 */
public class UrlOpenUtil {

    private static final String TAG = UrlOpenUtil.class.getSimpleName();

    public enum UrlOpenChannel {
        CUSTOM_TABS,
        BROWSER,
        NONE
    }

    public static UrlOpenChannel openUrlReportingChannel(Context context, String url) {
        // A null context or a null or empty url opens nothing.
        if (context == null || TextUtils.isEmpty(url)) {
            Logger.e(TAG, "openUrlReportingChannel: context or url is empty");
            return UrlOpenChannel.NONE;
        }
        Uri uri = Uri.parse(url);
        if (OnClickHelper.areChromeCustomTabsSupported(context)) {
            try {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                addNewTaskFlagIfNeeded(context, customTabsIntent.intent);
                customTabsIntent.launchUrl(context, uri);
                return UrlOpenChannel.CUSTOM_TABS;
            } catch (Exception e) {
                // A failed Custom Tab launch falls through to the browser attempt instead of
                // giving up.
                Logger.e(TAG, "openUrlReportingChannel: custom tab failed " + e.getLocalizedMessage());
            }
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            addNewTaskFlagIfNeeded(context, intent);
            context.startActivity(intent);
            return UrlOpenChannel.BROWSER;
        } catch (ActivityNotFoundException e) {
            // Thrown when no installed app handles the URI; the result is then NONE.
            Logger.e(TAG, "openUrlReportingChannel: no activity for " + url);
        } catch (Exception e) {
            Logger.e(TAG, "openUrlReportingChannel: " + e.getLocalizedMessage());
        }
        return UrlOpenChannel.NONE;
    }

    public static boolean openUrlInTabsOrBrowser(Context context, String url) {
        return openUrlReportingChannel(context, url) != UrlOpenChannel.NONE;
    }

    private static void addNewTaskFlagIfNeeded(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the launch.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }
}
