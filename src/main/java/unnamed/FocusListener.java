package unnamed;

import android.view.View;

import com.ue.projects.framework.uecomponents.view.UEEditMailLayout;
import com.ue.projects.framework.uecomponents.view.UEEditTextLayout;

/**
 * Lost-focus check of the registration inputs: kind 0 serves a UEEditMailLayout, kind 1 an
 * UEEditTextLayout. Nothing happens while the field gains focus.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusListener(UEEditMailLayout layout) {
        this(0, layout);
    }

    public FocusListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            return;
        }
        switch (this.kind) {
            case 0: {
                UEEditMailLayout layout = (UEEditMailLayout) this.target;
                // The validator shows the error itself when the address is rejected.
                if (new FocusValidator(layout).matches2(layout)) {
                    layout.clearError();
                }
                return;
            }
            default: {
                UEEditTextLayout layout = (UEEditTextLayout) this.target;
                // With no validator nothing happens. A failed check shows the stored error, or an
                // empty string when that is null.
                PredicateCallback validator = layout.getListener();
                if (validator != null) {
                    if (validator.matches2(layout)) {
                        layout.resetError();
                        return;
                    }
                    String message = layout.getError();
                    layout.setError(message != null ? message : "");
                }
                return;
            }
        }
    }
}
