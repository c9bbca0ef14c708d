/*
 * A parcelable content element holding an optional Integer version, a title and a subtitle.
 * Parcels are turned back into objects by a shared ParcelableFactory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntTag extends ContentElement {
   public static final Parcelable.Creator<ParcelableIntTag> CREATOR = new ParcelableFactory(7);
   public Integer version;
   public final String title;
   public final String subtitle;

   public ParcelableIntTag(Integer version, String title, String subtitle) {
      super(version);
      this.version = version;
      this.title = title;
      this.subtitle = subtitle;
   }

   @Override
   public final void setVersion(Integer version) {
      this.version = version;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      Integer version = this.version;
      // A null version is written as a single 0. Otherwise writeMarkedInt writes it with the
      // argument 1, and the title and subtitle always follow.
      if (version == null) {
         dest.writeInt(0);
      } else {
         ParcelWriter.writeMarkedInt(dest, 1, version);
      }

      dest.writeString(this.title);
      dest.writeString(this.subtitle);
   }

   /**
    * The two-argument form sets the version to 0, not null.
    */
   public ParcelableIntTag(String title, String subtitle) {
      this(Integer.valueOf(0), title, subtitle);
   }
}
