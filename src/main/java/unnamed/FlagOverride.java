/*
 * Parcelable record of one flag override: a name, a string value, an OverrideSource and an enabled
 * switch. writeToParcel emits them as SafeParcel fields 2 to 5 and CREATOR rebuilds the object.
 * equals compares all four fields, and toString builds its text through appendTo, where the nested
 * source appends its own form into the same builder.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

public final class FlagOverride extends AbstractSafeParcelable {
    /**
     * The creator must read back the same field ids, 2 to 5, that writeToParcel writes.
     */
    public static final Parcelable.Creator<FlagOverride> CREATOR = new CounterCreator(22);
    public final boolean enabled;
    public final String name;
    public final OverrideSource source;
    public final String value;

    public FlagOverride(String name, String value, OverrideSource source, boolean enabled) {
        this.name = name;
        this.value = value;
        this.source = source;
        this.enabled = enabled;
    }

    /**
     * Produces text like FlagOverride(name, value, <source>, true); source must be non-null
     * because its own appendTo is called.
     */
    public void appendTo(StringBuilder stringBuilder) {
        stringBuilder.append("FlagOverride(");
        stringBuilder.append(this.name);
        stringBuilder.append(", ");
        stringBuilder.append(this.value);
        stringBuilder.append(", ");
        this.source.appendTo(stringBuilder);
        stringBuilder.append(", ");
        stringBuilder.append(this.enabled);
        stringBuilder.append(')');
    }

    public boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlagOverride)) {
            return false;
        }
        FlagOverride flagOverride = (FlagOverride) other;
        if (!(RuntimeHelpers.equal(this.name, flagOverride.name) && RuntimeHelpers.equal(this.value, flagOverride.value) && RuntimeHelpers.equal(this.source, flagOverride.source) && this.enabled == flagOverride.enabled)) {
            result = false;
        }
        return result;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        appendTo(stringBuilder);
        return stringBuilder.toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The returned header position is what finishObjectHeader needs to fill in the object's
        // total length afterwards.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null name or value is left out of the parcel rather than
        // written as a null entry.
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeString(parcel, 3, this.value, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.source, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 5, this.enabled);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
