/*
 * Immutable context stored as a flat array of alternating key and value slots, so entry n has its
 * key at 2n and its value at 2n+1. Keys are compared by identity. with returns a new context
 * rather than changing this one, so existing holders never see a change.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayContext {
    public static final ArrayContext EMPTY = new ArrayContext(new Object[0]);
    public final Object[] entries;

    public ArrayContext(Object[] objArr) {
        this.entries = objArr;
    }

    /**
     * Falls back to the shared empty context when the holder's storage has no current context.
     */
    public static ArrayContext current() {
        ArrayContext current = ContextHolder.storage.current();
        if (current != null) {
            return current;
        }
        ContextHolder.storage.getClass();
        return EMPTY;
    }

    /**
     * Scans only the key slots, stepping by two, and returns null both for an absent key and for a
     * key mapped to null.
     */
    public final Object get(ContextKey key) {
        int i = 0;
        while (true) {
            Object[] o = this.entries;
            if (i >= o.length) {
                return null;
            }
            if (o[i] == key) {
                return o[i + 1];
            }
            i += 2;
        }
    }

    /**
     * Three outcomes: the same key with the same value returns this; the same key with another
     * value clones the array and replaces that slot; an unseen key appends a pair, e.g. four slots
     * grow to six.
     */
    public final ArrayContext with(ContextKey key, ScopedValue value) {
        int i = 0;
        while (true) {
            Object[] objArr = this.entries;
            if (i >= objArr.length) {
                Object[] copyOf = Arrays.copyOf(objArr, objArr.length + 2);
                copyOf[copyOf.length - 2] = key;
                copyOf[copyOf.length - 1] = value;
                return new ArrayContext(copyOf);
            } else if (objArr[i] != key) {
                i += 2;
            } else if (objArr[i + 1] == value) {
                return this;
            } else {
                objArr = (Object[]) objArr.clone();
                objArr[i + 1] = value;
                return new ArrayContext(objArr);
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("{");
        int i = 0;
        while (true) {
            Object[] objArr = this.entries;
            if (i >= objArr.length) {
                break;
            }
            stringBuilder.append(objArr[i]);
            stringBuilder.append('=');
            stringBuilder.append(objArr[i + 1]);
            stringBuilder.append(", ");
            i += 2;
        }
        if (stringBuilder.length() > 1) {
            stringBuilder.setLength(stringBuilder.length() - 2);
        }
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
