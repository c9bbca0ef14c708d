package unnamed;

/**
 * Holds a {@link SpannedBuilder} reference.
 */
public final class ValueHolder11 {

    public final SpannedBuilder builder;

    public ValueHolder11(SpannedBuilder builder) {
        this.builder = builder;
    }
}
