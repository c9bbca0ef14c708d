package unnamed;

/**
 * Receives the item ParseCmsAsyncTask parsed from a content URL, or null when parsing failed.
 */
public interface CmsParseCallback {
    void onParsed(NewsItem item);
}
