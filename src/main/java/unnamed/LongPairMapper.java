/*
 * Holds two long values, both -1 from the no-argument constructor, and exposes them as a map with
 * keys 0 and 1.
 */
package unnamed;

import java.util.HashMap;

public final class LongPairMapper extends MapConvertible {
    public long first;
    public long second;

    public LongPairMapper() {
        this.first = -1L;
        this.second = -1L;
    }

    @Override
    public final HashMap toMap() {
        HashMap map = new HashMap<>();
        map.put(0, this.first);
        map.put(1, this.second);
        return map;
    }

    /**
     * This constructor leaves both fields at Java's default of 0 instead of -1.
     */
    public LongPairMapper(int i) {
    }
}
