/*
 * Holds a navigation dispatcher and a back dispatcher, either of which may be null, and rejects
 * construction when both are null.
 */
package unnamed;

public final class DispatcherPair {
    public final NavigationDispatcher navigationDispatcher;
    public final BackDispatcher backDispatcher;

    public DispatcherPair(NavigationDispatcher navigationDispatcher, BackDispatcher backDispatcher) {
        this.navigationDispatcher = navigationDispatcher;
        this.backDispatcher = backDispatcher;
        // When navigationDispatcher is null this tests backDispatcher == null; otherwise it is
        // false.
        if (navigationDispatcher == null ? backDispatcher == null : navigationDispatcher == null) {
            Failures.illegalArgument("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
            throw null;
        }
    }
}
