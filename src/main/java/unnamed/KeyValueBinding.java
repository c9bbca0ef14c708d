/*
 * Binds one key to a KeyValueStore so that every read and write through ValueHolder targets that
 * key; getName returns the store's string for the key.
 */
package unnamed;

public final class KeyValueBinding implements ValueHolder {
    public final KeyValueStore store;
    public final String key;

    public KeyValueBinding(String key, KeyValueStore store) {
        this.store = store;
        this.key = key;
    }

    @Override
    public final void setValue(Object value) {
        store.setValue(value, key);
    }

    @Override
    public final String getName() {
        return store.getString(key);
    }

    @Override
    public final Object get() {
        return store.get(key);
    }
}
