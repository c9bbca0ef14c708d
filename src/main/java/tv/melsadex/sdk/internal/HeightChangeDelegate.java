package tv.melsadex.sdk.internal;

/**
 * Told about the height of the feed web view (SfWebView keeps one, weakly, for every feed widget)
 * and asked how much bottom padding in dp a widget gets below its content.
 */
public interface HeightChangeDelegate {
    void didChangeHeight(int newHeight);

    int bottomPaddingForWidget(String widgetId);
}
