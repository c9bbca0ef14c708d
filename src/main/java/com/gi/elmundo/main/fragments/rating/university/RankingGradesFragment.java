/*
 * Shows a ranking of university degree programmes as a scrolling list with a degree filter
 * spinner, ad slots and, for users who are not premium, a paywall row. Loading starts when the
 * parent delivers a university list as a fragment result: setData settles premium status,
 * launchGetData fetches the menu's JSON with Volley and parses it on a ParseDataTask, and onFinish
 * groups the rows by degree, builds the filter entries and calls populate to rebuild the adapter.
 * The parsed rows, the per-degree maps, the header lists, the selected filter position and the
 * menu item are static, so every instance shares them and other code reads them through the static
 * getters. Picking a spinner entry resets the visible list from the full copies and trims it to
 * one degree.
 */
package com.gi.elmundo.main.fragments.rating.university;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.analitica.Analitica;
import com.gi.elmundo.main.analitica.StatsTracker;
import com.gi.elmundo.main.datatypes.LoadContentStatus;
import com.gi.elmundo.main.datatypes.universidades.GradeRanking;
import com.gi.elmundo.main.datatypes.universidades.University;
import com.gi.elmundo.main.dfp.AdHelper;
import com.gi.elmundo.main.fragments.BaseFragment;
import com.gi.elmundo.main.fragments.RegisterNewsInterface;
import com.gi.elmundo.main.fragments.marcadores.viewholder.ClasificacionGradosViewHolder;
import com.gi.elmundo.main.fragments.marcadores.viewholder.RatingsFooterViewHolder;
import com.gi.elmundo.main.fragments.marcadores.viewholder.ViewType;
import com.gi.elmundo.main.holders.paywall.PaywallOrigen;
import com.gi.elmundo.main.parser.ParseDataTask;
import com.gi.elmundo.main.parser.clasificacion.ClasificacionGradoUniversidadListParser;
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
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEConfig;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.PianoCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEAnalyticInterface;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;
import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseStringInterface;

import org.json.JSONArray;
import org.json.JSONException;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements the swipe-to-refresh listener so a pull on refreshContainer runs onRefresh, which
 * reloads the data while keeping the chosen filter.
 */
