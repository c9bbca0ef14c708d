/*
 * Interface that exposes a single element count through size().
 */
package unnamed;

public interface CountProvider {
    int size();
}
