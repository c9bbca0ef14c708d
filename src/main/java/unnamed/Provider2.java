/*
 * Declares a get and set pair over an untyped Object value.
 */
package unnamed;

public interface Provider2 {
    Object get();

    void set(Object obj);
}
