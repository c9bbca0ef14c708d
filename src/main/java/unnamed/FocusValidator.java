package unnamed;

import android.util.Patterns;

import com.ue.projects.framework.uecomponents.view.UEEditMailLayout;

/**
 * Mail check of a UEEditMailLayout: the address must match Patterns.EMAIL_ADDRESS and have at
 * most 60 characters, as the registration screens check it. A rejected address shows the
 * layout's error text.
 */
public final class FocusValidator implements PredicateCallback {
    public final UEEditMailLayout layout;

    public FocusValidator(UEEditMailLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean matches2(UEInputLayout field) {
        String text = field.getText();
        if (text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches() && text.length() <= 60) {
            return true;
        }
        field.setError(this.layout.getError());
        return false;
    }
}
