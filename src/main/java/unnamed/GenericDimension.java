/*
 * Immutable pair of ints that can be compared, hashed, printed and written to a Parcel in the
 * SafeParcelable layout, with first as field 1 and second as field 2. Ordering is by first, then
 * second, and agrees with equals.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

public final class GenericDimension extends AbstractSafeParcelable implements Comparable {
    public static final Parcelable.Creator<GenericDimension> CREATOR = new IndexedParcelCreator(5);
    public final int first;
    public final int second;

    public GenericDimension(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof GenericDimension) {
            // Each pair of >= and <= checks amounts to equality, so two instances are equal only
            // when both fields match.
            if (this.first >= ((GenericDimension) other).first && this.first <= ((GenericDimension) other).first
                    && this.second >= ((GenericDimension) other).second && this.second <= ((GenericDimension) other).second) {
                return true;
            }

            return false;
        }

        return false;
    }

    @Override
    public final String toString() {
        int length = String.valueOf(this.first).length();
        // The builder is sized for "GenericDimension(" (17 characters), ", " (2) and ')' (1); for
        // (12, 5) that is 2 + 19 + 1 + 1 = 23.
        StringBuilder builder = new StringBuilder(length + 19 + String.valueOf(this.second).length() + 1);
        StringBuilders.appendPair(this.first, this.second, "GenericDimension(", ", ", builder);
        return builder.append(')').toString();
    }

    @Override
    public final int hashCode() {
        // For (2, 3) this yields 2 * 31 + 3 = 65.
        return this.second + this.first * 31;
    }

    @Override
    public final int compareTo(Object other) {
        // A non-GenericDimension argument fails the cast with ClassCastException.
        if (this.first < ((GenericDimension) other).first) {
            return -1;
        }

        if (this.first > ((GenericDimension) other).first) {
            return 1;
        }

        if (this.second < ((GenericDimension) other).second) {
            return -1;
        }

        if (this.second > ((GenericDimension) other).second) {
            return 1;
        }

        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.first);
        SafeParcelWriter.writeInt(parcel, 2, this.second);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
