/*
 * Opens click URLs in a Chrome Custom Tab, or through a plain ACTION_VIEW intent when tabs are
 * unavailable. areChromeCustomTabsSupported picks the path: it checks that a Custom Tabs service
 * resolves in the target package and that the androidx.browser classes are present in the host
 * app. Both openers add FLAG_ACTIVITY_NEW_TASK for a non-Activity context. Both catch exceptions,
 * so a failed launch is only logged.
 */
package com.cyratra.androidinternal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.browser.customtabs.CustomTabsIntent;

import java.util.List;


@Keep
public class OnClickHelper {

    private static final String TAG = OnClickHelper.class.getSimpleName();

    public static void openUrlInTabsOrBrowser(Context context, String url) {
        if(context == null) {
            Logger.e(TAG, "openUrlInTabsOrBrowser() failed to run - context is null");
            return;
        }

        try {
            // Support is checked only against the Chrome package, not against the user's default
            // browser.
            if (OnClickHelper.areChromeCustomTabsSupported(context)) {
                Logger.d(TAG, "openChromeTab :: opening ad in a ChromeTab");
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    CustomTabsIntent customTabsIntent = builder.build();
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    handleNonActivityContext(context, customTabsIntent.intent);
                    // launchUrl starts the activity itself, so the flag has to be on
                    // customTabsIntent.intent before this call.
                    customTabsIntent.launchUrl(context, Uri.parse(url));
            } else {
                Logger.d(TAG, "openNativeBrowser :: opening add");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                handleNonActivityContext(context, intent);
                // If nothing handles the URL, startActivity throws ActivityNotFoundException,
                // which the catch below logs.
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Logger.e(TAG, "openUrlInTabsOrBrowser :: failed to open url " + e.toString());
        }
    }

    public static boolean areChromeCustomTabsSupported(Context context) {
        return areChromeCustomTabsSupported(context, null);
    }

    public static boolean areChromeCustomTabsSupported(Context context, String packageName) {
        if(context == null) {
            Logger.e(TAG, "areChromeCustomTabsSupported: unable to verify if CCTab supported - context is null.");
            return false;
        }

        // Looks up services that handle the Custom Tabs service action; an empty packageName falls
        // back to the Chrome package.
        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
        // optional package to query - used when opening link in CCTabs
        serviceIntent.setPackage(TextUtils.isEmpty(packageName) ? "com.android.chrome" : packageName);

        List<ResolveInfo> resolveInfos =
                context.getPackageManager().queryIntentServices(serviceIntent, 0);
        try {
            // This branch never runs; it makes the checked ClassNotFoundException legal in the
            // catch clause, while at run time a missing library shows up as NoClassDefFoundError.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // touches the Custom Tabs library to check that it is bundled
            int version = CustomTabsIntent.getMaxToolbarItems();
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            Logger.d(TAG, "areChromeCustomTabsSupported :: ChromeCustomTabs not included in hosting app");
            return false;
        }

        // True only when the library check passed and at least one service resolved.
        return resolveInfos != null && !resolveInfos.isEmpty();
    }

    private static void handleNonActivityContext(Context context, Intent intent) {
        if(!(context instanceof Activity)) {
            // Without NEW_TASK, starting an activity from an application or service context throws
            // at launch.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    public static void openUrlInApp(Context context, String clickURL, String packageName) {
        try {
            // The support check uses the Chrome package, not packageName; when it fails, the
            // method returns without opening or logging anything.
            if (areChromeCustomTabsSupported(context)) {
                Uri tabsUri = Uri.parse(clickURL);
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                CustomTabsIntent customTabsIntent = builder.build();
                Intent primary = customTabsIntent.intent;
                // Points the Custom Tab intent at the requested app instead of letting the system
                // choose a browser.
                primary.setPackage(packageName);
                primary.setData(tabsUri);
                handleNonActivityContext(context, primary);

                // Resolving first turns an app that is missing or can't handle the intent into a
                // log line instead of an exception.
                if (context.getPackageManager().resolveActivity(primary, 0) == null) {
                    // Uses android.util.Log directly, so this message skips Logger's level check
                    // and is not sent to the monitor.
                    Log.e(TAG, "openUrlInApp() :: Unable to open click. package name: " + packageName + " not found.");
                    return;
                }

                customTabsIntent.launchUrl(context, tabsUri);
            }
        } catch (Exception e) {
            Logger.e(TAG, "openUrlInApp :: failed to open url " + e.toString(), e);
        }
    }
}
