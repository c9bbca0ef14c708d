/*
 * Builds the fields shared by every event report: the advertising id as device id, the subclass's
 * event type, the current time, app version and package name, a fixed SDK version, app name,
 * device model and OS name and version. Subclasses call getJsonBody first, add their own keys to
 * the returned object, and supply getEventType and getTag. Failures are thrown to the caller, not
 * caught, so each subclass decides what to return when building fails.
 */
package com.cyratra.androidinternal.global_components.network.requests.kusto;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.cyratra.androidinternal.Taboola;
import com.cyratra.androidinternal.global_components.advertisingid.AdvertisingIdInfo;
import com.cyratra.androidinternal.utils.JSONUtils;
import com.cyratra.androidinternal.utils.SdkDetailsHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class KustoRequest {
    /**
     * Milliseconds precision and a numeric zone offset such as +0200, in the device's default time
     * zone.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    private static final String SDK_VERSION = "sdk_version";
    private static final String APP_NAME = "app";
    private static final String DEVICE_ID = "device_id";
    private static final String TIME = "time";
    private static final String APP_VERSION = "app_version";
    private static final String APP_ID = "appid";
    private static final String DEVICE_MODEL = "model";
    private static final String OS = "os_name";
    private static final String OS_VERSION = "os_version";
    private static final String ANDROID = "Android";
    private static final String EVENT_TYPE = "event_type";

    private final Context mContext;

    public KustoRequest(Context context) {
        this.mContext = context;
    }

    public JSONObject getJsonBody() throws JSONException, PackageManager.NameNotFoundException {
        JSONObject jsonBody = new JSONObject();

        // The advertising id info may be absent, and then a null id goes through
        // getJsonNullIfNeeded like any other missing value.
        AdvertisingIdInfo advertisingIdInfo = Taboola.getTaboolaImpl().getAdvertisingIdInfo();
        String id = advertisingIdInfo != null ? advertisingIdInfo.getAdvertisingId() : null;
        jsonBody.put(DEVICE_ID, JSONUtils.getJsonNullIfNeeded(id));
        jsonBody.put(EVENT_TYPE, getEventType());

        @SuppressWarnings("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        jsonBody.put(TIME, (sdf.format(new Date(System.currentTimeMillis()))));
        PackageInfo packInfo = SdkDetailsHelper.getPackageInfo(mContext);
        jsonBody.put(APP_VERSION, JSONUtils.getJsonNullIfNeeded(packInfo.versionName));
        jsonBody.put(APP_ID, JSONUtils.getJsonNullIfNeeded(packInfo.packageName));
        // A fixed literal, so the reported SDK version changes only when this line is edited.
        jsonBody.put(SDK_VERSION, "2.10.0");
        // htmlEncode escapes characters such as < and & in the app name and device model before
        // they are stored.
        jsonBody.put(APP_NAME, TextUtils.htmlEncode(SdkDetailsHelper.getApplicationName(mContext)));
        jsonBody.put(DEVICE_MODEL, TextUtils.htmlEncode(SdkDetailsHelper.getDeviceName()));
        jsonBody.put(OS, ANDROID);
        jsonBody.put(OS_VERSION, Build.VERSION.RELEASE);
        return jsonBody;
    }

    public abstract String getEventType();

    public abstract String getTag();
}