public class RankingGradesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Written into StatsTracker.beProductNewsIDconversion each time analiticaStart sends a page
     * view.
     */
    public static final String ANALYTIC_ID_CONVERSION_R_GRADES = "ranking_grados";

    /**
     * populate counts only header rows (isHeader "Y") against this limit, so a non-premium user
     * sees at most five degree headers followed by the paywall row and none of the university
     * rows.
     */
    private static final int MAX_ITEMS_NO_PREMIUM = 5;
    /**
     * Id of the synthetic last row added for premium users; the adapter maps it to TYPE_FOOTER.
     */
    public static final String FOOTER = "FOOTER";

    /**
     * Id of the synthetic paywall row added for non-premium users; the adapter shows it as view
     * type 1, scrollToPaywall looks for it, and the fragment's bind step skips it.
     */
    private static final String PAYWALL_PREMIUM = "PAYWALL_PREMIUM";

    /**
     * Static and set in onCreate, so getMenuItem and every instance see the item of the most
     * recently created fragment.
     */
    private static MenuItem mMenuItem;

    private RecyclerView rwContent;
    private LinearLayout containerElementNotFound;

    private Spinner spGrades;
    private RegisterNewsInterface mRegisterNewsInterface;

    /**
     * Replaced by the list from the "rankingUniversidades" fragment result and handed to every
     * grade view holder in onCreateViewHolderItem.
     */
    public static List<University> mUniversidadesList = new ArrayList<>();
    /**
     * The list the adapter shows; populate may point this field at a new list, so code holding an
     * older reference can see stale rows.
     */
    public static List<GradeRanking> gradesFiltered = new ArrayList<>();
    /**
     * Current parse job; launchGetData and onDestroy cancel it before it is replaced or the
     * fragment goes away.
     */
    private ParseDataTask<List<GradeRanking>> task = null;

    /**
     * Ad slot list built lazily by getHuecosList and dropped in onDetach.
     */
    private List<UEAdItem> listAd = null;
    private View viewError;
    private View viewPorgress;
    public SwipeRefreshLayout refreshContainer;
    private static String menuUrl = "";
    /**
     * Selected spinner position, kept static so a new instance restores it; 0 is the "all degrees"
     * entry that createFilters always puts first.
     */
    private static int valueTypo;
    private LinearLayout mFilterSpinnerContainer;
    private ImageView mFilterIcon;
    private PurchaseListener mPurchaseListener;
    private boolean mIsActive;
    private RankingGradosAdapter mRankingGradesAdapter;
    protected IStickyManager mStickyManager;
    /**
     * Moves INIT to STARTED when onViewCreated begins waiting for data, and to FINISHED at the end
     * of every populate; hasScreenDataLoaded reads it.
     */
    private LoadContentStatus contentStatus = LoadContentStatus.INIT;

    /**
     * Defaults to true, so populate sends analytics and loads ads unless the pager has marked the
     * page hidden.
     */
    private boolean mIsVisibleToUser = true;
    /**
     * Full parsed list, synthetic headers included, from the last successful load;
     * comprobarFiltros and createFilters always start from it.
     */
    public static List<GradeRanking> rankingGrades = new ArrayList<>();

    /**
     * Spinner entries: the "all degrees" string at index 0, then each distinct degree name sorted.
     */
    private final List<String> mListGradesNamesFilter = new ArrayList<>();
    /**
     * Degree names still shown after filtering; reset from mListaGradesHeadersTotal before each
     * filter and trimmed by filtrarGrado.
     */
    public static List<String> mListGradesHeaders = new ArrayList<>();
    /**
     * Every degree name from the last regrouping, in the order the groups were met.
     */
    public static List<String> mListaGradesHeadersTotal = new ArrayList<>();
    /**
     * Complete degree-to-rows map from the last regrouping; mListGrades gets the same list objects
     * as values, not copies.
     */
    public static HashMap<String, List<GradeRanking>> mListGradesTotal = new HashMap<>();
    /**
     * Working copy of mListGradesTotal that filtrarGrado trims; hasScreenDataLoaded treats a
     * non-empty map as loaded data.
     */
    public static HashMap<String, List<GradeRanking>> mListGrades = new HashMap<>();

    /**
     * Set by filtrarGrado when it removed rows; while true, a new load leaves gradesFiltered alone
     * so the filtered view survives. comprobarFiltros resets it to false.
     */
    public boolean updatedList = false;
    /**
     * Set by onRefresh so the next populate restores the spinner position through refreshSpinners.
     */
    private boolean refreshSpinnerContent = false;
    /**
     * Cached premium state; onResume, onRefresh and refreshDataChildren compare it with a fresh
     * isPremium() to react to purchases, and setData may force it to true.
     */
    private boolean mIsPremium = false;

    /**
     * The two argument keys are read back in onCreate; isAutoload only seeds mIsActive.
     */
    public static RankingGradesFragment newInstance(MenuItem menuItem, boolean isAutoload) {
        Bundle args = new Bundle();
        args.putParcelable("arg_menu_item", menuItem);
        args.putBoolean("arg_auto_load", isAutoload);
        RankingGradesFragment fragment = new RankingGradesFragment();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the web URL of the last created instance's menu item, or "" when that item was null.
     */
    public static String getMenuUrl() {
        return menuUrl;
    }

    public static MenuItem getMenuItem() {
        return mMenuItem;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mMenuItem = args.getParcelable("arg_menu_item");
            // Falls back to "" so getMenuUrl never hands out null from a missing menu item.
            menuUrl = mMenuItem != null ? mMenuItem.getUrlWeb() : "";

            // An already active fragment keeps that state; only an inactive one takes the
            // auto-load flag.
            if (!mIsActive) {
                mIsActive = args.getBoolean("arg_auto_load");
            }
        }
        // Read once here; later checks compare against this value to detect a change of
        // subscription.
        mIsPremium = isPremium();
    }

    /**
     * True only for the exact string "Y", the same marker parseJson writes on synthetic header
     * rows.
     */
    private boolean getIsHeader(String isHeader) {
        return isHeader.equals("Y");
    }

    /**
     * Returns the displayed list, which for non-premium users ends with the paywall row and for
     * premium users with the footer row.
     */
    public static List<GradeRanking> getRankingGrades() {
        return gradesFiltered;
    }

    public static List<String> getListaGradosHeaders() {
        return mListGradesHeaders;
    }

    public static List<String> getListaGradosHeadersTotal() {
        return mListaGradesHeadersTotal;
    }

    public static HashMap<String, List<GradeRanking>> getListaGradosUniversidades() {
        return mListGradesTotal;
    }

    /**
     * Returns null when the degree name is not a key of the complete map.
     */
    public static List<GradeRanking> getListaUniversidadesByGrado(String grado) {
        return mListGradesTotal.get(grado);
    }

    public static List<University> getUniversityList() {
        return mUniversidadesList;
    }

    /**
     * True for any position past 0, because index 0 of the spinner is always the "all degrees"
     * entry.
     */
    public static boolean isGradeFilterApplied() {
        return valueTypo > 0;
    }

    private boolean isPremium() {
        return Utils.checkIsPremiumUser(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_grados_recyclerview, container, false);

        viewError = rootView.findViewById(R.id.fragment_univ_grado_error);
        viewPorgress = rootView.findViewById(R.id.fragment_univ_grado_progress);

        // Recycler para contenido
        rwContent = rootView.findViewById(R.id.riches_list__rw__content);
        containerElementNotFound = rootView.findViewById(R.id.riches_list__lb__empty_data);
        mFilterSpinnerContainer = rootView.findViewById(R.id.filter_spinner_container);
        mFilterIcon = rootView.findViewById(R.id.filter_icon);
        spGrades = rootView.findViewById(R.id.grado_filtro_spinner);
        refreshContainer = rootView.findViewById(R.id.fragment_segmented_refresh_container);
        refreshContainer.setOnRefreshListener(this);

        setFilterState();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only waits for the fragment result when no load is running and the static maps are
        // empty; otherwise fragmentIsVisibleToUser rebuilds the list from the data already held.
        if (!hasScreenDataLoaded()) {
            contentStatus = LoadContentStatus.STARTED;
            // The listener is tied to this fragment's lifecycle; each result replaces the
            // university list and starts setData, which ends in launchGetData.
            getParentFragmentManager().setFragmentResultListener("rankingUniversidades", this, (requestKey, result) -> {
                mUniversidadesList = result.getParcelableArrayList("listaUniversidades");
                setData();
            });
        }

    }

    /**
     * Premium users get a normal, clickable spinner; others get a half-transparent container and a
     * spinner whose touches only scroll to the paywall row. Needs a context, so it does nothing
     * while detached.
     */
    private void setFilterState() {
        if (getContext() != null) {
            if (spGrades != null) {
                spGrades.setBackgroundColor(Color.TRANSPARENT);
            }
            if (mIsPremium) {
                if (mFilterSpinnerContainer != null) {
                    mFilterSpinnerContainer.setAlpha(1);
                    mFilterSpinnerContainer.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.filter_background_especial));
                    mFilterSpinnerContainer.setOnClickListener(null);
                }

                if (mFilterIcon != null) {
                    mFilterIcon.setImageResource(R.drawable.ic_filtro);
                    mFilterIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.elmundo_black));
                }
                if (spGrades != null) {
                    spGrades.setClickable(true);
                    spGrades.setEnabled(true);
                    spGrades.setAlpha(1);
                    // Removes the blocking touch listener that the non-premium branch installs, so
                    // a user who becomes premium can open the spinner again.
                    spGrades.setOnTouchListener(null);
                    spGrades.invalidate();
                }
            } else {
                if (mFilterSpinnerContainer != null) {
                    mFilterSpinnerContainer.setAlpha(0.5f);
                    mFilterSpinnerContainer.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.filter_background_especial_disabled));
                    mFilterSpinnerContainer.setOnClickListener(view -> scrollToPaywall());
                }

                if (mFilterIcon != null) {
                    mFilterIcon.setImageResource(R.drawable.ic_filtro_disabled);
                    mFilterIcon.clearColorFilter();
                }

                if (spGrades != null) {
                    spGrades.setClickable(true);
                    spGrades.setEnabled(true);
                    spGrades.setAlpha(1);
                    // Returning true consumes every touch event, so the dropdown never opens; only
                    // ACTION_UP scrolls, so one tap causes one scroll.
                    spGrades.setOnTouchListener((v, event) -> {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            scrollToPaywall();
                        }
                        return true;
                    });
                    spGrades.invalidate();
                }
            }
        }
    }

    /**
     * Finds the first row whose id is PAYWALL_PREMIUM in gradesFiltered and smooth-scrolls to it;
     * premium lists have no such row, so nothing moves.
     */
    private void scrollToPaywall() {
        if (rwContent == null || gradesFiltered == null || gradesFiltered.isEmpty()) {
            return;
        }
        int positionToGo = -1;
        for (int i = 0; i < gradesFiltered.size(); i++) {
            GradeRanking gradeRanking = gradesFiltered.get(i);
            if (gradeRanking != null && PAYWALL_PREMIUM.equals(gradeRanking.getId())) {
                positionToGo = i;
                break;
            }
        }

        if (positionToGo >= 0) {
            RecyclerView.LayoutManager layoutManager = rwContent.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager && getContext() != null) {
                // SNAP_TO_START puts the target row at the top of the list instead of scrolling
                // just far enough to show it.
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
                    @Override
                    protected int getVerticalSnapPreference() {
                        return SNAP_TO_START;
                    }
                };
                smoothScroller.setTargetPosition(positionToGo);
                layoutManager.startSmoothScroll(smoothScroller);
            }
        }
    }

    /**
     * Chooses one of three paths: a "premium_from" extra equal to the menu's forced-premium value
     * grants premium at once; a logged-in user with a forced-premium value is checked against
     * their subscriptions first; anyone else loads directly. Every path ends in launchGetData.
     */
    private void setData() {
        String premiumFrom = mMenuItem.getExtra("premium_from", true);
        if (!mIsPremium && !TextUtils.isEmpty(premiumFrom) && TextUtils.equals(mMenuItem.getForceOpenPremium(), premiumFrom)) {
            mIsPremium = true;
            launchGetData();
        } else if (!mIsPremium && !TextUtils.isEmpty(mMenuItem.getForceOpenPremium()) && UERegistroManager.getInstance().isUsuarioLogado(getContext())) {
            // urlJSON stays null when the premium config or its registration URLs are missing, and
            // is passed on as null.
            UEConfig config = UEMaster.getMaster(getContext()).getmConfig();
            String urlJSON = null;
            if (config.getPremiumConfig() != null && config.getPremiumConfig().getUrlsRegistro() != null) {
                urlJSON = config.getPremiumConfig().getUrlsRegistro().getUrlGetAllPidsSubs();
            }
            UERegistroManager.getInstance().loadSubscriptionsPortales(getContext(), urlJSON, new ConnectionsResponseStringInterface() {
                @Override
                public void onSuccess(String response) {
                    // The response can arrive after the fragment is detached; with no context
                    // neither the premium check nor the load happens.
                    if (getContext() != null) {
                        List<String> pidsSuscripciones = UERegistroManager.getInstance().getSuscriptionPids(getContext());
                        if (pidsSuscripciones != null) {
                            // The forced-premium value is a comma-separated list; for "a,b" the
                            // user counts as premium when their subscription ids contain "a" or
                            // "b".
                            String[] pidsSuscripcionesForPremium = mMenuItem.getForceOpenPremium().split(",");
                            for (String pidsSuscripcionesForPremiun : pidsSuscripcionesForPremium) {
                                if (pidsSuscripciones.contains(pidsSuscripcionesForPremiun)) {
                                    mIsPremium = true;
                                    break;
                                }
                            }
                        }
                        launchGetData();
                    }
                }

                @Override
                public void onError(String error) {
                    // A failed subscription lookup still loads the list, with the premium state
                    // unchanged.
                    launchGetData();
                }
            });
        } else {
            launchGetData();
        }

        // Runs right away; in the subscription path it reflects the premium state from before the
        // response.
        setFilterState();
    }

    @Override
    public void onPause() {
        // Ads are paused before the fragment itself pauses.
        if (mRankingGradesAdapter != null)
            mRankingGradesAdapter.pauseHuecos();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRankingGradesAdapter != null)
            mRankingGradesAdapter.resumeHuecos();

        // A change in premium state while the screen was away, such as a purchase, triggers a full
        // refresh so the paywall row appears or disappears.
        boolean isPremium = isPremium();
        if (mIsPremium != isPremium) {
            onRefresh();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Guarda en {@link #mIsVisibleToUser} si el fragment es visible para el usuario
     *
     * @param isVisibleToUser si el fragment es visible para el usuario
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
    }

    /**
     * Needs the adapter that populate creates; the adapter's override also loads the sticky ad.
     */
    private void loadPubli() {
        mRankingGradesAdapter.startLoadHuecos();
    }

    @Override
    public void fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser();

        if (isAdded()) {
            mIsActive = true;
            if (contentStatus == LoadContentStatus.FINISHED) {
                tracked = false;
                analiticaStart();
                if (mRankingGradesAdapter != null) {
                    mRankingGradesAdapter.onFragmentVisible();
                }

                setFilterState();
                loadPubli();
            } else if (hasScreenDataLoaded()) {
                createFilters();
                populate();
                setFilterState();
            }
        }
    }

    /**
     * True only when no load is in progress and the grouped map holds entries; because the map is
     * static, a new instance can see data loaded by an earlier one.
     */
    private boolean hasScreenDataLoaded() {
        return (contentStatus != LoadContentStatus.STARTED && mListGrades != null && !mListGrades.isEmpty());
    }

    @Override
    public void onDetach() {
        // Dropping the cached ad list makes getHuecosList build it again with the next context.
        super.onDetach();
        if (listAd != null) {
            listAd.clear();
            listAd = null;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any running parse before the fragment is destroyed.
        if (task != null) {
            task.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        refreshSpinnerContent = true;
        valueTypo = spGrades.getSelectedItemPosition();
        boolean isPremium = isPremium();
        if (mIsPremium != isPremium) {
            mIsPremium = isPremium;
            setFilterState();
        }
        launchGetData();
    }

    private void refreshSpinners() {
        // Clearing the flag limits the restore to the first populate after a refresh.
        spGrades.setSelection(valueTypo);
        refreshSpinnerContent = false;
    }

    @Override
    public void refreshDataChildren() {
        if (getContext() != null) {
            super.refreshDataChildren();

            boolean isPremium = isPremium();
            if (mIsPremium != isPremium) {
                mIsPremium = isPremium;
                setFilterState();
                launchGetData();
            }
        }
    }

    /**
     * Muestra un anuncio fullscrenn
     */
    protected void showFullScreenAds() {
        // Uses a fixed fallback URL when the menu item has no web URL.
        if (getActivity() != null && mMenuItem != null) {
            AdHelper
                    .getInstance()
                    .requestFullScreenAds(getActivity(),
                            mMenuItem.getId(),
                            mMenuItem.getAdModel(),
                            !TextUtils.isEmpty(mMenuItem.getUrlWeb()) ? mMenuItem.getUrlWeb() : "https://www.portal.example");
        }
    }

    /**
     * Envía la analítica del fragmento
     */
    public void analiticaStart() {
        // Runs at most once until tracked is reset; tracked becomes true only after a page view is
        // sent, so with no analytics tags the next call tries again.
        if (!tracked) {
            StatsTracker.beProductNewsIDconversion = ANALYTIC_ID_CONVERSION_R_GRADES;

            if (getActivity() != null) {
                // Lanzamos el ads fullscreen para analítica
                showFullScreenAds();
                UEAnalyticInterface analyticInterface = UECoreManager.Companion.getInstance().getAnalyticInterface();

                if (analyticInterface != null && mMenuItem != null) {
                    analyticInterface.trackGfkImpression(mMenuItem.getActionType());
                }

                // The page view is sent only when the menu item yields tags and a context exists.
                String[] listTags = Utils.getAnaliticaTags(mMenuItem);
                if (listTags != null && getContext() != null) {
                    HashMap<String, String> adStatus = StatsTracker.getAdsStatus(getContext());
                    Analitica.sendAnalyticPageView(
                            getContext(),
                            listTags,
                            null,
                            Utils.cleanText("ranking de universidades espanolas por grado"),
                            Utils.cleanText("ranking universidades españolas|ranking universidades|ranking universidades españa|mejores universidades|mejores universidades españa"),
                            "imagenes",
                            getContentTypeName(),
                            null,
                            "origen",
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            true,
                            !mIsPremium,
                            false,
                            false,
                            Analitica.getMarfeelUrlToTrack(mMenuItem),
                            adStatus);
                    tracked = true;
                }
            }
        }
    }

    private String getContentTypeName() {
        return "directorio";
    }

    /**
     * For non-premium users, keeps only header rows, up to five, and adds the paywall row.
     * Example: [H(A), a1, H(B), b1] becomes [H(A), H(B), PAYWALL]. A second call gives the same
     * result because the paywall row has no "Y" flag and is dropped before being added again.
     * Premium lists get a footer, and the adapter is always rebuilt.
     */
    public void populate() {
        if (!mIsPremium) {
            List<GradeRanking> rankingGradesList = new ArrayList<>();
            for (GradeRanking grade : gradesFiltered) {
                if (TextUtils.equals(grade.isHeader(), "Y")) {
                    rankingGradesList.add(grade);
                }

                if (rankingGradesList.size() == MAX_ITEMS_NO_PREMIUM) {
                    break;
                }
            }
            GradeRanking gradeFake = new GradeRanking();
            gradeFake.setId(PAYWALL_PREMIUM);
            rankingGradesList.add(gradeFake);
            // Points the static field at a new list, so earlier references to gradesFiltered no
            // longer see what is shown.
            gradesFiltered = rankingGradesList;
        }

        if (gradesFiltered.size() > 0) {
            // Adds the footer only when the last row is not one already, so repeated populate
            // calls on the same list keep a single footer.
            if (mIsPremium && !TextUtils.equals(FOOTER, gradesFiltered.get(gradesFiltered.size() - 1).getId())) {
                GradeRanking grade = new GradeRanking();
                grade.setId(FOOTER);
                gradesFiltered.add(grade);
            }

            if (getContext() != null) {
                mRankingGradesAdapter = new RankingGradosAdapter(getContext(), gradesFiltered, getHuecosList(), getHuecosPositions());
                // Detaches the old adapter before installing a new layout manager and the new
                // adapter.
                rwContent.setAdapter(null);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                rwContent.setLayoutManager(layoutManager);
                rwContent.setAdapter(mRankingGradesAdapter);
            }
            showContentView();

            if (refreshSpinnerContent) {
                refreshSpinners();
            }

            // Analytics and ad loading wait until the page is visible; fragmentIsVisibleToUser
            // does them later otherwise.
            if (mIsVisibleToUser) {
                analiticaStart();
                loadPubli();
            }
        }
        // Marked finished even when the list was empty and nothing was shown.
        contentStatus = LoadContentStatus.FINISHED;
    }

    /**
     * The three view helpers differ only in which of the three views they pass first to
     * changeVisibility.
     */
    private void showContentView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), refreshContainer, viewPorgress, viewError);
    }

    public void showErrorView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), viewError, refreshContainer, viewPorgress);
    }

    private void showProgressView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), viewPorgress, refreshContainer, viewError);
    }

    /**
     * Devuelve la lista de huecos para las noticias
     *
     * @return lista de UEAdItems
     */
    protected List<UEAdItem> getHuecosList() {
        // Built once per attachment from the menu's id, ad model and web URL; every call also
        // hands the list to the sticky manager for its fixed positions.
        if (listAd == null) {
            listAd = AdHelper.getInstance().getAdsListByModelGeoDFP(getContext(),
                    mMenuItem.getId(),
                    mMenuItem.getAdModel(),
                    mMenuItem.getUrlWeb());
        }

        if (getStickyManager() != null) {
            getStickyManager().setFixedPosition(listAd);
        }
        return listAd;
    }

    /**
     * Obtiene las posiciones de los anuncios
     *
     * @return las posiciones
     */
    protected Integer[] getHuecosPositions() {
        // Example: positions [-1, 5] with a first ad item whose id is "banner" become [0, 5]. Only
        // the first index that is both -1 and a "banner" item at the same index is changed.
        Integer[] adPositions = AdHelper.getInstance().getAdsPositionsByModel(mMenuItem.getId(),
                mMenuItem.getAdModel());
        List<UEAdItem> listAd = getHuecosList();
        // El primer banner sin posición asignada pasa a la posición 0
        for (int i = 0, lenght = adPositions.length; i < lenght; i++) {
            if (adPositions[i] == -1 && listAd != null && listAd.size() > i && TextUtils.equals(listAd.get(i).getId(), "banner")) {
                adPositions[i] = 0;
                break;
            }
        }
        return adPositions;
    }

    /**
     * Coge la Vista del hueco
     *
     * @param position la posición en la lista
     * @param ueAdItem el UEAdItem configurado
     * @param parent   el ViewGroup del hueco
     * @param adapter  el adapter
     */
    protected View getHuecoView(int position, UEAdItem ueAdItem, ViewGroup parent,
                                RankingGradosAdapter adapter) {
        // Extension point; the adapter calls this for every ad slot.
        return getDefaultHuecoView(position, ueAdItem, parent, adapter);
    }

    /**
     * Método para Reanudar el Hueco
     *
     * @param huecoView el hueco
     */
    protected void resumeHueco(View huecoView) {
        // Only slots whose layout contains a bannerview are resumed; other slots are left alone.
        UEBannerView bannerView = huecoView.findViewById(R.id.bannerview);

        if (bannerView != null) {
            bannerView.resume();
        }
    }

    /**
     * Método para pausar el hueco
     *
     * @param huecoView el hueco
     */
    protected void pauseHueco(View huecoView) {
        // Mirror of resumeHueco for pausing.
        UEBannerView bannerView = huecoView.findViewById(R.id.bannerview);

        if (bannerView != null) {
            bannerView.pause();
        }
    }

    protected View getDefaultHuecoView(final int positionInList, final UEAdItem ueAdItem,
                                       final ViewGroup parent,
                                       final RankingGradosAdapter adapter) {
        View huecoView = View.inflate(getContext(), R.layout.dfp_roba_list_item, null);
        // Sticky ad units are hidden in the list; the others are sized by AdHelper.
        if (!getStickyManager().isAdUnitSticky(ueAdItem)) {
            AdHelper.getInstance().setMaxSize(ueAdItem, huecoView);
        } else {
            huecoView.setVisibility(View.GONE);
        }

        return huecoView;
    }

    protected void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, GradeRanking grado) {
        // Binds only grade view holders and never the paywall row, whose cell the adapter handles
        // itself.
        if (holder instanceof ClasificacionGradosViewHolder && !PAYWALL_PREMIUM.equals(grado.getId())) {
            // isFirstResult refers to index 0 of the list, which after filtering can be a header
            // row.
            boolean isFirstResult = position == 0;
            ((ClasificacionGradosViewHolder) holder).onBind(position, grado, hasToShowGradient(position), isFirstResult);
        }
    }

    /**
     * True only for the row just before a final paywall row. Example: in [H1..H5, PAYWALL] (size
     * 6) position 4 is true; premium lists end with the footer, so nothing gets the gradient.
     */
    private boolean hasToShowGradient(int position) {
        return PAYWALL_PREMIUM.equals(gradesFiltered.get(gradesFiltered.size() - 1).getId()) && position == gradesFiltered.size() - 2;
    }

    protected ClasificacionGradosViewHolder onCreateViewHolderItem(ViewGroup viewGroup) {
        return ClasificacionGradosViewHolder.onCreate(viewGroup, mUniversidadesList);
    }

    // Obtener los datos
    private void launchGetData() {
        if (getContext() == null) {
            return;
        }

        if (task != null) {
            task.cancel(true);
        }

        VolleyConnection.Companion.getInstance(getContext()).createGetRequest(mMenuItem.getUrlJSON(), true, false, new VolleyConnectionListener() {
            @Override
            public void onSuccess(String response) {
                task = new ParseDataTask<>(new ParseDataTask.OnParseTaskListener<List<GradeRanking>>() {
                    @Override
                    public void onFinish(List<GradeRanking> list) {
                        if (list != null) {
                            // Regroups unless the grouped map's key count equals the parsed row
                            // count. The walk opens a group at each header row and gathers the
                            // following rows with the same degree name. Example: [H(A), a1, a2,
                            // H(B), b1] gives A:[a1, a2] and B:[b1], with B stored after the loop.
                            // A header with no rows makes no group.
                            if (mListGrades != null && mListGrades.size() != list.size()) {
                                mListGrades.clear();
                                mListGradesTotal.clear();
                                mListGradesHeaders.clear();
                                mListaGradesHeadersTotal.clear();
                                List<GradeRanking> gradeRankingList = new ArrayList<>();
                                String tempGrado = null;
                                for (int i = 0; i < list.size(); i++) {
                                    GradeRanking gradeRank = list.get(i);
                                    if (TextUtils.equals(gradeRank.isHeader(), "Y")) {
                                        if (gradeRankingList.size() > 0) {
                                            // One copy goes into both maps, so mListGrades and
                                            // mListGradesTotal share each group's list.
                                            List<GradeRanking> gradesRankTemp = new ArrayList<>(gradeRankingList);
                                            mListGrades.put(tempGrado, gradesRankTemp);
                                            mListGradesTotal.put(tempGrado, gradesRankTemp);
                                            mListGradesHeaders.add(tempGrado);
                                            mListaGradesHeadersTotal.add(tempGrado);
                                            gradeRankingList.clear();
                                        }
                                        tempGrado = gradeRank.getNameGrade();
                                    } else {
                                        if (tempGrado != null && TextUtils.equals(gradeRank.getNameGrade(), tempGrado))
                                            gradeRankingList.add(gradeRank);
                                    }
                                }

                                if (gradeRankingList.size() > 0) {
                                    List<GradeRanking> gradesRankTemp = new ArrayList<>(gradeRankingList);
                                    mListGrades.put(tempGrado, gradesRankTemp);
                                    mListGradesTotal.put(tempGrado, gradesRankTemp);
                                    mListGradesHeaders.add(tempGrado);
                                    mListaGradesHeadersTotal.add(tempGrado);
                                }
                            }

                            // The raw list is replaced with the new data.
                            if (rankingGrades != null) {
                                rankingGrades.clear();
                                rankingGrades.addAll(list);
                            }

                            // While a filter has trimmed the list, fresh data does not overwrite
                            // what is shown.
                            if (!updatedList) {
                                gradesFiltered.clear();
                                gradesFiltered.addAll(list);
                            }

                            if (refreshContainer != null) {
                                refreshContainer.setRefreshing(false);
                            }
                            createFilters();
                            populate();
                        } else {
                            // A null list means parseJson hit malformed JSON; the spinner stops
                            // and the error view appears.
                            if (refreshContainer != null) {
                                refreshContainer.setRefreshing(false);
                            }
                            showErrorView();
                        }
                    }

                    @Override
                    public List<GradeRanking> parseJson(String jsonString) {
                        List<GradeRanking> auxList = new ArrayList<>();
                        try {
                            String tempGrado = "";
                            JSONArray array = new JSONArray(jsonString);
                            for (int i = 0; i < array.length(); i++) {
                                GradeRanking grado = ClasificacionGradoUniversidadListParser
                                        .getInstance(ClasificacionGradoUniversidadListParser.TypeService.JSON)
                                        .parseGrado(array.getJSONObject(i));

                                if (grado.getNameGrade() != null && !grado.getNameGrade().equals(tempGrado)) {
                                    ArrayList<String> posRanking = new ArrayList<>();
                                    GradeRanking gradeHeader = new GradeRanking();
                                    gradeHeader.setNameGrade(grado.getNameGrade());
                                    gradeHeader.setHeader("Y");
                                    posRanking.add(String.valueOf(i));
                                    gradeHeader.setPosRanking(posRanking);
                                    tempGrado = grado.getNameGrade();
                                    auxList.add(gradeHeader);
                                }
                                auxList.add(grado);
                            }

                        } catch (JSONException e) {
                            // Returning null sends onFinish to the error path.
                            e.printStackTrace();
                            return null;
                        }
                        // ordenar por nombre de grado
                        Collections.sort(auxList, (lhs, rhs) -> {
                            String lhsName = lhs.getNameGrade();
                            String rhsName = rhs.getNameGrade();
                            if (lhsName == null || rhsName == null) {
                                // Rows without a degree name sort after all named rows, and two
                                // nameless rows compare equal.
                                return lhsName == null ? (rhsName == null ? 0 : 1) : -1;
                            }
                            return lhsName.compareTo(rhsName);
                        });

                        return auxList;
                    }
                });

                // The raw response string is the parse input.
                task.executeOnExecutor(response);
            }

            @Override
            public void onError(VolleyError error) {
                // Volley failures show the error view.
                showErrorView();
            }
        });
    }

    /**
     * Collects distinct non-empty degree names from rankingGrades in first-seen order, puts the
     * "all degrees" string at index 0 if it is missing, and sorts the rest. Example: [C, A, C, B]
     * gives [all, A, B, C]. Then rebuilds the spinner and shows the filter container.
     */
    public void createFilters() {
        if (getContext() != null && isAdded()) {
            mListGradesNamesFilter.clear();
            for (int i = 0; i < rankingGrades.size(); i++) {
                String tipoGrado = rankingGrades.get(i).getNameGrade();
                if (!TextUtils.isEmpty(tipoGrado) && !mListGradesNamesFilter.contains(tipoGrado)) {
                    mListGradesNamesFilter.add(tipoGrado);
                }
            }
            if (!mListGradesNamesFilter.contains(getString(R.string.todos_los_grados))) {
                mListGradesNamesFilter.add(0, getString(R.string.todos_los_grados));
            }
            // Sorting the subList from index 1 reorders the backing list in place and keeps the
            // "all degrees" entry first.
            Collections.sort(mListGradesNamesFilter.subList(1, mListGradesNamesFilter.size()), Collator.getInstance(Locale.US));

            setSpinnerGrados();

            mFilterSpinnerContainer.setVisibility(View.VISIBLE);
        }
    }

    private void setSpinnerGrados() {
        if (getContext() != null) {
            ArrayAdapter<String> dataAdapterGrados = getStringArrayAdapter();
            spGrades.setVisibility(View.VISIBLE);
            spGrades.setAdapter(dataAdapterGrados);
            // Restores the saved position before the listener is attached; later selections store
            // the position and re-run the filter.
            spGrades.setSelection(valueTypo, false);
            spGrades.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    valueTypo = position;
                    comprobarFiltros();
                }

                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }

    @NonNull
    private ArrayAdapter<String> getStringArrayAdapter() {
        // Closed-spinner views get a transparent background and black text; dropdown rows use
        // their own layout below.
        ArrayAdapter<String> dataAdapterGrados = new ArrayAdapter<String>(getContext(), R.layout.simple_spinner_item, mListGradesNamesFilter) {
            @NonNull
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                view.setBackgroundColor(Color.TRANSPARENT);
                TextView textView = view.findViewById(android.R.id.text1);
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.elmundo_black));
                }
                return view;
            }
        };
        dataAdapterGrados.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        return dataAdapterGrados;
    }

    /**
     * Resets the visible list, header list and map from the full copies, narrows them to the
     * selected degree unless "all degrees" is chosen, then redraws through populate.
     */
    private void comprobarFiltros() {
        updatedList = false;
        // se vuelve a coger la lista original y se quitan filas segun filtros
        gradesFiltered.clear();
        gradesFiltered.addAll(rankingGrades);

        mListGradesHeaders.clear();
        mListGradesHeaders.addAll(mListaGradesHeadersTotal);
        mListGrades.clear();
        mListGrades.putAll(mListGradesTotal);

        if (gradesFiltered.size() > 0) {
            if (spGrades.getSelectedItem() != null && !spGrades.getSelectedItem().toString().equals(getResources().getString(R.string.todos_los_grados))) {
                filtrarGrado(spGrades.getSelectedItem().toString());
            }

            mRankingGradesAdapter.notifyDataSetChanged();
            populate();

            // For non-premium users a list with no matching headers shrinks to just the paywall
            // row, which counts as empty here.
            if (gradesFiltered.size() == 0 || (gradesFiltered.size() == 1 && PAYWALL_PREMIUM.equals(gradesFiltered.get(0).getId()))) {
                containerElementNotFound.setVisibility(View.VISIBLE);
            } else {
                containerElementNotFound.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Removes every row whose degree name is null or differs from the chosen one, ignoring case,
     * and drops those names from mListGrades and mListGradesHeaders. Example: choosing "B" on
     * [H(A), a1, H(B), b1] leaves [H(B), b1]. Any removal sets updatedList.
     */
    private void filtrarGrado(String grado) {
        List<GradeRanking> gradesAux = new ArrayList<>(gradesFiltered);
        if (!grado.equals(getString(R.string.todos_los_tipos))) {
            for (int i = 0; i < gradesAux.size(); i++) {
                GradeRanking gradeRank = gradesAux.get(i);
                if (gradeRank.getNameGrade() == null || !gradeRank.getNameGrade().equalsIgnoreCase(grado)) { // Aqui estan los grados que no son el de seleccionado
                    if (gradesFiltered.contains(gradeRank) || (TextUtils.equals(gradeRank.isHeader(), "Y") && !TextUtils.equals(gradeRank.getNameGrade(), grado.toLowerCase()))) {
                        gradesFiltered.remove(gradeRank);
                        mListGrades.remove(gradeRank.getNameGrade());
                        int pos = mListGradesHeaders.indexOf(gradeRank.getNameGrade());
                        if (pos != -1) {
                            mListGradesHeaders.remove(pos);
                        }
                        updatedList = true;
                    }
                }
            }
        }
    }

    /**
     * Hooks for subclasses: no divider height, and every item counts as the same section.
     */
    protected int getDividerHeight() {
        return 0;
    }

    protected boolean isTheSameSection(GradeRanking previous) {
        return true;
    }

    /**
     * List adapter over gradesFiltered that adds a paywall type and a footer type on top of the
     * base types and sends ad slot work back to the fragment.
     */
    private class RankingGradosAdapter extends PianoAdapter<GradeRanking> {

        /**
         * Footer view type; the paywall row uses 1, so the two never clash.
         */
        private static final int TYPE_FOOTER = 2;

        /**
         * The varargs are the ad positions from getHuecosPositions; the analytics tags and content
         * type name come from the fragment.
         */
        private RankingGradosAdapter(Context context, List<GradeRanking> lista, List<UEAdItem> mHuecos,
                                     Integer... puntoBuscador) {
            super(
                    context,
                    lista,
                    mHuecos,
                    GradeRanking.class,
                    puntoBuscador,
                    mPurchaseListener,
                    fragmentActive,
                    PaywallOrigen.UNIVERSITIES,
                    Arrays.asList(Utils.getAnaliticaTags(mMenuItem)),
                    true,
                    getContentTypeName());
        }

        @Override
        public boolean isTheSameSection(GradeRanking tipo1, GradeRanking tipo2) {
            return true;
        }

        @Override
        public void onBindViewHolderSection(RecyclerView.ViewHolder holder, int position, GradeRanking competidor) {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderSection(ViewGroup parent) {
            return null;
        }

        @Override
        public int getItemViewTypeCustomization(int position) {
            GradeRanking grado = (GradeRanking) getItem(position);
            if (grado != null) {
                if (PAYWALL_PREMIUM.equals(grado.getId())) {
                    return 1;
                }

                if (FOOTER.equals(grado.getId())) {
                    return TYPE_FOOTER;
                }
            }
            return super.getItemViewTypeCustomization(position);
        }

        @Override
        public int getViewTypeCount() {
            // Two extra types: the paywall cell and the footer.
            return super.getViewTypeCount() + 2;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int viewType) {
            if (viewType == 1) {
                return createPianoViewHolder(parent);
            }
            if (viewType == TYPE_FOOTER) {
                return RatingsFooterViewHolder.onCreate(rwContent);
            }
            return RankingGradesFragment.this.onCreateViewHolderItem(parent);
        }

        @Override
        public void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, GradeRanking grado) {
            if (holder instanceof RatingsFooterViewHolder) {
                RatingsFooterViewHolder footerHolder = (RatingsFooterViewHolder) holder;
                footerHolder.onBind(ViewType.GRADE);
                return;
            }
            if (holder instanceof PianoCellViewHolder) {
                handlePianoViewHolder(holder,
                        Utils.mapMenuItemToCMSItem(getMenuItem()));
                return;
            }
            RankingGradesFragment.this.onBindViewHolderItem(holder, getOriginalItemPosition(position), grado);
        }


        @Override
        public View getHuecoView(int position, UEAdItem ueAdItem, ViewGroup parent) {
            return RankingGradesFragment.this.getHuecoView(position, ueAdItem, parent, this);
        }

        @Override
        public boolean isHuecoLoaded(View customHueco, UEAdItem ueAdItem) {
            return false;
        }

        @Override
        public boolean hasToRefresh(UEAdItem ueAdItem) {
            return false;
        }

        @Override
        protected String getPianoUrl() {
            // Empty string when there is no menu item or web URL.
            return mMenuItem != null && mMenuItem.getUrlWeb() != null ? mMenuItem.getUrlWeb() : "";
        }

        @Override
        public void reloadHueco(ViewGroup huecoView, UEAdItem huecoItem) {
            RankingGradesFragment.this.reloadHueco(huecoView, huecoItem);

            // En el caso de ser un Sticky ocultamos el hueco
            if (getStickyManager().isAdUnitSticky(huecoItem)) {
                huecoView.setVisibility(View.GONE);
            }
        }

        @Override
        public void pauseHueco(View huecoView) {
            RankingGradesFragment.this.pauseHueco(huecoView);
        }

        @Override
        public void resumeHueco(View huecoView) {
            RankingGradesFragment.this.resumeHueco(huecoView);
        }

        @Override
        public void startLoadHuecos() {
            super.startLoadHuecos();
            if (mStickyManager != null) {
                mStickyManager.loadSticky();
            }
        }

        @Override
        public void startLoadHueco(View view, UEAdItem adItem) {
        }
    }

    /**
     * Created lazily from the fragment's view at the first call and reused afterwards.
     */
    protected IStickyManager getStickyManager() {
        if (mStickyManager == null) {
            mStickyManager = StickyManager.newInstance(getView());
        }
        return mStickyManager;
    }

    @Override
    public void onAttach(Context context) {
        if (context instanceof PurchaseListener) {
            mPurchaseListener = (PurchaseListener) context;
        }

        if (context instanceof RegisterNewsInterface) {
            mRegisterNewsInterface = (RegisterNewsInterface) context;
        }
        super.onAttach(context);
    }
}
