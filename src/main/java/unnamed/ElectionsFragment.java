/*
 * Shows one election's results in one of two modes, congress or senate, chosen from the view
 * item's type: header bars for scrutiny and participation, a hemicycle, a pacts bar, a party list,
 * a map and a constituency table, plus a city search in congress mode. loadResults starts a
 * MultiParseTask on the item's summary URL and the mode's results URL, and showResults draws every
 * section from currentResults and previousResults once both are present. selectedParties is shared
 * by the pacts bar and the party rows, and showingCurrent picks which election the list shows. The
 * query and the current/previous toggle survive recreation through the saved state, and onDetach
 * cancels every loader and the queued search runnable.
 */
package unnamed;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.EleccionesDetailActivity;
import com.gi.elmundo.main.activities.MainContainerActivity;
import com.ue.projects.framework.uegraphs.data.UEItemData;
import com.ue.projects.framework.uegraphs.horizontalbar.UEHorizontalBarView;
import com.ue.projects.framework.uegraphs.semicircle.UESemicircleView;
import com.ue.projects.framework.uegraphs.views.UEMapGraphView;
import com.ue.projects.framework.uegraphs.listeners.OnClickAreaListener;
import com.ue.projects.framework.uegraphs.models.State;
import com.ue.projects.framework.ueeleccionesparser.datatypes.Partido;
import com.ue.projects.framework.ueeleccionesparser.parser.UEEleccionesParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import com.ue.projects.framework.ueeleccionesparser.datatypes.Circunscripcion;

/**
 * The fragment registers itself as the listener for each of these interfaces, so onClick,
 * onCheckedChanged, onClickArea and the search callbacks all share the fields below and must check
 * which view or state they were called for.
 */
public class ElectionsFragment extends AutoReloadAdsFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnClickAreaListener, SearchView.OnQueryTextListener, SearchView.OnCloseListener, View.OnFocusChangeListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener, UESemicircleView.OnUESemicircleViewClickListener, ScrollCallback {

    /**
     * Saved-state keys written in onSaveInstanceState and read back at the top of onCreate.
     */
    public static final String KEY_IS_CITIES_READY = "key_is_cities_ready";
    public static final String KEY_CITIES_QUERY = "key_cities_query";
    public static final String KEY_ACTUAL_CHECKED = "key_actual_checked";

    /**
     * Results feed for congress mode; onCreate copies it into resultsUrl, which is the second URL
     * for MultiParseTask and CitiesFetchTask.
     */
    protected static final String ELECCIONES_CONGRESS_URL_RESULTS = "http://results.example/elecciones/elecciones-generales/resultados/congreso/2015/99.json";
    /**
     * Results feed for senate mode, chosen for any view item whose type is not the congress one.
     */
    protected static final String ELECCIONES_SENATE_URL_RESULTS = "http://results.example/elecciones/elecciones-generales/resultados/senado/2015/99.json";
    /**
     * Cities feed, fetched by CitiesFetchTask together with resultsUrl the first time search is
     * opened.
     */
    protected static final String ELECCIONES_URL_CITIES = "http://apps.example/elecciones-localidades.json";
    /**
     * Extra key for the detail activity; whatever the key text, the value put under it is
     * isCongress.
     */
    protected static final String ARGUMENT_ELECCION_TYPE = "arg_is_congreso";
    protected static final String ARGUMENT_CIRCUNSCRIPCION = "arg_circunscripcion";

    /**
     * Posted on handler 700 ms after each non-empty query; every post first removes the pending
     * one, and onDetach removes it too.
     */
    public final TaskRunnable2 searchRunnable = new TaskRunnable2(5, ElectionsFragment.this);
    public final Handler handler = new Handler();
    /**
     * Holds the MultiParseTask from loadResults; a new load cancels the old one so only the latest
     * one stays live.
     */
    public MultiParseTask citiesLoader;
    /**
     * Holds the CitiesFetchTask started when search opens before citiesReady is set; cancelled in
     * onDetach.
     */
    public CitiesFetchTask partyLoader;

    public SwipeRefreshLayout refreshLayout;
    public View progressView, errorView;
    public ListView searchResultsList;

    // Cities search
    public boolean citiesReady;
    /**
     * Saved across recreation; while it is non-empty, showResults routes to the city search
     * instead of drawing results.
     */
    public String citiesQuery;
    /**
     * Indexed by list position in onItemClick, so it must match the order of searchResultsList's
     * rows.
     */
    public ArrayList cityItems;

    /**
     * Only cancelled and cleared in onDetach.
     */
    public ElectionDataTask pendingTask;

    public ImageView hemicycleColorView;

    /**
     * Set only in onCreate from viewItem.type; drives which value (score or level) every section
     * reads and whether pacts and search exist.
     */
    public boolean isCongress;
    /**
     * True shows the current election in the party list; false shows the previous one.
     */
    public boolean showingCurrent = true;

    // Filtered items
    public ArrayList selectedParties;

    // Menu
    public MenuItem searchMenuItem;

    // Content
    public MainContainerActivity mainActivity;

    public MenuItem2 viewItem;
    /**
     * First URL handed to MultiParseTask, taken from the view item's summary.
     */
    public String primaryUrl;
    public String resultsUrl;
    /**
     * showResults needs currentResults; onViewCreated redraws without refetching only when both of
     * these are already set.
     */
    public ParcelableState previousResults;
    public ParcelableState currentResults;
    /**
     * Set at the end of showResults; resetSearch then only swaps views back instead of redrawing.
     */
    public boolean dataShown = false;
    /**
     * Static, so it outlives the instance; showResults stores the last drawn results here.
     */
    public static ParcelableState lastResults;
    /**
     * Static, written by every trackPageView call.
     */
    public static boolean lastCongressMode;

    // Search
    public SearchView searchView;

    // Header and scrutiny
    public TextView scrutinyText;
    public TextView participationText;
    public UEHorizontalBarView scrutinyBar;
    public UEHorizontalBarView participationBar;

    // Hemicycle
    public UESemicircleView semicircleView;
    public View hemicycleDetailView;
    public TextView hemicycleNameText;
    public TextView hemicycleSeatsText;

