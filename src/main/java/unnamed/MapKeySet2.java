/*
 * Key view of an IndexedBiMap: elements come from its keys array by index, contains delegates to
 * containsKey, and remove locates the entry by key hash, then removes it passing both the key hash
 * and the hash of its value.
 */
package unnamed;

public final class MapKeySet2 extends MapView {
    public final IndexedBiMap this$0;

    public MapKeySet2(IndexedBiMap biMap) {
        super(biMap);
        this.this$0 = biMap;
    }

    @Override
    public final Object elementAt(int i) {
        return this.this$0.keys[i];
    }

    @Override
    public final boolean contains(Object obj) {
        return this.this$0.containsKey(obj);
    }

    @Override
    public final boolean remove(Object obj) {
        int hashOf = CommonUtils2.hashOf(obj);
        IndexedBiMap biMap = this.this$0;
        int q = biMap.findEntryByKey(hashOf, obj);
        if (q == -1) {
            return false;
        }
        biMap.removeEntry(q, hashOf, CommonUtils2.hashOf(biMap.values[q]));
        return true;
    }
}
