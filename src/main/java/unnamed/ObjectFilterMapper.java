package unnamed;

/**
 * A two-step contract: matches tests a key, and apply maps it.
 */
public interface ObjectFilterMapper {
    boolean matches(Object key);

    Object apply(Object key);
}
