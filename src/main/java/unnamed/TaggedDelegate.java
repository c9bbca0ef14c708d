package unnamed;

import android.util.Patterns;

import com.ue.projects.framework.uecomponents.view.UEEditMobileLayout;
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout;

/**
 * Input check. Kind 10 is the password check of a UEEditPasswordLayout: at least 8 characters,
 * as the registration screens ask. Kind 13 is the phone check of a UEEditMobileLayout: the text
 * without hyphens must be a phone number. A rejected text shows the layout's error text.
 */
public final class TaggedDelegate implements PredicateCallback {
    public final int kind;
    public final Object target;

    public TaggedDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean matches2(UEInputLayout field) {
        String text = field.getText();
        if (this.kind == 13) {
            // Hyphens are stripped before matching, so "555-1234" is checked as "5551234". A null
            // text becomes the string "null", which fails the pattern and sets the error.
            if (Patterns.PHONE.matcher(String.valueOf(text != null ? text.replace("-", "") : null)).matches()) {
                return true;
            }
            field.setError(((UEEditMobileLayout) this.target).errorMessage);
            return false;
        }
        if (text != null && text.length() >= 8) {
            return true;
        }
        field.setError(((UEEditPasswordLayout) this.target).getError());
        return false;
    }
}
