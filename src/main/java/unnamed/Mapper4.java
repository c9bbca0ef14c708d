/*
 * Declares a single function from one object to another, usable as a lambda target.
 */
package unnamed;

public interface Mapper4 {
    Object apply(Object obj);
}
