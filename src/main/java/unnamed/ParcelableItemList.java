package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableItemList extends ParcelableBase {
    
    public static final Parcelable.Creator<ParcelableItemList> CREATOR = new ParcelableItemListCreator(3);
    
    public final List items;
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishHeader needs the position returned here to close the header that this call opens.
        int headerPosition = ParcelWriter.beginHeader(parcel, 20293);
        // The list is written as field number 1.
        ParcelWriter.writeList(parcel, this.items, 1);
        ParcelWriter.finishHeader(parcel, headerPosition);
    }
    
    public ParcelableItemList(ArrayList items) {
        this.items = items;
    }
}
