/*
 * Base type for reportable events that carry a type string, convert to and from JSON, and send
 * themselves through a NetworkManager. Each public operation does the shared step and then hands
 * off to a subclass hook: fromJson reads "eventType" and then calls extendedFromJson, toJson
 * writes "eventType" and then calls extendedToJson, and sendEvent checks isValid before calling
 * extendedSendEvent.
 */
package com.cyratra.androidinternal.global_components.eventsmanager.events;

import androidx.annotation.Keep;

import com.cyratra.androidinternal.global_components.network.NetworkManager;
import com.cyratra.androidinternal.utils.Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public abstract class TaboolaEvent extends HashMap<String, String> {

    private static final String TAG = TaboolaEvent.class.getSimpleName();

    /**
     * Event type, set by the constructor and replaced by fromJson or setType; toJson writes it
     * under "eventType".
     */
    private String mType;
    private static final String JSON_KEY_EVENT_TYPE = "eventType";


    //region Public methods
    public TaboolaEvent(String type) {
        mType = type;
    }

    /**
     * Returns null only for null input; otherwise returns this, and any exception thrown while
     * reading is logged and swallowed, so the object may be only partly filled.
     */
    public TaboolaEvent fromJson(JSONObject jsonObject) {
        try {
            if (jsonObject == null) {
                Logger.e(TAG, "Cannot load TaboolaEvent from JSON, jsonObject is null.");
                return null;
            } else {
                // optString yields an empty string, not null, when "eventType" is missing.
                setType(jsonObject.optString(JSON_KEY_EVENT_TYPE));
                extendedFromJson(jsonObject);
            }
        } catch (Exception e) {
            Logger.e(TAG,"Exception: " + e.getLocalizedMessage());
        }

        return this;
    }

    public String getType() {
        return mType;
    }

    /**
     * Invalid events never reach the subclass; onFailure is called at once on the calling thread,
     * so the callback must be non-null.
     */
    public void sendEvent(NetworkManager networkManager, SendEventCallback sendEventCallback) {
        if (!isValid()) {
            Logger.d(TAG, "Event is not valid.");
            sendEventCallback.onFailure();
            return;
        }

        extendedSendEvent(networkManager, sendEventCallback);
    }

    public void setType(String type) {
        mType = type;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put(JSON_KEY_EVENT_TYPE, getType());

            // The subclass's return value becomes the result; if it throws JSONException, the
            // object holding at least "eventType" is returned instead.
            json = extendedToJson(json);
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }

        return json;
    }

    @Override public String toString() {
        JSONObject jsonObject = toJson();
        // Guards against a subclass's extendedToJson returning null.
        if (jsonObject == null) {
            return "{}";
        } else {
            return jsonObject.toString();
        }
    }
    //endregion

    //region Abstract methods
    public abstract TaboolaEvent extendedFromJson(JSONObject jsonObject);

    public abstract void extendedSendEvent(final NetworkManager networkManager, final SendEventCallback sendEventCallback);

    /**
     * Receives an object that already holds "eventType"; whatever it returns is what toJson
     * returns.
     */
    public abstract JSONObject extendedToJson(JSONObject json) throws JSONException;

    /**
     * Gate checked by sendEvent before any network work.
     */
    public abstract boolean isValid();
    //endregion

    //region Interfaces
    public interface SendEventCallback {
        void onSuccess();
        void onFailure();
    }
    //endregion
}