    // Pacts
    public View pactsContainer;
    public UEHorizontalBarView pactsBar;
    public TextView clearPactsText;

    // Party list
    public RadioGroup partyToggleGroup;
    public RadioButton currentToggle;
    public RadioButton previousToggle;
    public LinearLayout partyListLayout;

    // Map
    public UEMapGraphView mapView;
    public TextView mapHeaderText;
    public TableLayout constituencyTable;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Restored instance: the flags and query come back, but the party selection is not saved
        // and always starts empty.
        if (savedInstanceState != null) {
            citiesReady = savedInstanceState.getBoolean(KEY_IS_CITIES_READY);
            citiesQuery = savedInstanceState.getString(KEY_CITIES_QUERY);
            showingCurrent = savedInstanceState.getBoolean(KEY_ACTUAL_CHECKED);
            selectedParties = new ArrayList<>();
        } else {
            citiesReady = false;
            selectedParties = new ArrayList<>();
        }

        // Without arguments or a view item, both URLs stay null and isCongress stays false.
        Bundle args = getArguments();
        if (args != null) {
            viewItem = args.getParcelable("viewitem");
            if (viewItem != null) {
                // viewItem.type must be non-null; any type other than "elecciones_congreso"
                // selects senate mode.
                primaryUrl = viewItem.summary;

                // Si es congreso o senado
                if(viewItem.type.equals("elecciones_congreso")) {
                    resultsUrl = ELECCIONES_CONGRESS_URL_RESULTS;
                    isCongress = true;
                }
                else {
                    resultsUrl = ELECCIONES_SENATE_URL_RESULTS;
                    isCongress = false;
                }
            }
        }

        // super.onCreate runs after the fields are set.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);

