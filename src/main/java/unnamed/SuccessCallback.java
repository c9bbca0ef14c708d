/*
 * A callback with a single method and no arguments, called to signal success.
 */
package unnamed;

public interface SuccessCallback {
  void onSuccess();
}
