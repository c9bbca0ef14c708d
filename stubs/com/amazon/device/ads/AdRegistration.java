// Stand-in for com.amazon.device.ads.AdRegistration (Amazon Publisher Services SDK), which the
// build does not link: the SDK-wide custom attributes sent with every bid request.
package com.amazon.device.ads;

import java.util.HashMap;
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
}
