package unnamed;

/**
 * Single-method source of a long time value read through millis().
 */
public interface TimeSource {
    long millis();
}
