/*
 * Holds DRM SchemeData entries with an optional scheme type and moves them through a Parcel. The
 * array and list constructors sort entries with this object as comparator, common PSSH entries
 * last, so equals and hashCode compare arrays element by element in that order. The Parcel
 * constructor keeps entries in the order read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.drm.DrmInitData.SchemeData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;

public final class DrmInitData2 implements Comparator, Parcelable {
    public static final Parcelable.Creator<DrmInitData2> CREATOR = new IndexedCreator(9);

    public final int schemeDataCount;
    public final SchemeData[] schemeDatas;
    public final String schemeType;

    // Cached hash code; zero until first computed.
    public int cachedHashCode;

    public DrmInitData2(Parcel parcel) {
        this.schemeType = parcel.readString();
        SchemeData[] schemeEntries = parcel.createTypedArray(SchemeData.CREATOR);
        int sdkInt = EmptyPayload.SDK_INT;
        this.schemeDatas = schemeEntries;
        this.schemeDataCount = this.schemeDatas.length;
    }

    /**
     * Returns this when the type already matches; otherwise the new object shares this array
     * without copying or reordering it.
     */
    public final DrmInitData2 copyWithSchemaType(String str) {
        if (EmptyPayload.areEqual(this.schemeType, str)) {
            return this;
        }
        return new DrmInitData2(str, false, this.schemeDatas);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        SchemeData first = (SchemeData) obj;
        SchemeData second = (SchemeData) obj2;
        UUID uuid = com.google.android.exoplayer2.C.COMMON_PSSH_UUID;
        // Entries with the common PSSH UUID sort last.
        if (uuid.equals(first.uuid)) {
            if (uuid.equals(second.uuid)) {
                return 0;
            }
            return 1;
        }
        return first.uuid.compareTo(second.uuid);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the same class; then the types must match through areEqual and the arrays
        // element by element in stored order.
        if (obj != null && DrmInitData2.class == obj.getClass()) {
            DrmInitData2 other = (DrmInitData2) obj;
            String str = this.schemeType;
            String str2 = other.schemeType;
            if (EmptyPayload.areEqual(str, str2) && Arrays.equals(this.schemeDatas, other.schemeDatas)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = this.cachedHashCode;
        // Zero also means not computed, so a real hash of zero is recomputed on each call.
        // Example: null type and an empty array give 0*31 + 1 = 1.
        if (hash == 0) {
            String str = this.schemeType;
            hash = (str == null ? 0 : str.hashCode()) * 31 + Arrays.hashCode(this.schemeDatas);
            this.cachedHashCode = hash;
        }
        return hash;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.schemeType);
        parcel.writeTypedArray(this.schemeDatas, 0);
    }

    public DrmInitData2(SchemeData... schemeEntries) {
        this((String) null, true, schemeEntries);
    }

    public DrmInitData2(String str, boolean copy, SchemeData... schemeEntries) {
        this.schemeType = str;
        // Cloning keeps the in-place sort below from reordering the caller's array; the list
        // constructor passes false because toArray already returns a new array.
        if (copy) {
            schemeEntries = schemeEntries.clone();
        }
        this.schemeDatas = schemeEntries;
        this.schemeDataCount = schemeEntries.length;
        Arrays.sort(schemeEntries, this);
    }

    public DrmInitData2(String str, ArrayList arrayList) {
        this(str, false, (SchemeData[]) arrayList.toArray(new SchemeData[0]));
    }
}
