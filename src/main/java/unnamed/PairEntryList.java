/*
 * Read-only list view over an EntryMap's parallel key and value lists, pairing both at each index
 * into an immutable entry.
 */
package unnamed;

import java.util.AbstractMap;

public final class PairEntryList extends CborItemFactory {
    public final EntryMap source;

    public PairEntryList(EntryMap entryMap) {
        super(2);
        this.source = entryMap;
    }

    @Override
    public final Object get(int i) {
        CborMapFactory cborMapFactory = this.source.entries;
        return new AbstractMap.SimpleImmutableEntry(cborMapFactory.keys.items.get(i), cborMapFactory.values.get(i));
    }

    @Override
    public final int size() {
        // The size comes from the values list alone.
        return this.source.entries.values.size();
    }
}
