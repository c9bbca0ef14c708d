package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEnvelope extends AbstractSafeParcelable {
   /**
    * CREATOR is the instance Android uses to rebuild this type from a parcel.
    */
   public static final Parcelable.Creator<ParcelableEnvelope> CREATOR = new IndexedParcelCreator(4);
   public final long sequenceId;
   public byte[] payload;
   public final String tag;
   public final Bundle extras;
   public final int flags;
   public final long timestamp;
   public String label;

   public ParcelableEnvelope(long sequenceId, byte[] payload, String tag, Bundle extras, int flags, long timestamp, String label) {
      this.sequenceId = sequenceId;
      this.payload = payload;
      this.tag = tag;
      this.extras = extras;
      this.flags = flags;
      this.timestamp = timestamp;
      this.label = label;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // Each value is tagged with its own field id, 1 to 7, in declaration order. The header
      // opened here must be closed by finishObjectHeader with the returned begin position, after
      // the last field.
      int begin = SafeParcelWriter.beginObjectHeader(dest);
      SafeParcelWriter.writeLong(dest, 1, this.sequenceId);
      SafeParcelWriter.writeByteArray(dest, 2, this.payload, false);
      SafeParcelWriter.writeString(dest, 3, this.tag, false);
      SafeParcelWriter.writeBundle(dest, 4, this.extras, false);
      SafeParcelWriter.writeInt(dest, 5, this.flags);
      SafeParcelWriter.writeLong(dest, 6, this.timestamp);
      SafeParcelWriter.writeString(dest, 7, this.label, false);
      SafeParcelWriter.finishObjectHeader(dest, begin);
   }
}
