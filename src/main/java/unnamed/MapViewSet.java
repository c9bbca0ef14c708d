/*
 * Presents the entries of one of several map types as a Set, chosen by kind: 0 is IndexedMap, 1 is
 * OrderedTreeMap, 2 is SegmentTable and 3 is CompactMap. Each operation either calls the backing
 * map's own lookup, removal or counting, or falls back to AbstractSet behaviour built on
 * iterator() and size(). Removal and clear for kinds 1 and 2 act directly on the backing map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapViewSet extends AbstractSet {
    /**
     * Selects the backing map type; the map passed in must be of that type, or the casts in each
     * method fail.
     */
    public final int kind;
    public final Map map;

    public MapViewSet(int i, Map map) {
        this.kind = i;
        this.map = map;
    }

    @Override
    public void clear() {
        switch (this.kind) {
            case 1:
                ((OrderedTreeMap) this.map).clear();
                return;
            case 2:
                ((SegmentTable) this.map).clear();
                return;
            default:
                // AbstractSet's clear removes entries one at a time through this view's iterator,
                // so kinds 0 and 3 rely on their iterators supporting remove.
                super.clear();
                return;
        }
    }

    @Override
    public boolean contains(Object obj) {
        boolean z;
        TreeNode4 node;
        Object obj2;
        switch (this.kind) {
            case 1:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                OrderedTreeMap treeMap = (OrderedTreeMap) this.map;
                Map.Entry<Object, Object> entry = (Map.Entry) obj;
                Object key = entry.getKey();
                TreeNode4 found;
                // A null key, or a key the tree cannot compare, yields no node, so the entry
                // counts as absent instead of throwing.
                if (key != null) {
                    try {
                        found = treeMap.find(key, false);
                    } catch (ClassCastException e) {
                        found = null;
                    }
                } else {
                    found = null;
                }
                if (found != null) {
                    obj2 = found.value;
                } else {
                    obj2 = null;
                }
                Object value = entry.getValue();
                // Values compare by reference first and then by equals, so a found node with a
                // null value matches an entry whose value is null. A missing key never matches,
                // because node stays null.
                if (obj2 == value || (obj2 != null && obj2.equals(value))) {
                    node = found;
                } else {
                    node = null;
                }
                if (node != null) {
                    return true;
                }
                return false;
            case 2:
                SegmentTable table = (SegmentTable) this.map;
                if (obj instanceof Map.Entry) {
                    Map.Entry entry2 = (Map.Entry) obj;
                    Object key2 = entry2.getKey();
                    if (key2 != null) {
                        // Only a non-null stored value can match, so an entry with a null value is
                        // never contained for kind 2.
                        Object stored = table.get(key2);
                        if (stored != null) {
                            table.equivalence.getClass();
                            Object value2 = entry2.getValue();
                            if (value2 == stored) {
                                z = true;
                            } else if (value2 != null) {
                                z = value2.equals(stored);
                            } else {
                                z = false;
                            }
                            if (z) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            case 3:
                // Kind 3 casts without an instanceof check, so an argument that is not an entry
                // throws ClassCastException.
                Object key3 = ((Map.Entry) obj).getKey();
                CompactMap compactMap = (CompactMap) this.map;
                Object stored3 = compactMap.get(key3);
                Object value3 = ((Map.Entry) obj).getValue();
                // A null stored value matches only a null entry value whose key is present;
                // containsKey tells that case apart from an absent key. For example, an absent key
                // with a null value gives false.
                if (stored3 != null
                        ? stored3.equals(value3)
                        : value3 == null && compactMap.containsKey(key3)) {
                    return true;
                }
                return false;
            default:
                return super.contains(obj);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            // Other kinds fall back to AbstractCollection, which tests size() == 0.
            case 2:
                return ((SegmentTable) this.map).isEmpty();
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new IndexedMapIterator((IndexedMap) this.map);
            case 1:
                return new ScrollableChildNode((OrderedTreeMap) this.map);
            case 2:
                return new SegmentTableIterator((SegmentTable) this.map);
            default:
                CompactMap compactMap = (CompactMap) this.map;
                // ensureReady is called before iterating, just as size calls it before reading
                // count.
                compactMap.ensureReady();
                return new CompactMapIterator(compactMap, 1);
        }
    }

    @Override
    public boolean remove(Object obj) {
        switch (this.kind) {
            case 1:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                OrderedTreeMap treeMap = (OrderedTreeMap) this.map;
                Map.Entry<Object, Object> entry = (Map.Entry) obj;
                Object key = entry.getKey();
                TreeNode4 found;
                if (key != null) {
                    try {
                        found = treeMap.find(key, false);
                    } catch (ClassCastException e) {
                        found = null;
                    }
                } else {
                    found = null;
                }
                if (found != null) {
                    obj = found.value;
                } else {
                    obj = null;
                }
                Object value = entry.getValue();
                if (obj == value || (obj != null && obj.equals(value))) {
                    // The node is removed only when both key and value match. A key that matches
                    // with a different value leaves the tree unchanged and returns false.
                    if (found != null) {
                        treeMap.removeNode(found, true);
                    } else {
                        return false;
                    }
                } else {
                    found = null;
                }
                if (found != null) {
                    return true;
                }
                return false;
            case 2:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry2 = (Map.Entry) obj;
                    Object key2 = entry2.getKey();
                    // Uses the map's two-argument remove, so the mapping is removed only if the
                    // key still maps to the given value.
                    if (key2 != null && ((SegmentTable) this.map).remove(key2, entry2.getValue())) {
                        return true;
                    }
                }
                return false;
            default:
                // Kinds 0 and 3 remove through AbstractCollection, which scans the iterator for an
                // equal element and removes it there.
                return super.remove(obj);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 read the map's count field directly instead of iterating.
                return ((IndexedMap) this.map).count;
            case 1:
                return ((OrderedTreeMap) this.map).count;
            case 2:
                return ((SegmentTable) this.map).size();
            default:
                CompactMap compactMap = (CompactMap) this.map;
                compactMap.ensureReady();
                return compactMap.count;
        }
    }
}
