/*
 * Carries one ad unit's settings, items and extras as an immutable value that can be compared,
 * hashed and written to a Parcel in the safe-parcel format. Two units are equal when every field
 * matches, with items compared element by element, and hashCode follows the same rule.
 * writeToParcel tags each field with a fixed numeric id, so any reader of this format must use the
 * same ids.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

public final class AdUnitParcel extends AbstractSafeParcelable {
    public final String name;
    public final String type;
    public final boolean enabled;
    public final int priority;
    public final boolean required;
    public final String label;
    public final AdItem[] items;
    public final String url;
    public final BooleanParcelable4 extras;
    public static final Parcelable.Creator<AdUnitParcel> CREATOR = new ParcelableCreator(8);

    public AdUnitParcel(String name, String type, boolean enabled, int priority, boolean required, String label, AdItem[] items, String url, BooleanParcelable4 extras) {
        this.name = name;
        this.type = type;
        this.enabled = enabled;
        this.priority = priority;
        this.required = required;
        this.label = label;
        this.items = items;
        this.url = url;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof AdUnitParcel)) {
            return false;
        } else {
            AdUnitParcel unit = (AdUnitParcel)o;
            // Arrays.equals compares items by content, so two separately built arrays with equal
            // items, or two null arrays, count as equal.
            return this.enabled == unit.enabled && this.priority == unit.priority && this.required == unit.required && Objects.equals(this.name, unit.name) && Objects.equals(this.type, unit.type) && Objects.equals(this.label, unit.label) && Objects.equals(this.url, unit.url) && Objects.equals(this.extras, unit.extras) && Arrays.equals(this.items, unit.items);
        }
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode(items) hashes by content to match equals; hashing the array object
        // itself would give equal units different hashes.
        return Arrays.hashCode(new Object[]{this.name, this.type, Boolean.valueOf(this.enabled), Integer.valueOf(this.priority), Boolean.valueOf(this.required), this.label, Integer.valueOf(Arrays.hashCode(this.items)), this.url, this.extras});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position lets finishObjectHeader go back and write the object's total length
        // once every field is written.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // The final false means a null value is left out rather than written with a null marker.
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeString(parcel, 2, this.type, false);
        SafeParcelWriter.writeBoolean(parcel, 3, this.enabled);
        SafeParcelWriter.writeInt(parcel, 4, this.priority);
        SafeParcelWriter.writeBoolean(parcel, 5, this.required);
        SafeParcelWriter.writeString(parcel, 6, this.label, false);
        // Items are written as a typed array under id 7, each through its own writeToParcel with
        // the same flags.
        SafeParcelWriter.writeTypedArray(parcel, 7, this.items, flags, false);
        SafeParcelWriter.writeString(parcel, 11, this.url, false);
        SafeParcelWriter.writeParcelable(parcel, 12, this.extras, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
