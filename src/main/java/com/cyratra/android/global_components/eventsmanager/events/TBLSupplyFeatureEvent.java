/*
 * Models a supply-feature state change as an event whose six string fields are fixed at
 * construction. extendedToJson always writes type, state and value, adds message and key only when
 * they are non-null, and adds scope only when it is not "global". Sending over HTTP always throws,
 * so this event must travel by some other route. isValid requires a non-empty type and state.
 */
package com.cyratra.android.global_components.eventsmanager.events;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.cyratra.android.global_components.network.TBLNetworkManager;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TBLEventListener;

/**
 * Event representing a Supply Feature state change.
 * This event is NOT sent via HTTP.
 *
 * @hide
 */
@Keep
public class TBLSupplyFeatureEvent extends TBLEvent {

    // Event type constants
    public static final String EVENT_TYPE_CORE_SDK_CONFIG_READY = "CORE_SDK_CONFIG_READY";
    public static final String EVENT_TYPE_CORE_SDK_FETCH_REQUEST = "CORE_SDK_FETCH_REQUEST";
    public static final String EVENT_TYPE_CORE_SDK_RECEIVING_RECOMMENDATIONS = "CORE_SDK_RECEIVING_RECOMMENDATIONS";
    public static final String EVENT_TYPE_CORE_SDK_RENDER = "CORE_SDK_RENDER";

    public static final String EVENT_STATE_REPORTED = "REPORTED";

    /**
     * These are keys for entries inside an event value, but this class only stores that value as a
     * single string and never parses it.
     */
    public static final String VALUE_KEY_STATUS = "status";
    public static final String VALUE_KEY_TRIGGER = "trigger";
    public static final String VALUE_KEY_DURATION = "duration";
    public static final String VALUE_KEY_IS_INIT_SYNC = "is_init_sync";
    public static final String VALUE_KEY_ORIGIN = "origin";
    public static final String VALUE_KEY_SEND_TIMESTAMP = "send_timestamp";
    // Bridge key constants
    public static final String BRIDGE_KEY_EVENT_TYPE = "eventType";
    public static final String BRIDGE_KEY_EVENT_STATE = "eventState";
    public static final String BRIDGE_KEY_EVENT_VALUE = "eventValue";
    public static final String BRIDGE_KEY_EVENT_MESSAGE = "eventMessage";
    public static final String BRIDGE_KEY_EVENT_KEY = "eventKey";
    public static final String BRIDGE_KEY_EVENT_SCOPE = "eventScope";
    /**
     * These snake-case keys are what extendedToJson writes, and they differ from the camel-case
     * bridge keys above.
     */
    private static final String JSON_KEY_EVENT_TYPE = "event_type";
    private static final String JSON_KEY_EVENT_STATE = "event_state";
    private static final String JSON_KEY_EVENT_VALUE = "event_value";
    private static final String JSON_KEY_EVENT_MSG = "event_msg";
    private static final String JSON_KEY_EVENT_KEY = "event_key";
    private static final String JSON_KEY_EVENT_SCOPE = "event_scope";
    private final String mEventType;
    private final String mEventState;
    private final String mEventValue;
    private final String mEventMsg;
    private final String mEventKey;
    private final String mEventScope;

    /**
     * This short form leaves message and key null and sets scope to "global", so extendedToJson
     * writes only type, state and value.
     */
    public TBLSupplyFeatureEvent(String eventType, String eventState, String eventValue) {
        this(eventType, eventState, eventValue, null, null, "global");
    }

    public TBLSupplyFeatureEvent(String eventType, String eventState, String eventValue, String eventMsg, String eventKey, String eventScope) {
        // Every instance passes the same fixed name, "supply_feature", to the base event.
        super("supply_feature");
        mEventType = eventType;
        mEventState = eventState;
        mEventValue = eventValue;
        mEventMsg = eventMsg;
        mEventKey = eventKey;
        mEventScope = eventScope;
    }

    /**
     * This always throws UnsupportedOperationException, so any attempt to send the event over HTTP
     * fails at runtime instead of being silently skipped.
     */
    @Override
    public void extendedSendEvent(@NonNull TBLNetworkManager httpSender, @NonNull TBLEventListener listener) {
        // This event should never be sent via HTTP
        throw new UnsupportedOperationException("TBLSupplyFeatureEvent is not sent via HTTP. Use TBLEventsManager.sendSupplyFeatureEvent() or TBLSupplyFeatureEventHandler instead.");
    }

    @Override
    public JSONObject extendedToJson(JSONObject json) throws JSONException {
        json.put(JSON_KEY_EVENT_TYPE, mEventType);
        json.put(JSON_KEY_EVENT_STATE, mEventState);
        json.put(JSON_KEY_EVENT_VALUE, mEventValue);
        // A missing message or key is left out of the JSON rather than written as an entry.
        if (mEventMsg != null) {
            json.put(JSON_KEY_EVENT_MSG, mEventMsg);
        }
        if (mEventKey != null) {
            json.put(JSON_KEY_EVENT_KEY, mEventKey);
        }
        // Global-scoped events skip the scope key entirely.
        if (!"global".equals(mEventScope)) {
            json.put(JSON_KEY_EVENT_SCOPE, mEventScope);
        }
        return json;
    }

    /**
     * Returns this instance without reading json, because all fields are final and set only in the
     * constructor.
     */
    @Override
    public TBLEvent extendedFromJson(JSONObject json) {
        return this;
    }

    public String getEventType() {
        return mEventType;
    }

    public String getEventState() {
        return mEventState;
    }

    public String getEventValue() {
        return mEventValue;
    }

    public String getEventMsg() {
        return mEventMsg;
    }

    public String getEventKey() {
        return mEventKey;
    }

    public String getEventScope() {
        return mEventScope;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both fail. Value, message, key and scope are
     * not checked.
     */
    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(mEventType) && !TextUtils.isEmpty(mEventState);
    }
}
