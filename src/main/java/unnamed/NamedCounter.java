/*
 * A Parcelable that pairs a name with an AtomicLong counter. A Parcel carries the name and then
 * the counter's current value, and the Parcel constructor restores both in that order. New
 * counters start at 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

public final class NamedCounter implements Parcelable {

    public static final Parcelable.Creator<NamedCounter> CREATOR = new CounterCreator(4);
    public final String name;
    public final AtomicLong counter;

    public NamedCounter(String name) {
        this.name = name;
        counter = new AtomicLong(0L);
    }

    public NamedCounter(Parcel parcel) {
        this.name = parcel.readString();
        this.counter = new AtomicLong(parcel.readLong());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        // Writes the value at this moment; increments made after this call are not in the parcel.
        parcel.writeLong(this.counter.get());
    }
}
