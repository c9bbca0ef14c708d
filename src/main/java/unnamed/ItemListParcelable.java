/*
 * Carries an unmodifiable list of ProgramInfo records through an Android Parcel. writeToParcel
 * writes the item count, then each record's fields in a fixed order. The Parcel constructor reads
 * the count and builds each record from the parcel, so the two sides must agree on field order.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListParcelable extends SpliceCommand {
    public static final Parcelable.Creator<ItemListParcelable> CREATOR = new Creator();
    public final List items;

    public ItemListParcelable(Parcel parcel) {
        // A negative count makes the ArrayList constructor throw IllegalArgumentException.
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        for (int i = 0; i < readInt; i++) {
            arrayList.add(new ProgramInfo(parcel));
        }
        this.items = Collections.unmodifiableList(arrayList);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        List list = this.items;
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            ProgramInfo programInfo = (ProgramInfo) list.get(i2);
            parcel.writeLong(programInfo.timestamp);
            // Booleans travel as one byte each: 1 for true and 0 for false.
            parcel.writeByte(programInfo.isForeground ? (byte) 1 : (byte) 0);
            parcel.writeByte(programInfo.isVisible ? (byte) 1 : (byte) 0);
            parcel.writeByte(programInfo.isEnabled ? (byte) 1 : (byte) 0);
            List list2 = programInfo.pidEntries;
            int size2 = list2.size();
            // Each nested pid list is written as its size, then an int pid and a long time for
            // each entry.
            parcel.writeInt(size2);
            for (int i3 = 0; i3 < size2; i3++) {
                PidEntry pidEntry = (PidEntry) list2.get(i3);
                parcel.writeInt(pidEntry.pid);
                parcel.writeLong(pidEntry.time);
            }
            parcel.writeLong(programInfo.duration);
            parcel.writeByte(programInfo.isActive ? (byte) 1 : (byte) 0);
            parcel.writeLong(programInfo.startTime);
            parcel.writeInt(programInfo.count);
            parcel.writeInt(programInfo.limit);
            parcel.writeInt(programInfo.level);
        }
    }

    public ItemListParcelable(ArrayList arrayList) {
        // The list is wrapped, not copied, so later changes to the passed ArrayList show through.
        this.items = Collections.unmodifiableList(arrayList);
    }

    /**
     * Rebuilds the list with the Parcel constructor, which reads what writeToParcel wrote.
     */
    static final class Creator implements Parcelable.Creator<ItemListParcelable> {
        @Override
        public final ItemListParcelable createFromParcel(Parcel parcel) {
            return new ItemListParcelable(parcel);
        }

        @Override
        public final ItemListParcelable[] newArray(int size) {
            return new ItemListParcelable[size];
        }
    }
}
