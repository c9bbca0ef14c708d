/*
 * Implemented by anything that can supply a NavEventDispatcher.
 */
package unnamed;

public interface NavigationEventDispatcherOwner {
	public abstract NavEventDispatcher getNavigationEventDispatcher();
}
