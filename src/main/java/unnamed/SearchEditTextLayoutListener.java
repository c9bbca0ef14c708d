package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.ue.projects.framework.uecoreeditorial.views.UESearchEditText;

public final class SearchEditTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final UESearchEditText searchEditText;

    public SearchEditTextLayoutListener(final UESearchEditText searchEditText) {
        this.searchEditText = searchEditText;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        final UESearchEditText searchEditText = this.searchEditText;
        searchEditText.getWindowVisibleDisplayFrame(rect);

        final int height = searchEditText.getRootView().getHeight();
        // The keyboard is treated as shown when it covers more than 15% of the root view. This
        // UESearchEditText has no overlay of its own: the keyboard height only pads the result
        // list (setBottomPadding adds it to the list's own padding; 0 restores it), refreshed on
        // every pass.
        if (height - rect.bottom > height * 0.15) {
            searchEditText.setBottomPadding(height - rect.bottom);
        } else {
            searchEditText.setBottomPadding(0);
        }
    }
}
