/*
 * Safe-parcelable wrapper around a list of items, written as field 1 inside an object header;
 * instances are recreated through the shared IndexedCreator built with 20.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ItemList4 extends AbstractSafeParcelable {
   public static final Parcelable.Creator<ItemList4> CREATOR = new IndexedCreator(20);
   public final List items;

   public ItemList4(ArrayList items) {
      this.items = items;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(out);
      List items = this.items;
      // A null list is written as an empty immutable list, so a reader gets an empty list rather
      // than a missing field.
      if (items == null) {
         items = com.google.common.collect.ImmutableList.of();
      }
      SafeParcelWriter.writeTypedList(out, 1, items, false);
      // Closes the header opened above; the two calls must pair around every field write.
      SafeParcelWriter.finishObjectHeader(out, header);
   }
}
