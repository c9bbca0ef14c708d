package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes the code as field 1 and items as field 2. The reading side must use the same field
 * numbers.
 */
public final class ParcelableItems extends ParcelableBase {
   public static final Parcelable.Creator<ParcelableItems> CREATOR = new SafeParcelCreator(29);
   public final int code;
   public List items;

   public ParcelableItems(int code, List items) {
      this.code = code;
      this.items = items;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      int header = ParcelWriter.beginHeader(dest, 20293);
      ParcelWriter.writeInt(dest, 1, this.code);
      ParcelWriter.writeList(dest, this.items, 2);
      ParcelWriter.finishHeader(dest, header);
   }
}
