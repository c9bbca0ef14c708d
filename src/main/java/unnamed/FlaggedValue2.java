package unnamed;

/**
 * A state value with an associated flag indicating whether it is enabled.
 */
public final class FlaggedValue2 {

    public Object value;
    public boolean enabled;
}
