/*
 * WebView whose vertical scroll position can be pinned while horizontal scrolling keeps working.
 * setScrollLocked records the position to hold. While the lock is on, every scroll path, meaning
 * scroll calls, overscroll and scroll-change callbacks, forces Y back to that position. The
 * scrollbar figures also report no vertical range while locked.
 */
package tv.melsadex.sdk.internal;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

public final class ScrollLockableWebView extends WebView {
    public static final class ScrollLockMarker {
        private ScrollLockMarker() {}
    }

    /**
     * Volatile so a lock set from another thread is seen by the scroll callbacks.
     */
    public volatile boolean scrollLocked;
    public volatile int lockedScrollY;

    public ScrollLockableWebView(Context context) {
        super(context);
    }

    @Override
    public final int computeVerticalScrollOffset() {
        if (scrollLocked) {
            return 0;
        }
        return super.computeVerticalScrollOffset();
    }

    @Override
    public final int computeVerticalScrollRange() {
        if (scrollLocked) {
            // A range equal to the extent reports nothing left to scroll vertically.
            return computeVerticalScrollExtent();
        }
        return super.computeVerticalScrollRange();
    }

    @Override
    public final void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (scrollLocked) {
            super.onOverScrolled(scrollX, lockedScrollY, clampedX, true);
            if (getScrollY() != lockedScrollY) {
                super.scrollTo(scrollX, lockedScrollY);
            }
        } else {
            super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Snapping back fires this callback again with t equal to lockedScrollY, which then
        // reaches the normal handler.
        if (scrollLocked && t != lockedScrollY) {
            super.scrollTo(l, lockedScrollY);
        } else {
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public final void scrollBy(int x, int y) {
        if (scrollLocked) {
            if (x != 0) {
                super.scrollBy(x, 0);
            }
        } else {
            super.scrollBy(x, y);
        }
    }

    @Override
    public final void scrollTo(int x, int y) {
        if (scrollLocked) {
            super.scrollTo(x, lockedScrollY);
        } else {
            super.scrollTo(x, y);
        }
    }

    /**
     * Only an unlocked-to-locked change stops any fling and captures the current Y, so locking
     * again while locked keeps the old position; e.g. locked at 640, scrollTo(0, 900) lands at (0,
     * 640).
     */
    public final void setScrollLocked(boolean locked) {
        Log.d("ScrollLockableWebView", "setScrollLocked: locked=" + locked + ", currentScrollY=" + getScrollY());
        if (locked && !scrollLocked) {
            flingScroll(0, 0);
            lockedScrollY = getScrollY();
        }
        scrollLocked = locked;
    }
}
