/*
 * Consumes an Integer level and calls n(false) on the held fragment manager only when P() returns
 * true and the level equals 80.
 */
package unnamed;

public final class VisibilityConsumer implements Consumer2 {
	public final androidx.fragment.app.FragmentManager fragmentManager;

	public VisibilityConsumer(androidx.fragment.app.FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	@Override
	public final void accept(Object value) {
		// A non-Integer value throws ClassCastException; a null one throws NullPointerException on
		// unboxing once P() returns true.
		Integer level = (Integer) value;
		androidx.fragment.app.FragmentManager fragmentManager = this.fragmentManager;
		if (fragmentManager.P() && level.intValue() == 80) {
			fragmentManager.n(false);
		}
	}
}
