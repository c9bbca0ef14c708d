/*
 * Collects facts about the SDK build, host app and device from Android services. Most getters
 * return empty strings or null instead of throwing when a context or service is missing.
 * createSdkDetailsJSON combines most of the getters into one JSON object, and createSdkJsonString
 * serializes it. The static sim-code override is shared state: verifyIfNeededToChangeSimCode
 * writes it and getCarrier reads it, so the reported carrier follows whatever the monitor last
 * sent.
 */
package com.cyratra.androidinternal.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.cyratra.android.plus.BuildConfig;
import com.cyratra.androidinternal.monitor.TBSimCodeChange;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Details of the SDK, the host app and the device, as the SDK reports them to its servers and
 * to its web templates.
 */
public class SdkDetailsHelper {

    private static final String TAG = SdkDetailsHelper.class.getSimpleName();

    /**
     * Set by the SDK monitor (feature 5) to report another carrier than the device's.
     */
    private static String sSimCodeOverride;

    /**
     * Returns the package name, not a display label; empty without a context.
     */
    public static String getApplicationName(Context context) {
        if (context == null) {
            return "";
        }
        return context.getPackageName();
    }

    /**
     * Reads the host app's own package with no extra flags. Any lookup failure, including a
     * runtime error from the package manager, is logged and gives null.
     */
    public static PackageInfo getPackageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            Logger.e(TAG, "getPackageInfo failed: " + e.getLocalizedMessage());
            return null;
        }
    }

    public static String getAppVersion(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo == null || packageInfo.versionName == null ? "" : packageInfo.versionName;
    }

    /**
     * Manufacturer and model, without repeating the manufacturer when the model already starts
     * with it.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        // Compares case-insensitively: manufacturer Acme with model ACME X1 gives ACME X1, and
        // with model X1 gives Acme X1. An empty manufacturer matches every model, so the model is
        // returned alone.
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        return manufacturer + " " + model;
    }

    /**
     * The carrier the SDK reports: the monitor's override when set, otherwise the network
     * operator of the device.
     */
    public static String getCarrier(Context context) {
        // The override is checked before the context, so it is reported even when context is null.
        if (!TextUtils.isEmpty(sSimCodeOverride)) {
            return sSimCodeOverride;
        }
        if (context == null) {
            return "";
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                return "";
            }
            String operatorName = telephonyManager.getNetworkOperatorName();
            return operatorName == null ? "" : operatorName;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * The package of the app that opens web links by default, or an empty string.
     */
    public static String getDefaultBrowser(Context context) {
        if (context == null) {
            return "";
        }
        try {
            // Resolves a generic http link with only default-matching activities; the package of
            // whichever activity answers is returned.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
            ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfo == null || resolveInfo.activityInfo == null) {
                return "";
            }
            return resolveInfo.activityInfo.packageName;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * Reads the resource display metrics on each call, so the value follows the context's current
     * configuration; the context must be non-null.
     */
    public static int getDisplayHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    public static int getDisplayWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    /**
     * Applies the sim code sent by the SDK monitor: a feature with a sim code overrides the
     * reported carrier, and no feature or an empty code clears the override.
     */
    public static void verifyIfNeededToChangeSimCode(TBSimCodeChange simCodeChange) {
        // A null change and an empty sim code both reset the override, so getCarrier falls back to
        // the device's operator.
        if (simCodeChange == null || TextUtils.isEmpty(simCodeChange.getSimCode())) {
            sSimCodeOverride = null;
        } else {
            sSimCodeOverride = simCodeChange.getSimCode();
        }
    }

    public static JSONObject createSdkDetailsJSON(Context context, String mediatedVia, String sdkType, boolean disableLocationCollection) {
        JSONObject details = new JSONObject();
        try {
            // A null value given to put, such as a null sdkType, leaves that key out of the
            // object.
            details.put("sdkType", sdkType);
            details.put("sdkVersion", BuildConfig.SDK_PLUS_VERSION_NAME);
            details.put("os", "Android");
            details.put("osVersion", Build.VERSION.RELEASE);
            details.put("apiLevel", Build.VERSION.SDK_INT);
            details.put("device", getDeviceName());
            details.put("carrier", getCarrier(context));
            details.put("appName", getApplicationName(context));
            details.put("appVersion", getAppVersion(context));
            details.put("disableLocationCollection", disableLocationCollection);
            // mediatedVia is included only when non-empty, and targetSdk only when a context with
            // application info is given.
            if (!TextUtils.isEmpty(mediatedVia)) {
                details.put("mediatedVia", mediatedVia);
            }
            if (context != null) {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    details.put("targetSdk", applicationInfo.targetSdkVersion);
                }
            }
        } catch (JSONException e) {
            Logger.e(TAG, "createSdkDetailsJSON failed: " + e.getLocalizedMessage());
        }
        return details;
    }

    /**
     * Builds a fresh object on each call and returns its compact JSON text.
     */
    public static String createSdkJsonString(Context context, String mediatedVia, String sdkType, boolean disableLocationCollection) {
        return createSdkDetailsJSON(context, mediatedVia, sdkType, disableLocationCollection).toString();
    }
}
