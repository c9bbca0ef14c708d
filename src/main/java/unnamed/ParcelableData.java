/*
 * A parcelable with no fields: writing it emits only an empty object header, and its CREATOR is a
 * ParcelCreator2 constructed with 16.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableData extends AbstractSafeParcelable {
   public static final Parcelable.Creator<ParcelableData> CREATOR
           = new ParcelCreator2(16);

   @Override
   public final void writeToParcel(final Parcel parcel, final int n) {
      SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
   }
}
