package unnamed;

/**
 * Gives the float used when no value is set.
 */
public interface DefaultFloatSource {
    float defaultFloat();
}
