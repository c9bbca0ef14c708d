/*
 * Static helpers that wipe the SDK's stored preference files and pass the core object and core
 * provider through to TaboolaSdkPlus.
 */
package com.cyratra.android.plus.core;

import android.content.Context;

public class SharedBridgeInternal {
    /**
     * Clears eight named preference files one after another, each through clearSharedPrefs.
     */
    public static void clearSdkCache(Context context) {
        clearSharedPrefs(context, "com.cyratra.android.reader.SHARED_PREFERENCES_KEY");
        clearSharedPrefs(context, "com.cyratra.android.reader.EXCEPTION_PREFERENCES_KEY");
        clearSharedPrefs(context, "core_local_storage");
        clearSharedPrefs(context, "monitor_local_storage");
        clearSharedPrefs(context, "tb_notification_manager");
        clearSharedPrefs(context, "push_notifications_local_storage");
        clearSharedPrefs(context, "shared_local_storage");
        clearSharedPrefs(context, "SdkPlusExceptionHandler");
    }

    public static void clearSharedPrefs(Context context, String prefName) {
        // Mode 0 is Context.MODE_PRIVATE; apply() writes to disk in the background, so storage may
        // not be updated when this returns, though reads of the same file already see it empty.
        context.getSharedPreferences(prefName, 0).edit().clear().apply();
    }

    public static void setSdkPlusCore(SdkPlusCore sdkPlusCore) {
        TaboolaSdkPlus.setSdkPlusCore(sdkPlusCore);
    }

    public static void setCoreProvider(ICoreProvider coreProvider) {
        TaboolaSdkPlus.setCoreProvider(coreProvider);
    }

    public static SdkPlusCore getSdkPlusCore() {
        return TaboolaSdkPlus.getSdkPlusCoreInternal();
    }
}
