/*
 * Parcelable record of six strings and an int version code, stored in the SafeParcel format inside
 * one object header. Each value is tagged with a field id, and writeToParcel and createFromParcel
 * must agree on those ids. The reader loops over tagged entries until the header's end offset, so
 * entry order does not matter.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

/**
* Parcelable implementation for Metadata
 */
public final class MetadataParcel extends AbstractSafeParcelable {
    /**
     * Android's parcel framework looks up this static CREATOR to rebuild instances.
     */
    public static final Parcelable.Creator<MetadataParcel> CREATOR = new Creator();

    public final String packageName;
    public final String versionName;
    public final String hash;
    public final String signature;
    public final String label;
    /**
     * versionCode is the only non-final field, and the five-argument constructor leaves it at 0.
     */
    public int versionCode;
    public final String source;

    /**
     * This constructor fills source with an empty string rather than null.
     */
    public MetadataParcel(String packageName, String versionName, String hash, String signature, String label) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.hash = hash;
        this.signature = signature;
        this.label = label;
        this.source = "";
    }

    public MetadataParcel(int versionCode, String packageName, String versionName, String hash, String signature, String label, String source) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.hash = hash;
        this.signature = signature;
        this.label = label;
        this.versionCode = versionCode;
        this.source = source;
    }

    @Override
    public final void writeToParcel(Parcel sink, int flags) {
        // beginObjectHeader returns the header position, and finishObjectHeader uses it to write
        // the total length. Every field write must therefore sit between these two calls.
        int start = SafeParcelWriter.beginObjectHeader(sink);
        // With false, a null string is left out of the parcel rather than written as a null entry,
        // and it reads back as null.
        SafeParcelWriter.writeString(sink, 1, this.packageName, false);
        SafeParcelWriter.writeString(sink, 2, this.versionName, false);
        SafeParcelWriter.writeString(sink, 3, this.hash, false);
        SafeParcelWriter.writeString(sink, 4, this.signature, false);
        SafeParcelWriter.writeString(sink, 5, this.label, false);
        SafeParcelWriter.writeInt(sink, 6, this.versionCode);
        SafeParcelWriter.writeString(sink, 7, this.source, false);
        SafeParcelWriter.finishObjectHeader(sink, start);
    }

    /**
     * Reads fields 1 to 7 as writeToParcel numbers them; unknown ids are skipped.
     */
    static final class Creator implements Parcelable.Creator<MetadataParcel> {
        @Override
        public final MetadataParcel createFromParcel(Parcel parcel) {
            // Returns the end offset of this object's data, which bounds the loop below.
            final int end = SafeParcelReader.validateObjectHeader(parcel);
            // Any field missing from the parcel keeps these defaults: null for strings, 0 for
            // versionCode.
            String packageName = null;
            String versionName = null;
            String hash = null;
            String signature = null;
            String label = null;
            int versionCode = 0;
            String source = null;
            while (parcel.dataPosition() < end) {
                // Each header packs a field id and size, and getFieldId takes out the id for the
                // switch.
                final int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        packageName = SafeParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        versionName = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        hash = SafeParcelReader.createString(parcel, header);
                        break;
                    case 4:
                        signature = SafeParcelReader.createString(parcel, header);
                        break;
                    case 5:
                        label = SafeParcelReader.createString(parcel, header);
                        break;
                    case 6:
                        versionCode = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 7:
                        source = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            // Throws if reading stopped anywhere other than the end offset, which exposes a size
            // mismatch.
            SafeParcelReader.ensureAtEnd(parcel, end);
            // The seven-argument constructor is used so that versionCode and source come from the
            // parcel.
            return new MetadataParcel(versionCode, packageName, versionName, hash, signature, label, source);
        }

        @Override
        public final MetadataParcel[] newArray(int size) {
            return new MetadataParcel[size];
        }
    }
}
