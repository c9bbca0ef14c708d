package unnamed;

/**
 * A state value with an associated flag indicating whether it is enabled.
 */
public final class FlaggedValue2 {

    public HeldValue value;
    public boolean enabled;
}
