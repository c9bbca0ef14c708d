/*
 * Parcelable value holding a DRM scheme UUID, a mime type, a license URL and init bytes. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them: UUID high
 * bits, UUID low bits, mime type, license URL, bytes. equals compares all four fields, and
 * hashCode caches its result in a public field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.UUID;

public final class DrmInitData implements Parcelable {
    public static final Parcelable.Creator<DrmInitData> CREATOR = new IndexedCreator(4);
    /**
     * Zero means not yet computed, so a hash that really comes out as zero is recomputed on every
     * call.
     */
    public int hashCodeCache;
    public final UUID uuid;
    public final String mimeType;
    public final String licenseUrl;
    public final byte[] initData;

    public DrmInitData(Parcel parcel) {
        // The UUID arrives as two longs, most significant first, matching writeToParcel; changing
        // either side alone breaks unparceling.
        long msb = parcel.readLong();
        long lsb = parcel.readLong();
        this.uuid = new UUID(msb, lsb);
        this.mimeType = parcel.readString();
        String license = parcel.readString();
        int apiLevel = EmptyPayload.SDK_INT;
        this.licenseUrl = license;
        this.initData = parcel.createByteArray();
    }

    /**
     * The nil UUID acts as a wildcard that matches any argument; otherwise the UUIDs must be
     * equal. u must be non-null unless this.uuid is the nil UUID.
     */
    public final boolean matchesUuid(UUID u) {
        boolean matches;
        UUID wildcard = com.google.android.exoplayer2.C.UUID_NIL;
        if (!wildcard.equals(this.uuid)) {
            if (u.equals(this.uuid)) {
                matches = true;
            } else {
                matches = false;
            }
        } else {
            matches = true;
        }
        return matches;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        // The instanceof test also rejects null before the identity shortcut.
        if (!(o instanceof DrmInitData)) {
            return false;
        }
        if (o == this) {
            return true;
        }
        DrmInitData other = (DrmInitData) o;
        // initData is compared by content through Arrays.equals, not by reference.
        return EmptyPayload.areEqual(this.mimeType, other.mimeType) && EmptyPayload.areEqual(this.licenseUrl, other.licenseUrl) && EmptyPayload.areEqual(this.uuid, other.uuid) && Arrays.equals(this.initData, other.initData);
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCodeCache;
        if (hash == 0) {
            // Builds the hash as uuid hash times 31, plus the mime hash (0 when null), times 31.
            // That value and licenseUrl go to LogUtils.hashAndMultiply, and the content hash of
            // initData is added before the sum is cached.
            int base = this.uuid.hashCode() * 31;
            int mixed = LogUtils.hashAndMultiply((base + (mimeType == null ? 0 : mimeType.hashCode())) * 31, 31, this.licenseUrl);
            return this.hashCodeCache = Arrays.hashCode(this.initData) + mixed;
        }
        return hash;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Parcel has no UUID writer, so the UUID is split into its two 64-bit halves.
        UUID uuid = this.uuid;
        long msb = uuid.getMostSignificantBits();
        parcel.writeLong(msb);
        long lsb = uuid.getLeastSignificantBits();
        parcel.writeLong(lsb);
        parcel.writeString(mimeType);
        parcel.writeString(licenseUrl);
        parcel.writeByteArray(initData);
    }

    public DrmInitData(UUID uuid, String mime, String licenseUrl, byte[] init) {
        // Only uuid and licenseUrl are null-checked, by getClass; mime and init may be null.
        uuid.getClass();
        this.uuid = uuid;
        mimeType = mime;
        licenseUrl.getClass();
        this.licenseUrl = licenseUrl;
        initData = init;
    }
}
