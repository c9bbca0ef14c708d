/*
 * Wraps a WidgetView and provides that same widget. clone returns copy() instead of calling
 * Object.clone.
 */
package unnamed;

public final class DelegatingWrapper2 extends WidgetWrapper implements WidgetProvider {
    @Override
    public final WidgetView provide() {
        return this.widget;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public DelegatingWrapper2(WidgetView widgetView) {
        super(widgetView);
    }
}
