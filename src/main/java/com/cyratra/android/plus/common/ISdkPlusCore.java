/*
 * Abstract access point to SDK-wide services (application context, storage, executors, network
 * manager, configuration, advertising id and event reporting) that analytics managers read at
 * construction, plus static build information.
 */
package com.cyratra.android.plus.common;

import android.content.Context;
import android.text.TextUtils;

import com.cyratra.android.plus.common.global_components.blison.Blison;
import com.cyratra.android.plus.common.network.SdkPlusNetworkManager;
import com.cyratra.android.plus.core.ConfigManager;
import com.cyratra.android.plus.core.SdkPlusConfig;
import com.cyratra.android.plus.core.SdkPlusExecutors;
import com.cyratra.androidinternal.global_components.advertisingid.AdvertisingIdInfo;
import com.cyratra.androidinternal.global_components.eventsmanager.events.TaboolaMobileEvent;

public abstract class ISdkPlusCore {
    public static String getVersionName() {
        return "1.2.3";
    }

    public static String getBuildType() {
        return "release";
    }

    /**
     * Compares the build type with "debug". Because getBuildType returns "release", this is false,
     * so debug-only paths such as the error-logging callback in sendEventToKusto are not taken.
     */
    public static boolean isDebug() {
        return TextUtils.equals(getBuildType(), "debug");
    }

    public abstract Context getApplicationContext();

    public abstract Blison getBlison();

    public abstract AdvertisingIdInfo getAdvertisingIdInfo();

    /**
     * Varargs, so one event or several can be reported in a single call.
     */
    public abstract void reportMobileEvent(final TaboolaMobileEvent... mobileEvents);

    public abstract ConfigManager getConfigManager();

    public abstract SdkPlusExecutors getSdkPlusExecutors();

    public abstract SharedLocalStorage getSharedLocalStorage();

    public abstract SdkPlusNetworkManager getSdkPlusNetworkManager();

    public abstract String getLocalizedPublisherName();

    public abstract void rescheduleConfigJobIfNeeded();

    public abstract SdkPlusConfig getSdkPlusConfig();

}
