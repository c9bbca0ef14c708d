package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelEntryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = CoroutineScopes.validateObjectHeader(parcel);
        String secondString = "";
        String firstString = null;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                firstString = CoroutineScopes.createString(parcel, readInt);
            } else if (c == 2) {
                intValue = CoroutineScopes.readInt(parcel, readInt);
            } else if (c != 3) {
                CoroutineScopes.skipUnknownField(parcel, readInt);
            } else {
                secondString = CoroutineScopes.createString(parcel, readInt);
            }
        }
        CoroutineScopes.ensureAtEnd(parcel, end);
        return new ParcelEntry(firstString, intValue, secondString);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelEntry[i];
    }
}
