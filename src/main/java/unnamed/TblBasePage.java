package unnamed;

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
    protected PageConfigManager mTBLConfigManager;
    protected List<SoftReference<PageWidget>> mCreatedWidgets = new ArrayList<>();
    public AdvertisingIdHelper mTBLAdvertisingIdInfo;
    protected MonitorConnector mTBLMonitorHelper;

    public TblBasePage(TBLNetworkManager tblNetworkManager, PageConfigManager tblConfigManager, MonitorConnector monitorConnector, AdvertisingIdHelper advertisingIdInfo) {
        mTBLNetworkManager = tblNetworkManager;
        mTBLConfigManager = tblConfigManager;
        mTBLAdvertisingIdInfo = advertisingIdInfo;
        mTBLMonitorHelper = monitorConnector;

        // Assigning an id here means mPageViewId is never null once the page exists.
        assignNewViewId();
    }

    /**
     * The id is the wall-clock time in ms as a decimal string, so a clock of 1000 ms gives "1000".
     * Two calls within the same millisecond give the same id.
     */
    public void assignNewViewId() {
        mPageViewId = Long.toString(System.currentTimeMillis());
    }

    public abstract void onConfigurationReceived(Map configuration);

    public void clearAllWidgets() {
        // Entries may be null, and soft references the GC has already cleared return null. Both
        // are skipped.
        for (SoftReference<PageWidget> widgetReference: mCreatedWidgets){
            if (widgetReference != null) {
                PageWidget widget = widgetReference.get();
                if (widget != null) {
                    widget.clear();
                }
            }
        }
        // This replaces the list instead of clearing it, so a list obtained earlier from
        // getCreatedWidgets keeps its old entries.
        mCreatedWidgets = new ArrayList<>();
    }

    public List<SoftReference<PageWidget>> getCreatedWidgets() {
        return mCreatedWidgets;
    }
}
