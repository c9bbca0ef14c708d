/*
 * Collects elements into a storage keyed by an integer, which the shared static typeIndexer
 * derives from each element's runtime Kotlin class. The storage grows in stages: from the empty
 * list, to a single-entry list, and then to an array-backed list once a second distinct key
 * arrives. Iteration and isEmpty both read whatever storage the constructor left behind.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import java.util.List;

public final class ItemCollection3 implements Iterable<CollectionElement>, KMappedMarker {

    public static final AppDataManager typeIndexer = new AppDataManager();
    public ItemList2 storage = EmptyItemList.INSTANCE;
    public static final ItemCollection3 EMPTY;

    public ItemCollection3(List<? extends CollectionElement> elements) {
        for (CollectionElement element : elements) {
            // The key comes from the element's own class, so elements of the same class
            // share a key.
            int index =typeIndexer.getOrComputeInt(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(element.getClass()));
            int size = storage.size();
            if (size != 0) {
                if (size == 1) {
                    final SingleItemList oneItemStorage = (SingleItemList) storage;
                    // If the single stored key matches, a fresh single-entry list replaces the old
                    // one. While only one key has been seen, the last element of that key is the
                    // one kept.
                    if (oneItemStorage.index == index) {
                        storage = new SingleItemList(index, element);
                        continue;
                    }
                    // switch from single-item storage to array-backed storage
                    ArrayItemList arrayStorage = new ArrayItemList();
                    // The array starts with room for 20 entries and an empty count before any
                    // entry is added.
                    arrayStorage.items = new Object[20];
                    arrayStorage.count = 0;
                    storage = arrayStorage;
                    arrayStorage.copyTo(oneItemStorage.index, oneItemStorage.value);
                }
                storage.copyTo(index, element);
            } else {
                storage = new SingleItemList(index, element);
            }
        }
    }

    public final boolean isEmpty() {
        return storage.size() == 0;
    }

    @Override
    public final Iterator<CollectionElement> iterator() {
        return storage.iterator();
    }

    static {
        // Built from an empty list, so the loop never runs, storage stays EmptyItemList.INSTANCE,
        // and isEmpty returns true.
        EMPTY = new ItemCollection3(EmptyList.INSTANCE);
    }

}
