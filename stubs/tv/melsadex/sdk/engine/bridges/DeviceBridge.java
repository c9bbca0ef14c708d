// Stand-in for the device-info bridge (tv.melsadex.sdk.engine.bridges.DeviceBridge) of the content-recommendation SDK
// whose internals sit in tv.melsadex.sdk.internal; the class is not in the tree and no registry serves the SDK.
// Only the members that tv/melsadex/sdk/internal/ScreenMetrics and WidgetUrlBuilder use; values are read from the device.
package tv.melsadex.sdk.engine.bridges;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import java.util.Locale;

public final class DeviceBridge {
    private final Context context;

    public DeviceBridge(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    public int screenWidth() {
        return metrics().widthPixels;
    }

    public int screenHeight() {
        return metrics().heightPixels;
    }

    public int screenWidthDP() {
        return (int) (metrics().widthPixels / metrics().density);
    }

    public int screenHeightDP() {
        return (int) (metrics().heightPixels / metrics().density);
    }

    public float screenDensity() {
        return metrics().density;
    }

    public String brand() {
        return Build.BRAND;
    }

    public String device() {
        return Build.DEVICE;
    }

    public String modelIdentifier() {
        return Build.MODEL;
    }

    public String country() {
        return Locale.getDefault().getCountry();
    }

    public String language() {
        return Locale.getDefault().getLanguage();
    }

    /** Battery charge in percent, or "" when the battery manager is unavailable. */
    public String batteryLevel() {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return batteryManager != null ? String.valueOf(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)) : "";
    }

    public boolean batteryPowerSaving() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isPowerSaveMode();
    }

    /** The SDK's environment name; the stand-in always reports production. */
    public String env() {
        return "prod";
    }

    /** "wifi", "cellular", another transport's type name, or "none"; "" without the network-state permission. */
    public String network() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
            if (info == null || !info.isConnected()) {
                return "none";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "cellular";
            }
            return info.getTypeName().toLowerCase(Locale.ROOT);
        } catch (SecurityException e) {
            return "";
        }
    }

    public String carrier() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = telephonyManager != null ? telephonyManager.getNetworkOperatorName() : null;
        return name != null ? name : "";
    }

    /** The web view user agent, or the system http agent when no web view is available. */
    public String userAgent() {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            String agent = System.getProperty("http.agent");
            return agent != null ? agent : "";
        }
    }
}
