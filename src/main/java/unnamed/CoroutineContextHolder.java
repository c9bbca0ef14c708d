/*
 * Declares a single accessor that returns a Dispatcher to callers.
 */
package unnamed;

public interface CoroutineContextHolder {
    Dispatcher getDispatcher();
}
