/*
 * Presents one of four map-like structures as a Set, with kind choosing how each operation reaches
 * the backing object: 0 a CompactHashMap, 1 a NodeList, 2 a FrozenArrayMap, 3 a SortedNodeMap.
 * Each method switches on kind and casts backingMap to match. Kinds without a dedicated branch
 * fall back to AbstractSet behaviour, which works through iterator() and size(). The view holds a
 * reference to the backing map rather than a copy, so it reads that map's current contents on
 * every call.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class EntrySetView extends AbstractSet
{
    /**
     * Must match the runtime type of backingMap, or the casts in the methods below throw
     * ClassCastException.
     */
    public final int kind;
    public final Map backingMap;
    
    public EntrySetView(final int kind, final Map backingMap) {
        super();
        this.kind = kind;
        this.backingMap = backingMap;
    }
    
    public final void clear() {
        switch (this.kind) {
            // Kinds 1 and 2 clear through AbstractCollection, which removes elements one at a time
            // through the iterator.
            default: {
                super.clear();
                return;
            }
            case 3: {
                ((SortedNodeMap)this.backingMap).clear();
                return;
            }
            case 0: {
                ((CompactHashMap)this.backingMap).clear();
            }
        }
    }
    
    public final boolean contains(final Object o) {
        final int kind = this.kind;
        final boolean b = true;
        switch (kind) {
            default: {
                // Kind 1 and any unlisted kind scan the iterator and compare each element with
                // equals.
                return super.contains(o);
            }
            case 3: {
                if (!(o instanceof Map.Entry)) {
                    break;
                }
                final SortedNodeMap nodeMap = (SortedNodeMap)this.backingMap;
                final Map.Entry entry = (Map.Entry)o;
                final Object key = entry.getKey();
                SortedNode node = null;
                // A null key is never looked up, so an entry with a null key is reported absent. A
                // key that find cannot compare throws ClassCastException, which is also treated as
                // absent.
                if (key != null) {
                    try {
                        node = nodeMap.find(key, false);
                    }
                    catch (ClassCastException ex) {
                        node = null;
                    }
                }
                // The entry matches only if its key has a node and the values are equal, with null
                // equal to null. A present key with a different value gives false.
                if (node != null && Objects.equals(node.value, entry.getValue())) {
                    return b;
                }
                break;
            }
            case 2: {
                final Map.Entry entry2 = (Map.Entry)o;
                final Object key2 = entry2.getKey();
                final Object value2 = ((FrozenArrayMap)this.backingMap).get(key2);
                // A null lookup result is ambiguous, so containsKey separates an absent key from
                // one mapped to null. An entry (k, null) counts only if k is present.
                if (value2 != null) {
                    return value2.equals(entry2.getValue());
                }
                return entry2.getValue() == null && ((FrozenArrayMap)this.backingMap).containsKey(key2);
            }
            case 0: {
                // Kind 0 behaves as a key set: the argument itself is tested as a key, not
                // unpacked as an entry.
                return ((CompactHashMap)this.backingMap).containsKey(o);
            }
        }
        return false;
    }
    
    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            default: {
                // Covers kind 3 and every kind not listed below.
                return new SortedNodeIterator((SortedNodeMap)this.backingMap, 0);
            }
            case 2: {
                return new IndexedArrayIterator((FrozenArrayMap)this.backingMap);
            }
            case 1: {
                return new NodeListIterator((NodeList)this.backingMap);
            }
            case 0: {
                final CompactHashMap compactHashMap = (CompactHashMap)this.backingMap;
                final Map backingMap = compactHashMap.backingMap();
                Iterator iterator;
                // When backingMap() returns a map, the keys come from that map's key set. When it
                // returns null, ArrayAccessAdapter walks compactHashMap itself.
                if (backingMap != null) {
                    iterator = backingMap.keySet().iterator();
                }
                else {
                    iterator = new ArrayAccessAdapter(compactHashMap);
                }
                return iterator;
            }
        }
    }
    
    public final boolean remove(final Object o) {
        switch (this.kind) {
            default: {
                return super.remove(o);
            }
            case 3: {
                if (!(o instanceof Map.Entry)) {
                    break;
                }
                final SortedNodeMap nodeMap = (SortedNodeMap)this.backingMap;
                final Map.Entry entry = (Map.Entry)o;
                SortedNode node = null;
                final Object key = entry.getKey();
                if (key != null) {
                    try {
                        node = nodeMap.find(key, false);
                    }
                    catch (ClassCastException ex) {
                        node = null;
                    }
                }
                // Removes only when the value also matches, so remove((k, other)) leaves k mapped.
                if (node != null && Objects.equals(node.value, entry.getValue())) {
                    nodeMap.removeNode(node, true);
                    return true;
                }
                break;
            }
            case 0: {
                final CompactHashMap compactHashMap = (CompactHashMap)this.backingMap;
                final Map backingMap = compactHashMap.backingMap();
                // Without a delegate map, removeEntry signals a miss by returning the NOT_FOUND
                // sentinel, which becomes false here.
                return backingMap != null ? backingMap.keySet().remove(o) : (compactHashMap.removeEntry(o) != CompactHashMap.NOT_FOUND);
            }
        }
        return false;
    }
    
    public final int size() {
        switch (this.kind) {
            default: {
                // Reads the size field directly, so no iteration is needed.
                return ((SortedNodeMap)this.backingMap).size;
            }
            case 2: {
                return ((FrozenArrayMap)this.backingMap).size;
            }
            case 1: {
                return ((NodeList)this.backingMap).size;
            }
            case 0: {
                return ((CompactHashMap)this.backingMap).size();
            }
        }
    }
}
