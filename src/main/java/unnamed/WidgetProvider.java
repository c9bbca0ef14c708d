package unnamed;

public interface WidgetProvider {
    WidgetView provide();
}
