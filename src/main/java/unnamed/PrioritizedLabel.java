/*
 * Parcelable content element pairing a label with an optional integer priority. The parcel holds a
 * marker int (0 when there is no priority), the priority when present, then the label, and CREATOR
 * reads them back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PrioritizedLabel extends ContentElement {
    public final String label;
    public Integer priority;

    public static final Parcelable.Creator<PrioritizedLabel> CREATOR = new Parcelable.Creator<PrioritizedLabel>() {
        @Override
        public PrioritizedLabel createFromParcel(Parcel in) {
            // Same order as writeToParcel: the marker (0 = null priority), the priority, the label.
            Integer priority = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
            return new PrioritizedLabel(in.readString(), priority);
        }

        @Override
        public PrioritizedLabel[] newArray(int size) {
            return new PrioritizedLabel[size];
        }
    };

    public PrioritizedLabel(String value) {
        // The one-argument form gives priority 0, not null.
        this(value, 0);
    }

    @Override
    public final void setPriority(Integer value) {
        priority = value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        if (priority == null) {
            out.writeInt(0);
        } else {
            // Marker 1 is nonzero, which createFromParcel takes to mean that a priority value
            // follows.
            ParcelWriter.writeMarkedInt(out, 1, priority);
        }
        out.writeString(label);
    }

    public PrioritizedLabel(String value, Integer priority) {
        // The priority goes to both the superclass and this field; setPriority later changes only
        // this field.
        super(priority);
        this.priority = priority;
        label = value;
    }
}
