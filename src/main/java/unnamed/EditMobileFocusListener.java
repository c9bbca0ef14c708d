/*
 * When the edit layout loses focus, runs its listener's check and clears the layout's error on
 * success or sets it on failure.
 */
package unnamed;

import android.view.View;

import com.ue.projects.framework.uecomponents.view.UEEditMobileLayout;

public final class EditMobileFocusListener implements View.OnFocusChangeListener {

    public final UEEditMobileLayout layout;

    public EditMobileFocusListener(UEEditMobileLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        UEEditMobileLayout layout = this.layout;
        // Only focus loss is handled; gaining focus, or a layout without a listener, changes
        // nothing.
        if (!hasFocus) {
            PredicateCallback validator = layout.listener;
            if (validator != null) {
                if (validator.matches2(layout)) {
                    layout.clearError();
                    return;
                }
                // A failed check with no error message sets an empty string as the error.
                String message = layout.errorMessage;
                if (message == null) {
                    message = "";
                }

                layout.setError(message);
                return;
            }

            return;
        }
    }
}
