/*
 * TBLNativePage that keeps unit data in two HashMaps and filters the extra page properties before
 * passing them to the base page. clear releases each holder's unit before emptying both maps.
 * setPageExtraProperties copies the given map, drops one property after checking that its value
 * parses as an int, and forwards the rest.
 */
package unnamed;

import com.cyratra.android.TBLPublisherInfo;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.tblnative.TBLNativePage;
import com.cyratra.android.tblnative.TBLNativeUnit;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import com.google.android.datatransport.cct.internal.ClientInfo;

public final class NativeWidgetPage extends TBLNativePage {
    public final HashMap unitList;
    public final HashMap unitsHolders;

    public NativeWidgetPage(TBLNetworkManager networkManager, TaskScheduler scheduler, MonitorConnector monitorConnector, TBLPublisherInfo publisherInfo, AdvertisingIdHelper advertisingIdHelper, ClientInfo clientInfo) {
        super(networkManager, scheduler, monitorConnector, publisherInfo, advertisingIdHelper, clientInfo);
        new ConcurrentHashMap<>();
        unitList = new HashMap<>();
        unitsHolders = new HashMap<>();
    }

    @Override
    public final void clear() {
        HashMap unitsHolders = this.unitsHolders;
        // Each holder's unit is cleared and its reference dropped before the maps are emptied, so
        // a holder still referenced elsewhere no longer points at a cleared unit.
        Iterator iterator = unitsHolders.entrySet().iterator();
        while (iterator.hasNext()) {
            UnitHolder value = (UnitHolder) ((Map.Entry) iterator.next()).getValue();
            TBLNativeUnit tBLNativeUnit = value.unit;
            if (tBLNativeUnit != null) {
                tBLNativeUnit.clear();
                value.unit = null;
            }
        }
        this.unitList.clear();
        unitsHolders.clear();
    }

    @Override
    public final TBLNativePage setPageExtraProperties(Map map) {
        // A null or empty map skips the base call entirely and just returns this for chaining.
        if (map != null && !map.isEmpty()) {
            HashMap<String, String> properties = new HashMap<>();
            for (Iterator iterator = new HashMap<>(map).entrySet().iterator(); iterator.hasNext();) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // Keys and values must be Strings; any other type throws ClassCastException here.
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                // The minimum interval property is only validated, not forwarded.
                if (FeatureFlag2.fromName(key).ordinal() != 37) {
                    properties.put(key, value);
                    continue;
                }
                try {
                    Integer.parseInt(value);
                } catch (Throwable e) {
                    Logger3.error("coe", "Failed to parse minimum interval, value is " + value, e);
                }
            }
            super.setPageExtraProperties(properties);
        }
        return this;
    }
}