        try {
            // A host of another class throws here; the exception is caught and logged, so
            // mainActivity stays null.
            mainActivity = (MainContainerActivity)activity;

            if (getArguments() != null) {
                // onAttach can run before onCreate, so the view item is read here too when still
                // missing.
                if (viewItem == null)
                    viewItem = getArguments().getParcelable("viewitem");

                // Items at level 21 are not reported to the host activity.
                if (viewItem.level != 21)
                    mainActivity.onResultReceived(viewItem);
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * The tab host (TabbedFragment2.onPageSelected) calls this when this fragment's page becomes the
     * selected one; as in the named twin (EleccionesFragment.onTabSelected) that sends the page view.
     */
    @Override
    public final void scrollToTop() {
        // Delegates to trackPageView, so each selection of this tab sends one page view.
        trackPageView();
    }

    public final void trackPageView() {
        // Without a context nothing is sent, but lastCongressMode below is still updated.
        if (getContext() != null) {
            String articleUrl = com.gi.elmundo.main.analitica.Analitica.getMarfeelUrlToTrack(MenuItemConverter.toMenuItem(viewItem));
            HashMap<String, String> customVars = new HashMap<>();
            // The custom variable becomes "sin publi - consent denied" or "sin publi - consent
            // accept" depending on the consent helper.
            customVars.put("be_page_publi",
                    "sin publi".concat(DidomiConsentHelper.hasDisabledConsent(getContext()) ? " - consent denied" : " - consent accept"));
            // The section path is the mode ("congreso" or "senado") followed by "portada".
            com.gi.elmundo.main.analitica.Analitica.sendAnalyticPageView(getContext(), new String[]{(isCongress ? "congreso" : "senado"), "portada"}, null, null, null, null,
                    "especial", null, null, null, null, null, null,
                    false, articleUrl, customVars);
        }

        lastCongressMode = isCongress;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Without an inflater or an activity no menu is built and searchMenuItem keeps its old
        // value.
        if (inflater == null || getActivity() == null)
            return;

        inflater.inflate(R.menu.menu_elecciones, menu);
        searchMenuItem = menu.findItem(R.id.action_search);

        if (searchMenuItem == null)
            return;

        // Search is only available for congress
        searchMenuItem.setVisible(isCongress);

        // Senate mode stops here, with the search item hidden and searchView left null.
        if (!isCongress)
            return;

        SearchManager manager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        AutoCompleteTextView theTextArea;
        ImageView theIconButton;
        int id;

        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        // Framework view ids are looked up by name; getIdentifier returns 0 for an unknown name,
        // findViewById then returns null, and each null check skips that customisation.
        id = getResources().getIdentifier("android:id/search_button", null, null);
        theIconButton = (ImageView) searchView.findViewById(id);
        if (theIconButton != null)
            theIconButton.setImageResource(R.drawable.ic_search);

        id = getResources().getIdentifier("android:id/search_mag_icon", null, null);
        theIconButton = (ImageView) searchView.findViewById(id);
        if (theIconButton != null)
            theIconButton.setImageResource(R.drawable.ic_search);

        id = getResources().getIdentifier("android:id/search_src_text", null, null);
        theTextArea = (AutoCompleteTextView) searchView.findViewById(id);
        if (theTextArea != null)
            theTextArea.setHint(R.string.elecciones_search_hint);

        id = getResources().getIdentifier("android:id/search_close_btn", null, null);
        theIconButton = (ImageView) searchView.findViewById(id);
        if (theIconButton != null)
            theIconButton.setImageResource(R.drawable.ic_back);

        // Without a SearchManager the searchable info and iconified default are left as they are,
        // but the listeners are still attached.
        if (manager != null) {
            SearchableInfo info = manager.getSearchableInfo(getActivity().getComponentName());

            searchView.setSearchableInfo(info);
            searchView.setIconifiedByDefault(true);
        }

        // The fragment handles query text, the search button click (through onClick), close and
        // focus changes.
        searchView.setOnQueryTextListener(this);
        searchView.setOnSearchClickListener(this);
        searchView.setOnCloseListener(this);
        searchView.setOnQueryTextFocusChangeListener(this);

        // A restored query is put back and submitted, which runs onQueryTextSubmit and reposts the
        // delayed search.
        if (!TextUtils.isEmpty(citiesQuery)) {
            searchView.setQuery(citiesQuery, true);
            searchView.setIconified(false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View view = inflater.inflate(R.layout.fragment_elecciones, container, false);

        // Options menu if the election type is congress
        setHasOptionsMenu(isCongress);

        // Loading, error and search views
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.elecciones_refresh_container);
        progressView = view.findViewById(R.id.elecciones_progress);
        errorView = view.findViewById(R.id.elecciones_error);

        searchResultsList = (ListView) view.findViewById(R.id.elecciones_resultados_buscador);

        // Refresh colors from the theme
        int colors[] = {R.attr.colorAccent, R.attr.colorPrimary};
        if (getActivity() != null) {
            TypedArray array = getActivity().getTheme().obtainStyledAttributes(colors);

            // getResourceId returns the default -1 when the attribute is not a resource, and then
            // the layout keeps its own colours.
            int progress = array.getResourceId(0, -1);
            if (progress != -1)
                refreshLayout.setColorSchemeResources(progress);

            int background = array.getResourceId(1, -1);
            if (background != -1)
                refreshLayout.setProgressBackgroundColorSchemeResource(background);
            // The TypedArray is recycled once both values are read.
            array.recycle();
        }

        // Header
        scrutinyText = (TextView) view.findViewById(R.id.elecciones_escrutinio_text);
        scrutinyBar = (UEHorizontalBarView) view.findViewById(R.id.elecciones_barra_escrutinio);

        participationText = (TextView) view.findViewById(R.id.elecciones_participacion_text);
        participationBar = (UEHorizontalBarView) view.findViewById(R.id.elecciones_barra_participacion);

        // Hemicycle frame
        semicircleView = (UESemicircleView) view.findViewById(R.id.elecciones_hemiciclo);
        semicircleView.setOnUESemicircleViewClickListener(this);

        hemicycleDetailView = view.findViewById(R.id.elecciones_hemiciclo_detail_container);
        hemicycleNameText = (TextView) view.findViewById(R.id.elecciones_hemiciclo_partido_nombre);
        hemicycleSeatsText = (TextView) view.findViewById(R.id.elecciones_hemiciclo_partido_diputados);
        hemicycleColorView = (ImageView) view.findViewById(R.id.elecciones_hemiciclo_partido_color);

        // Pacts frame
        pactsContainer = view.findViewById(R.id.elecciones_barra_pactos_container);
        pactsBar = (UEHorizontalBarView) view.findViewById(R.id.elecciones_barra_pactos);
        clearPactsText = (TextView) view.findViewById(R.id.elecciones_barra_pactos_limpiar);

        // Only show pacts for congress
        if (!isCongress || !showingCurrent)
            pactsContainer.setVisibility(View.GONE);

        // List frame
        partyToggleGroup = (RadioGroup) view.findViewById(R.id.elecciones_partidos_list_toggle);
        currentToggle = (RadioButton) partyToggleGroup.findViewById(R.id.elecciones_partidos_toggle_actual);
        previousToggle = (RadioButton) partyToggleGroup.findViewById(R.id.elecciones_partidos_toggle_anterior);
        partyListLayout = (LinearLayout) view.findViewById(R.id.elecciones_listado_partidos);

        // Map frame
        mapHeaderText = (TextView) view.findViewById(R.id.elecciones_header_mapa);
        mapView = (UEMapGraphView) view.findViewById(R.id.elecciones_map_frame);
        constituencyTable = (TableLayout) view.findViewById(R.id.elecciones_listado_circuncripciones);
        // The line indicator is drawn only in congress mode.
        semicircleView.setShowLineIndicator(isCongress);

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached only after onCreateView has found every view.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setNestedScrollingEnabled(false);

        // The toggle listener ignores changes until both results are loaded.
        partyToggleGroup.setOnCheckedChangeListener(this);

        // progressView goes first in showOnly while data is on its way, as refreshLayout does once
        // showResults finishes.
        ViewUtils.showOnly(getContext(), progressView, errorView, refreshLayout, searchResultsList);

        // Results kept in fields across a view recreation are redrawn without a network round
        // trip; otherwise a fresh load starts.
        if ((currentResults != null) && (previousResults != null))
            showResults();
        else
            loadResults();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // The view may already be gone, so the refresh layout is checked for null before its
        // spinner is stopped.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only the search state and the toggle are saved; results and the party selection are not.
        outState.putBoolean(KEY_IS_CITIES_READY, citiesReady);
        outState.putString(KEY_CITIES_QUERY, citiesQuery);
        outState.putBoolean(KEY_ACTUAL_CHECKED, showingCurrent);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onDetach() {
        // resetSearch can call loadResults when results are missing, so the cancellations below
        // come after it.
        resetSearch();
        mainActivity = null;

        if (citiesLoader != null) {
            citiesLoader.cancel();
            citiesLoader = null;
        }

        if (partyLoader != null) {
            partyLoader.cancel();
            partyLoader = null;
        }

        if (pendingTask != null) {
            pendingTask.cancel();
            pendingTask = null;
        }

        // Removes a queued search runnable so it cannot run after detach.
        handler.removeCallbacks(searchRunnable);

        super.onDetach();
    }

    // *********
    // Main update
    // *********

    @Override
    public final void onRefresh() {
        // A swipe goes through notifyChildrenVisible, so it reloads the same way as when the page
        // becomes visible.
        notifyChildrenVisible();
    }

    @Override
    public final void notifyChildrenVisible() {
        // Reloads before the superclass handles the visibility change.
        loadResults();

        super.notifyChildrenVisible();
    }

    public final void loadResults() {
        // Any load still running is cancelled so an older response cannot arrive after the newer
        // one.
        if (citiesLoader != null)
            citiesLoader.cancel();

        citiesLoader = new MultiParseTask(this);
        // The summary URL comes first and the results URL second.
        citiesLoader.execute(new String[] { primaryUrl, resultsUrl });
    }

    public final void clearSelection() {
        // Empties the pacts bar and the shared selection together so they stay in step.
        pactsBar.resetItems(true);
        selectedParties.clear();

        // Rebuilds the list for the election the toggle shows; each row's activated state is taken
        // from the now empty selection, so every row comes back unselected.
        ParcelableState state = showingCurrent ? currentResults : previousResults;
        populatePartyList(state.items);
    }

    public final void resetSearch() {
        // Collapses the search action view and hides the keyboard before choosing what to show.
        if (searchMenuItem != null)
            searchMenuItem.collapseActionView();

        if (getActivity() != null)
            ColorUtils2.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

        // Missing results trigger a reload; results already drawn only swap the views back;
        // results loaded but never drawn are drawn now.
        if ((currentResults == null) || (previousResults == null))
            loadResults();
        else
        if (dataShown)
            ViewUtils.showOnly(getContext(), refreshLayout, errorView, progressView, searchResultsList);
        else
            showResults();
    }

    // *********
    // Main touch
    // *********

    @Override
    public final void onClick(View view) {
        // Throttles repeated taps on the same view before any branch runs.
        com.gi.elmundo.main.utils.Utils.preventMultiClick(view);

        int id = view.getId();

        // Search button
        if (id == R.id.action_search) {
            if (citiesReady)
                loadCities();
            else {
                partyLoader = new CitiesFetchTask(this);
                partyLoader.execute(ELECCIONES_URL_CITIES, resultsUrl);
            }

            return;
        }

        // "Clear" link under the pacts bar.
        if (id == R.id.elecciones_barra_pactos_limpiar) {
            clearSelection();
            return;
        }

        // Party rows carry a UEItemData tag and constituency cells a Circunscripcion tag; any
        // other view falls through and nothing happens.
        Object value = view.getTag();
        if (value instanceof UEItemData) {
            UEItemData entry = (UEItemData) value;
            boolean activated = view.isActivated();

            // An inactive row is being selected: its party is toggled into the pacts bar and added
            // to the shared selection.
            if (!activated) {
                pactsBar.toggleItem(entry);
                selectedParties.add(entry);
            }
            else {
                // Deselect path: the bar's running animation is finished, a (1f, 1f) segment state
                // is added for the entry when it has none, and a new animation starts; this only
                // happens when the bar's data holds the entry.
                ConcurrentHashMap segments = pactsBar.segmentStates;
                ArrayList xiresfuris = pactsBar.data;
                if ((xiresfuris != null) && (xiresfuris.contains(entry))) {
                    pactsBar.finishAnimationValues();

                    if (!segments.containsKey(entry))
                        segments.put(entry, new Pair<>(1f, 1f));

                    pactsBar.startAnimation(false);
                }

                // Relies on UEItemData equality to find the entry that was added on selection.
                selectedParties.remove(entry);
            }

            // The activated flag is flipped last, after the selection and the bar agree.
            view.setActivated(!activated);
            return;
        }

        // Constituency cells open the detail screen for that constituency, without
        // previous-election data.
        if (value instanceof Circunscripcion) {
            Circunscripcion circunscripcion = (Circunscripcion) value;

            try {
                Intent intent = new Intent(getActivity(), EleccionesDetailActivity.class);
                intent.putExtra(ARGUMENT_CIRCUNSCRIPCION, circunscripcion);
                intent.putExtra(ARGUMENT_ELECCION_TYPE, isCongress);

                // The detail activity scales up from the bounds of the tapped cell.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
                startActivity(intent, options.toBundle());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        }
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The activity is needed both for the input method service and for resetSearch.
        if (getActivity() == null)
            return;

        int id = view.getId();

        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager == null || getActivity() == null)
            return;

        // Focus leaving the search view closes search and hides the keyboard.
        if (!hasFocus && id == searchView.getId()) {
            resetSearch();
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        else
        if (hasFocus && id == searchView.getId())
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        if (getActivity() == null)
            return;

        try {
            Intent intent = new Intent(getActivity(), EleccionesDetailActivity.class);
            // The tapped position indexes cityItems directly; a null list or an out-of-range
            // position throws and is caught below.
            intent.putExtra("arg_city_database", (Parcelable) cityItems.get(position));
            intent.putExtra(ARGUMENT_ELECCION_TYPE, isCongress);

            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Ignored until both elections are loaded.
        if ((currentResults == null) || (previousResults == null))
            return;

        // Any checked id other than the current button selects the previous election.
        showingCurrent = (checkedId == currentToggle.getId());

        // Hide or show pacts bar if needed
        if (showingCurrent && isCongress)
            pactsContainer.setVisibility(View.VISIBLE);
        else
        if (isCongress)
            pactsContainer.setVisibility(View.GONE);

        // Reset all items
        clearSelection();
    }

    // *********
    // Main changes
    // *********

    public final void updateSemicircle(ArrayList primaryDataSource, ArrayList secondaryDataSource, String primaryText, String secondaryText) {
        ArrayList primaryEntry = new ArrayList();
        ArrayList secondaryEntry = new ArrayList();

        // Congress entries use score and senate entries use level; a zero or negative value is
        // dropped, so parties without seats get no segment.
        int size = primaryDataSource.size();
        for (int i = 0; i < size; i++) {
            ScoreRecord item = (ScoreRecord) primaryDataSource.get(i);

            if (isCongress) {
                if (item.score > 0) {
                    // The primary ring passes the record's name, a colour string, as the third
                    // argument.
                    primaryEntry.add(new UEItemData(item.label, item.score, item.name));
                }
            }
            else {
                if (item.level > 0) {
                    primaryEntry.add(new UEItemData(item.label, item.level, item.name));
                }
            }
        }

        // A null secondary source runs this loop zero times, leaving the outer ring empty.
        size = (secondaryDataSource!= null) ? secondaryDataSource.size() : 0;
        for (int i = 0; i < size; i++) {
            ScoreRecord item = (ScoreRecord) secondaryDataSource.get(i);

            if (isCongress) {
                if (item.score > 0) {
                    int color;
                    try {
                        // Transparent color
                        int origColor = Color.parseColor(item.name);
                        // Alpha 150 of 255 keeps about 59% opacity, so "#FF0000" becomes
                        // 0x96FF0000. A name that is not a color gets #333333 with the same alpha.
                        color = Color.argb(150, Color.red(origColor), Color.green(origColor), Color.blue(origColor));
                    } catch (IllegalArgumentException e) {
                        // Alpha color
                        color = Color.argb(150, 0x33, 0x33, 0x33);
                    }

                    // The secondary ring gets the faded int colour built above, unlike the primary
                    // ring's colour string.
                    secondaryEntry.add(new UEItemData(item.label, item.score, color));
                }
            }
            else {
                if (item.level > 0) {
                    int color;
                    try {
                        // Transparent color
                        int origColor = Color.parseColor(item.name);
                        color = Color.argb(150, Color.red(origColor), Color.green(origColor), Color.blue(origColor));
                    } catch (IllegalArgumentException e) {
                        // Alpha color
                        color = Color.argb(150, 0x33, 0x33, 0x33);
                    }

                    secondaryEntry.add(new UEItemData(item.label, item.level,color));
                }
            }
        }

        // Reset selections
        hemicycleDetailView.setVisibility(View.GONE);

        // Labels are set before setData, and invalidate asks for a redraw with them.
        semicircleView.topLabel = primaryText;
        semicircleView.bottomLabel = secondaryText;
        semicircleView.invalidate();

        semicircleView.setData(primaryEntry, secondaryEntry, true);
    }

    public final void populatePartyList(ArrayList dataSource) {
        // The list is cleared first, so a null or empty source leaves it blank, without even the
        // header.
        partyListLayout.removeAllViewsInLayout();
        if (dataSource == null || dataSource.size() == 0)
            return;

        LayoutInflater inflater = LayoutInflater.from(partyListLayout.getContext());
        // The header is added before any row, so it is child 0 and the first party row gets the
        // odd stripe.
        View headerView = inflater.inflate(R.layout.elecciones_header_list, null);

        // Senate mode relabels the header columns and shows an extra column for totals.
        if (!isCongress) {
            TextView partidoListValor = (TextView) headerView.findViewById(R.id.elecciones_partidos_list_valor);
            partidoListValor.setText(R.string.elecciones_header_designados);

            TextView senadoresElectos = (TextView) headerView.findViewById(R.id.elecciones_senadores_electos);
            senadoresElectos.setText(R.string.elecciones_header_electos);

            View senadoresTotales = headerView.findViewById(R.id.elecciones_senadores_totales);
            senadoresTotales.setVisibility(View.VISIBLE);
        }

        partyListLayout.addView(headerView);
        int size = dataSource.size();
        for (int i = 0; i < size; i++) {
            ScoreRecord item = (ScoreRecord) dataSource.get(i);

            // Cell
            if (isCongress) {
                // Congress rows skip parties with zero or negative score.
                if (item.score > 0) {
                    View view = inflater.inflate(R.layout.elecciones_item_list, null);
                    ImageView partidoColorView;
                    TextView partidoNombreView;
                    TextView partidoPorcentajeView;
                    TextView partidoDiputadosView;

                    // Stripes follow the rows already added (the header is the first child), so
                    // skipped entries do not break the alternation.
                    if (partyListLayout.getChildCount() % 2 == 1)
                        view.setBackgroundResource(R.drawable.elecciones_item_background_1);
                    else
                        view.setBackgroundResource(R.drawable.elecciones_item_background_2);

                    partidoColorView = (ImageView) view.findViewById(R.id.partido_color);
                    partidoNombreView = (TextView) view.findViewById(R.id.partido_nombre);
                    partidoPorcentajeView = (TextView) view.findViewById(R.id.partido_votos);
                    partidoDiputadosView = (TextView) view.findViewById(R.id.partido_diputados);

                    // The circle is tinted with the record's name parsed as a colour; a null name
                    // leaves the colour view unchanged.
                    Drawable circle = view.getContext().getDrawable(R.drawable.elecciones_circle);
                    if (circle != null && item.name != null) {
                        partidoColorView.setImageDrawable(circle);
                        partidoColorView.setColorFilter(Color.parseColor(item.name));
                    }

                    partidoNombreView.setText(item.label);
                    // weight is shown as the vote percentage, with " %" appended.
                    partidoPorcentajeView.setText(String.valueOf(item.weight) + " %");

                    // The seat count is written with grouping separators through the "%,d" format.
                    com.gi.elmundo.main.utils.Utils.setIntegerToTextView(partidoDiputadosView, item.score, "%,d");

                    UEItemData entry = new UEItemData(item.label, item.score, item.name);
                    view.setTag(entry);
                    // Selection is restored with contains on a freshly built UEItemData. A row
                    // lights up again only if UEItemData equality matches the entry kept in
                    // selectedParties, and the remove in onClick depends on the same equality.
                    view.setActivated(selectedParties.contains(entry));

                    // Only rows of the current congress election are tappable; previous-election
                    // rows only display.
                    if (isCongress && showingCurrent)
                        view.setOnClickListener(this);

                    partyListLayout.addView(view);
                }
            }
            else {
                // Senate rows skip parties with zero or negative level, and level fills the second
                // column.
                if (item.level > 0) {
                    ImageView partidoColorView;
                    TextView partidoNombreView;
                    TextView partidoPorcentajeView;
                    TextView partidoDiputadosView;
                    TextView partidoTotales;

                    View view = inflater.inflate(R.layout.elecciones_item_list, null);

                    if (partyListLayout.getChildCount() % 2 == 1)
                        view.setBackgroundResource(R.drawable.elecciones_item_background_1);
                    else
                        view.setBackgroundResource(R.drawable.elecciones_item_background_2);

                    partidoColorView = (ImageView) view.findViewById(R.id.partido_color);
                    partidoNombreView = (TextView) view.findViewById(R.id.partido_nombre);
                    partidoPorcentajeView = (TextView) view.findViewById(R.id.partido_votos);
                    partidoDiputadosView = (TextView) view.findViewById(R.id.partido_diputados);
                    partidoTotales = (TextView) view.findViewById(R.id.partido_totales);
                    // The totals column is made visible only in senate rows.
                    partidoTotales.setVisibility(View.VISIBLE);

                    Drawable circle = getContext().getDrawable(R.drawable.elecciones_circle);
                    if (circle != null && item.name != null) {
                        partidoColorView.setImageDrawable(circle);
                        partidoColorView.setColorFilter(Color.parseColor(item.name));
                    }

                    partidoNombreView.setText(item.label);
                    com.gi.elmundo.main.utils.Utils.setIntegerToTextView(partidoPorcentajeView, item.level, "%,d");

                    // Fixed pairs per label, the first for the current election and the second for
                    // the previous one. For a label matching the second branch (total 20, old 18)
                    // with level 5, the current view shows 20 in the seats column and 25 in
                    // totals, and the previous view shows 18 and 23. A label matching no branch
                    // keeps 0 and 0.
                    int old = 0, total = 0;
                    if (item.label != null) {
                        if(item.label.equalsIgnoreCase("pp") || item.label.equalsIgnoreCase("p.p")){
                            total = 21;
                            old=total;
                        }
                        else if(item.label.equalsIgnoreCase("psoe") || item.label.equalsIgnoreCase("p.s.o.e")){
                            total = 20;
                            old=18;
                        }
                        else if (item.label.toLowerCase().contains("podemos") && !(item.label.toLowerCase().contains("comprom")
                                || item.label.toLowerCase().contains("en marea") || item.label.toLowerCase().contains("en com"))){
                            total = 7;
                            old=4;
                        }
                        else if(item.label.toLowerCase().contains("compromis") || item.label.toLowerCase().contains("comprom\u00eds")){
                            total = 0;
                            old=1;
                        }
                        else if(item.label.equalsIgnoreCase("c's") || item.label.equalsIgnoreCase("ciudadanos")){
                            total = 3;
                            old=2;
                        }
                        else if(item.label.toLowerCase().contains("erc")){
                            total = 2;
                            old=1;
                        }
                        else if(item.label.toLowerCase().contains("cdc")){
                            total = 2;
                            old=0;
                        }
                        else if(item.label.toLowerCase().contains("pnv")){
                            total = 1;
                            old=total;
                        }
                        else if(item.label.equalsIgnoreCase("otros")){
                            total = 2;
                            old=0;
                        }
                    }
                    // The toggle decides which number of the pair is used.
                    int electo = showingCurrent ? total : old;
                    // The totals column adds the pair value to the record's level.
                    com.gi.elmundo.main.utils.Utils.setIntegerToTextView(partidoTotales, item.level + electo, "%,d");
                    partidoDiputadosView.setText(String.valueOf(electo));
                    // A zero value leaves the cell blank instead of showing "0".
                    if(electo == 0)
                        partidoDiputadosView.setText("");

                    // Same tag scheme as congress rows, with level in place of score.
                    UEItemData entry = new UEItemData(item.label, item.level, item.name);
                    view.setTag(entry);
                    view.setActivated(selectedParties.contains(entry));

                    // isCongress is false on this branch, so senate rows never get a click
                    // listener.
                    if (isCongress && showingCurrent)
                        view.setOnClickListener(this);

                    partyListLayout.addView(view);

                }
            }
        }
    }

    /**
     * A tapped map area opens its constituency detail, with the previous election's constituency
     * when there is one. Outside the senate mode the area ids are folded first: 351-379 become 35,
     * values above 380 become 38, any other value above 70 becomes 7.
     */
    @Override
    public final void onClickArea(int idArea) {
        Circunscripcion circunscripcion = null;
        Circunscripcion circunscripcionAnterior = null;

        if (isCongress) {
            if (idArea > 350 && idArea < 380) {
                idArea = 35;
            }
            else if (idArea > 380) {
                idArea = 38;
            }
            else if (idArea > 70) {
                idArea = 7;
            }
        }
        // idArea is boxed to an Integer key for the LinkedHashMap lookup; a missing key yields
        // null.
        if (currentResults != null && currentResults.parcelables != null) {
            circunscripcion = (Circunscripcion) currentResults.parcelables.get(idArea);
        }
        if (previousResults != null && previousResults.parcelables != null) {
            circunscripcionAnterior = (Circunscripcion) previousResults.parcelables.get(idArea);
        }
        // With no current constituency for the area the tap does nothing; the previous one is sent
        // even when null.
        if (circunscripcion != null) {
            try {
                Intent intent = new Intent(getActivity(), EleccionesDetailActivity.class);
                intent.putExtra(ARGUMENT_CIRCUNSCRIPCION, circunscripcion);
                intent.putExtra("arg_circunscripcion_anterior", circunscripcionAnterior);
                intent.putExtra(ARGUMENT_ELECCION_TYPE, isCongress);
                // The detail screen gets both the congress flag and its inverse, under separate
                // keys.
                intent.putExtra("arg_is_senado", !isCongress);
                startActivity(intent);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A tapped hemicycle party shows its name, seats and colour in the detail row. The colour's
     * alpha byte is masked off, so the dot is opaque even for the faded previous-election colours.
     */
    @Override
    public final void OnUESemicircleViewClick(UEItemData data) {
        hemicycleDetailView.setVisibility(View.VISIBLE);
        hemicycleNameText.setText(data.getName());
        String text;
        if (isCongress) {
            // The party value is cast to int, which drops any fraction before it is appended to
            // the label.
            text = getResources().getText(R.string.elecciones_header_diputados) + " " + (int) data.getValue();
        }
        else {
            text = getResources().getText(R.string.elecciones_header_escannos) + " " + (int) data.getValue();
        }
        hemicycleSeatsText.setText(text);

        Drawable d = androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.elecciones_circle);
        if (d != null) {
            hemicycleColorView.setImageDrawable(d);
            // "%06X" keeps only the red, green and blue bytes: 0x96FF0000 becomes "#FF0000", which
            // parseColor reads as fully opaque.
            hemicycleColorView.setColorFilter(Color.parseColor(String.format("#%06X", 0xFFFFFF & data.getColor())));
        }
    }

    public final void loadCities() {
        // Only swaps the visible view to the results list; it neither filters nor loads data.
        ViewUtils.showOnly(getContext(), searchResultsList, errorView, refreshLayout, progressView);
    }

    @Override
    public final boolean onClose() {
        // The query is cleared before resetSearch so showResults does not route back to the city
        // search.
        citiesQuery = null;
        resetSearch();

        // Returning false leaves the SearchView to run its own close handling.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        // The search list is brought forward on every change, even when the text becomes empty.
        loadCities();

        // An empty query keeps the last non-empty citiesQuery and posts nothing.
        if (TextUtils.isEmpty(query))
            return true;

        if (!TextUtils.isEmpty(query)) {
            citiesQuery = query;

            if (!TextUtils.isEmpty(citiesQuery)) {
                // Debounce: typing three letters quickly removes and reposts the runnable three
                // times, so it runs once, 700 ms after the last letter.
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, 700);
            }
        }

        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Empty submits are consumed without any change.
        if (TextUtils.isEmpty(query))
            return true;

        if (!TextUtils.isEmpty(query)) {
            citiesQuery = query;

            if (!TextUtils.isEmpty(citiesQuery)) {
                // Same 700 ms debounce as onQueryTextChange, so a submit right after typing does
                // not queue a second run.
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, 700);
            }

            // The keyboard is hidden only when some view holds focus to pass to the helper.
            if (getActivity() != null && getActivity().getCurrentFocus() != null)
                ColorUtils2.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
        }

        return true;
    }

    // *********
    // Tasks
    // *********

    public final void showResults() {
        // Showing cities layout?
        if (!TextUtils.isEmpty(citiesQuery)) {
            // Cities already fetched are shown as they are; otherwise CitiesFetchTask starts, as
            // in the search button branch of onClick.
            if (citiesReady)
                loadCities();
            else {
                partyLoader = new CitiesFetchTask(this);
                partyLoader.execute(ELECCIONES_URL_CITIES, resultsUrl);
            }

            return;
        }

        // We can't draw without data
        if (currentResults == null || !isAdded()) {
            ViewUtils.showOnly(getContext(), errorView, refreshLayout, progressView, searchResultsList);
            return;
        }

        StringBuilder builder;

        // Top text with number
        builder = new StringBuilder();
        builder.append(getResources().getString(R.string.elecciones_escrutinio));
        builder.append(" ");
        // pivotX is printed as the scrutiny percentage with two decimals, so 98.5 becomes "98.50
        // %", with grouping and decimal marks from the default locale.
        builder.append(StringUtils.formatNumber("%,.2f", currentResults.pivotX));
        builder.append(" %");

        scrutinyText.setText(builder.toString());

        // Top bar with a value
        UEItemData entry = new UEItemData("escutinio", currentResults.pivotX, getResources().getColor(R.color.elmundo_gray_5));
        ArrayList<UEItemData> items = new ArrayList<>();
        items.add(entry);

        // The single-item bar is scaled against a maximum of 100, so its fill matches the
        // percentage.
        scrutinyBar.setData(items, 100f, true);

        // Top text with number
        builder = new StringBuilder();
        builder.append(getResources().getString(R.string.elecciones_participacion));
        builder.append(" ");
        // pivotY is printed as the participation percentage in the same way as pivotX.
        builder.append(StringUtils.formatNumber("%,.2f", currentResults.pivotY));
        builder.append(" %");

        participationText.setText(builder.toString());

        // Top bar with a value
        entry = new UEItemData("participacion", currentResults.pivotY, getResources().getColor(R.color.elmundo_gray_5));
        items = new ArrayList<>();
        items.add(entry);

        participationBar.setData(items, 100f, true);

        // Hemiciclo
        if (previousResults != null)
            updateSemicircle(currentResults.items, previousResults.items, String.valueOf(currentResults.bottom), String.valueOf(previousResults.bottom));
        else
            updateSemicircle(currentResults.items, null, String.valueOf(currentResults.bottom), "");

        // Reload or load pact data for congress
        ArrayList preSelectedItems = selectedParties;
        // The pacts bar is rebuilt with a total of 350, and the parties still held in the shared
        // selection are toggled back in.
        if (isCongress) {
            pactsBar.resetItems(false);
            pactsBar.setTotal(350);

            // The clear link is only wired once results are drawn, so clearSelection always finds
            // the bar ready.
            clearPactsText.setOnClickListener(this);

            if (preSelectedItems != null && preSelectedItems.size() > 0) {
                int size = preSelectedItems.size();
                for (int i = 0; i < size; i++)
                    pactsBar.toggleItem((UEItemData) preSelectedItems.get(i));
            }
        }

        // Reload or load party list for congress
        if (previousResults != null) {
            // The toggle buttons are labelled with each election's bottom value.
            int current = currentResults.bottom;
            int previous = previousResults.bottom;
            boolean status = showingCurrent;

            currentToggle.setText(String.valueOf(current));
            previousToggle.setText(String.valueOf(previous));
            // RadioGroup.check calls onCheckedChanged only when the checked id changes, and that
            // runs clearSelection, emptying the selection restored just above.
            partyToggleGroup.check((status ? currentToggle : previousToggle).getId());
        } else
            partyToggleGroup.setVisibility(View.GONE);

        // A previous-election view with no previous results passes null, which leaves the list
        // empty.
        ArrayList dataSource = showingCurrent ?
                currentResults.items : (previousResults != null ? previousResults.items : null);
        populatePartyList(dataSource);

        // Reload or load map zones
        int totalDiputados = currentResults.bottom;
        LinkedHashMap circunscripciones = currentResults.parcelables;
        // The map header embeds currentResults.bottom in its format string.
        mapHeaderText.setText(getResources().getString(R.string.elecciones_header_mapa, String.valueOf(totalDiputados)));
        mapHeaderText.setVisibility(View.VISIBLE);

        // circunscripciones must be non-null here because size is read before any null check.
        int totalCircunscripciones = circunscripciones.size();
        ArrayList<State> giganteColors = new ArrayList<>(totalCircunscripciones);

        Iterator myVeryOwnIterator = circunscripciones.entrySet().iterator();
        while (myVeryOwnIterator.hasNext()) {
            Map.Entry approvedEntry = (Map.Entry)myVeryOwnIterator.next();

            ArrayList diputados = ((Circunscripcion) approvedEntry.getValue()).getPartidos();

            // Congress mode colours each constituency with the colour of the first party in its
            // list; constituencies without parties are left out of the map.
            if ( isCongress ) {
                if (diputados != null && diputados.size() > 0) {
                    // id_circunscripcion, color del primer partido
                    giganteColors.add(new State( (Integer) approvedEntry.getKey() , ((Circunscripcion) approvedEntry.getValue()).getName(), ((Partido) diputados.get(0)).getColor() ));
                }
            }
            else {
                // Senate mode colours a constituency by the colour whose elected senators gathered
                // the most votes.
                if(((Circunscripcion) approvedEntry.getValue()).getSenadoresElectos().size() > 0) {
                    // getSenadores returns a count, so these constructors only receive it as
                    // initial capacity and both maps start empty.
                    HashMap<String, Integer> coloresVotos = new HashMap<>(((Circunscripcion) approvedEntry.getValue()).getSenadores());
                    HashMap<String, Integer> votos = new HashMap<>(((Circunscripcion) approvedEntry.getValue()).getSenadores());

                    for (int x = 0; x < ((Circunscripcion) approvedEntry.getValue()).getSenadores(); x++) {

                        // obtener color partido
                        String color = ((Circunscripcion) approvedEntry.getValue()).getSenadoresElectos().get(x).getColor();

                        // A senator with no colour gets one from a fixed table by label substring,
                        // or gray when no substring matches.
                        if (color == null) {
                            String nombreP = ((Circunscripcion) approvedEntry.getValue()).getSenadoresElectos().get(x).getSiglas();
                            // CALCULAR COLOR DE PARTIDO
                            if (nombreP.toLowerCase().contains("pp") || nombreP.toLowerCase().contains("p.p")) {
                                color = UEEleccionesParser.senadoresElectos.get("PP");
                            } else if (nombreP.toLowerCase().contains("psoe") || nombreP.toLowerCase().contains("p.s.o.e")) {
                                color = UEEleccionesParser.senadoresElectos.get("PSOE");
                            } else if (nombreP.toLowerCase().contains("podemos") || nombreP.toLowerCase().contains("en com")) {
                                color = UEEleccionesParser.senadoresElectos.get("PODEMOS");
                            } else {
                                color = "#AAAAAA";
                            }
                        }

                        if (coloresVotos.containsKey(color)){
                            coloresVotos.put(color, (coloresVotos.get(color) + 1));

                            // Dots are removed before parsing, so "12.345" becomes 12345; text
                            // that still fails to parse counts as 0 votes.
                            String v = ((Circunscripcion) approvedEntry.getValue()).getSenadoresElectos().get(x).getVotos().replace(".", "");
                            int votosInt = 0;

                            try {
                                votosInt = Integer.valueOf(v);
                            }
                            catch (Exception e) {

                            }
                            // Votes add up per colour, so two senators sharing a colour combine
                            // their votes.
                            votos.put(color, (votos.get(color) + votosInt));
                        }
                        else {
                            coloresVotos.put(color, 1);

                            String v = ((Circunscripcion) approvedEntry.getValue()).getSenadoresElectos().get(x).getVotos().replace(".", "");

                            int votosInt = 0;

                            try {
                                votosInt = Integer.valueOf(v);
                            }
                            catch (Exception e) {

                            }
                            votos.put(color, votosInt);
                        }
                    }

                    // Strictly greater wins, so on a tie the first entry met in the HashMap's
                    // order is kept, and that order is unspecified.
                    Map.Entry<String, Integer> maxEntry = null;
                    for (Map.Entry<String, Integer> entry1 : votos.entrySet()) {
                        if (maxEntry == null || entry1.getValue() - maxEntry.getValue() > 0) {
                            maxEntry = entry1;
                        }
                    }

                    // A null colour key is never drawn.
                    if (maxEntry != null && maxEntry.getKey() != null) {
                        giganteColors.add(new State((Integer) approvedEntry.getKey(), ((Circunscripcion) approvedEntry.getValue()).getName(), maxEntry.getKey()));
                    }
                }
            }
        }

        // Stored before the map and table are filled.
        lastResults = currentResults;

        mapView.setPartyColors(giganteColors);
        mapView.setClickAreaListener(this);

        // Reload or load constituency list items
        constituencyTable.removeAllViewsInLayout();
        LayoutInflater inflater = LayoutInflater.from(constituencyTable.getContext());

        // Two constituencies per row
        if (circunscripciones != null && circunscripciones.size() > 0) {
            int size = circunscripciones.size();
            Set<Integer> keys = circunscripciones.keySet();
            ArrayList<Integer> list = new ArrayList<Integer>(keys);
            // Two constituencies per row in key order; five constituencies give rows at i = 0, 2
            // and 4, the last with only its left cell filled.
            for (int i = 0; i < size; i += 2) {

                View view = inflater.inflate(R.layout.elecciones_circunscipciones_item_list, null);

                // Cell
                TextView item1 = null, item2 = null;
                Circunscripcion record1 = null, record2 = null;

                // Left
                record1 = (Circunscripcion) circunscripciones.get(list.get(i));

                // Cells are tagged with their constituency, which the Circunscripcion branch of
                // onClick reads.
                if (record1 != null) {
                    item1 = (TextView) view.findViewById(R.id.elecciones_circunscripcion_item_1);
                    item1.setText(record1.getName());
                    item1.setTag(record1);

                    item1.setOnClickListener(this);
                }

                // Avoid overflow
                if ((i + 1) < size) {
                    // Right
                    record2 = (Circunscripcion) circunscripciones.get(list.get(i + 1));

                    if (record2 != null) {
                        item2 = (TextView) view.findViewById(R.id.elecciones_circunscripcion_item_2);
                        item2.setText(record2.getName());
                        item2.setTag(record2);

                        item2.setOnClickListener(this);
                    }
                }

                constituencyTable.addView(view);
            }
        }

        // Marks the results as drawn, so resetSearch later only swaps views, and then shows the
        // refresh layout.
        dataShown = true;
        ViewUtils.showOnly(getContext(), refreshLayout, errorView, progressView, searchResultsList);
    }


}
