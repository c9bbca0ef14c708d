/*
 * Contract for values that report whether they are empty and can supply their empty counterpart.
 */
package unnamed;

public interface Emptyable {
    Emptyable getEmpty();

    boolean isEmpty();
}
