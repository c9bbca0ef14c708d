/*
 * Claims horizontal swipes inside a scrolling parent. When a drag moves more sideways than
 * vertically, it tells the parent not to intercept touches, so the swipe stays with this view. The
 * enabled, swiping and down-position fields carry state across the events of one gesture.
 * parseOverride decides from a settings JSON whether any of this runs.
 */
package tv.melsadex.sdk.internal;

import android.view.MotionEvent;
import android.view.ViewParent;

import org.json.JSONObject;

public final class SwipeTouchHandler {
    public boolean enabled = false;
    public boolean swiping = false;
    public float downX = 0.0f;
    public float downY = 0.0f;

    public final Boolean handleTouch(MotionEvent event, ViewParent parent, kotlin.jvm.functions.Function0 superHandler) {
        boolean handled;

        // Null means the handler does not act, and superHandler is not called at all.
        if (!enabled) {
            return null;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Each new gesture starts as not swiping; the flag then stays set until the next
                // down, even if the drag later turns vertical.
                swiping = false;
                handled = (Boolean) superHandler.invoke();
                if (!swiping && !handled) {
                    return false;
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - downX;
                float deltaY = event.getY() - downY;
                // Movement is measured from the down point, not from the last move. For example,
                // down at (100,100) and a move to (130,110) gives 30 against 10, so the gesture
                // becomes a swipe.
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    swiping = true;
                }
                handled = (Boolean) superHandler.invoke();
                if (!swiping && !handled) {
                    return false;
                }
                return true;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A swipe still passes the up or cancel on to superHandler, but reports false
                // whatever superHandler returns.
                if (swiping) {
                    superHandler.invoke();
                    return false;
                }
                // Only a gesture that never became a swipe hands interception back to the parent
                // here.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return (Boolean) superHandler.invoke();

            default:
                handled = (Boolean) superHandler.invoke();
                if (!swiping && !handled) {
                    return false;
                }
                return true;
        }
    }

    // Enables swipe handling when the override targets all platforms or Android
    public final void parseOverride(JSONObject settings) {
        String override = settings.optString("SDKHorizontalSwipeControlOverride", "");
        // A missing or empty key leaves enabled unchanged. A value matching no code falls to NONE,
        // which also changes nothing, and no path sets enabled back to false.
        if (override.length() > 0) {
            PlatformFilter filter = PlatformFilter.NONE;
            for (PlatformFilter candidate : PlatformFilter.values()) {
                // Codes are matched exactly and case-sensitively.
                if (candidate.code.equals(override)) {
                    filter = candidate;
                    break;
                }
            }
            if (filter == PlatformFilter.ALL || filter == PlatformFilter.ANDROID) {
                enabled = true;
            }
        }
    }
}
