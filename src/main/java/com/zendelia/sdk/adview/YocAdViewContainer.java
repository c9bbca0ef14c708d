package com.zendelia.sdk.adview;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad space: the view the app places in its layout. It holds the ad's {@link YocAdView}
 * (and the close region drawn over it) and tells its {@link Callback} the size it gets, which is
 * the room the ad is scaled into.
 */
public class YocAdViewContainer extends RelativeLayout
{
	/**
	 * Told the container's size each time the layout gives it a new one.
	 */
	public interface Callback {
		void onContainerSizeChanged(int width, int height);
	}

	private Callback _callback;

	/**
	 * Listeners notified when this container is detached from its window
	 */
	private final List<YocAdView.YocAdViewListener> _listeners = new ArrayList<YocAdView.YocAdViewListener>();

	public YocAdViewContainer(Context context) {
		super(context);
	}

	public void setCallback(Callback callback) {
		_callback = callback;
		// a container that is already laid out reports its size at once
		if (callback != null && getWidth() > 0 && getHeight() > 0) {
			callback.onContainerSizeChanged(getWidth(), getHeight());
		}
	}

	/**
	 * Adds the given listener; it is told when this container leaves its window. A listener added
	 * twice is kept once.
	 */
	public void addListener(YocAdView.YocAdViewListener listener) {
		if (listener != null && !_listeners.contains(listener)) {
			_listeners.add(listener);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (_callback != null && w > 0 && h > 0) {
			_callback.onContainerSizeChanged(w, h);
		}
	}

	/**
	 * A container the app keeps hidden (GONE) until its ad has loaded is never laid out, so on
	 * attach it reports the room it would get: its parent's size, or the screen's where the parent
	 * has none yet.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		post(new Runnable() {
			@Override
			public void run() {
				if (_callback == null || (getWidth() > 0 && getHeight() > 0)) {
					return;
				}
				android.util.DisplayMetrics metrics = getResources().getDisplayMetrics();
				int width = metrics.widthPixels;
				int height = metrics.heightPixels;
				if (getParent() instanceof android.view.View) {
					android.view.View parent = (android.view.View) getParent();
					if (parent.getWidth() > 0) width = parent.getWidth();
					if (parent.getHeight() > 0) height = parent.getHeight();
				}
				_callback.onContainerSizeChanged(width, height);
			}
		});
	}

	@Override
	protected void onDetachedFromWindow() {
		for (YocAdView.YocAdViewListener l : new ArrayList<YocAdView.YocAdViewListener>(_listeners)) {
			l.onDetached();
		}
		super.onDetachedFromWindow();
	}
}
