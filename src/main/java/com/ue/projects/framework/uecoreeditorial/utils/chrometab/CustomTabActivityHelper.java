package com.ue.projects.framework.uecoreeditorial.utils.chrometab;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsService;

import java.util.List;

/**
 * Opens a URL in a Custom Tab when a browser on the device offers the Custom Tabs service, and
 * hands it to the fallback otherwise.
 */
public class CustomTabActivityHelper {

    /**
     * Opens the uri with the first browser that answers the fallback's Custom Tabs action (the
     * standard service action when it gives none); without one, fallback.openUri is called.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        String packageName = getPackageSupportingCustomTabs(activity, fallback != null ? fallback.getCustomAction() : null);
        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }

    private static String getPackageSupportingCustomTabs(Activity activity, String action) {
        PackageManager pm = activity.getPackageManager();
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        List<ResolveInfo> browsers = pm.queryIntentActivities(viewIntent, 0);
        for (ResolveInfo info : browsers) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction(action != null ? action : CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            if (pm.resolveService(serviceIntent, 0) != null) {
                return info.activityInfo.packageName;
            }
        }
        return null;
    }

    /**
     * What to do when no browser offers Custom Tabs, and the service action looked for.
     */
    public interface CustomTabFallback {

        void openUri(Activity activity, Uri uri);

        String getCustomAction();
    }
}
