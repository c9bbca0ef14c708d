/*
 * Reads a ParcelEntry from a SafeParcel-format parcel: two strings and an int, each identified by
 * a field id, with unknown fields skipped.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelEntryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: second string empty, first string
        // null, int 0.
        String secondString = "";
        String firstString = null;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header word are the field id, and the full header goes to the
            // reader for the size. Id 1 is the first string, 2 the int, 3 the second string.
            char c = (char) readInt;
            if (c == 1) {
                firstString = SafeParcelReader.createString(parcel, readInt);
            } else if (c == 2) {
                intValue = SafeParcelReader.readInt(parcel, readInt);
            } else if (c != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                secondString = SafeParcelReader.createString(parcel, readInt);
            }
        }
        // Checks that reading stopped exactly at the object's declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelEntry(firstString, intValue, secondString);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelEntry[i];
    }
}
