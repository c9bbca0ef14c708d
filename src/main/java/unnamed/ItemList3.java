/*
 * Wraps a list of parcelable items for safe-parcel transport and compares and hashes it as a set,
 * so order and repeats don't matter.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class ItemList3 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ItemList3> CREATOR = new ListParcelCreator(6);
    public final List items;

    public ItemList3(ArrayList arrayList) {
        MediaUtil.checkNotNull(arrayList);
        // The given list is stored as is, so later changes to it show through items.
        this.items = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ItemList3) {
            List list = ((ItemList3) obj).items;
            List list2 = this.items;
            // Mutual containsAll ignores order and duplicates: [a, a, b] equals [b, a].
            if (list2.containsAll(list) && list.containsAll(list2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing a HashSet keeps the hash equal for lists that equals treats as equal; the
        // one-element array gives 31 plus the set's hash.
        return Arrays.hashCode(new Object[]{new HashSet(this.items)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Written as field 1; false means a null list writes nothing.
        SafeParcelWriter.writeTypedList(parcel, 1, this.items, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
