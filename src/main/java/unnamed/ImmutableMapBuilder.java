/*
 * Collects key-value pairs in one flat array, key at 2*i and value at 2*i+1, and builds a
 * ChannelMap from the first size pairs. A deferred key error, present before or set during
 * ChannelMap.create, is thrown instead of returning the map.
 */
package unnamed;

import java.util.Arrays;

public final class ImmutableMapBuilder {
    public PendingKeyError deferredError;
    public Object[] entries;
    public int size;

    public ImmutableMapBuilder() {
        this(4);
    }

    public ImmutableMapBuilder(int i) {
        this.entries = new Object[i + i];
        this.size = 0;
    }

    public final ChannelMap build() {
        PendingKeyError error = this.deferredError;
        if (error == null) {
            ChannelMap map = ChannelMap.create(this.size, this.entries, this);
            PendingKeyError error2 = this.deferredError;
            if (error2 == null) {
                return map;
            }
            throw error2.toException();
        }
        throw error.toException();
    }

    public final void put(Object obj, Object obj2) {
        // Grows when the next pair will not fit: the default capacity 4 gives 8 slots, so the
        // fifth put needs 10 and triggers growth.
        int i = (this.size + 1) * 2;
        Object[] objArr = this.entries;
        int length = objArr.length;
        if (i > length) {
            this.entries = Arrays.copyOf(objArr, ArrayCapacities.growCapacity(length, i));
        }
        MapHelper.checkEntryNotNull(obj, obj2);
        Object[] objArr2 = this.entries;
        int i2 = this.size;
        int i3 = i2 + i2;
        objArr2[i3] = obj;
        objArr2[i3 + 1] = obj2;
        this.size = i2 + 1;
    }
}
