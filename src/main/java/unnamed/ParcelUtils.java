package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Binder transaction helpers: a parcelable travels behind an int marker (1 when present, 0 for
 * null); interfaces travel as their binder.
 */
public final class ParcelUtils {
    /** The marker written before a present parcelable. */
    public static final int FLAG = 1;

    private ParcelUtils() {
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    /** Reads a bundle written behind its marker. */
    public static Bundle readParcelable(Parcel parcel) {
        return readParcelable(parcel, Bundle.CREATOR);
    }

    /** Fails when the transaction left bytes unread, so a caller never acts on a misread parcel. */
    public static void checkFullyRead(Parcel parcel) {
        int dataAvail = parcel.dataAvail();
        if (dataAvail > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + dataAvail);
        }
    }

    public static void writeBinder(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(FLAG);
        parcelable.writeToParcel(parcel, 0);
    }

    public static void writeBinder(Parcel parcel, IInterface iInterface) {
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }

    /** Fails unless the field of the given header holds exactly the expected number of bytes. */
    public static void enforceSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            String hex = Integer.toHexString(size);
            throw new SafeParcelReader.ParseException("Expected size " + expected + " got " + size + " (0x" + hex + ")", parcel);
        }
    }
}
