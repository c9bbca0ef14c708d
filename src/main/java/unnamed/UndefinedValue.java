/*
 * Represents the script's undefined value: it converts to the string undefined, to false and to
 * NaN, and calling any method on it fails.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements ScriptValue {
    @Override
    public final String asString() {
        return "undefined";
    }

    @Override
    public final Boolean asBoolean() {
        return false;
    }

    @Override
    public final Double toDouble() {
        return Double.NaN;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Every UndefinedValue instance counts as equal to every other.
        return obj instanceof UndefinedValue;
    }

    @Override
    public final ScriptValue invokeMethod(String str, ScopedEnvironment scopedEnvironment, ArrayList arrayList) {
        throw new IllegalStateException("Undefined has no function ".concat(str));
    }

    @Override
    public final Iterator iterator() {
        // Returns null rather than an empty iterator, so callers must check before looping.
        return null;
    }

    @Override
    public final ScriptValue copy() {
        return UNDEFINED;
    }
}
