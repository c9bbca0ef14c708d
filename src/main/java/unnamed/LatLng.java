/*
 * Immutable latitude/longitude pair carried as a metadata entry, validated on direct construction
 * and sent through Parcel as two floats.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLng implements com.google.android.exoplayer2.metadata.Metadata.Entry {
   public static final Parcelable.Creator<LatLng> CREATOR = new CounterCreator(14);
   public final float latitude;
   public final float longitude;

   public LatLng(float latitude, float longitude) {
      boolean valid;
      // Bounds are inclusive, so ±90 and ±180 are accepted.
      if (latitude >= -90.0F && latitude <= 90.0F && longitude >= -180.0F && longitude <= 180.0F) {
         valid = true;
      } else {
         valid = false;
      }

      SharedUtils.checkArgument(valid, "Invalid latitude or longitude");
      this.latitude = latitude;
      this.longitude = longitude;
   }

   /**
    * Reads in the same order writeToParcel writes, latitude first, and skips the range check.
    */
   public LatLng(Parcel parcel) {
      this.latitude = parcel.readFloat();
      this.longitude = parcel.readFloat();
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && LatLng.class == other.getClass()) {
         LatLng location = (LatLng) other;
         if (this.latitude == location.latitude && this.longitude == location.longitude) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Adding 0.0F turns -0.0 into 0.0, so values that compare equal also hash equal.
      int partial = HashCodes.mixFloat(this.latitude + 0.0F, 527, 31);
      return Float.hashCode(this.longitude + 0.0F) + partial;
   }

   @Override
   public final String toString() {
      float latitude = this.latitude;
      float longitude = this.longitude;
      StringBuilder builder = new StringBuilder();
      builder.append("xyz: latitude=");
      builder.append(latitude);
      builder.append(", longitude=");
      builder.append(longitude);
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Order must match the Parcel constructor.
      parcel.writeFloat(this.latitude);
      parcel.writeFloat(this.longitude);
   }
}
