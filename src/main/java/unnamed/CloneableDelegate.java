/*
 * Wraps a WidgetView as a WidgetHolder: provide() returns the held widget and clone() returns the
 * result of copy().
 */
package unnamed;

public final class CloneableDelegate extends WidgetHolder implements WidgetProvider {
    public CloneableDelegate(WidgetView widgetView) {
        super(widgetView);
    }

    @Override // unnamed.WidgetHolder
    public final Object clone() {
        return copy();
    }

    @Override // unnamed.WidgetProvider
    public final WidgetView provide() {
        return this.widget;
    }
}
