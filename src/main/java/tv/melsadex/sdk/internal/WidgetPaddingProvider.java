package tv.melsadex.sdk.internal;

/**
 * Supplies the bottom padding for a widget.
 */
public interface WidgetPaddingProvider {
    int bottomPaddingForWidget(String widgetId);
}
