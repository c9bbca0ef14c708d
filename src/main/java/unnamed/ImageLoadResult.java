package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface;

/**
 * Fills a blogs widget once MasterManager has loaded the blogs: the rows are built by the cell; a
 * failed load shows the widget's error view and hides the progress view.
 */
public final class ImageLoadResult implements ConnectionsInterface {
    public final HomeWidgetCell cell;
    public final LinearLayout container;
    public final View errorView;
    public final View progressView;
    public final ItemClickListener2 listener;

    public ImageLoadResult(HomeWidgetCell cell, LinearLayout container, View errorView, View progressView, ItemClickListener2 listener) {
        this.cell = cell;
        this.container = container;
        this.errorView = errorView;
        this.progressView = progressView;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        cell.populateBlogs(container, errorView, progressView, listener);
    }

    @Override
    public void onError(String error) {
        errorView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }
}
