/*
 * Single-method interface for releasing whatever an implementation holds.
 */
package unnamed;

public interface Disposable3 {
    void dispose();
}
