/*
 * Click callback that gets one value object for the clicked item: its placement name, item id,
 * click URL, organic flag and custom data string.
 */
package com.cyratra.androidinternal.listeners;

import androidx.annotation.Keep;

@Keep
public interface TaboolaOnClickListenerCustomData {
    /**
     * Gets all click details as one object; the boolean result is handed back to whoever invoked
     * the listener.
     */
    boolean onItemClick(ClickData clickData);

    /** Contains the data of a clicked item, including its customData String */
    class ClickData {
        private String mPlacementName;
        private String mItemId;
        private String mClickUrl;
        private boolean mIsOrganic;
        private String mCustomData;

        /**
         * Stores each argument as given, with no null checks; values are set only here and read
         * back only through the getters below.
         */
        public ClickData(String placementName, String itemId,
                         String clickUrl, boolean isOrganic, String customData) {
            mPlacementName = placementName;
            mItemId = itemId;
            mClickUrl = clickUrl;
            mIsOrganic = isOrganic;
            mCustomData = customData;
        }

        public String getClickUrl() { return mClickUrl; }
        public String getCustomData() { return mCustomData; }
        public String getItemId() { return mItemId; }
        public String getPlacementName() { return mPlacementName; }
        public boolean isOrganic() { return mIsOrganic; }
    }
}
