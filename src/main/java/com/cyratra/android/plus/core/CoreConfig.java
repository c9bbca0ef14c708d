package com.cyratra.android.plus.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyratra.android.plus.common.BaseConfig;
import com.cyratra.android.plus.common.global_components.blison.SerializedName;
import com.cyratra.android.plus.core.kill_switch.KillSwitchConfig;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * This class represents the SDK parameters.
 */
public class CoreConfig extends BaseConfig implements Parcelable {

    /**
     * Key for serializing attribute {@link CoreConfig#getConfigCacheExpirationTimeMs()}.
     */
    private static final String CONFIG_CACHE_EXPIRATION_TIME_MS = "configCacheExpirationTimeMs";

    /**
     * Key for serializing attribute {@link CoreConfig#getConfigRefreshJobTriggerIntervalMs()}.
     */
    private static final String CONFIG_REFRESH_JOB_TRIGGER_INTERVAL_MS = "configRefreshJobTriggerIntervalMs";

    /**
     * Key for serializing attribute {@link CoreConfig#getConfigVariant()}.
     */
    private static final String CONFIG_VARIANT = "configVariant";

    /**
     * Key for serializing attribute {@link CoreConfig#getConfigVersion()}.
     */
    private static final String CONFIG_VERSION = "_configVersion";

    /**
     * This CoreConfig key in the 'super config'.
     */
    public static final String CORE_CONFIG = "core";

    /**
     * Key for serializing attribute {@link CoreConfig#getKillSwitch()}.
     */
    static final String KILL_SWITCH = "killSwitch";

    /**
     * Key for serializing attribute {@link CoreConfig#getKustoReportFrequency()}.
     */
    private static final String KUSTO_REPORT_FREQUENCY = "kustoReportFrequency";

    /**
     * Key for serializing attribute {@link CoreConfig#getTaboolaApiKey()}.
     */
    private static final String TABOOLA_API_KEY = "taboolaApiKey";

    /**
     * Parcelable Creator for CoreConfig.
     */
    public static final Parcelable.Creator<CoreConfig> CREATOR = new Parcelable.Creator<CoreConfig>() {
        // Rebuilds a CoreConfig through the Parcel constructor, so the read order there must match
        // writeToParcel.
        @Override
        public CoreConfig createFromParcel(Parcel parcel) {
            return new CoreConfig(parcel);
        }

        @Override
        public CoreConfig[] newArray(int size) {
            return new CoreConfig[size];
        }
    };

    /**
     * Interval (in ms) at which the config refresh job is triggered.
     * <p>
     * Mandatory attribute for the config to be considered valid.
     */
    @SerializedName(CONFIG_REFRESH_JOB_TRIGGER_INTERVAL_MS)
    private long configRefreshJobTriggerIntervalMs;

    /**
     * Describing for how long SDK's cached config is considered valid (in ms).
     * <p>
     * Default value is set for one day.
     */
    @SerializedName(CONFIG_CACHE_EXPIRATION_TIME_MS)
    private long configCacheExpirationTimeMs = 86_400_000;

    /**
     * Frequency at which events are reported.
     */
    @SerializedName(KUSTO_REPORT_FREQUENCY)
    private float kustoReportFrequency = 0.1f;

    /**
     * Its serialized key starts with an underscore ("_configVersion"), unlike the other keys.
     */
    @SerializedName(CONFIG_VERSION)
    private String configVersion;

    @SerializedName(CONFIG_VARIANT)
    private String configVariant;

    @SerializedName(KILL_SWITCH)
    private KillSwitchConfig killSwitch;

    @SerializedName(TABOOLA_API_KEY)
    private String taboolaApiKey;

    /**
     * Fields are read in exactly the order writeToParcel writes them. Any change to one method
     * must be mirrored in the other.
     */
    public CoreConfig(Parcel in) {
        super();
        configVersion = in.readString();
        configCacheExpirationTimeMs = in.readLong();
        configRefreshJobTriggerIntervalMs = in.readLong();
        kustoReportFrequency = in.readFloat();
        configVariant = in.readString();
        taboolaApiKey = in.readString();
        killSwitch = in.readParcelable(KillSwitchConfig.class.getClassLoader());
    }
    /**
     * Leaves the field defaults in place: a cache expiry of 86,400,000 ms (24 × 3,600,000) and a
     * report frequency of 0.1.
     */
    public CoreConfig() {

    }

    /**
     * Keys that must be present in the JSON for the core config to pass validation. A new list is
     * built on each call, so callers may change it without affecting later calls.
     */
    public static ArrayList<String> getRequiredFields() {
        return new ArrayList<>(Arrays.asList(CONFIG_VERSION, CONFIG_REFRESH_JOB_TRIGGER_INTERVAL_MS, CONFIG_VARIANT, KILL_SWITCH));
    }

    public long getConfigCacheExpirationTimeMs() {
        return configCacheExpirationTimeMs;
    }

    public long getConfigRefreshJobTriggerIntervalMs() {
        return configRefreshJobTriggerIntervalMs;
    }

    public String getConfigVariant() {
        return configVariant;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public KillSwitchConfig getKillSwitch() {
        return killSwitch;
    }

    public float getKustoReportFrequency() {
        return kustoReportFrequency;
    }

    public String getTaboolaApiKey() {
        return taboolaApiKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(configVersion);
        dest.writeLong(configCacheExpirationTimeMs);
        dest.writeLong(configRefreshJobTriggerIntervalMs);
        dest.writeFloat(kustoReportFrequency);
        dest.writeString(configVariant);
        dest.writeString(taboolaApiKey);
        dest.writeParcelable(killSwitch, flags);
    }
}
