/*
 * Holds the four settings for blocking notifications after frequent crashes. It is filled from
 * serialized data by the @SerializedName keys and passed between components as a Parcelable. The
 * fields start with built-in defaults, and the getters are the only read access. writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package com.cyratra.android.plus.core.kill_switch;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyratra.android.plus.common.global_components.blison.SerializedName;

public class FrequentCrashBlockConfig implements Parcelable {

    @SerializedName("isFrequentCrashBlockEnabled")
    private boolean isFrequentCrashBlockEnabled = true; // Default value is true

    /**
     * Blocking starts only when the count within the period is strictly greater than this value,
     * so with 5 it is the sixth exception in one period that triggers it.
     */
    @SerializedName("exceptionCountThreshold")
    private long exceptionCountThreshold = 5; // Default value is 5

    /**
     * Equals 86,400,000 ms; stored exceptions older than now minus this value are dropped from the
     * count.
     */
    @SerializedName("exceptionCountPeriodMs")
    private long exceptionCountPeriodMs = 24 * 60 * 60 * 1000L; // 24 Hours (in ms)

    /**
     * Equals 259,200,000 ms; notifications stay blocked while the last trigger time plus this
     * value is still after the current time.
     */
    @SerializedName("killSwitchDurationMs")
    private long killSwitchDurationMs = 3 * 24 * 60 * 60 * 1000L; // 3 Days (in ms)

    private static final String IS_FREQUENT_CRASH_BLOCK_ENABLED = "isFrequentCrashBlockEnabled";
    private static final String EXCEPTION_COUNT_THRESHOLD = "exceptionCountThreshold";
    private static final String EXCEPTION_COUNT_PERIOD_MS = "exceptionCountPeriodMs";
    private static final String KILL_SWITCH_DURATION_MS = "killSwitchDurationMs";

    public FrequentCrashBlockConfig() {
    }

    public long getExceptionCountPeriodMs() {
        return exceptionCountPeriodMs;
    }

    public long getExceptionCountThreshold() {
        return exceptionCountThreshold;
    }

    public long getKillSwitchDurationMs() {
        return killSwitchDurationMs;
    }

    public boolean isFrequentCrashBlockEnabled() {
        return isFrequentCrashBlockEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as a single byte, 1 or 0, and the longs follow in the exact order
        // the Parcel constructor reads them back.
        dest.writeByte(this.isFrequentCrashBlockEnabled ? (byte) 1 : (byte) 0);
        dest.writeLong(this.exceptionCountThreshold);
        dest.writeLong(this.exceptionCountPeriodMs);
        dest.writeLong(this.killSwitchDurationMs);
    }

    public FrequentCrashBlockConfig(Parcel in) {
        // Any non-zero byte reads as true, and the reads must follow the write order in
        // writeToParcel or the longs land in the wrong fields.
        this.isFrequentCrashBlockEnabled = in.readByte() != 0;
        this.exceptionCountThreshold = in.readLong();
        this.exceptionCountPeriodMs = in.readLong();
        this.killSwitchDurationMs = in.readLong();
    }

    public static final Creator<FrequentCrashBlockConfig> CREATOR = new Creator<FrequentCrashBlockConfig>() {
        @Override
        public FrequentCrashBlockConfig createFromParcel(Parcel source) {
            return new FrequentCrashBlockConfig(source);
        }

        @Override
        public FrequentCrashBlockConfig[] newArray(int size) {
            return new FrequentCrashBlockConfig[size];
        }
    };
}
