package unnamed;

import com.android.volley.VolleyError;

/**
 * First step of the lottery page: the results feed is parsed in the background (MultiParseTask,
 * which goes on with the draw-date requests); a failed request shows the error view.
 */
public final class LotteryResultsListener implements LoadListener {
    public final LotteryFragment fragment;

    public LotteryResultsListener(LotteryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        new MultiParseTask(this.fragment).start(new String[]{result});
    }

    @Override
    public void onFailure2(VolleyError error) {
        this.fragment.showError();
    }
}
