/*
 * Immutable parcelable value holding a flag, a byte payload and a tag, written in the SafeParcel
 * format and read back through CREATOR. Equality and hashing compare the payload by content, so
 * two instances with equal bytes match even when they hold different arrays.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

public final class ByteArrayParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ByteArrayParcel> CREATOR = new ParcelableCreator(0);
    public final boolean enabled;
    public final byte[] payload;
    public final String tag;

    /**
     * Payload and tag must be non-null only when enabled is true; a disabled instance may carry
     * null in either.
     */
    public ByteArrayParcel(String tag, boolean enabled, byte[] payload) {
        if (enabled) {
            MediaUtil.checkNotNull(payload);
            MediaUtil.checkNotNull(tag);
        }
        this.enabled = enabled;
        this.payload = payload;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ByteArrayParcel)) {
            return false;
        }
        ByteArrayParcel byteArrayParcel = (ByteArrayParcel) obj;
        return this.enabled == byteArrayParcel.enabled && Arrays.equals(this.payload, byteArrayParcel.payload) && Objects.equals(this.tag, byteArrayParcel.tag);
    }

    @Override
    public final int hashCode() {
        // Mixes the content hash of payload with a hash of enabled and tag, so it agrees with the
        // content comparison in equals.
        return Arrays.hashCode(this.payload) + (Objects.hash(Boolean.valueOf(this.enabled), this.tag) * 31);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields with ids 1 to 3 are written between beginning and finishing the header; the false
        // arguments make a null payload or tag be left out instead of written as an explicit null.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        SafeParcelWriter.writeByteArray(parcel, 2, this.payload, false);
        SafeParcelWriter.writeString(parcel, 3, this.tag, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
