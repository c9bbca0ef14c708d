/*
 * Immutable splice command that holds stream timing, track presence flags, dimensions and a list
 * of segment entries, and can be written to a Parcel. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order. Booleans take one byte each, and the entries are
 * written as a count followed by id, start and end for each entry.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ScheduleSnapshot extends SpliceCommand {
  public final long startTime;
  public final boolean hasVideo;
  public final boolean hasAudio;
  public final long durationMs;
  public final long positionMs;
  public final long updatedAt;
  public final int count;
  public final int width;
  public final int height;

  public ScheduleSnapshot(
      long startTime,
      boolean hasVideo,
      boolean hasAudio,
      boolean isLive,
      boolean isEnded,
      long durationMs,
      long positionMs,
      List<SegmentEntry> entries,
      boolean repeat,
      long updatedAt,
      int count,
      int width,
      int height) {
    this.startTime = startTime;
    this.hasVideo = hasVideo;
    this.hasAudio = hasAudio;
    this.isLive = isLive;
    this.isEnded = isEnded;
    this.durationMs = durationMs;
    this.positionMs = positionMs;
    // unmodifiableList returns a read-only view, so later changes to the caller's list still show
    // through.
    this.entries = Collections.unmodifiableList(entries);
    this.repeat = repeat;
    this.updatedAt = updatedAt;
    this.count = count;
    this.width = width;
    this.height = height;
  }

  public ScheduleSnapshot(Parcel in) {
    startTime = in.readLong();
    // Only a byte equal to 1 reads as true; any other value gives false.
    hasVideo = in.readByte() == 1;
    hasAudio = in.readByte() == 1;
    isLive = in.readByte() == 1;
    isEnded = in.readByte() == 1;
    durationMs = in.readLong();
    positionMs = in.readLong();
    int size = in.readInt();
    List<SegmentEntry> entries = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      int id = in.readInt();
      long entryStartTime = in.readLong();
      long entryEndTime = in.readLong();
      // The parcel stores the id first, but SegmentEntry takes start time, id and end time, so the
      // arguments are reordered here.
      entries.add(new SegmentEntry(entryStartTime, id, entryEndTime));
    }
    this.entries = Collections.unmodifiableList(entries);
    repeat = in.readByte() == 1;
    updatedAt = in.readLong();
    count = in.readInt();
    width = in.readInt();
    height = in.readInt();
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(startTime);
    dest.writeByte((byte) (hasVideo ? 1 : 0));
    dest.writeByte((byte) (hasAudio ? 1 : 0));
    dest.writeByte((byte) (isLive ? 1 : 0));
    dest.writeByte((byte) (isEnded ? 1 : 0));
    dest.writeLong(durationMs);
    dest.writeLong(positionMs);
    List<SegmentEntry> entries = this.entries;
    int size = entries.size();
    dest.writeInt(size);
    for (int i = 0; i < size; i++) {
      SegmentEntry entry = entries.get(i);
      dest.writeInt(entry.id);
      dest.writeLong(entry.startTime);
      dest.writeLong(entry.endTime);
    }
    dest.writeByte((byte) (repeat ? 1 : 0));
    dest.writeLong(updatedAt);
    dest.writeInt(count);
    dest.writeInt(width);
    dest.writeInt(height);
  }

  public final boolean isLive;
  public final boolean isEnded;

  public final List<SegmentEntry> entries;
  public final boolean repeat;
  public static final Parcelable.Creator<ScheduleSnapshot> CREATOR = new ScheduleSnapshotCreator(11);


}
