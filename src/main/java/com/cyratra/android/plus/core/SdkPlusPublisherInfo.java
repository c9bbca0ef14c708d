/*
 * Mutable holder for a publisher's settings (API key, config id, publisher name, user id, widget
 * title, active features and extra properties for scheduled notifications), filled through setters
 * and read back through getters.
 */
package com.cyratra.android.plus.core;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SdkPlusPublisherInfo {

    /**
     * Null until setActiveFeatures is called; calling that varargs setter with no arguments stores
     * an empty array, not null.
     */
    private PlusFeature[] activeFeatures;
    private String apiKey;
    private String configId;
    private String publisherName;
    /**
     * Starts as an empty map, but the setter stores whatever it is given, including null, and the
     * getter returns that same map object.
     */
    private Map<String, String> scheduledNotificationExtraProperties = new HashMap<>();
    private String userUnifiedId;
    /**
     * Starts as an empty string, while the other string fields start as null.
     */
    private String widgetTitle = "";

    public PlusFeature[] getActiveFeatures() {
        return activeFeatures;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getConfigId() {
        return configId;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public Map<String, String> getScheduledNotificationExtraProperties() {
        return scheduledNotificationExtraProperties;
    }

    public String getUserUnifiedId() {
        return userUnifiedId;
    }

    public String getWidgetTitle() {
        return widgetTitle;
    }

    public void setActiveFeatures(PlusFeature... activeFeatures) {
        this.activeFeatures = activeFeatures;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public void setScheduledNotificationExtraProperties(Map<String, String> scheduledNotificationExtraProperties) {
        this.scheduledNotificationExtraProperties = scheduledNotificationExtraProperties;
    }

    public void setUserUnifiedId(String userUnifiedId) {
        this.userUnifiedId = userUnifiedId;
    }

    public void setWidgetTitle(String widgetTitle) {
        this.widgetTitle = widgetTitle;
    }

    /**
     * Only publisher name, config id, features and extra properties are printed; apiKey,
     * userUnifiedId and widgetTitle are left out. A null name or id prints as 'null' inside the
     * quotes, while a null features array or null map drops its whole entry.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SdkPlusPublisherInfo{");
        sb.append("publisherName='").append(publisherName).append('\'');
        sb.append(", configId='").append(configId).append('\'');
        if (activeFeatures != null) {
            sb.append(", activeFeatures=").append(Arrays.toString(activeFeatures));
        }
        if (scheduledNotificationExtraProperties != null) {
            sb.append(", scheduledNotificationExtraProperties=").append(scheduledNotificationExtraProperties);
        }
        sb.append('}');
        return sb.toString();
    }
}
