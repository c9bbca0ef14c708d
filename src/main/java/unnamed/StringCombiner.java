/*
 * Single method that combines a suffix with an existing string into one result.
 */
package unnamed;

public interface StringCombiner {
    String combine(String suffix, String existing);
}
