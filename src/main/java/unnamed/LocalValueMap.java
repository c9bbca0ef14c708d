/*
 * Persistent map from local keys to value holders, backed by a hash trie. put never changes the
 * receiver: it returns either this map or a new map on the updated trie, with the count adjusted
 * by the update's size delta. Lookups first check the key or value type and answer false, null or
 * the caller's default for foreign types, instead of casting.
 */
package unnamed;

public final class LocalValueMap extends MapHolder implements LocalValueLookup {
    /**
     * Shared empty map, built on the empty trie node with a count of zero.
     */
    public static final LocalValueMap EMPTY = new LocalValueMap(MapTrieNode.EMPTY, 0);

    public LocalValueMap(MapTrieNode mapTrieNode, int i) {
        super(mapTrieNode, i);
    }

    /**
     * Returns a builder seeded from this map, with its entry-set view pointed at this map;
     * valueIterator builds exactly the same thing.
     */
    @Override
    public final MapBuilder keyIterator() {
        LocalValueMapBuilder localValueMapBuilder = new LocalValueMapBuilder(this);
        localValueMapBuilder.entrySetView = this;
        return localValueMapBuilder;
    }

    @Override
    public final MapBuilder valueIterator() {
        LocalValueMapBuilder localValueMapBuilder = new LocalValueMapBuilder(this);
        localValueMapBuilder.entrySetView = this;
        return localValueMapBuilder;
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (!(obj instanceof LocalKey)) {
            return false;
        }
        return super.containsKey((LocalKey) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof LocalValueHolder)) {
            return false;
        }
        return super.containsValue((LocalValueHolder) obj);
    }

    public final LocalValueMap put(LocalKey localKey, LocalValueHolder localValueHolder) {
        // The key's hash selects the key's path through the trie.
        int hashCode = localKey.hashCode();
        NodeUpdate update = this.root.put(hashCode, 0, localKey, localValueHolder);
        // A null update means the trie did not change, so the same instance is returned and
        // nothing is allocated.
        if (update == null) {
            return this;
        }
        // Example: a map of count 3 whose update reports sizeDelta 1 yields a new map of count 4.
        return new LocalValueMap((MapTrieNode) update.node, this.count + update.sizeDelta);
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof LocalKey)) {
            return null;
        }
        return (LocalValueHolder) super.get((LocalKey) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        // A non-LocalKey key returns the caller's default directly, without consulting the trie.
        if (!(obj instanceof LocalKey)) {
            return obj2;
        }
        return (LocalValueHolder) super.getOrDefault((LocalKey) obj, (LocalValueHolder) obj2);
    }
}
