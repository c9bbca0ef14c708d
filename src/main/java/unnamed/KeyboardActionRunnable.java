/*
 * Runs one keyboard action on a target view. Action 0 shows the soft keyboard through the
 * InputMethodManager, and any other value passes the view to an external helper.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardActionRunnable implements Runnable {
    public final int action;
    public final View target;

    public KeyboardActionRunnable(View view, int i) {
        action = i;
        target = view;
    }

    @Override
    public final void run() {
        int action = this.action;
        View target = this.target;
        switch (action) {
            // Flag 0 asks for the keyboard with no extra options, and the service comes from the
            // view's own context.
            case 0:
                ((InputMethodManager) target.getContext().getSystemService("input_method")).showSoftInput(target, 0);
                return;
            default:
                io.didomi.sdk.fg.i(target);
                return;
        }
    }
}
