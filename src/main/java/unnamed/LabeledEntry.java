/*
 * SegmentBase subtype adding a label and an entries list built from the given list through
 * FrozenList.copyOfCollection.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class LabeledEntry extends SegmentBase {
    public final String label;
    public final FrozenList entries;

    public LabeledEntry(String str, LabeledEntry parent, String str2, long j, int i, long j2, DrmInitData2 drmInitData, String str3, String str4, long j3, long j4, boolean z, List list) {
        super(str, parent, j, i, j2, drmInitData, str3, str4, j3, j4, z);
        this.label = str2;
        this.entries = FrozenList.copyOfCollection(list);
    }

    public LabeledEntry(long j, long j2, String str, String str2, String str3) {
        // Short form: empty label, no parent, no DRM data, no entries and fixed defaults for the
        // numeric fields; j and j2 fill the last two long slots, str2 and str3 the two later
        // string slots.
        this(str, (LabeledEntry) null, "", 0, -1, -9223372036854775807L, (DrmInitData2) null, str2, str3, j, j2, false, ImmutableList.of());
    }
}
