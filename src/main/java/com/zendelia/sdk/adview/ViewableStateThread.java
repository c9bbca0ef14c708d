package com.zendelia.sdk.adview;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Checks twice a second whether a view can be seen on screen, and tells the listener, on the main
 * thread, each time that changes. The first check reports only if it differs from the state given
 * at construction.
 */
public class ViewableStateThread extends Thread
{
	public interface ViewableChangeListener {
		void onViewableChange(boolean isViewable);
	}

	private static final long CHECK_INTERVAL_MILLIS = 500;

	private final View _view;
	private final ViewableChangeListener _listener;
	private volatile boolean _stopped = false;
	private boolean _viewable;

	public ViewableStateThread(View view, ViewableChangeListener listener, boolean viewable) {
		super("ViewableStateThread");
		_view = view;
		_listener = listener;
		_viewable = viewable;
	}

	public void setStopped() {
		_stopped = true;
	}

	@Override
	public void run() {
		final Rect visible = new Rect();
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		while (!_stopped) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					if (_stopped) {
						return;
					}
					final boolean viewable = _view.isShown() && _view.getGlobalVisibleRect(visible)
							&& visible.width() > 0 && visible.height() > 0;
					if (viewable != _viewable) {
						_viewable = viewable;
						_listener.onViewableChange(viewable);
					}
				}
			});
			try {
				Thread.sleep(CHECK_INTERVAL_MILLIS);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
