/*
 * Loads a university ranking as a JSON array from the menu item's JSON URL, parses it in a
 * ParseDataTask, and shows it in a RecyclerView through a PianoAdapter subclass that mixes ad
 * items into the rows. The parsed data goes into static lists and maps that other code reads
 * through the static getters, and the full list is also published to the parent fragment manager.
 * Data flows onViewCreated → launchGetData → onFinish → createFilters → populate, and a spinner
 * selection re-runs comprobarFiltros → filtrarUniversidadesTipos → populate over those shared
 * statics. Non-premium users see at most five entries followed by a paywall row and a filter that
 * only scrolls to it, while premium users get every entry plus a footer row. Premium status is
 * checked again on resume, refresh and refreshDataChildren, and a change reloads the data.
 */
package com.gi.elmundo.main.fragments.rating.university;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.analitica.Analitica;
import com.gi.elmundo.main.analitica.StatsTracker;
import com.gi.elmundo.main.datatypes.universidades.University;
import com.gi.elmundo.main.dfp.AdHelper;
import com.gi.elmundo.main.fragments.BaseFragment;
import com.gi.elmundo.main.fragments.RegisterNewsInterface;
import com.gi.elmundo.main.fragments.marcadores.viewholder.ClasificacionUniversidadesViewHolder;
import com.gi.elmundo.main.fragments.marcadores.viewholder.RatingsFooterViewHolder;
import com.gi.elmundo.main.fragments.marcadores.viewholder.ViewType;
import com.gi.elmundo.main.holders.paywall.PaywallOrigen;
import com.gi.elmundo.main.parser.ParseDataTask;
import com.gi.elmundo.main.parser.clasificacion.ClasificacionUniversidadesListParser;
import com.gi.elmundo.main.purchases.PurchaseListener;
import com.gi.elmundo.main.utils.IStickyManager;
import com.gi.elmundo.main.utils.StickyManager;
import com.gi.elmundo.main.utils.Utils;
import com.gi.elmundo.main.utils.piano.PianoAdapter;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.PianoCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEAnalyticInterface;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnRefreshListener so the swipe container set up in onCreateView calls onRefresh.
 */
