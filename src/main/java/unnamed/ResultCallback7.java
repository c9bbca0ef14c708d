/*
 * Callback with one method for a successful result and one for the Throwable of a failure.
 */
package unnamed;

public interface ResultCallback7 {
    void onSuccess(Object result);
    void onFailure(Throwable error);
}
