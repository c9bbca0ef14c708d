/*
 * Stores NamedTypeKey-to-value pairs in one growable array in insertion order and finds keys by
 * linear scan. put either updates an existing pair in place or appends a new one; the positional
 * getters and toString walk the pairs by index.
 */
package unnamed;

import java.util.Arrays;

// Keys and values are stored interleaved: the key at 2 * i, its value at 2 * i + 1.
public final class MetadataMap extends StringUtils {

    public Object[] entries = new Object[8];
    public int size;

    public final void put(NamedTypeKey key, Object value) {
        // Repeatable keys are always appended instead of replacing an earlier entry.
        int idx = !key.repeatable ? indexOf(key) : -1;
        if (idx != -1) entries[2 * idx + 1] = value;
        else {
            // Capacity doubles when the next pair won't fit: 8 slots hold 4 pairs, so the fifth
            // new key sees 2 * 5 = 10 > 8 and the array grows to 16.
            if (2 * (size + 1) > entries.length)
                entries = Arrays.copyOf(entries, entries.length * 2);

            entries[2 * size] = key;
            entries[2 * size + 1] = value;
            size += 1;
        }
    }

    public final int indexOf(NamedTypeKey key) {
        // Returns the first match, so for a repeatable key stored several times only its earliest
        // value is reachable by key.
        for (int i = 0; i < size; i += 1)
            if (entries[2 * i].equals(key)) return i;
        return -1;
    }

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final NamedTypeKey getKey(int i) {
        if (i < size) return (NamedTypeKey) entries[2 * i];
        IndexChecks.throwIndexOutOfBounds();
        return null;
    }

    @Override
    public final Object getValue(int i) {
        if (i < size) return entries[2 * i + 1];
        IndexChecks.throwIndexOutOfBounds();
        return null;
    }

    @Override
    public final Object get(NamedTypeKey key) {
        int idx = indexOf(key);
        // A missing key yields null; a found value is passed through key.type.cast before being
        // returned.
        return idx != -1 ? key.type.cast(entries[2 * idx + 1]) : null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Metadata{");
        for (int i = 0; i < size; i += 1)
            sb.append(" '")
                    .append(getKey(i))
                    .append("': ")
                    .append(getValue(i));
        return sb.append(" }").toString();
    }
}
