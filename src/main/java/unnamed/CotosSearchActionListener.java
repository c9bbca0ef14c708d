package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Search key of the hunting-grounds ranking's name box: every filter (name included) is applied
 * again and the keyboard is hidden; the search action is consumed.
 */
public final class CotosSearchActionListener implements TextView.OnEditorActionListener {
    public final CotosFragment fragment;

    public CotosSearchActionListener(CotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.applyFilters();
            fragment.hideKeyboard();
            return true;
        }
        return false;
    }
}
