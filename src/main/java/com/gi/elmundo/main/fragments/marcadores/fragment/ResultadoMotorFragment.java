/*
 * Shows a motor-racing results list: it fetches the competition's events JSON from the menu item's
 * URL, keeps the GranPremio entries and shows them in a RecyclerView with ad slots between rows.
 * The first time a row is bound, it starts its own background request, which downloads and parses
 * that event's detail, merges it into the held item and refreshes the list. Two parallel flag
 * lists, indexed by event position and rebuilt on every list load, record which detail requests
 * have started and which have finished. Rendering happens only once the fragment is active,
 * through the auto-load argument, a finished list load or becoming visible. Analytics and ad
 * loading follow only when the page is visible.
 */
package com.gi.elmundo.main.fragments.marcadores.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.analitica.Analitica;
import com.gi.elmundo.main.dfp.AdHelper;
import com.gi.elmundo.main.fragments.BaseFragment;
import com.gi.elmundo.main.holders.resultados.motor.OnShowMorePilotosClickListener;
import com.gi.elmundo.main.holders.resultados.motor.ResultadoMotorViewHolder;
import com.gi.elmundo.main.parser.directo.LivesDetailParser;
import com.gi.elmundo.main.parser.resultados.ResultadosParser;
import com.gi.elmundo.main.utils.DidomiUtils;
import com.gi.elmundo.main.utils.IStickyManager;
import com.gi.elmundo.main.utils.StickyManager;
import com.gi.elmundo.main.utils.Utils;
import com.gi.elmundo.main.widgets.EMDividerItemDecoration;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.uecollections.adapters.SectionablePublicidadRecyclerAdapter;
import com.ue.projects.framework.ueconnectivity.Connections;
import com.ue.projects.framework.ueconnectivity.cache.CacheManager;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEAnalyticInterface;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionEventos;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.GranPremio;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own swipe-to-refresh listener, which reloads the whole list, and as the rows'
 * show-more listener, which toggles a row's expanded state.
 */
public class ResultadoMotorFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnShowMorePilotosClickListener {

    private static final String ARG_MENU_ITEM = "arg_menu_item";
    private static final String ARG_AUTO_LOAD = "arg_auto_load";

    /**
     * Last parsed competition; null until a list load succeeds and reset to null when a load
     * finishes with no result or while detached, which makes onViewCreated fetch again instead of
     * populating.
     */
    private CompeticionEventos mGranPremios;

    /**
     * Only the most recent list request is kept, so it can be cancelled when a new one starts.
     */
    private GetResultadosAsynctask mGetResultadosAsynctask;

    private MenuItem mMenuItem;

    //Views
    private SwipeRefreshLayout refreshContainer;
    private ResultadoMotorFragment.GranPremioAdapter mGranPremioAdapter;
    private RecyclerView mRecyclerView;
    private View mErrorView;
    private View mProgressView;


    private boolean mIsAsyncTaskRunning;

    /**
     * Original positions of rows whose driver list is expanded; populate never clears it, so
     * expansion survives adapter rebuilds.
     */
    private ArrayList<Integer> mExpandedList = new ArrayList<>();
    /**
     * Per-event flags, sized to the event list once a load finishes: petitionProgress marks detail
     * requests already started so a rebind does not start another, and petitionFinished is passed
     * to the row holder to say whether the detail request is done.
     */
    private ArrayList<Boolean> petitionFinished;
    private ArrayList<Boolean> petitionProgress;

    protected List<UEAdItem> mListHuecos;
    private IStickyManager mStickyManager;
    /**
     * Set once populate has built the adapter; after that, becoming visible only re-sends
     * analytics and restarts ads instead of rebuilding.
     */
    private boolean loaded;

    /**
     * Gate for populate; starts from the auto-load argument and turns true on visibility or after
     * a successful list load.
     */
    private boolean mIsActive;

    private boolean mIsVisibleToUser = true;

