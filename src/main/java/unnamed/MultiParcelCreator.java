/*
 * A single Parcelable creator for three record types, chosen by kind. Both createFromParcel
 * overloads and newArray switch on kind in the same way, so the objects and arrays they return
 * always match.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MultiParcelCreator implements Parcelable.ClassLoaderCreator
{
    /**
     * 0 selects ParcelableFlagState, 1 selects SavedBundleState, and any other value selects
     * ParcelableRecord2.
     */
    public final int kind;

    public MultiParcelCreator   (int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object         createFromParcel                 (Parcel parcel, ClassLoader classLoader)
    {
        // Any kind other than 0 or 1 falls through to ParcelableRecord2 (its CREATOR is kind 5).
        switch (kind)
        {
            case 0:
            // The loader overload passes its ClassLoader on to the constructor.
            return new ParcelableFlagState(parcel, classLoader);
            case 1:
            return new SavedBundleState(parcel, classLoader);
            default:
            return readRecord(parcel);
        }
    }

    @Override
    public final Object[]       newArray                         (int size)
    {
        switch (kind)
        {
            case 0:
            return new ParcelableFlagState[size];
            case 1:
            return new SavedBundleState[size];
            default:
            return new ParcelableRecord2[size];
        }
    }

    @Override
    public final Object         createFromParcel                 (Parcel parcel)
    {
        switch (kind)
        {
            case 0:
            // Without a loader, null is passed to the same constructors.
            return new ParcelableFlagState(parcel, null);
            case 1:
            return new SavedBundleState(parcel, null);
            default:
            return readRecord(parcel);
        }
    }

    /**
     * Reads the fields in ParcelableRecord2.writeToParcel's order: a nullable Integer is a 0 for null,
     * else a marker then the value.
     */
    private static ParcelableRecord2 readRecord(Parcel parcel)
    {
        // For example, the ints 1 then 404 give errorCode 404. A single 0 gives null and uses up
        // only one int. The fields are read in this order: errorCode, message, detail, source,
        // retryCount, timeout.
        Integer errorCode = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        String message = parcel.readString();
        String detail = parcel.readString();
        String source = parcel.readString();
        Integer retryCount = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        Integer timeout = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        return new ParcelableRecord2(errorCode, message, detail, source, retryCount, timeout);
    }
}
