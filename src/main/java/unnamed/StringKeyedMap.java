/*
 * HashMap that, in mode 0, answers lookups and removals with a non-String key without searching:
 * false, null or the given default. Value lookups and two-argument remove also refuse non-String
 * values. null counts as acceptable for keys and values, and any other mode behaves like a plain
 * HashMap. put is inherited unchanged, so in mode 0 an entry stored under a non-String key exists
 * but get, containsKey and remove report it missing.
 */
package unnamed;

import java.util.HashMap;

public final class StringKeyedMap extends HashMap {
    public final int mode;

    public StringKeyedMap(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public boolean containsKey(Object key) {
        switch (this.mode) {
            case 0:
                // Example: in mode 0, containsKey(5) is false even after put(5, x), while
                // containsKey(null) does search the map.
                if (key != null && !(key instanceof String)) {
                    return false;
                }
                return super.containsKey((String) key);
            default:
                break;
        }
        return super.containsKey(key);
    }

    public boolean containsValue(Object value) {
        switch (this.mode) {
            case 0:
                if (value != null && !(value instanceof String)) {
                    return false;
                }
                return super.containsValue((String) value);
            default:
                break;
        }
        return super.containsValue(value);
    }

    public Object get(Object key) {
        switch (this.mode) {
            case 0:
                if (key != null && !(key instanceof String)) {
                    return null;
                }
                // The cast needs the value stored under a String key to be a String, or it throws
                // ClassCastException.
                return (String) super.get((String) key);
            default:
                break;
        }
        return super.get(key);
    }

    public Object getOrDefault(Object key, Object defaultValue) {
        switch (this.mode) {
            case 0:
                // A non-String key returns defaultValue unchanged. For a String or null key,
                // defaultValue and any stored value are cast to String, so a non-String one throws
                // ClassCastException.
                boolean keyIsString = false;
                if (key == null || (key instanceof String)) {
                    keyIsString = true;
                }
                if (!keyIsString) {
                    return defaultValue;
                }
                return (String) super.getOrDefault((String) key, (String) defaultValue);
            default:
                break;
        }
        return super.getOrDefault(key, defaultValue);
    }

    public boolean remove(Object key, Object value) {
        switch (this.mode) {
            case 0:
                boolean keyIsString = false;
                // Removal is attempted only when both key and value are String or null; otherwise
                // it returns false.
                boolean valueIsString = true;
                if (key == null || (key instanceof String)) {
                    keyIsString = true;
                }
                if (value != null && !(value instanceof String)) {
                    valueIsString = false;
                }
                if (!keyIsString || !valueIsString) {
                    return false;
                }
                return super.remove((String) key, (String) value);
            default:
                break;
        }
        return super.remove(key, value);
    }

    public Object remove(Object key) {
        switch (this.mode) {
            case 0:
                // A non-String key returns null without touching the map; a value stored under a
                // String key must be a String to pass the cast.
                if (key != null && !(key instanceof String)) {
                    return null;
                }
                return (String) super.remove((String) key);
            default:
                break;
        }
        return super.remove(key);
    }
}
