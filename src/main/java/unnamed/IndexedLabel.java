/*
 * Parcelable pair of an int key and a String label, written with SafeParcelWriter and compared by
 * both fields.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class IndexedLabel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IndexedLabel> CREATOR = new ParcelCreator(26);
    public final int key;
    public final String label;

    public IndexedLabel(int i, String str) {
        this.key = i;
        this.label = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IndexedLabel)) {
            return false;
        }
        IndexedLabel indexedLabel = (IndexedLabel) obj;
        // Objects.equals lets two null labels count as equal.
        return indexedLabel.key == this.key && Objects.equals(indexedLabel.label, this.label);
    }

    @Override
    public final int hashCode() {
        // Hashes on key alone, which stays consistent with equals because equal objects share a
        // key; different labels with the same key collide.
        return this.key;
    }

    @Override
    public final String toString() {
        int i = this.key;
        String str = this.label;
        // The capacity is the exact output length. Key 12 with label "ab" gives "12:ab", and a
        // null label prints as "null".
        StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 1 + String.valueOf(str).length());
        sb.append(i);
        sb.append(":");
        sb.append(str);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int l = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.key);
        // Field ids 1 and 2 fix the layout the reading side must match. With false, a null label
        // writes no field at all.
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        SafeParcelWriter.finishObjectHeader(parcel, l);
    }
}
