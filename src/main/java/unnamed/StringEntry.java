package unnamed;

import java.util.Map;

/**
 * A header entry (CharSequence name and value) seen with String name and value: both are
 * converted once, on first read; setValue writes through to the wrapped entry.
 */
public final class StringEntry implements Map.Entry {
    public final Map.Entry entry;
    public String name;
    public String value;

    public StringEntry(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public Object getKey() {
        if (this.name == null) {
            this.name = this.entry.getKey().toString();
        }
        return this.name;
    }

    @Override
    public Object getValue() {
        if (this.value == null && this.entry.getValue() != null) {
            this.value = this.entry.getValue().toString();
        }
        return this.value;
    }

    @Override
    public Object setValue(Object value) {
        Object old = getValue();
        this.entry.setValue(value);
        this.value = value == null ? null : value.toString();
        return old;
    }

    @Override
    public String toString() {
        return this.entry.toString();
    }
}
