package unnamed;

/**
 * What one native load of CmsListFragment.onBindExtra carries (the native counterpart of the ads
 * SDK's ads_mobile_sdk.oq1): the load graph, the app's callback and the extra options (may be null).
 */
public final class NativeLoadRequest {
    public final ads_mobile_sdk.g03 graph;
    public final MediaHolder callback;
    public final Object options;

    public NativeLoadRequest(ads_mobile_sdk.g03 graph, MediaHolder callback, Object options) {
        this.graph = graph;
        this.callback = callback;
        this.options = options;
    }
}
