package unnamed;

import java.util.ArrayList;

/**
 * Supplier that groups the source's entries by key into an {@link EntryMap}.
 */
public final class EntryMapProvider implements ResultSupplier
{
    public final ChunkOffsetIndex source;

    public EntryMapProvider(ChunkOffsetIndex source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        ArrayList<IndexedEntry> items = this.source.items;
        // Initialize a hash map with starting capacity the size of the input.
        ViewGraph graph = new ViewGraph(items.size());
        for (IndexedEntry entry : items) {
            Object key = entry;
            // The group key is IndexKey(index, value) when the value is present and the index
            // alone otherwise. Entries with the same index but different values land in different
            // groups.
            Object keyName = entry.value != null ? new IndexKey(entry.index, entry.value) : (Object) entry.index;
            // A negative result means the key is absent and ~slot is where to insert it. For
            // example, -3 gives slot 2.
            int slot = graph.indexOf(keyName);
            boolean isNewKey = slot < 0;
            Object existingValue = isNewKey ? null : graph.values[slot];
            // Entries sharing a key are collected into a list
            if (existingValue != null) {
                if (existingValue instanceof ObjectList) {
                    ((ObjectList) existingValue).add(entry);
                    key = (ObjectList) existingValue;
                } else {
                    Object[] emptyArray = ObjectArrays.EMPTY;
                    // Create a new list and add the first 2 values
                    ObjectList list = new ObjectList(2);
                    list.add(existingValue);
                    list.add(entry);
                    key = list;
                }
            }
            if (isNewKey) {
                // add new value in the map
                graph.keys[~slot] = keyName;
                graph.values[~slot] = key;
            } else {// replace the value stored at 'slot'
                graph.values[slot] = key;
            }
        }
        return new EntryMap(graph);
    }
}
