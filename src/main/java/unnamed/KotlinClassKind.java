/*
 * Enumerates class kinds, each with a numeric id, and builds a map from id to constant once when
 * the enum loads.
 */
package unnamed;

import java.util.LinkedHashMap;

public enum KotlinClassKind {
    UNKNOWN(0),
    CLASS(1),
    FILE_FACADE(2),
    SYNTHETIC_CLASS(3),
    MULTIFILE_CLASS(4),
    MULTIFILE_CLASS_PART(5);

    public static final LinkedHashMap BY_ID;
    public final int id;

    static {
        KotlinClassKind[] values = values();
        // The capacity comes from the map-capacity helper for the six constants, but is never
        // below 16.
        int capacity = kotlin.collections.MapsKt.mapCapacity(values.length);
        if (capacity < 16) {
            capacity = 16;
        }
        // The LinkedHashMap keeps declaration order; the ids are distinct, so no entry overwrites
        // another.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (KotlinClassKind kotlinClassKind : values) {
            linkedHashMap.put(Integer.valueOf(kotlinClassKind.id), kotlinClassKind);
        }
        BY_ID = linkedHashMap;
    }

    private KotlinClassKind(int i) {
        this.id = i;
    }
}
