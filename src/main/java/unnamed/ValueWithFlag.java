/*
 * Pairs a ByteStore with a boolean flag; both fields are final and set only by the constructor.
 */
package unnamed;

public final class ValueWithFlag {
    public final ByteStore value;
    public final boolean enabled;

    public ValueWithFlag(ByteStore value, boolean enabled) {
        super();
        this.value = value;
        this.enabled = enabled;
    }
}
