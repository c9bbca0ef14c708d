package com.cyratra.android.tblweb.ml_events;

import com.cyratra.android.tblweb.TBLWebViewManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Collects the events of the SDK's A/B tests for one web view and hands them to the page's script
 * through the bridge event named at construction (e.g. "sendABTestEvents").
 */
public class MLEventsManager {

    private final String mBridgeEventName;
    private final List<JSONObject> mPendingEvents = new ArrayList<>();

    public MLEventsManager(String bridgeEventName) {
        mBridgeEventName = bridgeEventName;
    }

    public String getBridgeEventName() {
        return mBridgeEventName;
    }

    public synchronized void addEvent(JSONObject event) {
        if (event != null) {
            mPendingEvents.add(event);
        }
    }

    /**
     * Emits the collected events as one JSON array and clears them. Nothing is emitted when no
     * event is pending.
     */
    public synchronized void emitEvents(TBLWebViewManager webViewManager) {
        if (webViewManager == null || mPendingEvents.isEmpty()) {
            return;
        }
        JSONArray events = new JSONArray();
        for (JSONObject event : mPendingEvents) {
            events.put(event);
        }
        mPendingEvents.clear();
        webViewManager.emitTaboolaBridgeEvent(mBridgeEventName, events.toString());
    }
}
