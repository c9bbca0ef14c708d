/*
 * Holds a single flag and round-trips it through a Parcel as one int, 1 for true and 0 for false;
 * the CREATOR reads that int back into a new instance. Equality, hash and text form depend on the
 * flag alone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The analytics settings of the master config ("analitica"): whether the extra analytics are sent
 * (the framework's UEAnaliticaConfig.sendCompass). Off unless the config turns it on.
 */
public final class UeAnalyticsConfig implements Parcelable {

    public static final Parcelable.Creator<UeAnalyticsConfig> CREATOR = new Parcelable.Creator<UeAnalyticsConfig>() {
        @Override
        public UeAnalyticsConfig createFromParcel(Parcel source) {
            // Any non-zero int reads as enabled, so values other than the 1 that writeToParcel
            // writes also give true.
            return new UeAnalyticsConfig(source.readInt() != 0);
        }

        @Override
        public UeAnalyticsConfig[] newArray(int size) {
            return new UeAnalyticsConfig[size];
        }
    };

    /**
     * Not final: setEnabled changes equals and hashCode after construction, so an instance kept as
     * a hash key must not be changed.
     */
    private boolean enabled;

    public UeAnalyticsConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay the only write, because createFromParcel reads back exactly one int.
        dest.writeInt(enabled ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof UeAnalyticsConfig && enabled == ((UeAnalyticsConfig) other).enabled;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: the two possible states hash to 1 and 0.
        return enabled ? 1 : 0;
    }

    @Override
    public String toString() {
        return "UeAnalyticsConfig(enabled=" + enabled + ")";
    }
}
