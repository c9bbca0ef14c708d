// Stand-in for com.amazon.device.ads.AdRegistration (Amazon Publisher Services SDK), which the
// build does not link: the SDK-wide custom attributes sent with every bid request, and the external user
// ids the SDK passes on (none without the SDK).
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdRegistration {

    private static final Map<String, Object> customAttributes = new HashMap<>();

    private AdRegistration() {
    }

    public static void addCustomAttribute(String key, Object value) {
        synchronized (customAttributes) {
            customAttributes.put(key, value);
        }
    }

    public static void removeCustomAttribute(String key) {
        synchronized (customAttributes) {
            customAttributes.remove(key);
        }
    }

    /** The external user ids registered with the SDK: none in this stand-in. */
    public static List<ApsExternalUserIdPayload> getApsExternalUserIdList() {
        return new ArrayList<>();
    }
}
