/*
 * Map entry that keeps its own fixed key and forwards value reads and writes to a wrapped entry.
 */
package unnamed;

import java.util.Map;

public final class DelegatingEntry2 implements Map.Entry {
    public final Object key;
    public final Map.Entry delegate;

    public DelegatingEntry2(Object obj, Map.Entry entry) {
        this.key = obj;
        this.delegate = entry;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // A null value throws NullPointerException here, so the wrapped entry never receives null
        // through this method.
        obj.getClass();
        return this.delegate.setValue(obj);
    }
}