    public ResultadoMotorFragment() {
        petitionProgress = new ArrayList<>();
        petitionFinished = new ArrayList<>();
    }

    /**
     * Stores the menu item and auto-load flag as arguments so they survive recreation; onCreate
     * reads them back.
     */
    public static ResultadoMotorFragment newInstance(MenuItem menu, boolean autoLoad) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_MENU_ITEM, menu);
        args.putBoolean(ARG_AUTO_LOAD, autoLoad);
        ResultadoMotorFragment fragment = new ResultadoMotorFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mMenuItem = args.getParcelable(ARG_MENU_ITEM);
            // A value that is already true is kept; the argument can only switch it on.
            if (!mIsActive) {
                mIsActive = args.getBoolean(ARG_AUTO_LOAD);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_resultados_motor, container, false);

        mErrorView = v.findViewById(R.id.fragment_resultados_motor_error);
        mProgressView = v.findViewById(R.id.fragment_resultados_motor_progress);
        refreshContainer = v.findViewById(R.id.fragment_resultados_motor_refresh_container);
        refreshContainer.setOnRefreshListener(this);

        mRecyclerView = v.findViewById(R.id.fragment_resultados_motor_container);
        mRecyclerView.addItemDecoration(new EMDividerItemDecoration(getContext(), 1,
                getColorDividerResource(), getDividerHeight()));
        // Without an animator, notifyItemChanged on expand and notifyDataSetChanged after a detail
        // arrives redraw rows in place with no change animation.
        mRecyclerView.setItemAnimator(null);

        initRecyclerViewScrollListener(mRecyclerView);

        // getView() returns this new root only after this method returns, so the manager is built
        // lazily from it later.
        mStickyManager = null;
        return v;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A list kept from an earlier view of the same instance is redrawn without refetching.
        if (mGranPremios == null) {
            launchGetFasesData();
        } else {
            populate();
        }
    }

    @Override
    public void onPause() {
        if (mGranPremioAdapter != null)
            mGranPremioAdapter.pauseHuecos();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mGranPremioAdapter != null)
            mGranPremioAdapter.resumeHuecos();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser();
        if (isAdded()) {
            mIsActive = true;
            // The first visible time with nothing drawn renders everything; later times re-track
            // the page and restart ads on the existing adapter.
            if (!loaded) {
                populate();
            } else {
                // Clearing tracked lets analiticaStart send a fresh page view for this visit.
                tracked = false;
                analiticaStart();
                loadPubli();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the cached slot list makes getHuecosList ask AdHelper again the next time an
        // adapter is built.
        if (mListHuecos != null) {
            mListHuecos.clear();
            mListHuecos = null;
        }
    }

    @Override
    public void onRefresh() {
        launchGetFasesData();
    }

    private void loadPubli() {
        // loadHuecosPending comes from BaseFragment; since reloadAdsWhenVisibilityChanges returns
        // true here, this method leaves it set, so ads start again on every call.
        if (loadHuecosPending) {
            mGranPremioAdapter.startLoadHuecos();
            if (!reloadAdsWhenVisibilityChanges())
                loadHuecosPending = false;
        }

        showFullScreenAds();
    }

    /**
     * Muestra los fullscreen ads para la url actual
     */
    protected void showFullScreenAds() {
        // Falls back to a fixed site address when the menu item has no web URL.
        if (getActivity() != null && mMenuItem != null)
            AdHelper.getInstance().requestFullScreenAds(getActivity(),
                    mMenuItem.getId(), mMenuItem.getAdModel(), !TextUtils.isEmpty(mMenuItem.getUrlWeb()) ? mMenuItem.getUrlWeb() : "https://www.news-site.example");
    }

    public void analiticaStart() {
        // Runs at most once per visit: tracked is set only after a page view is actually sent, so
        // a menu item without analytics tags is retried on the next call.
        if (getActivity() != null && !tracked && mMenuItem != null) {
            UEAnalyticInterface bcmAnanalyticInterface = UECoreManager.Companion.getInstance().getAnalyticInterface();
            if (bcmAnanalyticInterface != null)
                bcmAnanalyticInterface.trackGfkImpression(mMenuItem.getActionType());

            String[] analyticTags = Utils.getAnaliticaTags(mMenuItem);
            String marfeelState = Analitica.getMarfeelUrlToTrack(mMenuItem);
            HashMap<String, String> customPiano = new HashMap<>();
            // The custom field records whether the page shows ads, based on the stored consent
            // state.
            customPiano.put("be_page_publi", DidomiUtils.Companion.haveConsentDisabled(getContext()) ? "sin publi - consent denied" : "con publi - consent accept");
            if (analyticTags != null) {
                Analitica.sendAnalyticPageView(getContext(), analyticTags, null,
                        null, null, null, "clasificados",
                        null, null, null, null, null, null, false, marfeelState, customPiano);
                tracked = true;
            }
        }
    }

    private void populate() {
        // Does nothing until the fragment has a context, is active and holds a parsed event list;
        // the adapter is rebuilt from scratch each time, and expanded rows come from
        // mExpandedList.
        if (getContext() != null && mIsActive) {
            if (mGranPremios != null && mGranPremios.getEventos() != null) {
                mGranPremioAdapter = new ResultadoMotorFragment.GranPremioAdapter(getContext(),
                        getPremios(), getHuecosList(), getHuecosPositions());
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setAdapter(mGranPremioAdapter);

                // Analytics and ads start only when the page is shown; otherwise
                // fragmentIsVisibleToUser starts them later through its loaded branch.
                if (getUserVisibleHint()) {
                    analiticaStart();
                    loadPubli();
                }

                showContentView();
                loaded = true;
            }
        }
    }

    /**
     * Keeps only the GranPremio entries of the parsed events, in their original order; other event
     * types are dropped.
     */
    private List<GranPremio> getPremios() {
        List<GranPremio> listGps = new ArrayList<>();

        for (EventoDeportivo evento : mGranPremios.getEventos()) {
            if (evento instanceof GranPremio)
                listGps.add((GranPremio) evento);
        }

        return listGps;
    }

    public boolean isTheSameItem(MenuItem menu) {
        // False when either item is null; otherwise equality of the two menu items.
        return menu != null && mMenuItem != null && menu.equals(mMenuItem);
    }

    /**
     * The three view helpers differ only in which of the content, progress and error views is
     * passed first to changeVisibility.
     */
    private void showContentView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), refreshContainer, mProgressView, mErrorView);
    }

    private void showErrorView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mErrorView, refreshContainer, mProgressView);
    }

    private void showProgressView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mProgressView, refreshContainer, mErrorView);
    }

    @Override
    public void onShowMorePilotosClick(int position, int positionAdapter) {
        mGranPremioAdapter.toogleExpanded(position);
        mGranPremioAdapter.notifyItemChanged(positionAdapter);
        mRecyclerView.scrollToPosition(positionAdapter - 1);
    }


    protected List<UEAdItem> getHuecosList() {
        // The slot list is requested once and cached until onDetach, while the sticky manager is
        // handed it on every call.
        if (mListHuecos == null) {
            mListHuecos = AdHelper.getInstance()
                    .getAdsListByModelGeoDFP(getContext(), mMenuItem.getId(), mMenuItem.getAdModel(), mMenuItem.getUrlWeb());
        }

        if (getStickyManager() != null)
            getStickyManager().setFixedPosition(mListHuecos);

        return mListHuecos;
    }

    protected Integer[] getHuecosPositions() {
        // Only the first -1 is replaced by 0 before the loop stops; for example, [-1, 4, -1]
        // becomes [0, 4, -1].
        Integer positions[] = AdHelper.getInstance().getAdsPositionsByModel(mMenuItem.getId(), mMenuItem.getAdModel());
        for (int i = 0; i < positions.length; i++) {
            if (positions[i] == -1) {
                positions[i] = 0;
                break;
            }
        }

        return positions;
    }

    protected void resumeHueco(View huecoView) {
        UEBannerView gamBanner = huecoView.findViewById(R.id.bannerview);
        if (gamBanner != null)
            gamBanner.resume();
    }

    protected void pauseHueco(View huecoView) {
        UEBannerView gamBanner = huecoView.findViewById(R.id.bannerview);
        if (gamBanner != null)
            gamBanner.pause();
    }

    protected View getHuecoView(final UEAdItem ueAdItem) {
        int layout = R.layout.dfp_roba_list_item;

        // Inflated without a parent, then sized by AdHelper for the given slot.
        View view = mGranPremioAdapter.getInflater().inflate(layout, null);
        AdHelper.getInstance().setMaxSize(ueAdItem, view);
        return view;
    }

    protected void onBindViewHolderItem(RecyclerView.ViewHolder holder, int pos, GranPremio item) {
        // Converts the adapter position into the index the adapter reports for this item, which
        // also indexes the flag lists and mExpandedList.
        int positionList = mGranPremioAdapter.getOriginalItemPosition(pos);

        if (holder instanceof ResultadoMotorViewHolder) {
            // The bounds check keeps an index outside the flag list from starting a request; the
            // flag makes each event's detail fetch start only once per list load.
            if (positionList >= 0 && positionList < petitionProgress.size() && !petitionProgress.get(positionList))
                launchGetGranPremioData(positionList);

            ((ResultadoMotorViewHolder) holder).onBind(positionList, item, mExpandedList.contains(positionList),
                    ResultadoMotorFragment.this, petitionFinished.get(positionList));
        }


    }

    protected ResultadoMotorViewHolder onCreateViewHolderItem(ViewGroup parent) {
        return ResultadoMotorViewHolder.onCreate(parent);
    }

    protected boolean isTheSameSection() {
        return true;
    }

    private void launchGetFasesData() {
        // Any running list request is cancelled first, so an older response cannot populate the
        // list after a refresh; the cancelled task's onPostExecute returns early if it is still
        // called.
        mIsAsyncTaskRunning = true;
        if (mGetResultadosAsynctask != null)
            mGetResultadosAsynctask.cancel(true);
        mGetResultadosAsynctask = new GetResultadosAsynctask();
        // Needs mMenuItem from the arguments; its JSON URL is the single parameter that
        // doInBackground reads.
        mGetResultadosAsynctask.executeOnExecutor(mMenuItem.getUrlJSON());
    }

    private void launchGetGranPremioData(int positionOriginal) {

        // Marked as started right after launch, so the next bind of this row skips it.
        new GetResultadosGranPremioAsynctask().executeOnExecutor(positionOriginal);
        petitionProgress.set(positionOriginal, true);
    }

    /**
     * isTheSameSection always returns true and section hooks do nothing, so the list is result
     * rows with ad slots placed at the positions given to the constructor.
     */
    private class GranPremioAdapter extends SectionablePublicidadRecyclerAdapter<GranPremio, UEAdItem> {

        private GranPremioAdapter(Context context, List<GranPremio> listGranPremio, List<UEAdItem> listHuecos, Integer... positions) {
            super(context, listGranPremio, listHuecos, GranPremio.class, UEAdItem.class, positions);
        }

        @Override
        public boolean isTheSameSection(GranPremio actual, GranPremio newElement) {
            return ResultadoMotorFragment.this.isTheSameSection();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderSection(ViewGroup parent) {
            return null;
        }

        @Override
        public void onBindViewHolderSection(RecyclerView.ViewHolder holder, int pos, GranPremio item) {

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int viewType) {
            return ResultadoMotorFragment.this.onCreateViewHolderItem(parent);
        }

        @Override
        public void onBindViewHolderItem(RecyclerView.ViewHolder holder, int pos, GranPremio item) {
            ResultadoMotorFragment.this.onBindViewHolderItem(holder, pos, item);

        }

        @Override
        public View getHuecoView(int position, UEAdItem itemAd, ViewGroup parent) {
            View view = View.inflate(ResultadoMotorFragment.this.getContext(), R.layout.dfp_roba_list_item, null);

            // Sticky ad units get a hidden row here so they do not appear inline; the others are
            // sized by AdHelper.
            if (!getStickyManager().isAdUnitSticky(itemAd)) {
                AdHelper.getInstance().setMaxSize(itemAd, view);
            } else {
                view.setVisibility(View.GONE);
            }

            return view;
        }

        @Override
        public void reloadHueco(ViewGroup adView, UEAdItem uEAdItem) {
            // Reuses the fragment's reload, then hides the view again for sticky units so a reload
            // does not make them visible in the list.
            ResultadoMotorFragment.this.reloadHueco(adView, uEAdItem);
            if (getStickyManager().isAdUnitSticky(uEAdItem))
                adView.setVisibility(View.GONE);
        }

        @Override
        public boolean isHuecoLoaded(View huecoView, UEAdItem currentHuecoItem) {
            return ResultadoMotorFragment.this.isHuecoLoaded(huecoView, currentHuecoItem);
        }

        @Override
        public boolean hasToRefresh(UEAdItem currentAdItem) {
            // Only non-null slots flagged as refreshable are refreshed.
            return currentAdItem != null && currentAdItem.isRefresh();
        }


        /**
         * Replaces one item in both lists inherited from the base adapter: in items at the
         * position mapped from positionList, and in objects at positionOriginal.
         * updatePositionsCache then recomputes the cached positions.
         */
        public void add(GranPremio item, int positionList, int positionOriginal) {
            int position = itemPositions.get(positionList);
            items.remove(position);
            items.add(position, item);

            objects.remove(positionOriginal);
            objects.add(positionOriginal, item);

            updatePositionsCache();
        }

        @Override
        public void startLoadHueco(View huecoView, UEAdItem huecoItem) {
        }

        @Override
        public void pauseHueco(View huecoView) {
            ResultadoMotorFragment.this.pauseHueco(huecoView);
        }

        @Override
        public void resumeHueco(View huecoView) {
            ResultadoMotorFragment.this.resumeHueco(huecoView);
        }

        @Override
        public void startLoadHuecos() {
            // Besides the base slot loading, it also requests full-screen ads and loads the sticky
            // unit when a sticky manager exists.
            super.startLoadHuecos();
            showFullScreenAds();

            if (getStickyManager() != null)
                getStickyManager().loadSticky();
        }

        private void toogleExpanded(int position) {
            // Integer.valueOf makes this remove the matching value rather than the element at that
            // index.
            if (mExpandedList.contains(position))
                mExpandedList.remove(Integer.valueOf(position));
            else
                mExpandedList.add(position);
        }
    }


    private class GetResultadosAsynctask extends CoroutinesTask<String, Void, CompeticionEventos> {
        private static final String TAG = "GetResultsTask";

        public GetResultadosAsynctask() {
            super(TAG);
        }

        @Override
        public void onPreExecute() {
            showProgressView();
        }

        /**
         * Fetches the list JSON with no cache type and parses it into a CompeticionEventos; a null
         * result leads to the error view in onPostExecute.
         */
        @Override
        public CompeticionEventos doInBackground(String... params) {
            final String strJsonCompeticiones = Connections.getJSONFromURLConnection(getContext(),
                    params[0], CacheManager.CacheType.NONE, Connections.CachePolicy.STANDARD, true);

            return ResultadosParser.getInstance(ResultadosParser.TypeService.JSON)
                    .parseGranPremioList(strJsonCompeticiones);
        }

        @Override
        public void onCancelled(CompeticionEventos result) {
            super.onCancelled(result);
            mIsAsyncTaskRunning = false;

        }

        @Override
        public void onPostExecute(CompeticionEventos result) {
            // A superseded or cancelled request must not touch the list.
            if (isCancelled())
                return;

            // Reset first, so if the fragment is no longer added, the next onViewCreated fetches
            // again instead of drawing old data.
            mGranPremios = null;

            if (isAdded()) {
                if (result != null) {
                    mGranPremios = result;
                    // Both flag lists are rebuilt all false at the full event count; for example,
                    // 20 events give two lists of 20 false values, so every row fetches its detail
                    // again after a refresh.
                    petitionProgress = new ArrayList<>(Collections.nCopies(mGranPremios.getEventos().size(), false));
                    petitionFinished = new ArrayList<>(Collections.nCopies(mGranPremios.getEventos().size(), false));

                    // A loaded list forces the fragment active, so populate renders even without
                    // the auto-load argument.
                    mIsActive = true;
                    populate();
                } else {
                    showErrorView();
                }

                if (refreshContainer != null) {
                    refreshContainer.setRefreshing(false);
                }
            }
            // Cleared on every path, including when the fragment is no longer added.
            mIsAsyncTaskRunning = false;
        }
    }

    private class GetResultadosGranPremioAsynctask extends CoroutinesTask<Integer, Void, GranPremio> {
        private static final String TAG = "GetResultsPremioTask";
        int mPosition;
        /**
         * Both are captured when the task is created, so a list reload that replaces these fields
         * does not redirect this task's writes to the new lists.
         */
        private final CompeticionEventos mEventos = mGranPremios;
        private final ArrayList<Boolean> mFinished = petitionFinished;

        public GetResultadosGranPremioAsynctask() {
            super(TAG);
        }

        @Override
        public GranPremio doInBackground(Integer... params) {

            mPosition = params[0];

            GranPremio gpItem = null;

            if (mEventos != null && !TextUtils.isEmpty(mEventos.getUrlJornada())) {
                String strUrl = mEventos.getUrlJornada();
                // The jornada URL is a format template filled with the event's id and the literal
                // "3".
                strUrl = String.format(strUrl, mEventos.getEventos().get(mPosition).getId(), "3");

                final String strXMLCircuitos = Connections.getJSONFromURLConnection(getContext(),
                        strUrl, CacheManager.CacheType.NONE, Connections.CachePolicy.STANDARD, true);

                // The event detail arrives as XML and is parsed into a GranPremio by the
                // live-detail parser.
                gpItem = (GranPremio) LivesDetailParser.getInstance(LivesDetailParser.TypeService.XML)
                        .parseEventItem(strXMLCircuitos, null);
            }

            // The parsed detail is returned and merged in onPostExecute into the GranPremio
            // instance already held in the events list. The result is null when no detail was
            // parsed.
            return gpItem;

        }

        @Override
        public void onPostExecute(GranPremio result) {
            if (!isCancelled()) {
                // Merges into the existing object instead of replacing it, so the list built by
                // getPremios from these same instances sees the detail.
                if (result != null)
                    ((GranPremio) mEventos.getEventos().get(mPosition)).copyValue(result);
                // Marked finished even when nothing was parsed, so the holder is told the request
                // is done.
                mFinished.set(mPosition, true);
                // Redraws only if the fragment is attached and this task's event list is still the
                // current one.
                if (isAdded() && mEventos == mGranPremios)
                    mGranPremioAdapter.notifyDataSetChanged();
            }
        }
    }

    private boolean reloadAdsWhenVisibilityChanges() {
        return true;
    }

    private int getColorDividerResource() {
        return R.color.elmundo_gray_2;
    }

    protected int getDividerHeight() {
        return 1;
    }

    protected IStickyManager getStickyManager() {
        if (mStickyManager == null) {
            // Built lazily from the fragment's current root view and kept until the view is
            // recreated.
            mStickyManager = StickyManager.newInstance(getView());
        }
        return mStickyManager;
    }
}
