package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Fills an "ultima hora" widget once its list has been loaded: the progress view is hidden and the
 * rows are built by the cell; a failed load shows the widget's error view and hides the progress
 * view. The builder sets the fields after construction; kind is kept as it gives it.
 */
public final class LatestNewsLoadedCallback implements ConnectionCallback {
    public final int kind;
    public HomeWidgetCell cell;
    public LinearLayout container;
    public View progressView;
    public RelativeLayout widgetLayout;
    public ItemActionListener listener;
    public String title;
    public View errorView;

    public LatestNewsLoadedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(String response) {
        progressView.setVisibility(View.GONE);
        cell.populateLatestNews(container, errorView, widgetLayout, listener, title);
    }

    @Override
    public void onError(String message) {
        errorView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }
}
