/*
 * Typed wrapper over a trie map builder. Each lookup checks for MapKey before casting, so a
 * foreign key yields false or null instead of ClassCastException. build caches the last TrieMap in
 * entrySetView and returns it again while the root is unchanged.
 */
package unnamed;

import com.google.android.datatransport.runtime.dagger.MapKey;

public final class TypedTrieMapBuilder extends TrieMapBuilder {
    public TrieMap entrySetView;

    public TypedTrieMapBuilder(BaseTrieMap map) {
        super(map);
    }

    @Override
    public final boolean containsKey(Object obj) {
        return (obj instanceof MapKey) && super.containsKey((MapKey) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        return (obj instanceof MapValue) && super.containsValue((MapValue) obj);
    }

    @Override
    public final BaseTrieMap buildSnapshot() {
        // Delegates to build, so snapshots share the same cache and reuse rule.
        return build();
    }

    @Override
    public final Object get(Object obj) {
        if (obj instanceof MapKey) {
            return (MapValue) super.get((MapKey) obj);
        }
        return null;
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        // A non-MapKey returns the default untouched. With a MapKey the default is cast to
        // MapValue, so a default of any other type throws ClassCastException.
        return !(obj instanceof MapKey) ? obj2 : super.getOrDefault((MapKey) obj, (MapValue) obj2);
    }

    @Override
    public final TrieMap build() {
        TrieNode currentRoot = this.root;
        TrieMap map = this.entrySetView;
        // Rebuild only when the root changed since the last snapshot
        if (currentRoot != map.node) {
            // A fresh ownership object is installed before a new TrieMap is made from the current
            // root and size.
            this.ownership = new AttestationListener(3);
            map = new TrieMap(this.root, size);
        }
        this.entrySetView = map;
        return map;
    }

    @Override
    public final Object remove(Object obj) {
        if (obj instanceof MapKey) {
            return (MapValue) super.remove((MapKey) obj);
        }
        return null;
    }
}
