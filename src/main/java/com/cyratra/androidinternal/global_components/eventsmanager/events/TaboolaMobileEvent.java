/*
 * Mobile analytics event whose payload is a string map, filled with device and app details and
 * sent through the network manager's events handler. Construction goes through setData, which may
 * take the type from "extraParam", copies the type into the map, adds default "configVariant" and
 * "time" values and appends device fields. setPublisherId must be called before sending, because
 * isValid requires a publisher id plus an "eventType" and "configVariant" each shorter than 20
 * characters. Session id, response id, API key and app type travel beside the map in the JSON
 * form, and the map is nested there as a serialized string.
 */
package com.cyratra.androidinternal.global_components.eventsmanager.events;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.cyratra.android.plus.common.global_components.blison.Blison;
import com.cyratra.android.plus.common.global_components.blison.TypeToken;
import com.cyratra.androidinternal.Taboola;
import com.cyratra.androidinternal.api.HttpError;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.HttpResponse;
import com.cyratra.androidinternal.global_components.TaboolaContextManager;
import com.cyratra.androidinternal.global_components.advertisingid.AdvertisingIdInfo;
import com.cyratra.androidinternal.global_components.network.NetworkManager;
import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.androidinternal.utils.SdkDetailsHelper;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class TaboolaMobileEvent extends TaboolaEvent {

    // region Consts
    private static final String TAG = TaboolaMobileEvent.class.getSimpleName();

    private static final String JSON_KEY_DATA       = "data";
    private static final String JSON_KEY_SESSION_ID = "sessionId";
    private static final String JSON_KEY_RESPONSE_ID = "responseId";
    private static final String JSON_KEY_API_KEY = "apiKey";
    private static final String JSON_KEY_APP_TYPE_KEY = "appType";

    private static final String EVENT_TYPE          = "eventType";
    private static final String CONFIG_VARIANT      = "configVariant";
    private static final String CONFIG_DEF_VALUE    = "general_msdk";
    private static final String TIME                = "time";
    private static final String DEFAULT_APP_TYPE    = "mobile";

    /**
     * Exclusive upper bound: a value of 19 characters passes and a value of 20 fails.
     */
    private static final int EVENT_STR_MAX_LEN = 20;
    // endregion

    // region Data members
    private final Blison mBlison = new Blison();

    private String mPublisherId;
    private String mSessionId;
    private String mResponseId;
    private String mApiKey;
    private String mAppType = DEFAULT_APP_TYPE;
    /**
     * The caller's map passed to setData, kept and modified in place rather than copied.
     */
    private Map<String, String> mData;
    // endregion

    // region Ctor
    public TaboolaMobileEvent(Map<String, String> data) {
        // Passes "mobile" as the event type to the two-argument constructor.
        this(DEFAULT_APP_TYPE, data);
    }

    public TaboolaMobileEvent(final String type, final Map<String, String> data) {
        super(type);
        setData(data);
    }
    // endregion

    // region Private methods
    private void addExtraData() {
        // device_id is an empty string when no advertising id info is available, and app_version
        // and carrier are added only when an application context exists. Keys put here overwrite
        // caller entries with the same names.
        Context applicationContext = TaboolaContextManager.getInstance().getApplicationContext();
        String deviceId = "";

        AdvertisingIdInfo advertisingIdInfo = Taboola.getTaboolaImpl().getAdvertisingIdInfo();
        if (advertisingIdInfo != null) {
            deviceId = advertisingIdInfo.getAdvertisingId();
        }
        mData.put("device_id", deviceId);
        mData.put("os_version", Build.VERSION.RELEASE);
        mData.put("os_name", "Android");
        mData.put("device_manufacturer", Build.MANUFACTURER);
        // Language name in English, so a French default locale gives "French".
        mData.put("language", Locale.getDefault().getDisplayLanguage(Locale.US));

        mData.put("device_model", SdkDetailsHelper.getDeviceName());
        if (applicationContext != null) {
            mData.put("app_version", SdkDetailsHelper.getAppVersion(applicationContext));
            mData.put("carrier", SdkDetailsHelper.getCarrier(applicationContext));
        }

        mData.put("sdk_version", "2.10.0");
    }

    /**
     * A missing key gets the default value; a present but empty or too long value is only logged
     * here and left in place, so isValid later rejects it.
     */
    private void validateConfigVariant(final Map<String, String> data) {
        if (data.containsKey(CONFIG_VARIANT)) {
            String configVariant = data.get(CONFIG_VARIANT);
            if (TextUtils.isEmpty(configVariant) || configVariant.length() >= EVENT_STR_MAX_LEN) {
                Logger.e(TAG, "configVariant is not valid");
            }
        } else {
            data.put(CONFIG_VARIANT, CONFIG_DEF_VALUE);
        }
    }

    /**
     * Timestamp.valueOf expects the "yyyy-mm-dd hh:mm:ss[.f...]" form. A missing time, an
     * unparseable time or one that parses to zero is replaced with the current time in
     * Timestamp.toString format.
     */
    private void validateTime(final Map<String, String> data) {
        long time = 0;
        String sTime = data.get(TIME);

        if (!TextUtils.isEmpty(sTime)) {
            try {
                time = Timestamp.valueOf(sTime).getTime();
            } catch (Exception e) {
                Logger.e(TAG, "time is not valid " + e.getMessage());
            }
        }

        if (time == 0) {
            data.put(TIME, new Timestamp(System.currentTimeMillis()).toString());
        }
    }
    // endregion

    //region Overridden methods
    @Override
    public TaboolaEvent extendedFromJson(JSONObject jsonObject) {
        // optString gives empty strings for absent keys, so a missing appType becomes "" rather
        // than "mobile".
        mSessionId = jsonObject.optString(JSON_KEY_SESSION_ID);
        mResponseId = jsonObject.optString(JSON_KEY_RESPONSE_ID);
        mApiKey = jsonObject.optString(JSON_KEY_API_KEY);
        mAppType = jsonObject.optString(JSON_KEY_APP_TYPE_KEY);

        // "data" holds a string because extendedToJson stores the map already serialized, so it is
        // read as a string and parsed back into a map. The publisher id field is not read here, so
        // isValid stays false until setPublisherId is called, even when the map has a "publisher"
        // entry.
        String dataJson = jsonObject.optString(JSON_KEY_DATA);
        Type type = new TypeToken<Map<String,String>>(){}.getType();
        mData = mBlison.fromJson(dataJson, type);

        return this;
    }

    @Override
    public void extendedSendEvent(final NetworkManager networkManager, final SendEventCallback sendEventCallback) {
        // Any HTTP response counts as success; only onError reports failure.
        networkManager.getEventsManagerHandler().reportMobileEvent(new HttpManager.NetworkResponse() {
            @Override
            public void onError(HttpError httpError) {
                Logger.d("eventsmanager", "TaboolaMobileEvent | extendedSend()| error: " + httpError.toString());
                sendEventCallback.onFailure();
            }

            @Override
            public void onResponse(HttpResponse httpResponse) {
                sendEventCallback.onSuccess();
            }
        }, this);
    }

    @Override
    public JSONObject extendedToJson(JSONObject json) throws JSONException {
        json.put(JSON_KEY_SESSION_ID, mSessionId);
        json.put(JSON_KEY_RESPONSE_ID, mResponseId);
        json.put(JSON_KEY_API_KEY, mApiKey);
        json.put(JSON_KEY_APP_TYPE_KEY, mAppType);
        // The map is stored as one serialized string value, not as a nested JSON object.
        json.put(JSON_KEY_DATA, mBlison.toJson(mData));

        return json;
    }

    @Override
    public boolean isValid() {
        // Reads the type from the map, not from the field, although setData keeps the two equal.
        // For example, a type of "click" with the default "general_msdk" variant and a publisher
        // id set passes.
        String type = mData.get(EVENT_TYPE);
        String configVariant = mData.get(CONFIG_VARIANT);

        return !(TextUtils.isEmpty(mPublisherId) ||
                 TextUtils.isEmpty(type) || type.length() >= EVENT_STR_MAX_LEN ||
                 TextUtils.isEmpty(configVariant) || configVariant.length() >= EVENT_STR_MAX_LEN);
    }
    //endregion

    //region Getters
    public String getApiKey() {
        return mApiKey;
    }

    public String getAppType() {
        return mAppType;
    }

    /**
     * Returns the live map, so changes made by the caller affect what is sent.
     */
    public Map<String, String> getData() {
        return mData;
    }

    public String getDataAsString() {
        return mBlison.toJson(mData);
    }

    public String getPublisherId() {
        return mPublisherId;
    }

    public String getResponseId() {
        return mResponseId;
    }

    public String getSessionId() {
        return mSessionId;
    }
    //endregion

    //region Setters
    public void setApiKey(final String apiKey) {
        mApiKey = apiKey;
    }

    public void setAppType(final String appType) {
        mAppType = appType;
    }

    /**
     * Requires a non-null, mutable map. For a "Generic" event, the "extraParam" entry is removed
     * and its value becomes the type before the type is written under "eventType".
     */
    public void setData(final Map<String, String> data) {
        mData = data;

        if (TextUtils.equals("Generic", getType()) && data.containsKey("extraParam")) {
            setType(data.remove("extraParam"));
        }

        mData.put(EVENT_TYPE, getType());

        validateConfigVariant(data);
        validateTime(data);
        addExtraData();
    }

    public void setPublisherId(final String publisherId) {
        mPublisherId = publisherId;
        // Also writes the id into the payload map so that it is sent with the data.
        mData.put("publisher", publisherId);
    }

    public void setResponseId(final String responseId) {
        mResponseId = responseId;
    }

    public void setSessionId(final String sessionId) {
        mSessionId = sessionId;
    }
    //endregion
}
