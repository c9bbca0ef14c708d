package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
* Parcelable implementation for Metadata
 */
public final class MetadataParcel extends ParcelableBase {
    public static final Parcelable.Creator<MetadataParcel> CREATOR = new IndexedParcelCreator(1);

    public final String packageName;
    public final String versionName;
    public final String hash;
    public final String signature;
    public final String label;
    public int versionCode;
    public final String source;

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
        int start = ParcelWriter.beginObjectHeader(sink, 20293);
        ParcelWriter.writeString(sink, 1, this.packageName);
        ParcelWriter.writeString(sink, 2, this.versionName);
        ParcelWriter.writeString(sink, 3, this.hash);
        ParcelWriter.writeString(sink, 4, this.signature);
        ParcelWriter.writeString(sink, 5, this.label);
        ParcelWriter.writeInt(sink, 6, this.versionCode);
        ParcelWriter.writeString(sink, 7, this.source);
        ParcelWriter.finishObjectHeader(sink, start);
    }
}
