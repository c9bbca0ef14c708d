package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Creator of the safe-parcelable list types; kind 6 (the only kind built, ItemList3.CREATOR) reads an
 * ItemList3: field 1 is the typed list of its entries, ParcelableTriple (the (int, short, short) entry
 * whose list ItemList3 holds, as in the fido UvmEntries / UvmEntry pair); unknown fields are skipped.
 */
public final class ListParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ListParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList items = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                items = SafeParcelReader.createTypedList(parcel, header, ParcelableTriple.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ItemList3(items);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ItemList3[size];
    }
}
