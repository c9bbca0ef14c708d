/*
 * Wraps a string value and reports the same constant type code for every instance.
 */
package unnamed;

public final class FixedTypeValue implements TypedEntry {
    public final String value;

    public FixedTypeValue(String value) {
        this.value = value;
    }

    @Override
    public final int getType() {
        return 1852994675;
    }
}
