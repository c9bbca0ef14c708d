/*
 * Parcelable wrapper for a list of items. It is written with SafeParcelWriter as an object header
 * around field 1, a typed list. CREATOR is the ParcelableItemListCreator constructed with 3.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableItemList extends AbstractSafeParcelable {
    
    public static final Parcelable.Creator<ParcelableItemList> CREATOR = new ParcelableItemListCreator(3);
    
    public final List items;
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the header position. finishObjectHeader goes back to that
        // position to record the object's size, so the two calls must surround every field write.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false means a null list is skipped rather than written as a null entry.
        SafeParcelWriter.writeTypedList(parcel, 1, this.items, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
    
    public ParcelableItemList(ArrayList items) {
        this.items = items;
    }
}
