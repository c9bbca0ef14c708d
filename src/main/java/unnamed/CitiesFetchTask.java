package unnamed;

import android.content.Context;

import com.ue.projects.framework.ueconnectivity.Connections;
import com.ue.projects.framework.ueconnectivity.cache.CacheManager;
import com.ue.projects.framework.ueeleccionesparser.parser.UEEleccionesParser;

/**
 * Downloads the elections city list (params[0]) for ElectionsFragment's search and stores it in the
 * cities database. The list is kept in the persistent cache and fetched again only when its
 * modification time changes. Search stays disabled while the download runs; on success the
 * fragment marks the cities ready and shows the search list, otherwise its error view.
 * (Named twin: EleccionesFragment.GetCitiesDataTask.)
 */
public final class CitiesFetchTask extends AsyncTaskBase3 {
    public final ElectionsFragment fragment;

    public CitiesFetchTask(ElectionsFragment fragment) {
        super("GetCitiesDataTask");
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        ViewUtils.showOnly(fragment.getContext(), fragment.progressView, fragment.errorView, fragment.refreshLayout, fragment.searchResultsList);
        if (fragment.searchView != null) {
            fragment.searchView.setEnabled(false);
        }
    }

    /**
     * True when the cities were parsed into the database.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        Context context = fragment.getActivity();
        if (context == null) {
            return Boolean.FALSE;
        }
        String json = Connections.getJSONFromURLConnection(context, (String) params[0], CacheManager.CacheType.PERSISTENT,
                Connections.CachePolicy.MODIFICATION_TIME_CHECK, false);
        return UEEleccionesParser.parseCitiesIntoDB(context, json);
    }

    @Override
    protected void onPostExecute(Object result) {
        if (isCancelled()) {
            return;
        }
        fragment.partyLoader = null;
        if (fragment.isAdded()) {
            // Saved in the instance state, so later searches skip the download once this is true.
            fragment.citiesReady = Boolean.TRUE.equals(result);
            if (fragment.citiesReady) {
                fragment.loadCities();
                if (fragment.searchView != null) {
                    fragment.searchView.setEnabled(true);
                }
            } else {
                ViewUtils.showOnly(fragment.getContext(), fragment.errorView, fragment.refreshLayout, fragment.progressView, fragment.searchResultsList);
            }
        }
    }
}
