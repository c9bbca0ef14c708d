/*
 * Null value for scripts: it converts to false, 0.0 and the text null, all instances are equal,
 * and calling any method on it throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class NullValue implements ScriptValue {
    @Override // unnamed.ScriptValue
    public final Boolean asBoolean() {
        return false;
    }

    @Override // unnamed.ScriptValue
    public final Double toDouble() {
        return Double.valueOf(0.0d);
    }

    @Override // unnamed.ScriptValue
    public final ScriptValue copy() {
        // Returns the shared ScriptValue.NULL rather than a new object.
        return ScriptValue.NULL;
    }

    @Override // unnamed.ScriptValue
    public final Iterator iterator() {
        // Returns null rather than an empty iterator, so callers must check before iterating.
        return null;
    }

    @Override // unnamed.ScriptValue
    public final String asString() {
        return "null";
    }

    @Override
    public final boolean equals(Object other) {
        return (other == this) || (other instanceof NullValue);
    }

    @Override
    public final int hashCode() {
        // A constant hash fits equals, which treats every NullValue as equal.
        return 1;
    }

    @Override // unnamed.ScriptValue
    public final ScriptValue invokeMethod(String name, ScopedEnvironment env, ArrayList arguments) {
        throw new IllegalStateException("null has no function ".concat(name));
    }
}
