/*
 * Forwards a click to its action only if at least one second has passed since the last click that
 * was let through.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

/** Click listener debounced at 1 second. */
public final class DebouncedClickListener implements View.OnClickListener {

    public long lastClickTime;
    public final ViewAction action;

    public DebouncedClickListener(ViewAction action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // lastClickTime starts at 0, so the first click passes unless less than one second has
        // elapsed since boot.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        action.invoke(view);
    }
}
