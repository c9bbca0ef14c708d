/*
 * Network callback whose behaviour depends on msuperclass. For kind 0, onAvailable and onLost each
 * post a NetworkAvailabilityTask holding this callback and true or false to the handler from
 * HandlerHolder, so the task runs on that handler's thread. For other kinds, onLost calls
 * onAvailable with a null network, and so does onLinkPropertiesChanged for kind 1. Every other
 * onLinkPropertiesChanged call goes to the default implementation.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;


public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
	public final Object mNetworkChangeNotifierAutoDetect;

	/**
	 * Selects behaviour: 0 posts availability changes to a handler, and any other value
	 * does nothing in onAvailable (only kind 0 is built).
	 */
	public final int msuperclass;

	public ConnectivityCallback(int superclass, Object notifier) {
		msuperclass = superclass;
		mNetworkChangeNotifierAutoDetect = notifier;
	}

	@Override
	public final void onAvailable(Network network) {
		switch (this.msuperclass) {
			case 0: {
				NetworkAvailabilityTask task = new NetworkAvailabilityTask(this, true);
				HandlerHolder.getHandler().post(task);
				return;
			}
			default:
				return;
		}
	}

	@Override
	public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
		switch (this.msuperclass) {
			case 1:
				this.onAvailable((Network) null);

				return;
		}

		super.onLinkPropertiesChanged(network, linkProperties);
	}

	@Override
	public final void onLost(Network network) {
		switch (this.msuperclass) {
			case 0: {
				NetworkAvailabilityTask task = new NetworkAvailabilityTask(this, false);
				HandlerHolder.getHandler().post(task);
				return;
			}
			default:
				this.onAvailable((Network) null);
				return;
		}
	}
}
