package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ue.projects.framework.uecoreeditorial.views.UESearchEditText;

/**
 * Focus listener of {@link UESearchEditText} (obfuscated as a second "ClickActionListener", an
 * unrelated click listener of the same name): gaining focus opens the search panel (recent
 * searches or suggestions) and starts following the keyboard through a
 * {@link SearchEditTextLayoutListener}; closeSearch(true) removes that listener again.
 * originalBackground is the EditText's background before the search drawable replaced it.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final UESearchEditText editText;
    public final Drawable originalBackground;

    public SearchFocusListener(UESearchEditText editText, Drawable originalBackground) {
        this.editText = editText;
        this.originalBackground = originalBackground;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        if (editText.getLayoutListener() == null) {
            SearchEditTextLayoutListener listener = new SearchEditTextLayoutListener(editText);
            editText.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(listener);
            editText.setLayoutListener(listener);
        }
        editText.setSearchOpen(true);
        editText.refreshSearch(false);
    }
}
