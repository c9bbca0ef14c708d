/*
 * Hash-map key that combines a type code, a start/end pair and a byte array, where equality
 * compares array contents.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey {
    public final int end;
    public final int start;
    /**
     * The array is stored as given, so changing it later changes equals and hashCode.
     */
    public final byte[] data;
    public final int type;

    public ByteArrayKey(int type, int start, int end, byte[] bytes) {
        this.type = type;
        this.data = bytes;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;

        Class<?> cls = obj.getClass();
        if (ByteArrayKey.class != cls) {
            return false;
        }

        ByteArrayKey other = (ByteArrayKey) obj;
        return ((((this.type == other.type && this.start == other.start) && this.end == other.end) && Arrays.equals(this.data, other.data)));
    }

    @Override
    public final int hashCode() {
        // Combines type, array content hash, start and end in that order, multiplying by 31 at
        // each step.
        int type = this.type * 31;
        return ((((type + Arrays.hashCode(this.data)) * 31) + this.start) * 31) + this.end;
    }
}
