/*
 * Wraps a WidgetView in a WidgetHolder, returning it from provide and handing clone to
 * cloneWidget.
 */
package unnamed;

public final class CloneableNodeWrapper extends WidgetHolder implements CloneableNodeProvider {
    @Override
    public final WidgetView provide() {
        return this.widget;
    }

    @Override
    public final Object clone() {
        return cloneWidget();
    }

    public CloneableNodeWrapper(WidgetView widgetView) {
        super(widgetView);
    }
}
