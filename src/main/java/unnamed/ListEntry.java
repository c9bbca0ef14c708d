/*
 * A Parcelable pair of an int id and a mutable enabled flag. writeToParcel writes the id first and
 * then the flag, and the CREATOR from ParcelableFactory must read them back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ListEntry implements Parcelable {
  public static final Parcelable.Creator<ListEntry> CREATOR;
  public boolean enabled;
  public final int id;

  static {
    CREATOR = new ParcelableFactory(5);
  }

  public ListEntry(int id, boolean enabled) {
    this.id = id;
    this.enabled = enabled;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public boolean getEnabled() {
    return this.enabled;
  }

  public int getId() {
    return this.id;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    // The flag is written as the int 1 or 0.
    dest.writeInt((this.enabled ? 1 : 0));
  }
}