public class RankingUniversitiesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Written into StatsTracker.beProductNewsIDconversion each time analiticaStart sends a page
     * view.
     */
    public final static String ANALYTIC_ID_CONVERSION_RANKING = "ranking_universidades";

    private View mErrorView;
    private View mProgressView;
    private RecyclerView mRecyclerView;
    /**
     * Static, so every instance shares it: each onCreate overwrites it, and the static getters
     * return the value from the most recent one.
     */
    private static MenuItem mMenuItem;
    private boolean loaded;
    /**
     * Cached ad items, built lazily by getHuecosList and dropped in onDetach so the next call
     * rebuilds them.
     */
    private List<UEAdItem> list = null;
    /**
     * Starts true, so populate sends analytics and loads ads unless setUserVisibleHint(false) has
     * been received.
     */
    private boolean mIsVisibleToUser = true;
    private static String menuUrl = "";
    protected IStickyManager mStickyManager;

    private Spinner tipoSpinnerValue;

    private RankingUniversidadesAdapter mRankingUniversidadesAdapter;

    private final List<String> mListaTiposFiltro = new ArrayList<>();
    private final List<University> mListaUniversidades = new ArrayList<>();

    /**
     * Unfiltered result of the last load, filled in onFinish and used by comprobarFiltros to
     * rebuild the filtered list.
     */
    public static List<University> rankingUniversidades = new ArrayList<>();
    /**
     * Id-keyed copy of the full result; comprobarFiltros copies it into
     * universidadesListFiltradoById before filtering.
     */
    public static HashMap<String, University> universidadesListById = new HashMap<>();
    public static HashMap<String, University> universidadesListFiltradoById = new HashMap<>();

    /**
     * The list handed to the adapter. populate may replace it with a new truncated list for
     * non-premium users, so code that held the old reference keeps the old contents.
     */
    private static List<University> universidadesFiltrado = new ArrayList<>();

    private static String selectedTipoFiltro = "";

    private boolean mIsActive;
    /**
     * Set to true when filtrarUniversidadesTipos removes an entry. While it is true, onFinish does
     * not overwrite universidadesFiltrado with fresh results. comprobarFiltros resets it first.
     */
    private boolean updated_list = false;
    /**
     * Set by onRefresh so that the next populate restores the spinner position through
     * refreshSpinners.
     */
    private boolean refreshSpinnerContent = false;
    private SwipeRefreshLayout refreshContainer;

    /**
     * Spinner position captured in onRefresh before the data and adapters are rebuilt.
     */
    private int value_tipo;

    /**
     * Spinner labels, also compared case-insensitively against University.getType in
     * filtrarUniversidadesTipos.
     */
    public final static String PRIVATE = "Privada";
    public final static String PUBLIC = "P\u00fablica";

    /**
     * Ids of synthetic University rows appended by populate: FOOTER for premium users,
     * PAYWALL_PREMIUM for the rest. The adapter maps them to their own view types.
     */
    public final static String FOOTER = "FOOTER";
    private final static String PAYWALL_PREMIUM = "PAYWALL_PREMIUM";

    private LinearLayout elemento_no_encontrado;

    private RegisterNewsInterface mRegistroNewsInterface;

    private ParseDataTask<List<University>> task;
    private PurchaseListener mPurchaseListener;

    private boolean mIsPremium = false;
    /**
     * Number of real entries a non-premium user sees before the paywall row.
     */
    private static final int MAX_ITEMS_NO_PREMIUM = 5;
    private LinearLayout mFilterSpinnerContainer;
    private ImageView mFilterIcon;

    /**
     * Packs the menu item and the auto-load flag into arguments, which onCreate reads back into
     * the static fields.
     */
    public static RankingUniversitiesFragment newInstance(MenuItem mItem, boolean autoLoad) {
        RankingUniversitiesFragment rankingUniversitiesFragment = new RankingUniversitiesFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_menu_item", mItem);
        bundle.putBoolean("arg_auto_load", autoLoad);
        rankingUniversitiesFragment.setArguments(bundle);
        return rankingUniversitiesFragment;
    }

    /**
     * Returns the filtered map, which after comprobarFiltros holds only the entries that passed
     * the type filter.
     */
    public static HashMap<String, University> getRankingUniversidades() {
        return universidadesListFiltradoById;
    }

    public static List<University> getRankingUniversidadesList() {
        return universidadesFiltrado;
    }

    public static String getMenuUrl() {
        return menuUrl;
    }

    public static MenuItem getMenuItem() {
        return mMenuItem;
    }

    public static String getSelectedTipoFiltro() {
        return selectedTipoFiltro;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mMenuItem = bundle.getParcelable("arg_menu_item");
            // An empty string stands in when the arguments carry no menu item.
            menuUrl = (mMenuItem != null) ? mMenuItem.getUrlWeb() : "";
            // The argument can only switch mIsActive on; it never clears a value already set to
            // true.
            if (!mIsActive) mIsActive = bundle.getBoolean("arg_auto_load");
        }
        // Snapshot of premium status. onResume, onRefresh and refreshDataChildren compare against
        // it to detect a change.
        mIsPremium = isPremium();
    }

    private boolean isPremium() {
        return Utils.checkIsPremiumUser(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_universidades_recyclerview, container, false);
        mErrorView = view.findViewById(R.id.fragment_universidades_error);
        mProgressView = view.findViewById(R.id.fragment_universidades_progress);
        mRecyclerView = view.findViewById(R.id.riches_list__rw__content);
        elemento_no_encontrado = view.findViewById(R.id.riches_list__lb__empty_data);
        tipoSpinnerValue = view.findViewById(R.id.tipo_filtro_spinner);
        mFilterSpinnerContainer = view.findViewById(R.id.filter_spinner_container);
        mFilterIcon = view.findViewById(R.id.filter_icon);
        refreshContainer = view.findViewById(R.id.fragment_segmented_refresh_container);
        refreshContainer.setOnRefreshListener(this);
        // Runs after the views are found. Premium status was read in onCreate, so the filter look
        // matches it from the start.
        setFilterState();
        return view;
    }

    /**
     * Premium users get a normal working spinner. For others the spinner stays enabled, but a
     * touch listener consumes every event so the dropdown never opens; a finger lift or a tap on
     * the container scrolls to the paywall row instead.
     */
    private void setFilterState() {
        // Needed because requireContext below throws when the fragment is not attached.
        if (getContext() == null) {
            return;
        }
        if (tipoSpinnerValue != null) {
            tipoSpinnerValue.setBackgroundColor(Color.TRANSPARENT);
        }
        if (mIsPremium) {
            if (mFilterSpinnerContainer != null) {
                mFilterSpinnerContainer.setAlpha(1f);
                mFilterSpinnerContainer.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.filter_background_especial));
                mFilterSpinnerContainer.setOnClickListener(null);
            }
            if (mFilterIcon != null) {
                mFilterIcon.setImageResource(R.drawable.ic_filtro);
                mFilterIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.elmundo_black));
            }
            if (tipoSpinnerValue != null) {
                tipoSpinnerValue.setClickable(true);
                tipoSpinnerValue.setEnabled(true);
                tipoSpinnerValue.setAlpha(1.0f);
                // Removing the touch listener lets the spinner open again after a user becomes
                // premium.
                tipoSpinnerValue.setOnTouchListener(null);
                tipoSpinnerValue.invalidate();
            }
        } else {
            if (mFilterSpinnerContainer != null) {
                mFilterSpinnerContainer.setAlpha(0.5f);
                mFilterSpinnerContainer.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.filter_background_especial_disabled));
                mFilterSpinnerContainer.setOnClickListener(v -> scrollToPaywall());
            }
            if (mFilterIcon != null) {
                mFilterIcon.setImageResource(R.drawable.ic_filtro_disabled);
                mFilterIcon.clearColorFilter();
            }
            if (tipoSpinnerValue != null) {
                tipoSpinnerValue.setClickable(true);
                tipoSpinnerValue.setEnabled(true);
                tipoSpinnerValue.setAlpha(1.0f);
                // Returning true for every action consumes the whole gesture, so the Spinner never
                // sees it.
                tipoSpinnerValue.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        scrollToPaywall();
                    }
                    return true;
                });
                tipoSpinnerValue.invalidate();
            }
        }
    }

    /**
     * Finds the PAYWALL_PREMIUM row by its index in universidadesFiltrado and smooth-scrolls to
     * that position, snapping it to the top. Nothing happens if there is no paywall row, as for
     * premium users, or if the list is empty.
     */
    private void scrollToPaywall() {
        if (mRecyclerView == null || universidadesFiltrado == null || universidadesFiltrado.isEmpty()) return;
        int paywallPosition = -1;
        for (int i = 0; i < universidadesFiltrado.size(); i++) {
            University item = universidadesFiltrado.get(i);
            if (item != null && PAYWALL_PREMIUM.equals(item.getId())) {
                paywallPosition = i;
                break;
            }
        }
        if (paywallPosition >= 0) {
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager && getContext() != null) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
                    @Override
                    protected int getVerticalSnapPreference() {
                        return LinearSmoothScroller.SNAP_TO_START;
                    }
                };
                smoothScroller.setTargetPosition(paywallPosition);
                layoutManager.startSmoothScroll(smoothScroller);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view starts a fresh network load.
        launchGetData();
    }

    @Override
    public void onPause() {
        // Pauses banners before the fragment itself pauses.
        if (mRankingUniversidadesAdapter != null) mRankingUniversidadesAdapter.pauseHuecos();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRankingUniversidadesAdapter != null) mRankingUniversidadesAdapter.resumeHuecos();
        boolean isPremium = isPremium();
        // Premium status changed while the fragment was in the background, for example after a
        // purchase, so onRefresh updates the filter look and reloads.
        if (mIsPremium != isPremium) {
            onRefresh();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
    }

    /**
     * Assumes the adapter exists. It is called only from populate, or after loaded is true.
     */
    private void loadPubli() {
        mRankingUniversidadesAdapter.startLoadHuecos();
    }

    /**
     * The first time the fragment is shown it builds the list. Later showings reset tracked so
     * analiticaStart sends a new page view, then notify the adapter and load ads again.
     */
    @Override
    public void fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser();
        if (isAdded()) {
            mIsActive = true;
            if (!loaded) {
                populate();
            } else {
                tracked = false;
                analiticaStart();
                if (mRankingUniversidadesAdapter != null)
                    mRankingUniversidadesAdapter.onFragmentVisible();
                loadPubli();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the cached ad list so a later attach rebuilds it for the current context.
        if (list != null) {
            list.clear();
            list = null;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any pending parse task before the fragment is destroyed.
        if (task != null) task.cancel(true);
        super.onDestroy();
    }

    /**
     * Needs tipoSpinnerValue, so it must run after onCreateView. It saves the spinner position for
     * populate to restore, applies any premium change to the filter look, then reloads.
     */
    @Override
    public void onRefresh() {
        refreshSpinnerContent = true;
        value_tipo = tipoSpinnerValue.getSelectedItemPosition();
        boolean newIsPremium = isPremium();
        if (mIsPremium != newIsPremium) {
            mIsPremium = newIsPremium;
            setFilterState();
        }
        launchGetData();
    }

    /**
     * Reselects the position saved in onRefresh and clears the flag, so later populate calls leave
     * the user's choice alone.
     */
    private void refreshSpinners() {
        tipoSpinnerValue.setSelection(value_tipo);
        refreshSpinnerContent = false;
    }

    /**
     * Reloads only when premium status has changed; otherwise it just runs the base refresh.
     */
    @Override
    public void refreshDataChildren() {
        final Context context = getContext();
        if (context == null) return;
        super.refreshDataChildren();
        boolean isPremium = isPremium();
        if (mIsPremium != isPremium) {
            mIsPremium = isPremium;
            setFilterState();
            launchGetData();
        }
    }

    /**
     * Requests full-screen ads for the menu item, using a fixed fallback address when the menu
     * item has no web URL.
     */
    protected void showFullScreenAds() {
        if (getActivity() != null && mMenuItem != null) {
            AdHelper.getInstance().requestFullScreenAds(getActivity(), mMenuItem.getId(), mMenuItem.getAdModel(), !TextUtils.isEmpty(mMenuItem.getUrlWeb()) ? mMenuItem.getUrlWeb() : "https://www.diario.example");
        }
    }

    /**
     * Sends at most one page view per tracked cycle. If there are no tags or no context it returns
     * before setting tracked, so the next call tries again, and the full-screen ad request above
     * that check runs again too.
     */
    public void analiticaStart() {
        if (!tracked) {
            StatsTracker.beProductNewsIDconversion = ANALYTIC_ID_CONVERSION_RANKING;
            if (getActivity() != null) {
                showFullScreenAds();

                String[] tags = com.gi.elmundo.main.utils.Utils.getAnaliticaTags(mMenuItem);
                if (tags == null || getContext() == null) return;

                final UEAnalyticInterface analyticInterface = UECoreManager.Companion.getInstance().getAnalyticInterface();
                if (analyticInterface != null && mMenuItem != null) {
                    analyticInterface.trackGfkImpression(mMenuItem.getActionType());
                }

                boolean isPremium = com.gi.elmundo.main.utils.Utils.checkIsPremiumUser(getContext());
                HashMap<String, String> adStatus = StatsTracker.getAdsStatus(getContext());
                // Passes !isPremium as an ad-related flag, so premium users report differently
                // from the rest.
                Analitica.sendAnalyticPageView(getContext(), tags, null, com.gi.elmundo.main.utils.Utils.cleanText("listado de universidades espanolas"), com.gi.elmundo.main.utils.Utils.cleanText("listado universidades espa\u00f1a| ranking universidades espa\u00f1olas| ranking universidades| ranking universidades espa\u00f1a| mejores universidades| mejores universidades espa\u00f1a"),
                        "imagenes", getContentTypeName(), null, "origen", null, null,
                        null, null, null, false, true, !isPremium, false, false, Analitica.getMarfeelUrlToTrack(mMenuItem), adStatus);
                tracked = true;
            }
        }
    }

    private String getContentTypeName() {
        return "directorio";
    }

    /**
     * Non-premium: copies up to the first five entries into a new list and appends a paywall row;
     * with 20 entries this gives 5 + paywall = 6 rows, with 3 it gives 4. Premium: appends a
     * footer unless the last row already is one. A new adapter is then built over the list.
     */
    private void populate() {
        if (!mIsPremium) {
            List<University> listaLimitada = new ArrayList<>();
            for (University item : universidadesFiltrado) {
                listaLimitada.add(item);
                if (listaLimitada.size() == MAX_ITEMS_NO_PREMIUM) {
                    break;
                }
            }
            University paywallItem = new University();
            paywallItem.setId(PAYWALL_PREMIUM);
            listaLimitada.add(paywallItem);
            universidadesFiltrado = listaLimitada;
        }
        // Premium users get a footer, added only once
        if (mIsPremium && (universidadesFiltrado.isEmpty() || !TextUtils.equals(FOOTER, universidadesFiltrado.get(universidadesFiltrado.size() - 1).getId()))) {
            University footerItem = new University();
            footerItem.setId(FOOTER);
            universidadesFiltrado.add(footerItem);
        }
        // The adapter is rebuilt on every call, with the ad items and their positions looked up
        // again.
        mRankingUniversidadesAdapter = new RankingUniversidadesAdapter(getContext(), universidadesFiltrado, getHuecosList(), getHuecosPositions());
        // Detaches the old adapter before a new layout manager and the new adapter are installed.
        mRecyclerView.setAdapter(null);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mRankingUniversidadesAdapter);
        showContentView();
        // Once loaded is true, fragmentIsVisibleToUser only refreshes analytics and ads instead of
        // calling populate.
        loaded = true;
        // After a swipe refresh, puts back the filter the user had selected.
        if (refreshSpinnerContent) refreshSpinners();
        if (mIsVisibleToUser) {
            analiticaStart();
            loadPubli();
        }
    }

    /**
     * Passes the refresh container first and the progress and error views after it; showErrorView
     * reverses the roles to bring up the error view.
     */
    private void showContentView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), refreshContainer, mProgressView, mErrorView);
    }

    /**
     * After the shared visibility change, it also sets progress, refresh container and list to
     * GONE directly.
     */
    private void showErrorView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mErrorView, refreshContainer, mProgressView);
        mProgressView.setVisibility(View.GONE);
        refreshContainer.setVisibility(View.GONE);
        refreshContainer.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Needs mMenuItem to be non-null on first use. The list is cached, but the sticky manager gets
     * the fixed positions again on every call.
     */
    protected List<UEAdItem> getHuecosList() {
        if (list == null) {
            list = AdHelper.getInstance().getAdsListByModelGeoDFP(getContext(), mMenuItem.getId(), mMenuItem.getAdModel(), mMenuItem.getUrlWeb());
        }
        if (getStickyManager() != null) {
            getStickyManager().setFixedPosition(list);
        }
        return list;
    }

    /**
     * Changes only the first position that is -1 and whose matching ad item has id "banner" to 0.
     * For example, positions [-1, -1, 8] with ad ids [banner, banner, x] become [0, -1, 8].
     */
    protected Integer[] getHuecosPositions() {
        Integer[] posicion = AdHelper.getInstance().getAdsPositionsByModel(mMenuItem.getId(), mMenuItem.getAdModel());
        final List<UEAdItem> listaHuecos = getHuecosList();
        final int size = posicion.length;
        for (int i = 0; i < size; i++) {
            if (posicion[i] == -1 && listaHuecos != null && listaHuecos.size() > i && TextUtils.equals(listaHuecos.get(i).getId(), "banner")) {
                posicion[i] = 0;
                break;
            }
        }
        return posicion;
    }

    /**
     * Sticky units get a GONE placeholder in the list; other units are sized by
     * AdHelper.setMaxSize.
     */
    protected View getHuecoView(UEAdItem unitAdItem) {
        View huecoLayout = View.inflate(getContext(), R.layout.dfp_roba_list_item, null);
        if (!getStickyManager().isAdUnitSticky(unitAdItem)) {
            AdHelper.getInstance().setMaxSize(unitAdItem, huecoLayout);
        } else {
            huecoLayout.setVisibility(View.GONE);
        }
        return huecoLayout;
    }

    /**
     * Resumes the banner inside the wrapper if it has one; pauseHueco below does the same for
     * pausing.
     */
    protected void resumeHueco(View huecoView) {
        UEBannerView bannerView = huecoView.findViewById(R.id.bannerview);
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    protected void pauseHueco(View huecoView) {
        UEBannerView bannerView = huecoView.findViewById(R.id.bannerview);
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    protected int getDividerHeight() {
        return 0;
    }

    /**
     * The paywall row gets no row binding. isSeparatorFooter is true for the second-to-last row;
     * in [A, B, C, FOOTER] that is C. A bound real row plus the sentinel appended by populate
     * means at least two items exist.
     */
    protected void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, University universidad) {
        if (holder instanceof ClasificacionUniversidadesViewHolder && !PAYWALL_PREMIUM.equals(universidad.getId())) {
            boolean isSeparatorFooter = universidad.equals(universidadesFiltrado.get(universidadesFiltrado.size() - 2));
            ((ClasificacionUniversidadesViewHolder) holder).onBind(position, universidad, hasToShowGradient(position),isSeparatorFooter);
        }
    }

    /**
     * True only for the row directly above a trailing paywall: with 5 entries plus paywall (size
     * 6) that is position 4, the fifth university.
     */
    private boolean hasToShowGradient(int position) {
        return PAYWALL_PREMIUM.equals(universidadesFiltrado.get(universidadesFiltrado.size() - 1)
                .getId()) && position == universidadesFiltrado.size() - 2;
    }

    protected ClasificacionUniversidadesViewHolder onCreateViewHolderItem(ViewGroup parent) {
        return ClasificacionUniversidadesViewHolder.onCreate(parent);
    }

    /**
     * Cancels any earlier parse task and issues a GET for the menu's JSON URL. On success the body
     * is parsed in a ParseDataTask; on a network error the error view is shown.
     */
    private void launchGetData() {
        if (getContext() == null) return;

        if (task != null) task.cancel(true);
        VolleyConnection.Companion.getInstance(getContext()).createGetRequest(mMenuItem.getUrlJSON(), true, false, new VolleyConnectionListener() {
            @Override
            public void onSuccess(String response) {
                task = new ParseDataTask<>(new ParseDataTask.OnParseTaskListener<List<University>>() {
                    @Override
                    public void onFinish(List<University> result) {
                        // A null result, which parseJson returns after a JSONException, skips
                        // every update below.
                        if (result != null) {
                            Bundle fragmentBundle = new Bundle();
                            // Publishes the full parsed list to the parent fragment manager under
                            // the "rankingUniversidades" key, but only while the fragment is
                            // added.
                            fragmentBundle.putParcelableArrayList("listaUniversidades", (ArrayList<? extends Parcelable>) result);
                            if (isAdded()) {
                                getParentFragmentManager().setFragmentResult("rankingUniversidades", fragmentBundle);
                            }

                            // These copies are replaced only when the entry count changes; a
                            // response with the same count leaves them as they were.
                            if (mListaUniversidades.size() != result.size()) {
                                mListaUniversidades.clear();
                                mListaUniversidades.addAll(result);
                            }

                            if (rankingUniversidades != null && rankingUniversidades.size() != result.size()) {
                                rankingUniversidades.clear();
                                rankingUniversidades.addAll(result);
                            }

                            // While a type filter has removed entries, the filtered list is kept
                            // as it is.
                            if (!updated_list) {
                                universidadesFiltrado.clear();
                                universidadesFiltrado.addAll(result);
                            }

                            // Both id maps are filled together, but only the full map is cleared
                            // first; entries already in the filtered map stay until
                            // comprobarFiltros resets it.
                            if (universidadesListById != null && universidadesListById.size() != result.size()) {
                                universidadesListById.clear();
                                for (int i = 0; i < result.size(); i++) {
                                    University universidad = result.get(i);
                                    universidadesListById.put(universidad.getId(), universidad);
                                    universidadesListFiltradoById.put(universidad.getId(), universidad);
                                }
                            }

                            if (RankingUniversitiesFragment.this.refreshContainer != null) {
                                RankingUniversitiesFragment.this.refreshContainer.setRefreshing(false);
                            }
                            // The filters are built before populate, so the spinner is visible and
                            // configured when the list appears.
                            createFilters();
                            populate();
                        }
                    }

                    // Parses each element of the top-level array with the JSON parser. Any
                    // JSONException discards the whole list and returns null.
                    @Override
                    public List<University> parseJson(String json) {
                        List<University> outputList = new ArrayList<>();
                        try {
                            JSONArray topArray = new JSONArray(response);
                            for (int i = 0; i < topArray.length(); i++) {
                                JSONObject jsonObject = topArray.getJSONObject(i);
                                ClasificacionUniversidadesListParser parser = ClasificacionUniversidadesListParser.getInstance(ClasificacionUniversidadesListParser.TypeService.JSON);
                                University universidad = parser.parseUniversidad(jsonObject);
                                outputList.add(universidad);
                            }
                            return outputList;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                });
                task.executeOnExecutor(response);
            }

            @Override
            public void onError(VolleyError error) {
                showErrorView();
            }
        });
    }

    private void createFilters() {
        if (getContext() != null && isAdded()) {
            tipoSpinnerValue.setVisibility(View.VISIBLE);

            if (mMenuItem.getPositionInLevel() != 2 && !mListaTiposFiltro.contains(getString(R.string.todos_los_tipos))) {
                mListaTiposFiltro.add(0, getString(R.string.todos_los_tipos));
                createTiposList();
            }

            Collections.sort(mListaTiposFiltro.subList(1, mListaTiposFiltro.size()));
            setSpinnerTipos();
            mFilterSpinnerContainer.setVisibility(View.VISIBLE);
        }
    }

    private void createTiposList() {
        mListaTiposFiltro.add(PRIVATE);
        mListaTiposFiltro.add(PUBLIC);
    }

    /**
     * Installs a new adapter and listener each time. Any selection reported through onItemSelected
     * re-runs comprobarFiltros.
     */
    private void setSpinnerTipos() {
        if (getContext() == null) return;
        ArrayAdapter<String> dataAdapter = getStringArrayAdapter();
        tipoSpinnerValue.setAdapter(dataAdapter);
        tipoSpinnerValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                comprobarFiltros();
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    @NonNull
    private ArrayAdapter<String> getStringArrayAdapter() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.simple_spinner_item, mListaTiposFiltro) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                view.setBackgroundColor(Color.TRANSPARENT);

                TextView text = view.findViewById(android.R.id.text1);
                if (text != null) {
                    text.setTextColor(ContextCompat.getColor(RankingUniversitiesFragment.this.requireContext(), R.color.elmundo_black));
                }
                return view;
            }
        };

        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Resets the filtered list and map from the full data, applies the selected type, then
     * rebuilds through populate. Needs mRankingUniversidadesAdapter to exist. If the full list is
     * empty, nothing changes, including selectedTipoFiltro.
     */
    private void comprobarFiltros() {
        updated_list = false;
        universidadesFiltrado.clear();
        universidadesFiltrado.addAll(rankingUniversidades);
        universidadesListFiltradoById.clear();
        universidadesListFiltradoById.putAll(universidadesListById);

        if (universidadesFiltrado.size() > 0) {
            if (tipoSpinnerValue.getSelectedItem() != null) {
                selectedTipoFiltro = tipoSpinnerValue.getSelectedItem().toString();
            } else {
                // Fallback label recorded when the spinner has no selection yet.
                selectedTipoFiltro = getString(R.string.todas_las_universidades);
            }
            if (tipoSpinnerValue.getSelectedItem() != null &&
                    !tipoSpinnerValue.getSelectedItem().toString().equals(getResources().getString(R.string.todos_los_tipos))) {
                filtrarUniversidadesTipos(tipoSpinnerValue.getSelectedItem().toString());
            }
            mRankingUniversidadesAdapter.notifyDataSetChanged();
            populate();

            // For a non-premium user whose filter matches nothing, populate leaves only [paywall],
            // so that case also shows the empty message.
            if (universidadesFiltrado.size() == 0 || (universidadesFiltrado.size() == 1 && PAYWALL_PREMIUM.equals(universidadesFiltrado.get(0).getId()))) {
                elemento_no_encontrado.setVisibility(View.VISIBLE);
            } else {
                elemento_no_encontrado.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Loops over a copy so that removing from universidadesFiltrado does not shift the indices
     * being read. Entries with a null type are always removed when a specific type is chosen.
     */
    private void filtrarUniversidadesTipos(String tipo) {
        ArrayList<University> universidadesproxi = new ArrayList<>(universidadesFiltrado);
        if (!tipo.equals(getString(R.string.todos_los_tipos))) {
            for (int i = 0; i < (universidadesproxi.size()); i++) {
                University uni = universidadesproxi.get(i);
                if ((uni.getType() == null || !uni.getType().equalsIgnoreCase(tipo))) {
                    if (universidadesFiltrado.contains(uni)) {
                        universidadesFiltrado.remove(uni);
                        universidadesListFiltradoById.remove(uni.getId());
                        updated_list = true;
                    }
                }
            }
        }
    }

    /**
     * Ad-aware adapter for the ranking. Rows with the sentinel ids get their own view types: 1 for
     * the paywall and TYPE_FOOTER for the footer. Other rows fall back to the base type and are
     * bound by the fragment.
     */
    private class RankingUniversidadesAdapter extends PianoAdapter<University> {
        private static final int TYPE_FOOTER = 2;
        /**
         * Passes the purchase listener captured in onAttach, the inherited fragmentActive flag,
         * the universities paywall origin and the menu's analytics tags to the base PianoAdapter.
         */
        private RankingUniversidadesAdapter(Context context, List<University> objects, List<UEAdItem> huecos, Integer... posicion) {
            super(context, objects, huecos, University.class, posicion, mPurchaseListener, fragmentActive, PaywallOrigen.UNIVERSITIES, Arrays.asList(com.gi.elmundo.main.utils.Utils.getAnaliticaTags(mMenuItem)),
                    true, getContentTypeName());
        }

        @Override
        public boolean isHuecoLoaded(View convertView, UEAdItem unitAdItem) {
            return false;
        }

        @Override
        public boolean hasToRefresh(UEAdItem unitAdItem) {
            return false;
        }

        @Override
        public boolean isTheSameSection(University item1, University item2) {
            // Every pair counts as the same section, which matches onCreateViewHolderSection
            // returning null.
            return true;
        }

        @Override
        public void startLoadHueco(View convertView, UEAdItem unitAdItem) {
        }

        @Override
        public View getHuecoView(int type, UEAdItem unitAdItem, ViewGroup convertView) {
            return RankingUniversitiesFragment.this.getHuecoView(unitAdItem);
        }

        @Override
        public void onBindViewHolderSection(RecyclerView.ViewHolder holder, int position, University objects) {

        }

        /**
         * Delegates the reload to the fragment, then hides the wrapper for sticky units, as
         * getHuecoView does.
         */
        @Override
        public void reloadHueco(ViewGroup bannerWrapper, UEAdItem tag) {
            RankingUniversitiesFragment.this.reloadHueco(bannerWrapper, tag);
            if (getStickyManager().isAdUnitSticky(tag)) {
                bannerWrapper.setVisibility(View.GONE);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderSection(ViewGroup parent) {
            return null;
        }

        @Override
        public void pauseHueco(View bannerWrapper) {
            RankingUniversitiesFragment.this.pauseHueco(bannerWrapper);
        }

        @Override
        public void resumeHueco(View bannerWrapper) {
            RankingUniversitiesFragment.this.resumeHueco(bannerWrapper);
        }

        /**
         * Loading the list ads also triggers the sticky manager's own load.
         */
        @Override
        public void startLoadHuecos() {
            super.startLoadHuecos();
            if (getStickyManager() != null) {
                getStickyManager().loadSticky();
            }
        }

        @Override
        protected String getPianoUrl() {
            if (mMenuItem != null && mMenuItem.getUrlWeb() != null)
                return mMenuItem.getUrlWeb();
            return "";
        }

        /**
         * The paywall row maps to type 1 and the footer to TYPE_FOOTER; every other row uses the
         * base type.
         */
        @Override
        public int getItemViewTypeCustomization(int position) {
            University item = (University) getItem(position);
            if (item != null) {
                if (PAYWALL_PREMIUM.equals(item.getId())) {
                    // paywall cell type
                    return 1;
                } else if (FOOTER.equals(item.getId())) {
                    return TYPE_FOOTER;
                }
            }
            return super.getItemViewTypeCustomization(position);
        }

        @Override
        public int getViewTypeCount() {
            // Adds the two extra types: paywall and footer.
            return super.getViewTypeCount() + 2;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                return RatingsFooterViewHolder.onCreate(mRecyclerView);
            } else if (viewType == 1) {
                return createPianoViewHolder(parent);
            } else {
                return RankingUniversitiesFragment.this.onCreateViewHolderItem(parent);
            }
        }

        @Override
        public void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, University itemInformativa) {
            if (holder instanceof RatingsFooterViewHolder) {
                ((RatingsFooterViewHolder) holder).onBind(ViewType.UNIVERSITY);
            } else if (holder instanceof PianoCellViewHolder) {
                handlePianoViewHolder(holder, com.gi.elmundo.main.utils.Utils.mapMenuItemToCMSItem(mMenuItem));
            } else {
                // Converts the adapter position to the data position, so the fragment's checks on
                // universidadesFiltrado indices line up.
                RankingUniversitiesFragment.this.onBindViewHolderItem(holder, getOriginalItemPosition(position), itemInformativa);
            }

        }
    }

    /**
     * Created lazily from the fragment's root view, which getView returns only after onCreateView.
     */
    protected IStickyManager getStickyManager() {
        if (mStickyManager == null) {
            mStickyManager = StickyManager.newInstance(getView());
        }
        return mStickyManager;
    }

    /**
     * Captures the host's purchase and newsletter interfaces when it implements them; otherwise
     * they stay null, and a null purchase listener is what the adapter receives.
     */
    @Override
    public void onAttach(Context context) {
        if (context instanceof PurchaseListener) {
            mPurchaseListener = (PurchaseListener) context;
        }

        if (context instanceof RegisterNewsInterface) {
            mRegistroNewsInterface = (RegisterNewsInterface) context;
        }
        super.onAttach(context);
    }
}
