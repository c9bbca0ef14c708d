package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ue.projects.framework.uecoreeditorial.views.UESearchEditText;

/**
 * IME action of {@link UESearchEditText}: results are refreshed while typing, so the search key
 * only hides the keyboard and keeps the result panel open.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH && view instanceof UESearchEditText) {
            ((UESearchEditText) view).hideKeyboard();
            return true;
        }
        return false;
    }
}
