/*
 * Abstract page base holding network, config, monitor and advertising-id helpers plus soft
 * references to the widgets it created. The constructor stores the helpers and assigns a page view
 * id; subclasses handle configuration through onConfigurationReceived.
 */
package unnamed;

import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.network.TBLNetworkManager;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base TBL page
 */
public abstract class TblBasePage {
    protected String mPageViewId;

    protected TBLNetworkManager mTBLNetworkManager;
    protected TBLConfigManager mTBLConfigManager;
    protected List<SoftReference<TBLClassicUnit>> mCreatedWidgets = new ArrayList<>();
    public AdvertisingIdHelper mTBLAdvertisingIdInfo;
    protected MonitorConnector mTBLMonitorHelper;

    public TblBasePage(TBLNetworkManager tblNetworkManager, TBLConfigManager tblConfigManager, MonitorConnector monitorConnector, AdvertisingIdHelper advertisingIdInfo) {
        mTBLNetworkManager = tblNetworkManager;
        mTBLConfigManager = tblConfigManager;
        mTBLAdvertisingIdInfo = advertisingIdInfo;
        mTBLMonitorHelper = monitorConnector;

        assignNewViewId();
    }

    public void assignNewViewId() {
        // The id is the current time in milliseconds as text, so pages given ids in the same
        // millisecond share one.
        mPageViewId = Long.toString(System.currentTimeMillis());
    }

    public abstract void onConfigurationReceived(Map configuration);

    public void clearAllWidgets() {
        // Soft references let widgets be collected; null references and already collected widgets
        // are skipped.
        for (SoftReference<TBLClassicUnit> widgetReference: mCreatedWidgets){
            if (widgetReference != null) {
                TBLClassicUnit widget = widgetReference.get();
                if (widget != null) {
                    widget.clear();
                }
            }
        }
        // The list is replaced, not cleared, so a list fetched earlier from getCreatedWidgets
        // keeps the old references.
        mCreatedWidgets = new ArrayList<>();
    }

    public List<SoftReference<TBLClassicUnit>> getCreatedWidgets() {
        // Returns the field's own list, so widgets callers add to it are cleared by
        // clearAllWidgets.
        return mCreatedWidgets;
    }
}
