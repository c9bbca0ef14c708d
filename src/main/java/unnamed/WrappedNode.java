/*
 * Node that wraps a WidgetView. provide returns the widget held by the base class, and clone
 * returns the base class's copy().
 */
package unnamed;

public final class WrappedNode extends WidgetNodeBase implements WidgetProvider {

    public WrappedNode(WidgetView widget) {
        super(widget);
    }

    @Override
    public final WidgetView provide() {
        return this.widget;
    }

    @Override
    public final Object clone() {
        // Delegates to copy() instead of Object.clone, so no CloneNotSupportedException can arise
        // here.
        return copy();
    }
}
