/*
 * Parses competition group data from the first string argument in doInBackground, then hands the
 * result to the fragment held by the callback holder in onPostExecute. On success it stores the
 * result on the fragment and requests the classification URL. A null result shows the fragment's
 * error instead, and either way the pull-to-refresh spinner is stopped.
 */
package unnamed;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ParseCompetitionGroupsTask extends BackgroundTask {


    public final TaggedCallbackHolder host;

    public ParseCompetitionGroupsTask(TaggedCallbackHolder result) {
        super("ParseCompetitionGroupsTask");
        host = result;
    }

    @Override
    public final Object doInBackground(Object[] args) {
        String[] params = (String[]) args;
        JsonProcessor factory = JsonProcessor.createForType(1);
        return factory.lookupMetadata(params[0]);
    }

    @Override
    public final void onPostExecute(Object value) {
        CompetitionGroups result = (CompetitionGroups) value;
        ClassificationFragment2 fragment = (ClassificationFragment2) host.target;
        // A result that arrives after the fragment is detached is dropped, and so is the spinner
        // reset.
        if (fragment.isAdded()) {
            if (result != null) {

                fragment.classificationAdapter = result;

                Context context = fragment.getContext();
                if (context != null) {
                    String url = fragment.classificationAdapter != null ? fragment.classificationAdapter.getUrlClasificacion() : null;
                    // A missing classification URL is sent as an empty string.
                    RemoteConfigClient.REQUEST_LIMITER.getInstance(context).requestWithFlag(
                            url == null ? "" : url,
                            true,
                            new MultiTypeHolder2(6, fragment)
                    );

                }
            } else {
                fragment.showError();
            }
            SwipeRefreshLayout refreshLayout = fragment.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }
    }
}
