package unnamed;

import com.android.volley.VolleyError;

import java.util.HashMap;

/**
 * Loads the live event of a LiveEventDetailFragment. The downloaded text is parsed in the
 * background with the parser rules (XML path); the event is then stored on the host and the
 * content shown. A failed download, an empty result or a missing host show the error view.
 */
public final class LiveEventLoadListener implements LoadListener, ResultCallback11 {
    public final LiveEventDetailFragment fragment;

    public LiveEventLoadListener(LiveEventDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        // The tag rules the XML parser applies (the stored general rules, not the atoms ones).
        HashMap params = SpanishTextUtils.parseTagRules(UEApplication.getRulesJson(this.fragment.getContext(), false));
        new ParseLiveEventTask(true, params, this).start(new String[]{result});
    }

    @Override
    public void onFailure2(VolleyError actionCallback) {
        showError();
    }

    @Override
    public void accept(SportEvent2 sportEvent2) {
        LiveEventDetailFragment liveEventDetailFragment = this.fragment;
        // The fragment may have been removed while parsing ran.
        if (liveEventDetailFragment.isAdded()) {
            if (sportEvent2 != null && liveEventDetailFragment.host != null) {
                // The event is stored on the host first, so the child reads the new data.
                liveEventDetailFragment.host.setState(sportEvent2);
                liveEventDetailFragment.showContentFragment();
            } else {
                showError();
            }
        }
    }

    private void showError() {
        LiveEventDetailFragment liveEventDetailFragment = this.fragment;
        com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(liveEventDetailFragment.getContext(), liveEventDetailFragment.errorView, liveEventDetailFragment.container);
    }
}
