/*
 * Parcelable pairing an int code with a typed list, written in SafeParcel format under field ids 1
 * and 2. CREATOR comes from a SafeParcelCreator.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableItems extends AbstractSafeParcelable {
   public static final Parcelable.Creator<ParcelableItems> CREATOR = new SafeParcelCreator(29);
   public final int code;
   public List items;

   public ParcelableItems(int code, List items) {
      this.code = code;
      this.items = items;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // The header is opened before the fields and closed with its returned position after them,
      // so the object's total length is written into it.
      int header = SafeParcelWriter.beginObjectHeader(dest);
      SafeParcelWriter.writeInt(dest, 1, this.code);
      // Passing false means a null list is left out of the parcel instead of being written as
      // null.
      SafeParcelWriter.writeTypedList(dest, 2, this.items, false);
      SafeParcelWriter.finishObjectHeader(dest, header);
   }
}
