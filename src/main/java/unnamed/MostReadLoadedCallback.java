package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Fills a "most read" widget once its list has been loaded: the rows are built by the cell; a
 * failed load shows the widget's error view and hides the progress view.
 */
public final class MostReadLoadedCallback implements ConnectionCallback {
    public final HomeWidgetCell cell;
    public final LinearLayout container;
    public final View errorView;
    public final View progressView;
    public final ItemActionListener listener;
    public final String title;

    public MostReadLoadedCallback(HomeWidgetCell cell, LinearLayout container, View errorView, View progressView,
                                  ItemActionListener listener, String title) {
        this.cell = cell;
        this.container = container;
        this.errorView = errorView;
        this.progressView = progressView;
        this.listener = listener;
        this.title = title;
    }

    @Override
    public void onSuccess(String response) {
        cell.populateMostRead(container, errorView, progressView, listener, title);
    }

    @Override
    public void onError(String message) {
        errorView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }
}
