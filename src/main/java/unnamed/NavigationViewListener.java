/*
 * Tracks attach and detach for one specific NavigationView and ignores every other view. On
 * attach, a SwitchRunnable2 built on the view's module host is posted. On detach, the host's back
 * callback is unregistered.
 */
package unnamed;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

public final class NavigationViewListener extends ViewListener {
	public final NavigationView navigationView;

	public NavigationViewListener(NavigationView navigationView) {
		this.navigationView = navigationView;
	}

	@Override
	public final void onViewAttached(View view) {
		NavigationView navigationView = this.navigationView;
		if (view == navigationView) {
			ModuleHost moduleHost = navigationView.y;
			// post queues the runnable on the view's message queue instead of running it inside
			// the attach callback.
			view.post(new SwitchRunnable2(11, moduleHost));
		}
	}

	@Override
	public final void onViewDetached(View view) {
		NavigationView navigationView = this.navigationView;
		if (view == navigationView) {
			ModuleHost moduleHost = navigationView.y;
			BackCallbackHelper topActivityCallback = (BackCallbackHelper) moduleHost.first;
			if (topActivityCallback != null) {
				// Unregistering is skipped when no callback is held in first, so detaching without
				// one is harmless.
				topActivityCallback.unregister((View) moduleHost.third);
			}
			if (navigationView.t && navigationView.s != 0) {
				navigationView.s = 0;
				navigationView.g(navigationView.getWidth(), navigationView.getHeight());
			}
		}
	}
}
