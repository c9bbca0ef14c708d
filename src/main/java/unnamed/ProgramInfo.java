package unnamed;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One event of a splice schedule (see TsMetadataExtractor): event id, cancel / out-of-network /
 * program-level flags, per-component splice times (PidEntry), UTC splice time, auto-return flag,
 * break duration, unique program id, avail number and avails expected. Field order is the wire
 * order of ItemListParcelable.
 */
public final class ProgramInfo {
    public final long timestamp;
    public final boolean isForeground;
    public final boolean isVisible;
    public final boolean isEnabled;
    public final List pidEntries;
    public final long duration;
    public final boolean isActive;
    public final long startTime;
    public final int count;
    public final int limit;
    public final int level;

    public ProgramInfo(long timestamp, boolean isForeground, boolean isVisible, boolean isEnabled, List pidEntries, long duration, boolean isActive, long startTime, int count, int limit, int level) {
        this.timestamp = timestamp;
        this.isForeground = isForeground;
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
        this.pidEntries = Collections.unmodifiableList(pidEntries);
        this.duration = duration;
        this.isActive = isActive;
        this.startTime = startTime;
        this.count = count;
        this.limit = limit;
        this.level = level;
    }

    /**
     * Reads what ItemListParcelable.writeToParcel writes for one record, in the same order.
     */
    public ProgramInfo(Parcel parcel) {
        this.timestamp = parcel.readLong();
        this.isForeground = parcel.readByte() == 1;
        this.isVisible = parcel.readByte() == 1;
        this.isEnabled = parcel.readByte() == 1;
        int size = parcel.readInt();
        ArrayList entries = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            entries.add(new PidEntry(parcel.readInt(), parcel.readLong()));
        }
        this.pidEntries = Collections.unmodifiableList(entries);
        this.duration = parcel.readLong();
        this.isActive = parcel.readByte() == 1;
        this.startTime = parcel.readLong();
        this.count = parcel.readInt();
        this.limit = parcel.readInt();
        this.level = parcel.readInt();
    }
}
