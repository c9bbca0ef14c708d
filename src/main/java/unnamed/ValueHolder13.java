package unnamed;

/**
 * Immutable holder for one Callback2, fixed at construction.
 */
public final class ValueHolder13 {
    public final Callback2 value;

    public ValueHolder13(final Callback2 value) {
        this.value = value;
    }
}
