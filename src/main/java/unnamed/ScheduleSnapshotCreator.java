package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable.Creator of ScheduleSnapshot; reads the fields in the order its writeToParcel
 * writes them. kind is the creator number the caller passes (11); it does not change the work.
 */
public final class ScheduleSnapshotCreator implements Parcelable.Creator {
    public final int kind;

    public ScheduleSnapshotCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return new ScheduleSnapshot(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ScheduleSnapshot[size];
    }
}
