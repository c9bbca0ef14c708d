/*
 * Supplies no-op attach and detach hooks and VoidResult.INSTANCE as the default value, so
 * implementers override only what they need.
 */
package unnamed;

public interface LifecycleListener2 extends ActionSource {
	default void onAttached(ObserverEvent action) {
	}

	default Object defaultValue(ResumeCallback callback) {
		return VoidResult.INSTANCE;
	}

	default void onDetached(ObserverEvent action) {
	}
}
