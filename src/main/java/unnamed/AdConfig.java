/*
 * Holds an ad request's settings and turns the config map into a JSON params object. Each entry
 * whose key starts with "tbl_plugin_ad_" is copied with that prefix removed, and every other key
 * is ignored. The short constructor passes an empty HashMap and an empty map, so its params is an
 * empty JSON object.
 */
package unnamed;

import android.location.LocationManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class AdConfig {
    public final LocationManager locationManager;
    public final String name, region;
    public final boolean enabled;
    public final Boolean flag;
    public final JSONObject params;
    public final Map extras;

    public AdConfig(String name, String region, LocationManager locationManager, boolean isGuest, Boolean isChild, Map config, Map extras) {
        this.name = name;
        this.region = region;
        this.locationManager = locationManager;
        this.enabled = isGuest;
        this.flag = isChild;
        JSONObject json = new JSONObject();

        if (config != null) {
            Set<String> keys = config.keySet();
            for (String key: keys) {
                if (key != null && key.startsWith("tbl_plugin_ad_")){
                    // The prefix is 14 characters long, so "tbl_plugin_ad_size" becomes "size".
                    String paramName = key.substring(14);
                    try {
                        json.put(paramName, config.get(key));
                    } catch (Exception e) {
                        // A failed put is logged, only that key is dropped, and the loop goes on
                        // with the rest.
                        Logger3.error("tqe", e.getMessage(), e);
                    }
                }
            }
        }
        this.params = json;
        this.extras = extras;
    }

    public AdConfig(String name, String region, LocationManager locationManager, boolean isGuest, Boolean isChild) {
        this(name, region, locationManager, isGuest, isChild, new HashMap(), Collections.EMPTY_MAP);
    }
}
