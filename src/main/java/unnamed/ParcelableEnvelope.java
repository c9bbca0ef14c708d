/*
 * Carries a record across a Parcel in the SafeParcelable format. The record holds a sequence id, a
 * byte payload, a tag, a Bundle of extras, an int of flags, a timestamp and a label. writeToParcel
 * writes each field under ids 1 to 7 inside an object header, and Creator reads the fields back in
 * any order. The writer and the reader must therefore keep the same id for each field.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEnvelope extends AbstractSafeParcelable {
   public static final Parcelable.Creator<ParcelableEnvelope> CREATOR = new Creator();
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
      // beginObjectHeader reserves a length slot that finishObjectHeader fills in after the fields
      // are written, so the two calls must bracket every field.
      int begin = SafeParcelWriter.beginObjectHeader(dest);
      SafeParcelWriter.writeLong(dest, 1, this.sequenceId);
      // With false, a null array, string or bundle is left out instead of being written as a null
      // entry, and the reader then keeps its null default.
      SafeParcelWriter.writeByteArray(dest, 2, this.payload, false);
      SafeParcelWriter.writeString(dest, 3, this.tag, false);
      SafeParcelWriter.writeBundle(dest, 4, this.extras, false);
      // This writes the field this.flags, not the method parameter of the same name.
      SafeParcelWriter.writeInt(dest, 5, this.flags);
      SafeParcelWriter.writeLong(dest, 6, this.timestamp);
      SafeParcelWriter.writeString(dest, 7, this.label, false);
      SafeParcelWriter.finishObjectHeader(dest, begin);
   }

   /**
    * Reads fields 1 to 7 as writeToParcel numbers them; unknown ids are skipped.
    */
   static final class Creator implements Parcelable.Creator<ParcelableEnvelope> {
      @Override
      public final ParcelableEnvelope createFromParcel(Parcel parcel) {
         // validateObjectHeader returns the position where this object ends, and the loop reads
         // field headers until it reaches that position.
         final int end = SafeParcelReader.validateObjectHeader(parcel);
         // A field missing from the parcel keeps its default here: zero for the numbers and null
         // for the rest.
         long sequenceId = 0L;
         byte[] payload = null;
         String tag = null;
         Bundle extras = null;
         int flags = 0;
         long timestamp = 0L;
         String label = null;
         while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
               case 1:
                  sequenceId = SafeParcelReader.readLong(parcel, header);
                  break;
               case 2:
                  payload = SafeParcelReader.createByteArray(parcel, header);
                  break;
               case 3:
                  tag = SafeParcelReader.createString(parcel, header);
                  break;
               case 4:
                  extras = SafeParcelReader.createBundle(parcel, header);
                  break;
               case 5:
                  flags = SafeParcelReader.readInt(parcel, header);
                  break;
               case 6:
                  timestamp = SafeParcelReader.readLong(parcel, header);
                  break;
               case 7:
                  label = SafeParcelReader.createString(parcel, header);
                  break;
               default:
                  SafeParcelReader.skipUnknownField(parcel, header);
                  break;
            }
         }
         // ensureAtEnd throws when the reading position is not exactly at the object's end.
         SafeParcelReader.ensureAtEnd(parcel, end);
         return new ParcelableEnvelope(sequenceId, payload, tag, extras, flags, timestamp, label);
      }

      @Override
      public final ParcelableEnvelope[] newArray(int size) {
         return new ParcelableEnvelope[size];
      }
   }
}
