/*
 * Fans out one ViewTreeObserver scroll callback to many listeners: the constructor registers this
 * object with the view's observer, each scroll change is forwarded to the added listeners in the
 * order they were added, and clear() unregisters it and drops every listener.
 */
package com.cyratra.androidinternal;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as a scroll listener on the given view's ViewTreeObserver and forwards
 * every scroll change to the added listeners.
 */
public class OnScrollChangedListenerImpl implements ViewTreeObserver.OnScrollChangedListener {

    private List<ViewTreeObserver.OnScrollChangedListener> mChangedListeners = new ArrayList<>();
    /**
     * Weak so that holding this object does not keep the view alive; clear() uses it to reach the
     * observer again.
     */
    private WeakReference<View> mViewWeakReference;

    public OnScrollChangedListenerImpl(final View view) {
        if (mViewWeakReference == null || mViewWeakReference.get() == null) {
            mViewWeakReference = new WeakReference<View>(view);
            final ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer != null) {
                observer.addOnScrollChangedListener(this);
            }
        }
    }

    @Override
    public void onScrollChanged() {
        for (ViewTreeObserver.OnScrollChangedListener changedListener : mChangedListeners) {
            changedListener.onScrollChanged();
        }
    }

    public void addListener(final ViewTreeObserver.OnScrollChangedListener listener) {
        // A listener already present (by equals) is not added twice, so it gets one call per
        // scroll.
        if (!mChangedListeners.contains(listener)) {
            mChangedListeners.add(listener);
        }
    }

    public void removeListener(final ViewTreeObserver.OnScrollChangedListener listener) {
        if (listener != null) {
            mChangedListeners.remove(listener);
        }
    }

    public void clear() {
        if (mViewWeakReference != null && mViewWeakReference.get() != null) {
            final ViewTreeObserver observer = mViewWeakReference.get().getViewTreeObserver();
            if (observer != null) {
                observer.removeOnScrollChangedListener(this);
            }
            mViewWeakReference.clear();
            mViewWeakReference = null;
        }
        // Listeners are dropped even when the view is already gone and unregistering was skipped.
        mChangedListeners.clear();
    }
}
