/*
 * Supplies the widget held by its WidgetHolder base, and clones by delegating to the base copy().
 */
package unnamed;

public final class LazyValue2 extends WidgetHolder implements WidgetProvider {
    
    @Override
    public final WidgetView provide() {
        return this.widget;
    }

    public LazyValue2(WidgetView t) {
        super(t);
    }

    @Override
    public final Object clone() {
        return copy();
    }
}
