package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A control-flow signal of the script interpreter (ScriptValue.CONTINUE, BREAK and RETURN): it
 * carries only its keyword. It is not a data value: it converts to NaN, false and its keyword,
 * and has no functions.
 */
public final class ControlValue implements ScriptValue {
    public final String keyword;

    public ControlValue(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public final String asString() {
        return this.keyword;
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
    public final ScriptValue copy() {
        // Control values carry no state, so the same instance is returned.
        return this;
    }

    @Override
    public final Iterator iterator() {
        return null;
    }

    @Override
    public final ScriptValue invokeMethod(String name, ScopedEnvironment environment, ArrayList arguments) {
        throw new IllegalStateException("Control does not have functions");
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return other instanceof ControlValue && this.keyword.equals(((ControlValue) other).keyword);
    }

    @Override
    public final int hashCode() {
        return this.keyword.hashCode();
    }

    @Override
    public final String toString() {
        return this.keyword;
    }
}
