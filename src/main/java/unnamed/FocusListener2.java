package unnamed;

import android.view.View;

import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout;

public final class FocusListener2 implements View.OnFocusChangeListener {
    public final UEEditPasswordLayout layout;

    public FocusListener2(UEEditPasswordLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        UEEditPasswordLayout layout = this.layout;
        // Validation runs only when focus leaves. With no validator nothing happens. A failed
        // check shows the layout's error text.
        if (!hasFocus) {
            PredicateCallback validator = layout.getListener();
            if (validator != null) {
                if (validator.matches2(layout)) {
                    layout.clearError();
                    return;
                }
                layout.setError(layout.getError());
            }
        }
    }
}
