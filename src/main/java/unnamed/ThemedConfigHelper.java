package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;

/**
 * Answer of a flex widget's json request: a successful response is kept in HomeWidgetCell.jsonCache
 * under the widget's key (so later binds skip the request) and rendered by the cell; on an error
 * only the progress view is hidden and the no_carga_info_error text is added, and nothing is cached.
 */
public final class ThemedConfigHelper implements ConnectionCallback {
    public final HomeWidgetCell cell;
    public final String key;
    public final LinearLayout container;
    public final View progressView;
    public final FlexWidget widget;
    public final ItemClickListener2 listener;

    public ThemedConfigHelper(HomeWidgetCell cell, String key, LinearLayout container, View progressView, FlexWidget widget,
                              ItemClickListener2 listener) {
        this.cell = cell;
        this.key = key;
        this.container = container;
        this.progressView = progressView;
        this.widget = widget;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        HomeWidgetCell.jsonCache.put(key, response);
        cell.populateFlexItems(response, container, progressView, widget, listener);
    }

    @Override
    public void onError(String message) {
        progressView.setVisibility(View.GONE);
        TextView errorText = new TextView(cell.getContext());
        errorText.setText(cell.getContext().getString(R.string.no_carga_info_error));
        container.addView(errorText);
    }
}
