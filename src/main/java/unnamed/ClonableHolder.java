/*
 * Holds a WidgetView, hands it out as a WidgetProvider, and clones by delegating to the inherited
 * copy().
 */
package unnamed;

public final class ClonableHolder extends WidgetViewHolder implements WidgetProvider {
    @Override
    public final WidgetView provide() {
        return view;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public ClonableHolder(WidgetView message) {
        super(message);
    }
}
