package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcelable.Creator shared by several classes; kind picks the class. Each case reads what that
 * class's writeToParcel writes: 4 DrmInitData, 9 DrmInitData2 (their Parcel constructors),
 * 13 BundleParcelable2 (safe-parcel field 1: bundle) and 22 Price (safe-parcel field 2: bundle).
 */
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (this.kind) {
            case 4:
                return new DrmInitData(source);
            case 9:
                return new DrmInitData2(source);
            case 13:
                return new BundleParcelable2(readBundleField(source, 1));
            case 22:
                return new Price(readBundleField(source, 2));
            default:
                throw new IllegalStateException("IndexedCreator kind " + this.kind + " not written yet");
        }
    }

    /**
     * Reads one safe-parcel object and returns its bundle field (null when absent). Unknown fields
     * are skipped, so a newer writer's extra fields are ignored.
     */
    static Bundle readBundleField(Parcel source, int fieldId) {
        int end = SafeParcelReader.validateObjectHeader(source);
        Bundle bundle = null;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            if (SafeParcelReader.getFieldId(header) == fieldId) {
                bundle = SafeParcelReader.createBundle(source, header);
            } else {
                SafeParcelReader.skipUnknownField(source, header);
            }
        }
        SafeParcelReader.ensureAtEnd(source, end);
        return bundle;
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 4:
                return new DrmInitData[size];
            case 9:
                return new DrmInitData2[size];
            case 13:
                return new BundleParcelable2[size];
            case 22:
                return new Price[size];
            default:
                throw new IllegalStateException("IndexedCreator kind " + this.kind + " not written yet");
        }
    }
}
