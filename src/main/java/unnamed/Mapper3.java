package unnamed;

/**
 * Maps one input value to a Future2 result.
 */
public interface Mapper3 {
    Future2 map(Object value);
}
