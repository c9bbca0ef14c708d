/*
 * Factory contract with one method that yields an object.
 */
package unnamed;

public interface ObjectFactory {
    Object construct();
}
