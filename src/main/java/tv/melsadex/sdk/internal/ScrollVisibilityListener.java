/*
 * On each scroll, computes which vertical slice of the SfWebView's WebView lies inside the
 * containing ViewGroup and passes it to updateVisibleRect as IntSize(first, last). Both views are
 * held weakly, so nothing happens once either has been collected. groupRef and widgetRef must be
 * assigned before the first callback. No work is done when the widget is fully off-screen or
 * tracking is disabled.
 */
package tv.melsadex.sdk.internal;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {

    public WeakReference<ViewGroup> groupRef;
    public WeakReference<SfWebView> widgetRef;

    @Override
    public void onScrollChanged() {
        ViewGroup group = groupRef.get();
        SfWebView widget = widgetRef.get();
        if (group != null && widget != null) {
            if (widget.getLocalVisibleRect(new Rect())) {
                if (widget.trackingEnabled) {
                    RectF viewport = SfWebView.toRectF(widget.webView);
                    RectF parent = SfWebView.toRectF(group);
                    float parentToViewportSpacingTop = parent.top - viewport.top;
                    float parentToViewportSpacingBottom = viewport.bottom - parent.bottom;
                    int groupHeight = group.getMeasuredHeight();
                    int clipFirst;
                    int clipLast;
                    // The WebView top lies below the group top, so the slice starts at 0 and ends
                    // where the group ends. For a group 1000 high with the WebView top 300 lower,
                    // the slice is 0..700.
                    if (parentToViewportSpacingTop < 0.0F) {
                        clipFirst = 0;
                        clipLast = groupHeight + (int) parentToViewportSpacingTop;
                    } else if (parentToViewportSpacingBottom < 0.0F) {
                        clipFirst = widget.getMeasuredHeight() - (groupHeight + (int) parentToViewportSpacingBottom);
                        clipLast = widget.getMeasuredHeight();
                    } else {
                        clipFirst = (int) parentToViewportSpacingTop;
                        clipLast = clipFirst + groupHeight;
                    }

                    widget.updateVisibleRect(new IntSize(clipFirst, clipLast));
                }
            }
        }
    }

    public ScrollVisibilityListener() {
    }
}
