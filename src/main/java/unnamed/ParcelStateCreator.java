/*
 * Rebuilds ParcelState objects from a Parcel, passing the given class loader or null when none is
 * supplied, and makes typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelStateCreator implements Parcelable.ClassLoaderCreator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new ParcelState(parcel, null);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ParcelState[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
      return new ParcelState(parcel, loader);
   }
}
