/*
 * Top-level kill switch settings: the nested frequent-crash block settings and a list of blocked
 * device names. It is filled by the serializer through @SerializedName keys. It is parcelled by
 * writing the nested config first and then the string list, and it is rebuilt in that same order.
 */
package com.cyratra.android.plus.core.kill_switch;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyratra.android.plus.common.global_components.blison.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KillSwitchConfig implements Parcelable {

    @SerializedName("frequentCrashBlock")
    private FrequentCrashBlockConfig frequentCrashBlockConfig = new FrequentCrashBlockConfig();

    /**
     * Compared with TBDeviceInfoUtil.getDeviceName() in KillSwitchUtil.isDeviceSupported; it is
     * empty by default, so no device is blocked unless the data names one.
     */
    @SerializedName("blockedDevices")
    private List<String> blockedDevices = new ArrayList<>();

    private static final String FREQUENT_CRASH_BLOCK = "frequentCrashBlock";
    private static final String BLOCKED_DEVICES = "blockedDevices";

    public KillSwitchConfig() {
    }

    public List<String> getBlockedDevices() {
        return blockedDevices;
    }

    public FrequentCrashBlockConfig getFrequentCrashBlockConfig() {
        return frequentCrashBlockConfig;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.frequentCrashBlockConfig, flags);
        dest.writeStringList(this.blockedDevices);
    }

    public KillSwitchConfig(Parcel in) {
        // The class loader of FrequentCrashBlockConfig is passed so the nested Parcelable class
        // can be resolved, and it is read before the list because it was written first.
        this.frequentCrashBlockConfig = in.readParcelable(FrequentCrashBlockConfig.class.getClassLoader());
        this.blockedDevices = in.createStringArrayList();
    }

    public static final Creator<KillSwitchConfig> CREATOR = new Creator<KillSwitchConfig>() {
        @Override
        public KillSwitchConfig createFromParcel(Parcel source) {
            return new KillSwitchConfig(source);
        }

        @Override
        public KillSwitchConfig[] newArray(int size) {
            return new KillSwitchConfig[size];
        }
    };

    /**
     * Lists only the frequentCrashBlock key, so blockedDevices is not required. Each call returns
     * a new mutable ArrayList, so callers can add to it without affecting other callers.
     */
    public static ArrayList<String> getRequiredFields() {
        return new ArrayList<>(Collections.singletonList(FREQUENT_CRASH_BLOCK));
    }
}
