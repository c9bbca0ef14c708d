/*
 * Exposes the inherited widget through WidgetProvider, and implements clone by delegating to the
 * inherited copy method.
 */
package unnamed;

public final class CloneableWrapper4 extends WidgetBase implements WidgetProvider {

    public CloneableWrapper4(WidgetView widget) {
        super(widget);
    }

    @Override
    public WidgetView provide() {
        return widget;
    }

    @Override
    public Object clone() {
        return copy();
    }
}
