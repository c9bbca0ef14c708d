/*
 * Collects values under keys and keeps a hash-set builder for each key, which the values are added
 * to. The key map is created on first use. A key gets its builder the first time it arrives with
 * at least one value.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public final class KeyedMultimap extends CodedStateBase {
    /**
     * A null key always throws, and the message lists the values that came with it.
     */
    public final void putAll(Object obj, Object... objArr) {
        Iterable iterable = Arrays.asList(objArr);
        if (obj != null) {
            Iterator iterator = iterable.iterator();
            // An empty value list returns early, so no map and no builder are made for that key.
            if (iterator.hasNext()) {
                LinkedEntryMap map = (LinkedEntryMap) this.builderMap;
                if (map == null) {
                    map = LinkedEntryMap.create();
                    this.builderMap = map;
                }
                CollectionBuilder valuesBuilder = (CollectionBuilder) map.get(obj);
                if (valuesBuilder == null) {
                    boolean isSet = iterable instanceof Set;
                    // The new set starts sized for 4 expected entries, or for the set's size when
                    // the values already form a larger Set.
                    int expectedSize = 4;
                    if (isSet) {
                        expectedSize = Math.max(4, ((Set) iterable).size());
                    }
                    int threshold = SetSizing.threshold;
                    EntryChecks.checkNonnegative(expectedSize, "expectedSize");
                    HashSetBuilder setBuilder = new HashSetBuilder(expectedSize);
                    valuesBuilder = setBuilder;
                    // The hash table length is taken from SetSizing.tableSizeFor applied to the
                    // expected size.
                    setBuilder.hashTable = new Object[SetSizing.tableSizeFor(expectedSize)];
                    // Reads builderMap again and creates it if it is still missing, then stores
                    // the new builder under the key.
                    LinkedEntryMap currentMap = (LinkedEntryMap) this.builderMap;
                    if (currentMap == null) {
                        currentMap = LinkedEntryMap.create();
                        this.builderMap = currentMap;
                    }
                    currentMap.put(obj, valuesBuilder);
                }
                while (iterator.hasNext()) {
                    Object value = iterator.next();
                    // Each value is checked together with its key before it goes into the builder.
                    EntryChecks.checkEntryNotNull(obj, value);
                    valuesBuilder.add(value);
                }
            }
            return;
        }
        Failures.throwNullPointer("null key in entry: null=".concat(CollectionText.describe(iterable)));
    }

    public KeyedMultimap(int i, boolean z) {
        super(i, z);
    }
}
