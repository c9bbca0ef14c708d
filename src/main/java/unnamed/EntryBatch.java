/*
 * Holds an array of ExoPlayer metadata entries together with a presentation time, and round-trips
 * both through a Parcel. Entries are written as a count, then each entry, then the time, and the
 * Parcel constructor reads them back in that same order. appendEntries returns a new batch and
 * leaves this one unchanged, and equality and hashing cover both the entries and the time.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata.Entry;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public final class EntryBatch implements Parcelable {
    public static final Parcelable.Creator<EntryBatch> CREATOR = new ParcelableFactory(14);
    public final Entry[] entries;
    public final long presentationTimeUs;

    public EntryBatch(Entry... entryArr) {
        // Uses -9223372036854775807 as the time, the value toString treats as absent.
        this(-9223372036854775807L, entryArr);
    }

    public EntryBatch(long j, Entry... entryArr) {
        this.presentationTimeUs = j;
        // The array is kept as given, not copied, so later changes to it by the caller show
        // through this batch.
        this.entries = entryArr;
    }

    public EntryBatch(List list) {
        this((Entry[]) list.toArray(new Entry[0]));
    }

    public EntryBatch(Parcel parcel) {
        // Reads must mirror writeToParcel exactly: length first, then the entries, then the time
        // last.
        this.entries = new Entry[parcel.readInt()];
        int i = 0;
        while (true) {
            Entry[] currentEntries = this.entries;
            if (i >= currentEntries.length) {
                this.presentationTimeUs = parcel.readLong();
                return;
            } else {
                currentEntries[i] = (Entry) parcel.readParcelable(Entry.class.getClassLoader());
                i++;
            }
        }
    }

    public final EntryBatch appendEntries(Entry... entryArr) {
        // An empty append returns this same instance rather than a copy.
        if (entryArr.length == 0) {
            return this;
        }
        int i = com.google.android.exoplayer2.util.Util.SDK_INT;
        Entry[] currentEntries = this.entries;
        // Example: 2 existing entries plus 3 new ones give a 5-slot copy, with the new entries
        // placed at indices 2 to 4; the time is carried over unchanged.
        Object[] copy = Arrays.copyOf(currentEntries, currentEntries.length + entryArr.length);
        System.arraycopy(entryArr, 0, copy, currentEntries.length, entryArr.length);
        return new EntryBatch(this.presentationTimeUs, (Entry[]) copy);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EntryBatch.class != obj.getClass()) {
            return false;
        }
        EntryBatch entryBatch = (EntryBatch) obj;
        return Arrays.equals(this.entries, entryBatch.entries) && this.presentationTimeUs == entryBatch.presentationTimeUs;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the array hash plus the hash of the time, covering the same two
        // fields that equals compares.
        return Long.hashCode(this.presentationTimeUs) + (Arrays.hashCode(this.entries) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("entries=");
        sb.append(Arrays.toString(this.entries));
        long j = this.presentationTimeUs;
        // A batch holding the absent-time value prints only its entries, with no
        // presentationTimeUs part.
        return sb.append(j == -9223372036854775807L ? "" : ", presentationTimeUs=".concat(String.valueOf(j))).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Entry[] currentEntries = this.entries;
        parcel.writeInt(currentEntries.length);
        for (Entry entry : currentEntries) {
            parcel.writeParcelable(entry, 0);
        }
        parcel.writeLong(this.presentationTimeUs);
    }
}
