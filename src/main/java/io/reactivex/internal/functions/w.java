/*
 * BiConsumer that groups values into a map of collections: c picks the key, a builds the
 * collection for a new key, and b picks the element stored.
 */
package io.reactivex.internal.functions;

import java.util.Collection;
import java.util.Map;

public final class w implements io.reactivex.functions.BiConsumer {
    public final io.reactivex.functions.Function a;
    public final io.reactivex.functions.Function b;
    public final io.reactivex.functions.Function c;
    public w(io.reactivex.functions.Function collectionFactory, io.reactivex.functions.Function valueSelector, io.reactivex.functions.Function keySelector) {
        this.a = collectionFactory;
        this.b = valueSelector;
        this.c = keySelector;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws Exception {
        Map map = (Map) obj;
        Object key = this.c.apply(obj2);
        Collection collection = (Collection) map.get(key);
        // Example: with a string-length key selector, "ab" creates the collection for key 2 and
        // "cd" is then appended, giving {2: [ab, cd]}.
        if (collection == null) {
            collection = (Collection) this.a.apply(key);
            map.put(key, collection);
        }
        collection.add(this.b.apply(obj2));
    }
}
