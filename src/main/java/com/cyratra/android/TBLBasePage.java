package com.cyratra.android;

import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.network.TBLNetworkManager;

import java.util.Map;

/**
 * Base of the SDK's pages: the view id their units report under, the network and configuration
 * managers, and the configuration the SDK hands them once it arrived.
 */
public abstract class TBLBasePage {

    protected String mPageViewId;
    protected final TBLNetworkManager mTBLNetworkManager;
    protected final TBLConfigManager mTBLConfigManager;

    public TBLBasePage(TBLNetworkManager tblNetworkManager, TBLConfigManager tblConfigManager) {
        mTBLNetworkManager = tblNetworkManager;
        mTBLConfigManager = tblConfigManager;
        // Assigning an id here means mPageViewId is never null once the page exists.
        assignNewViewId();
    }

    /**
     * The id is the wall-clock time in ms as a decimal string.
     */
    public void assignNewViewId() {
        mPageViewId = Long.toString(System.currentTimeMillis());
    }

    public String getPageViewId() {
        return mPageViewId;
    }

    public abstract void onConfigurationReceived(Map<String, String> configuration);
}
