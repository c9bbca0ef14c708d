/*
 * Single-method callback that hands one boolean result to its implementer.
 */
package unnamed;

public interface ResultCallback14 {
    void onResult(boolean found);
}
