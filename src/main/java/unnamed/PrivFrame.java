/*
 * ID3 PRIV frame holding an owner string and raw byte data, with value equality and parcel
 * support.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;

public final class PrivFrame extends Id3Frame {
   public static final Parcelable.Creator<PrivFrame> CREATOR = new ParcelableCreatorFactory(10);
   public final String owner;
   public final byte[] data;

   public PrivFrame(String owner, byte[] data) {
      super("PRIV");
      this.owner = owner;
      this.data = data;
   }

   /**
    * Reads the owner and then the data, in the same order that writeToParcel writes them; changing
    * one order without the other corrupts the frame.
    */
   public PrivFrame(Parcel in) {
      super("PRIV");
      String owner = in.readString();
      int sdkInt = BuildInfo.sdkInt;
      this.owner = owner;
      this.data = in.createByteArray();
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj != null && PrivFrame.class == obj.getClass()) {
         PrivFrame other = (PrivFrame)obj;
         return BuildInfo.areEqual(this.owner, other.owner) && Arrays.equals(this.data, other.data);
      } else {
         return false;
      }
   }

   public int hashCode() {
      int result = 17;
      String owner = this.owner;
      int ownerHash;
      if (owner == null) {
         ownerHash = 0;
      } else {
         ownerHash = owner.hashCode();
      }

      // With a null owner and null data, Arrays.hashCode gives 0, so the result is (17 * 31 + 0) *
      // 31 = 16337.
      result = (result * 31 + ownerHash) * 31;
      return result + Arrays.hashCode(this.data);
   }

   /**
    * The data bytes are left out; only the frame id and owner are shown.
    */
   public String toString() {
      String id = this.id;
      return id + ": owner=" + this.owner;
   }

   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.owner);
      dest.writeByteArray(this.data);
   }
}
