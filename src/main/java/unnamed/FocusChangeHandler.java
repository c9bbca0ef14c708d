/*
 * Dispatches focus changes by kind. Kind 0 stores the new focus flag on a FocusableView, refreshes
 * its state and clears its highlight on focus loss. Any other kind passes the view and flag to the
 * static k1 of TVPreferencesDialogActivity.
 */
package unnamed;

import android.view.View;

import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                FocusableView focusableView = (FocusableView) target;
                focusableView.focused = hasFocus;
                focusableView.refreshState();
                // Losing focus clears the highlight through setHighlighted(false) and also resets
                // the stored highlighted flag; gaining focus leaves both as they are.
                if (!hasFocus) {
                    focusableView.setHighlighted(false);
                    focusableView.highlighted = false;
                }
                return;
            }
            default:
                TVPreferencesDialogActivity.k1((TVPreferencesDialogActivity) target, view, hasFocus);
                return;
        }
    }
}
