package com.cyratra.android.listeners;

import androidx.annotation.Keep;

/**
 * What a classic (web) unit tells the app: that its content was received, clicks on its items,
 * that it scrolled back to its top, and the SDK's events.
 */
@Keep
public abstract class TBLClassicListener {

    public void onAdReceiveSuccess() {
    }

    /**
     * The unit failed to load its content; error says why.
     */
    public void onAdReceiveFail(String error) {
    }

    /**
     * A recommendation item was clicked. Return true to let the SDK open the click URL, false
     * when the app handles it.
     */
    public boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic, String customData) {
        return true;
    }

    /**
     * The unit's web view was scrolled back to its top.
     */
    public void onTaboolaWidgetOnTop() {
    }

    public void onEvent(int actionType, String data) {
    }
}
