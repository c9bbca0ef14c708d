/*
 * Single-method callback that delivers one boolean result to its implementer.
 */
package unnamed;

public interface BooleanListener {
    void onResult(boolean z);
}
