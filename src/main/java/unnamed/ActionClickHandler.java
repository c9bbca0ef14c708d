package unnamed;

import android.view.View;

import com.ue.projects.framework.uecoreeditorial.views.UESearchEditText;

/**
 * "Continue" button of the empty-results layout of {@link UESearchEditText} (kind 21, the only
 * kind created): the query is cleared, and the TextWatcher then shows the recent searches or the
 * suggested sections again.
 */
public final class ActionClickHandler implements View.OnClickListener {
    public final int kind;
    public final UESearchEditText editText;

    public ActionClickHandler(int kind, UESearchEditText editText) {
        this.kind = kind;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        editText.setText("");
    }
}
