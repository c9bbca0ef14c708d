/*
 * A parcelable value of an int id and two shorts. Instances compare and hash by all three fields.
 * writeToParcel brackets the fields in a SafeParcel object header. Creator walks the fields by id
 * until the recorded end, so field order in the parcel does not matter.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableTriple extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ParcelableTriple> CREATOR = new Creator();
  public final int id;
  public final short major;
  public final short minor;

  public ParcelableTriple(int id, short major, short minor) {
    this.id = id;
    this.major = major;
    this.minor = minor;
  }

  @Override
  public final boolean equals(Object object) {
    if (object instanceof ParcelableTriple) {
      ParcelableTriple triple = (ParcelableTriple) object;
      return this.id == triple.id && this.major == triple.major && this.minor == triple.minor;
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Arrays.hashCode over the boxed fields stays consistent with equals, which compares the same
    // three values.
    return Arrays.hashCode(new Object[]{this.id, this.major, this.minor});
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The start position returned here is passed to finishObjectHeader, which completes the header
    // once all fields are written.
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, this.id);
    // Major and minor are each written as a fixed header int followed by the short widened to an
    // int, which Creator reads back with readShort.
    parcel.writeInt(262146);
    parcel.writeInt(this.major);
    parcel.writeInt(262147);
    parcel.writeInt(this.minor);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  /**
   * Reads field 1 (id) and the shorts of fields 2 (major) and 3 (minor); unknown ids are skipped.
   */
  static final class Creator implements Parcelable.Creator<ParcelableTriple> {
    @Override
    public final ParcelableTriple createFromParcel(Parcel parcel) {
      // validateObjectHeader returns the end position of this object. The loop stops there, and
      // ensureAtEnd checks that the reading finished exactly at it.
      final int end = SafeParcelReader.validateObjectHeader(parcel);
      // A field missing from the parcel leaves its value 0.
      int id = 0;
      short major = 0;
      short minor = 0;
      while (parcel.dataPosition() < end) {
        final int header = SafeParcelReader.readHeader(parcel);
        switch (SafeParcelReader.getFieldId(header)) {
          case 1:
            id = SafeParcelReader.readInt(parcel, header);
            break;
          case 2:
            major = SafeParcelReader.readShort(parcel, header);
            break;
          case 3:
            minor = SafeParcelReader.readShort(parcel, header);
            break;
          default:
            SafeParcelReader.skipUnknownField(parcel, header);
            break;
        }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ParcelableTriple(id, major, minor);
    }

    @Override
    public final ParcelableTriple[] newArray(int size) {
      return new ParcelableTriple[size];
    }
  }
}
