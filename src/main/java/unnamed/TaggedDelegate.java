package unnamed;

import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout;

/**
 * Input check; its one kind (10) is the password check of a UEEditPasswordLayout: at least 8
 * characters, as the registration screens ask. A rejected password shows the layout's error text.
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
        if (text != null && text.length() >= 8) {
            return true;
        }
        field.setError(((UEEditPasswordLayout) this.target).getError());
        return false;
    }
}
