/*
 * Immutable boolean wrapper whose equality depends only on the value; hashCode maps true to 1 and
 * false to 0, which stays consistent with equals.
 */
package unnamed;

public final class BooleanValue implements QValue {
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof BooleanValue) && this.value == ((BooleanValue) obj).value;
    }

    public final int hashCode() {
        return this.value ? 1 : 0;
    }

    public final String toString() {
        return "QBoolean(value=" + this.value + ")";
    }
}
