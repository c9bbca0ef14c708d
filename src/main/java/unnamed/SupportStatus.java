/*
 * Parcelable value that pairs a SupportType, parsed from a string, with an optional detail string.
 * Equality and hashing use both fields. writeToParcel writes them as safe-parcel fields 2 and 3,
 * using the type's string value.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SupportStatus extends AbstractSafeParcelable {
   public static final Parcelable.Creator<SupportStatus> CREATOR = new ParcelableCreatorFactory(19);
   public final SupportType type;
   public final String detail;

   static {
      new SupportStatus("supported", (String)null);
      new SupportStatus("not-supported", (String)null);
   }

   /**
    * The value is passed to checkNotNull first. A string SupportType.fromString cannot parse
    * raises ParseFailure, which is handed to wrapIllegalArgument.
    */
   public SupportStatus(String value, String detail) {
      MediaUtil.checkNotNull(value);

      try {
         this.type = SupportType.fromString(value);
      } catch (ParseFailure e) {
         PrebidSdkHelper.wrapIllegalArgument(e);
         throw null;
      }

      this.detail = detail;
   }

   @Override
   public final boolean equals(Object other) {
      if(!(other instanceof SupportStatus)) {
         return false;
      } else {
         SupportStatus status = (SupportStatus)other;
         return ContentUtils.equalsNullSafe(this.type, status.type) && ContentUtils.equalsNullSafe(this.detail, status.detail);
      }
   }

   @Override
   public final int hashCode() {
      Object[] values = new Object[]{this.type, this.detail};
      // Hashes the same two fields that equals compares, so equal statuses share a hash.
      return Arrays.hashCode(values);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      String typeValue = this.type.value;
      // With writeNull false, a null field is left out of the parcel instead of being written as a
      // null marker. For example, a status with null detail writes only field 2.
      SafeParcelWriter.writeString(parcel, 2, typeValue, false);
      SafeParcelWriter.writeString(parcel, 3, this.detail, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
