package unnamed;

/**
 * A {@link WidgetHolder} that exposes its wrapped {@link WidgetView} through
 * {@link WidgetProvider}.
 */
public final class CopyableWrapper extends WidgetHolder implements WidgetProvider {

	/**
	 * Wraps the given widget.
	 *
	 * @param w The WidgetView instance to be wrapped.
	 */
	public CopyableWrapper(final WidgetView w) {
		super(w);
	}

	/**
	 * Returns the copy made by {@link WidgetHolder#copy()}.
	 *
	 * @return The copy.
	 */
	@Override
	public Object clone() {
		// Delegates to copy(), so Object.clone is never called here.
		return copy();
	}

	/**
	 * Returns the wrapped widget.
	 *
	 * @return The WidgetView instance held by this wrapper.
	 */
	@Override
	public WidgetView provide() {
		// Returns the held widget itself, not a copy.
		return this.widget;
	}
}
