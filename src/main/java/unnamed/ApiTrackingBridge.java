/*
 * Receives page status updates and routes them. URL, referrer and title are each wrapped with this
 * bridge and the value into a dispatching task, then handed to the tracker under the matching
 * ApiName. The body skips the tracker and goes straight to the navigation handler's handleQuery.
 */
package unnamed;

import android.net.Uri;

public final class ApiTrackingBridge implements StatusSource
{
    public final DelegatingTracker tracker;
    public final NavigationHandler bridge;
    
    public ApiTrackingBridge(final StartupTask startupTask) {
        // The handler is the startup task's lazily provided value, and the tracker comes from its
        // getter.
        this.bridge = (NavigationHandler)startupTask.navigationHandler.getValue();
        this.tracker = startupTask.getDelegatingTracker();
    }
    
    @Override
    public final void setUrl(final Uri uri) {
        final DispatchingFunction4 dispatchingFunction = new DispatchingFunction4(5, this, uri);
        this.getTracker().trackApiCall(ApiName.SET_URL, dispatchingFunction);
    }
    
    @Override
    public final void setBody(final String body) {
        this.bridge.handleQuery(body);
    }
    
    @Override
    public final void setReferrer(final Uri uri) {
        final DispatchingTask dispatchingTask = new DispatchingTask(3, this, uri);
        this.getTracker().trackApiCall(ApiName.SET_REFERRER, dispatchingTask);
    }
    
    @Override
    public final void setTitle(final String s) {
        final DispatchingInvoker dispatchingInvoker = new DispatchingInvoker(8, this, s);
        this.getTracker().trackApiCall(ApiName.SET_TITLE, dispatchingInvoker);
    }

    public final DelegatingTracker getTracker() {
        return this.tracker;
    }
}
