package com.cyratra.android.global_components.eventsmanager.events;

import androidx.annotation.Keep;

import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.utils.TBLLogger;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TBLEventListener;

/**
 * Event that carries its own type and leaves parsing, sending, serializing and validation to
 * subclasses.
 */
@Keep
public abstract class TBLEvent {

    private static final String TAG = TBLEvent.class.getSimpleName();
    private static final String JSON_KEY_EVENT_TYPE = "eventType";

    private String mType;

    public TBLEvent(String type) {
        mType = type;
    }

    /**
     * Returns null only for null input. If parsing throws, this is returned partly filled.
     */
    public TBLEvent fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            TBLLogger.e(TAG, "Cannot load TBLEvent from JSON, jsonObject is null.");
            return null;
        }
        try {
            setType(jsonObject.optString(JSON_KEY_EVENT_TYPE));
            extendedFromJson(jsonObject);
        } catch (Exception e) {
            TBLLogger.e(TAG, "Exception: " + e.getLocalizedMessage());
        }
        return this;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    /**
     * An invalid event gets onFailure on the caller's thread and never reaches extendedSendEvent.
     */
    public void sendEvent(TBLNetworkManager networkManager, TBLEventListener listener) {
        if (!isValid()) {
            TBLLogger.d(TAG, "Event is not valid.");
            listener.onFailure();
            return;
        }
        extendedSendEvent(networkManager, listener);
    }

    /**
     * extendedToJson receives the object with eventType already in it.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(JSON_KEY_EVENT_TYPE, getType());
            json = extendedToJson(json);
        } catch (JSONException e) {
            TBLLogger.e(TAG, e.getMessage());
        }
        return json;
    }

    @Override
    public String toString() {
        JSONObject jsonObject = toJson();
        return jsonObject == null ? "{}" : jsonObject.toString();
    }

    public abstract TBLEvent extendedFromJson(JSONObject json);

    public abstract void extendedSendEvent(TBLNetworkManager networkManager, TBLEventListener listener);

    public abstract JSONObject extendedToJson(JSONObject json) throws JSONException;

    public abstract boolean isValid();
}
