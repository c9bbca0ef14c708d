/*
 * Field adapter that forwards each lookup to a LayoutCoordinator: the value map is its result's
 * lines, the index is its line position for a value, and adjustment maps a position through it.
 */
package unnamed;

import java.util.Map;

public final class LayoutCoordinatorAdapter
		extends FieldBase {
	public LayoutCoordinatorAdapter(
			final LayoutHost host) {
		super(host);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final Map getValueMap(
			final LayoutCoordinator obj) {
		return
				obj
						.getResult()
						.getLines();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int getValueIndex(
			final LayoutCoordinator obj,
			final ConfigHolder4 value) {
		return obj
				.getLinePosition(value);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final long adjustValue(
			final LayoutCoordinator obj,
			final long value) {
		return
				obj.mapPosition(value);
	}
}
