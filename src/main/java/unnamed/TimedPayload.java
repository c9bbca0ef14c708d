/*
 * A SpliceCommand that carries a start time, an end time and a byte payload through a Parcel.
 * writeToParcel and the Parcel constructor must use the same order: start, then end, then the
 * payload bytes.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimedPayload extends SpliceCommand {
   public static final Parcelable.Creator<TimedPayload> CREATOR = new PayloadCreator(20);
   public final byte[] payload;
   public final long startTimeUs;
   public final long endTimeUs;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeLong(this.startTimeUs);
      parcel.writeLong(this.endTimeUs);
      parcel.writeByteArray(this.payload);
   }

   /**
    * Argument order differs from field order: the end time comes first, then the payload, then the
    * start time.
    */
   public TimedPayload(long endTimeUs, byte[] payload, long startTimeUs) {
      this.startTimeUs = startTimeUs;
      this.endTimeUs = endTimeUs;
      this.payload = payload;
   }

   public TimedPayload(Parcel parcel) {
      this.startTimeUs = parcel.readLong();
      this.endTimeUs = parcel.readLong();
      byte[] payload = parcel.createByteArray();
      int sdkLevel = com.google.android.exoplayer2.util.Util.SDK_INT;
      this.payload = payload;
   }
}
