/*
 * A single key-value node of a hash-indexed tree, where put returns a new node and leaves this one
 * unchanged.
 */
package unnamed;

public final class LeafNode implements IndexedCollection {
    public final Object key;
    public final Object value;

    public LeafNode(Object obj, Object obj2) {
        this.key = obj;
        this.value = obj2;
    }

    @Override // unnamed.IndexedCollection
    public final IndexedCollection put(int i, int i2, Object obj, Object obj2) {
        Object obj3 = this.key;
        int hashCode = obj3.hashCode();
        if (hashCode != i) {
            IndexedCollection leafNode = new LeafNode(obj, obj2);
            return CompressedIndex.merge(leafNode, i, this, hashCode, i2);
        } else if (obj3 == obj) {
            return new LeafNode(obj, obj2);
        } else {
            return new CollisionNode(new Object[]{obj3, obj}, new Object[]{this.value, obj2});
        }
    }

    @Override // unnamed.IndexedCollection
    public final Object get(int i, int i2, Object obj) {
        // Matches by reference only; the hash arguments are not used.
        if (this.key == obj) {
            return this.value;
        }
        return null;
    }

    @Override // unnamed.IndexedCollection
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return String.format("Leaf(key=%s value=%s)", this.key, this.value);
    }
}
