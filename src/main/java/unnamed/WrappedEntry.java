package unnamed;

public final class WrappedEntry extends BaseEntry implements WidgetProvider {
    @Override
    public final WidgetView provide() {
        return this.widgetView;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    public WrappedEntry(WidgetView products) {
        super(products);
    }
}
