/*
 * Holds a WidgetView through WidgetHolderBase and returns it from provide; clone delegates to the
 * inherited copy method.
 */
package unnamed;

public final class CloneableMessage extends WidgetHolderBase implements WidgetProvider {
    @Override
    public final WidgetView provide() {
        return this.widget;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public CloneableMessage(WidgetView widgetView) {
        super(widgetView);
    }
}
