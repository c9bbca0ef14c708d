/*
 * A lightweight Error identified by an ErrorKey built from its string. Errors are ordered by
 * comparing their keys and are equal only to themselves.
 */
package unnamed;

public final class KeyedError extends Error implements SortableItem {
    public static final ConstantPool POOL = new ConstantPool(4);
    public final ErrorKey key;

    @Override
    public final int compareTo(Object obj) {
        KeyedError obj2 = (KeyedError) obj;
        if (this == obj2) {
            return 0;
        }
        return this.key.compare(obj2.key);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj;
    }

    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }

    @Override // java.lang.Throwable
    public final Throwable initCause(Throwable th) {
        // The argument is ignored, so the cause is never set.
        return this;
    }

    @Override
    public final String toString() {
        return this.key.value;
    }

    public KeyedError(String str) {
        this.key = new ErrorKey(str);
    }
}
