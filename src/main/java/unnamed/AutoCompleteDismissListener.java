/*
 * Marks the given FocusableView as dismissed when its auto-complete dropdown closes, records when
 * that happened and switches the view inactive.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class AutoCompleteDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final FocusableView view;

    public AutoCompleteDismissListener(FocusableView focusableView) {
        this.view = focusableView;
    }

    @Override // android.widget.AutoCompleteTextView.OnDismissListener
    public final void onDismiss() {
        FocusableView focusableView = this.view;
        focusableView.dismissed = true;
        // Uptime never runs backwards, so this stamp can be compared with later uptime readings
        // without wall-clock changes skewing the gap.
        focusableView.dismissedAtMillis = SystemClock.uptimeMillis();
        focusableView.setActive(false);
    }
}
