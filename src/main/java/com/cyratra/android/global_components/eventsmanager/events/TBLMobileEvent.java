package com.cyratra.android.global_components.eventsmanager.events;

import androidx.annotation.Keep;

import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.androidinternal.global_components.eventsmanager.events.TaboolaEvent;
import com.cyratra.androidinternal.global_components.eventsmanager.events.TaboolaMobileEvent;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TBLEventListener;

/**
 * Payload event reported to the events server. The payload, its defaults and device details, its
 * validation and the request are those of TaboolaMobileEvent, which this event wraps.
 */
@Keep
public class TBLMobileEvent extends TBLEvent {

    private static final String DEFAULT_APP_TYPE = "mobile";

    private final TaboolaMobileEvent mEvent;

    public TBLMobileEvent(Map<String, String> data) {
        this(DEFAULT_APP_TYPE, data);
    }

    /**
     * data must be non-null and mutable; the defaults and device fields are written into it.
     */
    public TBLMobileEvent(String type, Map<String, String> data) {
        super(type);
        mEvent = new TaboolaMobileEvent(type, data);
        // The wrapped event may rewrite the type (a "Generic" event takes its extraParam).
        setType(mEvent.getType());
    }

    @Override
    public TBLEvent extendedFromJson(JSONObject json) {
        mEvent.setType(getType());
        mEvent.extendedFromJson(json);
        return this;
    }

    @Override
    public void extendedSendEvent(TBLNetworkManager networkManager, final TBLEventListener listener) {
        mEvent.sendEvent(networkManager, new TaboolaEvent.SendEventCallback() {
            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        });
    }

    @Override
    public JSONObject extendedToJson(JSONObject json) throws JSONException {
        JSONObject eventJson = mEvent.extendedToJson(new JSONObject());
        Iterator<String> keys = eventJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            json.put(key, eventJson.get(key));
        }
        return json;
    }

    @Override
    public boolean isValid() {
        return mEvent.isValid();
    }

    public String getApiKey() {
        return mEvent.getApiKey();
    }

    /**
     * The wrapped event, as the events manager queues and sends it.
     */
    public TaboolaMobileEvent getTaboolaMobileEvent() {
        return mEvent;
    }

    public String getAppType() {
        return mEvent.getAppType();
    }

    public Map<String, String> getData() {
        return mEvent.getData();
    }

    public String getDataAsString() {
        return mEvent.getDataAsString();
    }

    public String getPublisherId() {
        return mEvent.getPublisherId();
    }

    public String getResponseId() {
        return mEvent.getResponseId();
    }

    public String getSessionId() {
        return mEvent.getSessionId();
    }

    public void setApiKey(String apiKey) {
        mEvent.setApiKey(apiKey);
    }

    public void setAppType(String appType) {
        mEvent.setAppType(appType);
    }

    public void setPublisherId(String publisherId) {
        mEvent.setPublisherId(publisherId);
    }

    public void setResponseId(String responseId) {
        mEvent.setResponseId(responseId);
    }

    public void setSessionId(String sessionId) {
        mEvent.setSessionId(sessionId);
    }
}
