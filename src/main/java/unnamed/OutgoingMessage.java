/*
 * WidgetHolder that hands out its held widget as a WidgetProvider and clones itself by delegating
 * to copy.
 */
package unnamed;

public final class OutgoingMessage extends WidgetHolder implements WidgetProvider {
    @Override
	public final WidgetView provide() {
		return widget;
	}

    @Override
    public final Object clone() {
		return copy();
	}

    public OutgoingMessage(WidgetView widgetView) {
		super(widgetView);
	}
}
