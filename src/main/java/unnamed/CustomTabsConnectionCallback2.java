/*
 * Forwards a Custom Tabs service connection to the helper's dispatcher as a DispatchRunnable3
 * tagged 12 that carries the client. Disconnection is ignored.
 */
package unnamed;

import android.content.ComponentName;

public final class CustomTabsConnectionCallback2 extends CustomTabsConnectionCallback {
    public final CustomTabHelper helper;

    public CustomTabsConnectionCallback2(CustomTabHelper helper) {
        this.helper = helper;
    }

    @Override // unnamed.CustomTabsConnectionCallback
    public final void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClientWrapper client) {
        // The cast requires the client to be a CustomTabsSessionConnection, or a
        // ClassCastException is thrown before anything is dispatched.
        this.helper.dispatcher.dispatch(new DispatchRunnable3(12, (CustomTabsSessionConnection) client));
    }

    /**
     * Nothing runs on disconnect, so the helper is not told when the service goes away.
     */
    @Override // unnamed.CustomTabsConnectionCallback
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
