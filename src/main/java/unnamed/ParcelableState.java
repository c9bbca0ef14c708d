/*
 * Parcelable snapshot of a pivot point, four rectangle edges, a list of Parcelable items and an
 * int-keyed map of Parcelables, with value equality over every field. writeToParcel lays the
 * fields out in a fixed order. CREATOR, a ParcelCreator of kind 12, is the factory Android calls
 * to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ParcelableState implements Parcelable {
    public static final Creator<ParcelableState> CREATOR = new ParcelCreator(12);
    /**
     * Keys must be Integers and values Parcelable, or the casts in writeToParcel throw. Insertion
     * order is kept, and that is the order written.
     */
    public LinkedHashMap parcelables;
    public ArrayList items;
    public float pivotX;
    public float pivotY;
    public int left;
    public int top;
    public int right;
    public int bottom;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ParcelableState)) {
            return false;
        }
        ParcelableState other = (ParcelableState) o;
        // Floats are compared with ==, so 0.0f and -0.0f count as equal; the list and map use
        // their own equals.
        return this.pivotX == other.pivotX && this.pivotY == other.pivotY && this.left == other.left
                && this.top == other.top && this.right == other.right && this.bottom == other.bottom
                && this.items.equals(other.items) && this.parcelables.equals(other.parcelables);
    }

    @Override
    public final int hashCode() {
        // Adding 0.0f turns -0.0f into 0.0f, so pivots that are equal under == also produce the
        // same bits and hash.
        int result = Float.floatToIntBits(this.pivotX + 0.0f);
        result = 31 * result + Float.floatToIntBits(this.pivotY + 0.0f);
        result = 31 * result + this.left;
        result = 31 * result + this.top;
        result = 31 * result + this.right;
        result = 31 * result + this.bottom;
        result = 31 * result + this.items.hashCode();
        result = 31 * result + this.parcelables.hashCode();
        return result;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Written order: map size and key/value pairs, item count and items, then pivotX, pivotY,
        // left, top, right and bottom. Any reader must consume exactly this order.
        dest.writeInt(this.parcelables.size());
        for (Map.Entry entry : (Set<Map.Entry>) this.parcelables.entrySet()) {
            dest.writeInt(((Integer) entry.getKey()).intValue());
            dest.writeParcelable((Parcelable) entry.getValue(), flags);
        }
        int size = this.items.size();
        dest.writeInt(size);
        for (int i = 0; i < size; i++) {
            dest.writeParcelable((Parcelable) this.items.get(i), flags);
        }
        dest.writeFloat(this.pivotX);
        dest.writeFloat(this.pivotY);
        dest.writeInt(this.left);
        dest.writeInt(this.top);
        dest.writeInt(this.right);
        dest.writeInt(this.bottom);
    }
}
