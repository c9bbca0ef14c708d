package com.cyratra.android.listeners;

import androidx.annotation.Keep;

/**
 * What a native unit tells the app: clicks on its items and the SDK's events.
 */
@Keep
public abstract class TBLNativeListener {

    /**
     * A recommendation item was clicked. Return true to let the SDK open the click URL, false
     * when the app handles it.
     */
    public boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic, String customData) {
        return true;
    }

    /**
     * An SDK event of the given action type, with its data.
     */
    public void onEvent(int actionType, String data) {
    }
}
