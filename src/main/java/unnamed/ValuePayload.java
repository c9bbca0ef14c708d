package unnamed;

/**
 * A value that TimedValue4 pairs with its time in microseconds.
 */
public interface ValuePayload {
}
