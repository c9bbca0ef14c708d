/*
 * Callback for a load that reports either a failure or a result string.
 */
package unnamed;

public interface LoadCallback {

    void onFailure3();

    void onSuccess(final String result);
}
