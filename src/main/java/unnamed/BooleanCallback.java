/*
 * Callback interface that receives a single boolean result from its caller.
 */
package unnamed;

public interface BooleanCallback {
    void onResult(boolean value);
}
