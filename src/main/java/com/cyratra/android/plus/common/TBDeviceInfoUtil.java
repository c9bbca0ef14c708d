/*
 * Static helpers that gather device facts for events. Three of them pass straight through to
 * SdkDetailsHelper; the rest query telephony, keyguard, network interfaces and the resource
 * configuration themselves. getSimCountry alone keeps state: it writes each country it finds to
 * SharedLocalStorage and reads the stored value back only when every live source is empty. The
 * helpers that query the system fall back on a null context, and the telephony, network and JSON
 * steps log their failures instead of throwing.
 */
package com.cyratra.android.plus.common;

import android.app.KeyguardManager;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.androidinternal.utils.SdkDetailsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

/**
 * Device facts that SDK Plus puts on its events: device name, app version, carrier, SIM country,
 * local IP address, lock state and locale.
 */
public class TBDeviceInfoUtil {

    private static final String TAG = TBDeviceInfoUtil.class.getSimpleName();

    public static String getDeviceName() {
        return SdkDetailsHelper.getDeviceName();
    }

    public static String getAppVersion(Context context) {
        return SdkDetailsHelper.getAppVersion(context);
    }

    public static String getCarrier(Context context) {
        return SdkDetailsHelper.getCarrier(context);
    }

    /**
     * The country of the SIM (ISO code, lower case), falling back to the network's country and
     * then to the locale's. A found value is kept in the storage; when nothing is found the stored
     * value is returned.
     */
    public static String getSimCountry(SharedLocalStorage sharedLocalStorage, Context context) {
        String simCountry = null;
        if (context != null) {
            try {
                // getSystemService may return null, and the telephony calls can throw at runtime.
                // Either way simCountry stays null and the next fallback applies.
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    simCountry = telephonyManager.getSimCountryIso();
                    if (TextUtils.isEmpty(simCountry)) {
                        simCountry = telephonyManager.getNetworkCountryIso();
                    }
                }
            } catch (RuntimeException e) {
                Logger.e(TAG, "getSimCountry: " + e.getLocalizedMessage());
            }
        }
        if (TextUtils.isEmpty(simCountry)) {
            // The locale's country is the last live source, and it can itself be empty, for
            // example for a locale that has only a language.
            simCountry = Locale.getDefault().getCountry();
        }
        if (!TextUtils.isEmpty(simCountry)) {
            // Lower-casing with Locale.US gives the same result whatever the default locale is;
            // for example, "GB" becomes "gb" before it is stored.
            simCountry = simCountry.toLowerCase(Locale.US);
            if (sharedLocalStorage != null) {
                sharedLocalStorage.setSimCountry(simCountry);
            }
            return simCountry;
        }
        // Reached only when the SIM, the network and the locale all gave nothing. The last stored
        // country is returned, or an empty string if none was ever stored.
        String stored = sharedLocalStorage == null ? null : sharedLocalStorage.getSimCountry();
        return stored == null ? "" : stored;
    }

    /**
     * The first IPv4 address of a network interface that is not the loopback, or null.
     */
    public static String getLocalIpAddress() {
        try {
            // Interfaces and addresses are checked in the order the system lists them. IPv6 and
            // loopback addresses are skipped, and any exception ends the search with null.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "getLocalIpAddress: " + e.getLocalizedMessage());
        }
        return null;
    }

    public static boolean isDeviceLocked(Context context) {
        if (context == null) {
            return false;
        }
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing KeyguardManager counts as unlocked.
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }

    /**
     * Adds the device's locale (language and country) to the event.
     */
    public static void setLocationData(Context context, Map<String, String> eventProperties) {
        Locale locale = getLocale(context);
        // The country is an empty string when the locale has none, and it is still put.
        eventProperties.put("language", locale.getLanguage());
        eventProperties.put("country", locale.getCountry());
    }

    public static void setLocationData(Context context, JSONObject eventProperties) {
        Locale locale = getLocale(context);
        try {
            eventProperties.put("language", locale.getLanguage());
            eventProperties.put("country", locale.getCountry());
        } catch (JSONException e) {
            // The exception is only logged, and any key put before it stays in the object.
            Logger.e(TAG, "setLocationData: " + e.getLocalizedMessage());
        }
    }

    private static Locale getLocale(Context context) {
        if (context != null && context.getResources() != null
                && !context.getResources().getConfiguration().getLocales().isEmpty()) {
            // The first entry of the configuration's locale list is the user's top choice.
            // Locale.getDefault is used when there is no context or the list is empty.
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return Locale.getDefault();
    }
}
