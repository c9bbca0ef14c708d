/*
 * Declares a single accessor, getValue, that returns an an5.
 */
package unnamed;

public interface Holder6 {
    an5 getValue();
}
