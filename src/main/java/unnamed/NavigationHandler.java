/*
 * Routes URIs, text and queries through AppUtils.dispatch. Each handler wraps its argument in a
 * small function object tagged with its own numeric code and passes it along with this handler.
 * The store and tracker getters return the two references taken from the SDK object at
 * construction.
 */
package unnamed;

import android.net.Uri;

/**
 * store and tracker are fixed at construction from the given WelredorSdkImpl.
 */
public final class NavigationHandler implements StatusSource, MediaSource2, Playable {

    public final StateStore store;
    public final ListenerHolder2 tracker;

    public NavigationHandler(WelredorSdkImpl welredorSdkImpl) {
        this.store = welredorSdkImpl.getEventTracker();
        this.tracker = welredorSdkImpl.metricsAggregator;
    }

    @Override
    public final void handleUri(Uri uri) {
        // Each handler uses a different code (1 to 4), so every input kind reaches dispatch as a
        // distinct function object. Only handleQuery's object is built without a reference to this
        // handler.
        AppUtils.dispatch(this, new DispatchFunction(1, this, uri));
    }

    @Override
    public final void handleUriAction(Uri uri) {
        AppUtils.dispatch(this, new UriDispatchFunction(4, this, uri));
    }

    @Override
    public final void handleText(String str) {
        AppUtils.dispatch(this, new ResultHandler2(3, this, str));
    }

    @Override
    public final StateStore getStore() {
        return this.store;
    }

    @Override
    public final void handleQuery(String query) {
        AppUtils.dispatch(this, new QueryDispatchFunction(query, 2));
    }

    @Override
    public final ListenerHolder2 getTracker() {
        return this.tracker;
    }
}
