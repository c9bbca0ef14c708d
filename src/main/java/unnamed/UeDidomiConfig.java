/*
 * Parcelable value object holding six text fields, a nullable day count and a csp string. equals
 * and hashCode cover all eight fields, toString prints them in declaration order, and
 * writeToParcel and the nested creator use the same field order, with an int marker telling
 * whether daysAccessRegister is present.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class UeDidomiConfig implements Parcelable {
    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<UeDidomiConfig> CREATOR = new DidomiConfigCreator();
    private String textCancel;
    private String textAccept;
    private String textAcceptScreenLock;
    private String textCancelSubs;
    private String textAcceptSubs;
    private String textVendors;
    /**
     * daysAccessRegister is the only field whose null state is written to the parcel as a separate
     * marker.
     */
    private Integer daysAccessRegister;
    private String csp;

    public UeDidomiConfig(String textCancel, String textAccept, String textAcceptScreenLock,
                          String textCancelSubs, String textAcceptSubs, String textVendors,
                          Integer daysAccessRegister, String csp) {
        this.textCancel = textCancel;
        this.textAccept = textAccept;
        this.textAcceptScreenLock = textAcceptScreenLock;
        this.textCancelSubs = textCancelSubs;
        this.textAcceptSubs = textAcceptSubs;
        this.textVendors = textVendors;
        this.daysAccessRegister = daysAccessRegister;
        this.csp = csp;
    }

    public final String getTextAccept() {
        return this.textAccept;
    }

    public final String getTextAcceptScreenLock() {
        return this.textAcceptScreenLock;
    }

    @Override
    public int describeContents() {
        // 0 reports that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UeDidomiConfig)) {
            return false;
        } else {
            UeDidomiConfig config = (UeDidomiConfig)other;
            // Fields are compared in declaration order and the first mismatch returns false;
            // daysAccessRegister goes through the same areEqual helper as the strings.
            if (!StringUtils3.areEqual(this.textCancel, config.textCancel)) {
                return false;
            } else if (!StringUtils3.areEqual(this.textAccept, config.textAccept)) {
                return false;
            } else if (!StringUtils3.areEqual(this.textAcceptScreenLock, config.textAcceptScreenLock)) {
                return false;
            } else if (!StringUtils3.areEqual(this.textCancelSubs, config.textCancelSubs)) {
                return false;
            } else if (!StringUtils3.areEqual(this.textAcceptSubs, config.textAcceptSubs)) {
                return false;
            } else if (!StringUtils3.areEqual(this.textVendors, config.textVendors)) {
                return false;
            } else if (!StringUtils3.areEqual(this.daysAccessRegister, config.daysAccessRegister)) {
                return false;
            } else {
                return StringUtils3.areEqual(this.csp, config.csp);
            }
        }
    }

    public final String getTextAcceptSubs() {
        return this.textAcceptSubs;
    }

    public final String getTextCancel() {
        return this.textCancel;
    }

    public final String getTextCancelSubs() {
        return this.textCancelSubs;
    }

    @Override
    public int hashCode() {
        String value = this.textCancel;
        int cspHash = 0;
        // Each field's hash, 0 for null, is added and the running total multiplied by 31, with csp
        // added last and not multiplied; int overflow wraps. If only textVendors is set, with hash
        // h, the result is h * 31 * 31 = 961h; if every field is null it is 0.
        int result = (value == null ? 0 : value.hashCode()) * 31;
        value = this.textAccept;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.textAcceptScreenLock;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.textCancelSubs;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.textAcceptSubs;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.textVendors;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        Integer days = this.daysAccessRegister;
        result = (result + (days == null ? 0 : days.hashCode())) * 31;
        String cspValue = this.csp;
        if (cspValue != null) {
            cspHash = cspValue.hashCode();
        }

        return result + cspHash;
    }

    public final String getTextVendors() {
        return this.textVendors;
    }

    @Override
    public String toString() {
        String cancel = this.textCancel;
        String accept = this.textAccept;
        String acceptScreenLock = this.textAcceptScreenLock;
        String cancelSubs = this.textCancelSubs;
        String acceptSubs = this.textAcceptSubs;
        String vendors = this.textVendors;
        Integer days = this.daysAccessRegister;
        String cspValue = this.csp;
        // Labels and values are laid out in field order and closed with ')'; days and csp go
        // through StringBuilder.append, which prints null as null.
        StringBuilder builder = LogUtils.concat5Builder("UEDidomiConfig(textCancel=", cancel, ", textAccept=", accept,
                ", textAcceptScreenLock=");
        StringBuilderHelper.appendPairs(builder, acceptScreenLock, ", textCancelSubs=", cancelSubs, ", textAcceptSubs=");
        StringBuilderHelper.appendPairs(builder, acceptSubs, ", textVendors=", vendors, ", daysAccessRegister=");
        builder.append(days);
        builder.append(", csp=");
        builder.append(cspValue);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Strings are written in declaration order, and createFromParcel must read them in exactly
        // this order.
        parcel.writeString(this.textCancel);
        parcel.writeString(this.textAccept);
        parcel.writeString(this.textAcceptScreenLock);
        parcel.writeString(this.textCancelSubs);
        parcel.writeString(this.textAcceptSubs);
        parcel.writeString(this.textVendors);
        Integer days = this.daysAccessRegister;
        // A null count is written as a single 0 int; otherwise writeMarkedInt gets marker 1 and
        // the value, and the reader expects a non-zero int followed by the value.
        if (days == null) {
            parcel.writeInt(0);
        } else {
            ParcelWriter.writeMarkedInt(parcel, 1, days);
        }

        parcel.writeString(this.csp);
    }

    public static final class DidomiConfigCreator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads follow the written order; the
            // count slot reads one int and, only when it is non-zero, a second int as the value.
            return new UeDidomiConfig(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : parcel.readInt(),
                    parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new UeDidomiConfig[size];
        }
    }
}
