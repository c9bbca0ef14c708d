package tv.melsadex.sdk.internal;

/**
 * Receives the clicks of a feed web view: a recommendation (paid) click with its URL, or the URL of
 * an organic recommendation.
 */
public interface WidgetClickListener {
    void onRecClick(String url);

    void onOrganicClick(String url);
}
