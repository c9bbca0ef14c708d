package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ue.projects.framework.uecoreeditorial.views.UESearchEditText;

public final class SearchEditTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final UESearchEditText searchEditText;

    public SearchEditTextLayoutListener(final UESearchEditText searchEditText) {
        this.searchEditText = searchEditText;
    }

    @Override
    public final void onGlobalLayout() {
        final int marker = UESearchEditText.INIT_MARKER;
        Rect rect = new Rect();
        final UESearchEditText searchEditText = this.searchEditText;
        searchEditText.getWindowVisibleDisplayFrame(rect);

        final int height = searchEditText.getRootView().getHeight();
        int visibility2;
        // The keyboard is treated as shown when it covers more than 15% of the root view.
        if (height - rect.bottom > height * 0.15) {
            // The inset is refreshed on every pass, but the overlay changes only when
            // keyboardShown flips.
            searchEditText.setKeyboardInset(height - rect.bottom);

            if (searchEditText.resultsList != null) {
                searchEditText.resultsList.setClipToPadding(false);
            }

            if (!searchEditText.keyboardShown) {
                searchEditText.keyboardShown = true;
                if (searchEditText.overlayView != null) {
                    searchEditText.overlayView.setVisibility(View.GONE);
                }
            }
        } else {
            searchEditText.setKeyboardInset(0);
            if (searchEditText.keyboardShown) {
                searchEditText.keyboardShown = false;
                if (searchEditText.overlayView != null) {
                    // When the keyboard hides, the overlay returns only after a search that did
                    // not end in EMPTY_RESULTS.
                    if (searchEditText.searchPerformed && searchEditText.resultState != UESearchEditText.ResultState.EMPTY_RESULTS) {
                        visibility2 = View.VISIBLE;
                    } else {
                        visibility2 = View.GONE;
                    }
                    searchEditText.overlayView.setVisibility(visibility2);
                }
            }
        }
    }
}
