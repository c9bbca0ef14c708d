/*
 * Declares string lookup, generic lookup and a value-then-key setter for keyed values.
 */
package unnamed;

public interface KeyValueStore {
    String getString(String key);

    void setValue(Object value, String key);

    Object get(String key);
}
