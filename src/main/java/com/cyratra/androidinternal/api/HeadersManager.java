package com.cyratra.androidinternal.api;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the value of a tracked response header per group. A request made with a track key and a
 * group sends the group's stored value back under that header, and a response carrying the header
 * replaces the stored value.
 */
public class HeadersManager {

    private final Map<String, String> mHeadersByGroup = new HashMap<>();

    public synchronized String getTrackedHeader(String group) {
        if (TextUtils.isEmpty(group)) {
            return null;
        }
        return mHeadersByGroup.get(group);
    }

    public synchronized void storeTrackedHeader(String group, String trackHeadersKey, Map<String, List<String>> headerFields) {
        if (TextUtils.isEmpty(group) || TextUtils.isEmpty(trackHeadersKey) || headerFields == null) {
            return;
        }
        for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
            if (trackHeadersKey.equalsIgnoreCase(entry.getKey()) && entry.getValue() != null && !entry.getValue().isEmpty()) {
                mHeadersByGroup.put(group, entry.getValue().get(0));
                return;
            }
        }
    }
}
