/*
 * Handles the callback a share chooser sends once the user picks a target: it takes the chosen
 * app's package name, lowercased, or native when there is none, and sends one content_shared
 * analytics event carrying it as be_page_shared_content_platform for each PageViewSender among
 * AnalyticsDispatcher's listeners.
 */
package com.gi.elmundo.main.receivers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AnalyticsDispatcher;
import unnamed.PluginCallbacks;
import unnamed.AnalyticsTracker;
import unnamed.AnalyticsTracker3;
import unnamed.MiscUtil;
import unnamed.PageViewSender;

public class SharingBroadCastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Null when the sender did not include the chosen component, which leaves the platform as
        // native.
        ComponentName componentName = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        String packageName = null;

        if(componentName != null) {
            packageName = componentName.getPackageName();
        }

        MiscUtil.logDebug("onReceive: ", packageName, "SharingBroadCast");

        String platform = "native";
        if (packageName != null && !TextUtils.isEmpty(packageName)) {
            platform = packageName.toLowerCase();
        }

        if (context != null) {
            ArrayList list = AnalyticsDispatcher.INSTANCE.listeners;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                PluginCallbacks listener = (PluginCallbacks) list.get(i);
                if (listener instanceof PageViewSender) {
                    PageViewSender pageListener = (PageViewSender) listener;
                    AnalyticsDispatcher.getAppVersion(context);
                    AnalyticsTracker3 sAnalyticsPageTracker = (AnalyticsTracker3) pageListener;
                    // Base tags come from the listener taken as an AnalyticsTracker3, with all
                    // five arguments null; the platform is added on top.
                    HashMap<String, Object> eventParams = sAnalyticsPageTracker.buildBaseTags(null, null, null, null, null);
                    eventParams.put("be_page_shared_content_platform", platform);
                    // Sent once per matching listener, so two PageViewSender listeners produce two
                    // events.
                    AnalyticsTracker.sendAnalyticsEvent(context, "content_shared", eventParams, true);
                }
            }
        }
    }
}
