/*
 * Safe-parcelable wrapper around a list of Integers, written as field 1 holding a count and then
 * each value as an int.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class IntListParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntListParcelable> CREATOR = new SafeParcelableFactory(3);
    public final List values;

    public IntListParcelable(ArrayList arrayList) {
        this.values = arrayList;
    }

    /**
     * Only the first item's value is kept; calling with no items throws
     * ArrayIndexOutOfBoundsException.
     */
    public static IntListParcelable fromItems(IntOption... items) {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(Integer.valueOf(items[0].value));
        return new IntListParcelable(arrayList);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int objectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        List list = this.values;
        // A null list writes no field at all, only an empty object header.
        if (list != null) {
            int fieldHeader = ParcelWriter.beginHeader(parcel, 1);
            int size = list.size();
            parcel.writeInt(size);
            for (int i2 = 0; i2 < size; i2++) {
                // Each element is unboxed, so a null element throws NullPointerException here.
                parcel.writeInt(((Integer) list.get(i2)).intValue());
            }
            // The field header is closed before the outer object header, so the two headers nest
            // correctly.
            SafeParcelWriter.finishObjectHeader(parcel, fieldHeader);
        }
        SafeParcelWriter.finishObjectHeader(parcel, objectHeader);
    }
}
