package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;

import es.telvaro.uealtavoz.activities.MainVozActivity;

/**
 * Pull-to-refresh of the voice reader's news list (MainVozActivity): reloads the front page, as the
 * drawer's news entry does, and hides the spinner at once without waiting for the data (as
 * VozFragment's refresh and the twin UEVozFragment's do).
 */
public final class NewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MainVozActivity activity;

    public NewsRefreshListener(MainVozActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.presenter.onActionClicked(R.id.nav_news);
        activity.refreshLayout.setRefreshing(false);
    }
}
