/*
 * Holds a Bundle with a price and exposes it as a parcelable, iterable value. The value and
 * currency getters read fixed keys, and writing to a parcel stores a copy of the bundle as field
 * 2.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class Price extends AbstractSafeParcelable implements Iterable {
    public static final Parcelable.Creator<Price> CREATOR = new IndexedCreator(22);
    public final Bundle bundle;

    public Price(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Returns null when the key is absent.
     */
    public final Object getEntry(String s) {
        return this.bundle.get(s);
    }

    public final Iterator iterator() {
        return new KeyIterator2(this);
    }

    public final String toString() {
        return this.bundle.toString();
    }

    public final Bundle toBundle() {
        // Returns a new Bundle, so changes made by callers at the top level do not reach this
        // object's bundle.
        return new Bundle(this.bundle);
    }

    public final Double getValue() {
        // Bundle.getDouble returns 0.0 for a missing key, so an absent price reads as 0.0 and
        // never as null.
        return this.bundle.getDouble("value");
    }

    public final String getCurrency() {
        // Returns null when no currency key is present.
        return this.bundle.getString("currency");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The incoming flags value is replaced by the header position, which finishObjectHeader
        // needs to write the object's length.
        n = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBundle(parcel, 2, this.toBundle(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, n);
    }
}
