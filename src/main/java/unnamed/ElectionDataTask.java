/*
 * One background task type whose mode selects one of three jobs: parsing a JSON ranking list for
 * CotosFragment, searching a local city database for ElectionsFragment, or fetching party results
 * for ElectionsWidgetFragment. Each constructor fixes the mode and the target fragment together,
 * and every callback casts target back to that type. onPreExecute prepares the target's views,
 * doInBackground produces a List, ArrayList or null, and onPostExecute writes that result into the
 * fragment's fields and views. A null result means the job failed or had no context. Results are
 * applied only when the task was not cancelled.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ElectionDataTask extends AsyncTaskBase3 {
    // 0: parses rankings, 1: searches cities, 2: loads party results
    public final int mode;
    /**
     * The cast in every callback depends on this pairing. Mode 0 always holds a CotosFragment,
     * mode 1 an ElectionsFragment, and mode 2 an ElectionsWidgetFragment.
     */
    public final BaseVisibilityFragment target;

    /**
     * Each constructor passes a task name to the superclass and sets a fixed mode, so the mode
     * can't disagree with the fragment type.
     */
    public ElectionDataTask(CotosFragment cotosFragment) {
        super("ParseRankingsTask");
        this.mode = 0;
        this.target = cotosFragment;
    }

    public ElectionDataTask(ElectionsFragment electionsFragment) {
        super("FindCitiesTask");
        this.mode = 1;
        this.target = electionsFragment;
    }

    public ElectionDataTask(ElectionsWidgetFragment electionsWidgetFragment) {
        super("GetPartidosTask");
        this.mode = 2;
        this.target = electionsWidgetFragment;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Object result = null;
        switch (this.mode) {
            case 0:
                // The first parameter is the JSON array text. Each element is parsed with the JSON
                // parser instance, giving one entry per element in order. A JSONException discards
                // the partial list and returns null.
                String json = ((String[]) params)[0];
                ArrayList rankings = new ArrayList();
                try {
                    JSONArray jsonArray = new JSONArray(json);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        rankings.add(com.gi.elmundo.main.parser.clasificacion.ClasificacionCotosListParser.getInstance(com.gi.elmundo.main.parser.clasificacion.ClasificacionCotosListParser.TypeService.JSON).parseCotos((JSONObject) jsonArray.get(i)));
                    }
                    result = rankings;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return result;
            case 1:
                String[] queries = (String[]) params;
                // If the fragment has no context, the database isn't opened and null is returned,
                // so onPostExecute leaves the list unchanged.
                if (((ElectionsFragment) this.target).getContext() != null) {
                    Context context = ((ElectionsFragment) this.target).getContext();
                    String query = queries[0];
                    HashMap hashMap = com.ue.projects.framework.ueeleccionesparser.parser.UEEleccionesParser.senadoresElectos;
                    // The helper opens "Elecciones.db" at version 1. A new helper is created on
                    // every search.
                    SQLiteOpenHelper citiesOpenHelper = new CitiesOpenHelper(context, "Elecciones.db", null, 1);
                    ArrayList cities = new ArrayList();
                    SQLiteDatabase database = null;
                    Cursor cursor = null;
                    try {
                        try {
                            try {
                                database = citiesOpenHelper.getWritableDatabase();
                                database.execSQL("PRAGMA foreign_keys=ON;");
                            } catch (SQLiteException e) {
                                database = citiesOpenHelper.getReadableDatabase();
                            }
                            // The query is wrapped in wildcards and bound as an argument. For
                            // "mad" the pattern is "%mad%", which matches any nb containing it;
                            // SQLite LIKE ignores ASCII case.
                            cursor = database.rawQuery("SELECT * FROM citys WHERE nb LIKE ?", new String[]{"%" + query + "%"});
                            if (cursor.moveToFirst()) {
                                do {
                                    // Columns are read by position (0, 1, 2), so this depends on
                                    // the column order of the citys table.
                                    String id = cursor.getString(0);
                                    String name = cursor.getString(1);
                                    String region = cursor.getString(2);
                                    com.ue.projects.framework.ueeleccionesparser.datatypes.CityDatabaseItem city = new com.ue.projects.framework.ueeleccionesparser.datatypes.CityDatabaseItem();
                                    city.setClave(id);
                                    city.setNombreYCircunscripcion(name);
                                    city.setNombre(region);
                                    cities.add(city);
                                } while (cursor.moveToNext());
                            }
                            // On success both the cursor and the database are closed before
                            // returning the full list.
                            result = cities;
                            if (cursor != null) {
                                cursor.close();
                            }
                            database.close();
                        } catch (Exception exc) {
                            exc.printStackTrace();
                            result = cities;
                            if (cursor != null) {
                                cursor.close();
                            }
                            if (database != null) {
                                database.close();
                            }
                        }
                    } catch (Throwable th) {
                        // A Throwable that is not an Exception is rethrown after the same cleanup.
                        if (cursor != null) {
                            cursor.close();
                        }
                        if (database != null) {
                            database.close();
                        }
                        throw th;
                    }
                }
                return result;
            default:
                String url = ((String[]) params)[0];
                // A null URL becomes an empty string before the fetch, so the connection call
                // never receives null.
                if (url == null) {
                    url = "";
                }
                // Fetches the JSON using the context, a volatile cache and a modification-time
                // check policy.
                String fetchWithCache = com.ue.projects.framework.ueconnectivity.Connections.getJSONFromURLConnection(((ElectionsWidgetFragment) this.target).getContext(), url, com.ue.projects.framework.ueconnectivity.cache.CacheManager.CacheType.VOLATILE, com.ue.projects.framework.ueconnectivity.Connections.CachePolicy.MODIFICATION_TIME_CHECK, true);
                HashMap map = com.ue.projects.framework.ueeleccionesparser.parser.UEEleccionesParser.senadoresElectos;
                try {
                    JSONObject jsonObject = new JSONObject(fetchWithCache);
                    // If the response has an object under the key "99", that inner object is
                    // parsed; otherwise the whole response is parsed.
                    JSONObject optJSONObject = jsonObject.optJSONObject("99");
                    if (optJSONObject != null) {
                        jsonObject = optJSONObject;
                    }
                    // The object's text and 4 are passed to parsePartidosList, and the result is
                    // turned into records by ScoreRecord.fromPartidos. Any exception, including a
                    // failed fetch, leaves the result null.
                    result = ScoreRecord.fromPartidos(com.ue.projects.framework.ueeleccionesparser.parser.UEEleccionesParser.parsePartidosList(jsonObject.toString(), 4));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
        }
    }

    @Override
    public void onCancelled(Object obj) {
        switch (this.mode) {
            case 0:
                List list = (List) obj;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                List rankings = (List) obj;
                // A cancelled mode 0 task returns without touching the fragment, even when
                // rankings were parsed.
                if (!isCancelled()) {
                    CotosFragment cotosFragment = (CotosFragment) this.target;
                    if (rankings != null) {
                        ArrayList<CotosPerfil> itemBuffer = cotosFragment.itemBuffer;
                        // The shared lists are replaced with each new result.
                        if (itemBuffer != null) {
                            itemBuffer.clear();
                            itemBuffer.addAll(rankings);
                        }
                        ArrayList<CotosPerfil> allItems = CotosFragment.allItems;
                        if (allItems != null) {
                            allItems.clear();
                            allItems.addAll(rankings);
                        }
                        // The visible filtered list is replaced only while filterChanged is false.
                        // After the user has changed a filter, that filtered list is kept.
                        if (!cotosFragment.filterChanged) {
                            cotosFragment.filteredItems.clear();
                            cotosFragment.filteredItems.addAll(rankings);
                        }
                        // These option lists are appended to and never cleared here, so they build
                        // up across refreshes. The contains checks below keep each value once.
                        ArrayList<String> ccaaList = cotosFragment.selectedItems;
                        ArrayList<String> sectorList = cotosFragment.pendingItems;
                        ArrayList<String> provinceList = cotosFragment.provinceItems;
                        if (cotosFragment.getContext() != null && cotosFragment.isAdded()) {
                            // Options come from itemBuffer, not directly from rankings.
                            for (int i = 0; i < itemBuffer.size(); i++) {
                                String provincias = itemBuffer.get(i).getProvincias();
                                if (provincias != null) {
                                    // Each comma list is split on commas after ", " is changed to
                                    // ",". For example, "Madrid, Toledo,Cuenca" becomes Madrid,
                                    // Toledo and Cuenca.
                                    List parts = Arrays.asList(provincias.replace(", ", ",").split(","));
                                    for (int j = 0; j < parts.size(); j++) {
                                        String part = (String) parts.get(j);
                                        // A part that is empty after spaces are removed, such as "
                                        // ", is skipped, and so is a part already in the list. The
                                        // same rule applies to sectors and regions below.
                                        if (!part.replace(" ", "").equals("") && !provinceList.contains(part)) {
                                            provinceList.add(part);
                                        }
                                    }
                                }
                                String sectores = itemBuffer.get(i).getSectores();
                                if (sectores != null) {
                                    List parts = Arrays.asList(sectores.replace(", ", ",").split(","));
                                    for (int j = 0; j < parts.size(); j++) {
                                        String part = (String) parts.get(j);
                                        if (!part.replace(" ", "").equals("") && !sectorList.contains(part)) {
                                            sectorList.add(part);
                                        }
                                    }
                                }
                                String ccaas = itemBuffer.get(i).getCcaas();
                                if (ccaas != null) {
                                    List parts = Arrays.asList(ccaas.replace(", ", ",").split(","));
                                    for (int j = 0; j < parts.size(); j++) {
                                        String part = (String) parts.get(j);
                                        if (!part.replace(" ", "").equals("") && !ccaaList.contains(part)) {
                                            ccaaList.add(part);
                                        }
                                    }
                                }
                            }
                            // Each "all" label is added at index 0 only when it is missing. This
                            // keeps the label from being added twice on later runs.
                            if (!sectorList.contains(cotosFragment.getString(R.string.todos_los_sectores))) {
                                sectorList.add(0, cotosFragment.getString(R.string.todos_los_sectores));
                            }
                            if (!ccaaList.contains(cotosFragment.getString(R.string.todas_las_ccaa))) {
                                ccaaList.add(0, cotosFragment.getString(R.string.todas_las_ccaa));
                            }
                            if (!provinceList.contains(cotosFragment.getString(R.string.todas_las_provincias))) {
                                provinceList.add(0, cotosFragment.getString(R.string.todas_las_provincias));
                            }
                            // Sorting starts at index 1, so the "all" label stays first. The sort
                            // changes the backing list through the subList view; a list holding
                            // only the label gives an empty range.
                            Collections.sort(sectorList.subList(1, sectorList.size()), new SortComparator3(2));
                            Collections.sort(ccaaList.subList(1, ccaaList.size()), new SortComparator3(2));
                            Collections.sort(provinceList.subList(1, provinceList.size()), new SortComparator3(2));
                            // Each spinner gets a new adapter over its list and a
                            // SpinnerSelectionListener bound to the fragment.
                            ArrayAdapter arrayAdapter = new ArrayAdapter(cotosFragment.getContext(), R.layout.simple_spinner_item, provinceList);
                            arrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                            cotosFragment.provinceSpinner.setAdapter(arrayAdapter);
                            cotosFragment.provinceSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(cotosFragment));
                            ArrayAdapter ccaaAdapter = new ArrayAdapter(cotosFragment.getContext(), R.layout.simple_spinner_item, ccaaList);
                            ccaaAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                            cotosFragment.ccaaSpinner.setAdapter(ccaaAdapter);
                            cotosFragment.ccaaSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(cotosFragment));
                            if (cotosFragment.getContext() != null) {
                                ArrayAdapter sectorAdapter = new ArrayAdapter(cotosFragment.getContext(), R.layout.simple_spinner_item, sectorList);
                                sectorAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                                cotosFragment.sectorSpinner.setAdapter(sectorAdapter);
                                cotosFragment.sectorSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(cotosFragment));
                            }
                        }
                        // Results are shown and the refresh spinner is stopped even when the
                        // fragment is not added. Only the option rebuilding above is skipped in
                        // that case.
                        cotosFragment.showResults();
                        SwipeRefreshLayout swipeRefresh = cotosFragment.swipeRefresh;
                        if (swipeRefresh != null) {
                            swipeRefresh.setRefreshing(false);
                        }
                    } else {
                        // A null result, such as from a JSONException, sets skipRefresh and shows
                        // the error view instead of results.
                        cotosFragment.skipRefresh = true;
                        cotosFragment.showError();
                    }
                    return;
                } else {
                    return;
                }
            case 1:
                ArrayList cities = (ArrayList) obj;
                if (!isCancelled()) {
                    ElectionsFragment electionsFragment = (ElectionsFragment) this.target;
                    // pendingTask is cleared before the isAdded check. A finished search therefore
                    // frees its slot even when the fragment has been detached.
                    electionsFragment.pendingTask = null;
                    if (cities != null && electionsFragment.isAdded() && electionsFragment.getContext() != null) {
                        // A null result, for example when the context was missing, leaves the
                        // current list and adapter as they are.
                        electionsFragment.cityItems = cities;
                        ListView listView = electionsFragment.searchResultsList;
                        CityResultAdapter adapter = new CityResultAdapter(R.layout.elecciones_city_result_item, electionsFragment.getContext(), electionsFragment.cityItems);
                        // The adapter's inflater is taken from the "layout_inflater" system
                        // service of its own context before the adapter is attached.
                        adapter.inflater = (LayoutInflater) adapter.getContext().getSystemService("layout_inflater");
                        listView.setAdapter(adapter);
                        // The fragment itself handles item clicks on the results list.
                        electionsFragment.searchResultsList.setOnItemClickListener(electionsFragment);
                    }
                    return;
                } else {
                    return;
                }
            default:
                ArrayList parties = (ArrayList) obj;
                if (!isCancelled()) {
                    ElectionsWidgetFragment electionsWidgetFragment = (ElectionsWidgetFragment) this.target;
                    // electionsLoader is cleared whether or not the fragment is still added.
                    electionsWidgetFragment.electionsLoader = null;
                    if (electionsWidgetFragment.isAdded()) {
                        // parties may be null after a failed fetch or parse. It is stored and
                        // passed to populatePartyViews as it is.
                        electionsWidgetFragment.partyResults = parties;
                        electionsWidgetFragment.populatePartyViews();
                    }
                    return;
                }
                return;
        }
    }


    @Override
    public void onPreExecute() {
        switch (this.mode) {
            case 0:
                CotosFragment cotosFragment = (CotosFragment) this.target;
                ArrayList<CotosPerfil> allItems = CotosFragment.allItems;
                // Passes the context and the loading, swipe-refresh and error views to
                // Utils.changeVisibility.
                com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(cotosFragment.getContext(), cotosFragment.loadingView, cotosFragment.swipeRefresh, cotosFragment.errorView);
                return;
            case 2:
                ((ElectionsWidgetFragment) this.target).electionsWidgetView.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
