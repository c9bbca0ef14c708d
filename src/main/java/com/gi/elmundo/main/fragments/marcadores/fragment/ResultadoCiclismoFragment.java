/*
 * Lists the stages of a cycling competition in a RecyclerView, with ad slots mixed in among them.
 * When the view is created, GetResultsTask fetches and parses the competition phases from the menu
 * item's JSON URL. Its result becomes one placeholder Etapa per event plus two parallel flag
 * lists, and populate then builds EtapasAdapter once the fragment is active. As each row binds,
 * GetResultadosEtapaAsynctask is started for that stage only; it fills the placeholder in place,
 * marks it finished and refreshes the adapter. Expansion state and ad pause, resume and reload are
 * kept in the fragment, and the inner adapter delegates back to it.
 */
package com.gi.elmundo.main.fragments.marcadores.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.analitica.Analitica;
import com.gi.elmundo.main.dfp.AdHelper;
import com.gi.elmundo.main.fragments.BaseFragment;
import com.gi.elmundo.main.holders.resultados.ciclismo.OnShowMoreCiclistasClickListener;
import com.gi.elmundo.main.holders.resultados.ciclismo.ResultadoCiclismoViewHolder;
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
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionFases;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.Etapa;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Swipe-to-refresh reloads the whole phase list, while show-more clicks coming from the row
 * holders toggle a single stage's expansion.
 */
public class ResultadoCiclismoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnShowMoreCiclistasClickListener {

    private MenuItem mMenuItem;
    private List<UEAdItem> mListHuecos;
    private View mErrorView, mProgressView;
    private SwipeRefreshLayout refreshContainer;

    private RecyclerView mRecyclerView;

    private EtapasAdapter mEtapaAdapter;

    /**
     * populate sets this whenever the fragment is active, even before any stages exist, so
     * fragmentBecomeActive does not call populate a second time.
     */
    private boolean loaded;
    /**
     * While false, populate does nothing. It becomes true from the auto-load argument or when the
     * fragment is made active or visible.
     */
    private boolean mIsActive;
    /**
     * True from launchGetFasesData until the phase task either posts its result or is cancelled.
     * fragmentBecomeActive skips populate while it is set.
     */
    private boolean mIsAsyncTaskRunning;

    //Datos
    private CompeticionFases mCompeticionFases;
    /**
     * One placeholder per event, indexed by list position; the two flag lists below use the same
     * index.
     */
    private ArrayList<Etapa> mEtapas;
    /**
     * petitionProgress turns true once a stage request has been started, and petitionFinished once
     * it has returned. Each phase load replaces both lists with new ones of matching size.
     */
    private ArrayList<Boolean> petitionProgress = new ArrayList<>();
    private ArrayList<Boolean> petitionFinished = new ArrayList<>();

    private GetResultsTask mGetResultadosAsynctask = null;
    /**
     * Holds list positions rather than adapter positions, so ad rows do not shift them, and it
     * outlives adapter rebuilds.
     */
    private ArrayList<Integer> mExpandedList = new ArrayList<>();

    private IStickyManager mStickyManager;
    /**
     * Defaults to true, so populate sends analytics and loads ads unless setUserVisibleHint(false)
     * has been called.
     */
    private boolean mIsVisibleToUser = true;

    /**
     * The arguments are read in onCreate; autoLoad set to true makes the fragment active without
     * waiting for fragmentBecomeActive.
     */
    public static ResultadoCiclismoFragment newInstance(MenuItem mItem, boolean autoLoad) {
        Bundle b = new Bundle();
        b.putParcelable("arg_menu_item", mItem);
        b.putBoolean("arg_auto_load", autoLoad);
        ResultadoCiclismoFragment fragment = new ResultadoCiclismoFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mMenuItem = bundle.getParcelable("arg_menu_item");
            // The argument is read only while inactive, so an activation that has already happened
            // is not reset by a false autoLoad.
            if(!mIsActive){
				mIsActive = bundle.getBoolean("arg_auto_load");
			}
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resultados_ciclismo, container, false);

        mErrorView = view.findViewById(R.id.fragment_resultados_ciclismo_error);
        mProgressView = view.findViewById(R.id.fragment_resultados_ciclismo_progress);
        refreshContainer = view.findViewById(R.id.fragment_resultados_ciclismo_refresh_container);
        refreshContainer.setOnRefreshListener(this);

        mRecyclerView = view.findViewById(R.id.fragment_resultados_ciclismo_container);
        mRecyclerView.addItemDecoration(new EMDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, getColorDividerResource(), getDividerHeight()));
        // With no item animator, rows redraw in place when expansion toggles or stage data
        // arrives.
        mRecyclerView.setItemAnimator(null);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When stages are still held from an earlier view, the adapter is rebuilt from them
        // instead of being fetched again.
        if (mEtapas == null) {
            launchGetFasesData();
        } else {
            populate();
        }
    }

    @Override
    public void onPause() {
        if (mEtapaAdapter != null) {
            // Lets the adapter pause its ad views while the fragment is not in the foreground;
            // onResume resumes them.
            mEtapaAdapter.pauseHuecos();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mEtapaAdapter != null) {
            mEtapaAdapter.resumeHuecos();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Read by populate to decide whether analytics and ads start.
        mIsVisibleToUser = isVisibleToUser;
    }

    private void loadPubli() {
        if (mEtapaAdapter != null) {
            mEtapaAdapter.startLoadHuecos();
        }
    }

    /**
     * Marca el fragmento como activo y lo rellena si aún no se ha cargado.
     */
    @Override
    public void fragmentBecomeActive(final String idSection, final String from) {
        super.fragmentBecomeActive(idSection, from);

        mIsActive = true;
        // Populate only if nothing has been built yet, no phase load is in flight, and the
        // fragment is attached.
        if (!loaded && !mIsAsyncTaskRunning && isAdded()) {
            populate();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clearing the list makes getHuecosList fetch the ad list again after a reattach.
        if(mListHuecos != null){
            mListHuecos.clear();
            mListHuecos = null;
        }
    }

    @Override
    public void fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser();

        if (isAdded()) {
            mIsActive = true;
            // On a later visit, clearing tracked lets analiticaStart send a new page view, and the
            // ads are loaded again.
            if (!loaded) {
                populate();
            } else {
                this.tracked = false;
                analiticaStart();
                loadPubli();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Any running phase task is cancelled and restarted; the refresh spinner is stopped in
        // GetResultsTask.onPostExecute.
        launchGetFasesData();
    }


    protected void showFullScreenAds(){
        if (getActivity() != null && mMenuItem != null) {
            // A fixed URL is passed when the menu item has no web URL.
            AdHelper.getInstance().requestFullScreenAds(getActivity(), mMenuItem.getId(), mMenuItem.getAdModel(),  (!TextUtils.isEmpty(mMenuItem.getUrlWeb()))?mMenuItem.getUrlWeb():"https://www.news.example" );
        }
    }

    public void analiticaStart() {
        if (getActivity() != null) {
            showFullScreenAds();

            // A page view is sent, and tracked is set, only when the menu item yields analytics
            // tags.
            final String[] analiticaTags = Utils.getAnaliticaTags(mMenuItem);
            if (analiticaTags != null) {
                String urlMarfeel = Analitica.getMarfeelUrlToTrack(mMenuItem);
                HashMap<String, String> hashMap = new HashMap<>();
                // Adds a custom value that reflects whether consent was refused or accepted.
                hashMap.put("be_page_publi", DidomiUtils.Companion.haveConsentDisabled(getContext()) ? "sin publi - consent denied" : "con publi - consent accept");
                Analitica.sendAnalyticPageView(getContext(), analiticaTags, null, null, null, null, "clasificados", null, null, null, null, null, null, false, urlMarfeel, hashMap);
                tracked = true;
            }
        }
    }

    /**
     * Does nothing until the fragment is active. Analytics and ads start only when the fragment is
     * visible, and the adapter is built only once stages exist.
     */
    private void populate() {

        if (mIsActive) {
            if (mIsVisibleToUser) {
                analiticaStart();
                loadPubli();
            }
            if (mEtapas != null) {

                // A new adapter is created on each call, while the ad list is reused through
                // getHuecosList.
                mEtapaAdapter = new EtapasAdapter(getContext(), mEtapas, getHuecosList(), getHuecosPositions());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setAdapter(mEtapaAdapter);
                showContentView();
            }

            // Set even when mEtapas is still null; in that case GetResultsTask calls populate
            // itself when its data arrives.
            loaded = true;
        }
    }

    public boolean isTheSameItem(MenuItem mMenu) {
        return mMenu != null && mMenuItem != null && mMenu.equals(mMenuItem);
    }

    private void showContentView(){
        // All three show helpers pass the same three views to the framework's changeVisibility,
        // differing only in which one is passed first.
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), refreshContainer, mProgressView, mErrorView);
    }

    private void showErrorView(){
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mErrorView, refreshContainer, mProgressView);
    }

    private void showProgressView(){
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mProgressView, refreshContainer, mErrorView);
    }

    @Override
    public void onShowMoreCiclistasClick(int listPosition, int adapterPosition) {
        // Expansion is keyed by list position, but the refresh needs the adapter position that
        // includes ad rows. The list then scrolls to the row just above the clicked one, for
        // example to 4 when adapterPosition is 5.
        mEtapaAdapter.toogleExpanded(listPosition);
        mEtapaAdapter.notifyItemChanged(adapterPosition);
        mRecyclerView.scrollToPosition(adapterPosition - 1);
    }

    /*****************************************************************************
     main:Publicidad
     ****************************************************************************/

    protected List<UEAdItem> getHuecosList(){
        // The ad list is fetched only when it is null or empty, so repeated populate calls reuse
        // it.
        if(mListHuecos == null || mListHuecos.size() == 0) {
            mListHuecos = AdHelper.getInstance().getAdsListByModelGeoDFP(getContext(), mMenuItem.getId(), mMenuItem.getAdModel(), mMenuItem.getUrlWeb());
        }

        if (getStickyManager() != null) {
            // The sticky manager receives the current ad list on every call.
            getStickyManager().setFixedPosition(mListHuecos);
        }

        return mListHuecos;
    }

    protected Integer[] getHuecosPositions(){
        Integer[] mPositions = AdHelper.getInstance().getAdsPositionsByModel(mMenuItem.getId(), mMenuItem.getAdModel());

        // Example: positions [-1, 3, -1] become [0, 3, -1].
        for (int i = 0, size = mPositions.length; i < size; i++) {
            if (mPositions[i] == -1) {
                // Solo se sustituye el primer -1 por 0
                mPositions[i] = 0;
                break;
            }
        }

        return mPositions;
    }

    protected View getHuecoView(UEAdItem item, ViewGroup container){
        return getDefaultHuecoView(item, container);
    }

    protected void resumeHueco(View pView){
        // Views without a banner are left as they are.
        UEBannerView banner = pView.findViewById(R.id.bannerview);
        if (banner != null) {
            banner.resume();
        }
    }

    protected void pauseHueco(View pView){
        UEBannerView banner = (UEBannerView) pView.findViewById(R.id.bannerview);
        if (banner != null) {
            banner.pause();
        }
    }

    /*****************************************************************************
     main:Publicidad
     ****************************************************************************/

    /*****************************************************************************
     main:Rellenar las vistas
     ****************************************************************************/

    protected View getDefaultHuecoView(final UEAdItem item, final ViewGroup container) {
        View vista = View.inflate(getContext(), R.layout.dfp_roba_list_item, null);
        // Sticky ad units get a hidden inline view, while the others are sized through setMaxSize.
        if (!getStickyManager().isAdUnitSticky(item)) {
            AdHelper.getInstance().setMaxSize(item, vista);
        } else {
            vista.setVisibility(View.GONE);
        }

        return vista;
    }

    protected void onBindViewHolderItem(RecyclerView.ViewHolder holder, int pos, final Etapa item) {
        // Maps the adapter position, which counts ad rows, to the index in mEtapas.
        Integer listPosition = mEtapaAdapter.getOriginalItemPosition(pos);

        if(holder instanceof ResultadoCiclismoViewHolder) {
            // Each stage is requested at most once: the first bind starts the request, and the
            // bounds check skips indices outside the current flag list.
            if(listPosition >= 0 && listPosition < petitionProgress.size() && !petitionProgress.get(listPosition)) {
                launchGetEtapaData(listPosition);
            }

            ((ResultadoCiclismoViewHolder)holder).onBind(listPosition, item, mExpandedList.contains(listPosition), this, petitionFinished.get(listPosition));
        }
    }

    protected ResultadoCiclismoViewHolder onCreateViewHolderItem(ViewGroup parent) {
        return ResultadoCiclismoViewHolder.onCreate(parent, R.color.resultados_header);
    }

    /*****************************************************************************
     main:Rellenar las vistas
     ****************************************************************************/

    /*****************************************************************************
     main:Cargar los datos
     ****************************************************************************/


    /**
     * Obteniendo las fases y las etapas
     */
    private void launchGetFasesData() {
        // Any previous phase task is cancelled, so only the newest one posts; a cancelled task
        // returns early from onPostExecute.
        mIsAsyncTaskRunning = true;
        if (mGetResultadosAsynctask != null) {
            mGetResultadosAsynctask.cancel(true);
        }

        mGetResultadosAsynctask = new GetResultsTask();
        mGetResultadosAsynctask.executeOnExecutor(mMenuItem.getUrlJSON());
    }

    /**
     * Obteniendo el detalle de una etapa
     */
    private void launchGetEtapaData(int pos) {
        new GetResultadosEtapaAsynctask().executeOnExecutor(pos);
        // The flag is set right after launch on the calling thread, so binding the same row again
        // does not start a second request.
        petitionProgress.set(pos, true);
    }

    protected IStickyManager getStickyManager() {
        if (mStickyManager == null) {
            // Created lazily from the fragment's root view on first use.
            mStickyManager = StickyManager.newInstance(getView());
        }
        return mStickyManager;
    }

    private int getColorDividerResource(){
        return R.color.elmundo_gray_2;
    }

    protected int getDividerHeight(){
        return 1;
    }

    protected boolean isTheSameSection() {
        // Every pair of stages reports the same section.
        return true;
    }

    /*****************************************************************************
     main:Cargar los datos: Asynctask
     ****************************************************************************/

    private class GetResultadosEtapaAsynctask extends CoroutinesTask<Integer, Void, Etapa> {

       private static final String TAG = "GetResultsEtapaTask";
        int mPosition;
        /**
         * Both lists are captured when the task is built, so a phase reload that replaces mEtapas
         * or petitionFinished leaves this task writing into the lists it was started for.
         */
        private final ArrayList<Etapa> mTaskEtapas = mEtapas;
        private final ArrayList<Boolean> mTaskFinished = petitionFinished;

        public GetResultadosEtapaAsynctask() {
            super(TAG);
        }

        @Override
        public Etapa doInBackground(Integer... params) {
            mPosition = params[0];
            Etapa etapa = null;
            if (mCompeticionFases != null && !TextUtils.isEmpty(mCompeticionFases.getUrlJornada())) {
                // The jornada URL is a format pattern filled with the 1-based stage number;
                // position 0 requests stage 1, which matches the placeholder's name "1".
                String sURL = String.format(mCompeticionFases.getUrlJornada(), mPosition + 1);

                String result = Connections.getJSONFromURLConnection(getContext(), sURL, CacheManager.CacheType.NONE, Connections.CachePolicy.STANDARD, true);

                LivesDetailParser parser = LivesDetailParser.getInstance(LivesDetailParser.TypeService.XML);
                etapa = parser.parseEtapaItem(result);
            }

            if (etapa != null) {
                // copyValue fills the shared placeholder in place, so the adapter sees the new
                // data. When nothing parses, the placeholder is returned unchanged.
                mTaskEtapas.get(mPosition).copyValue(etapa);
            }
            return mTaskEtapas.get(mPosition);
        }

        @Override
        public void onPostExecute(Etapa item) {
            if (isCancelled()) {
                return;
            }

            // The stage is marked finished whether or not data came back, and the holder receives
            // this flag on its next bind.
            mTaskFinished.set(mPosition, true);
            if (isAdded()) {
                // The full refresh rebinds every row, since each bind reads the finished flags.
                mEtapaAdapter.notifyDataSetChanged();
            }
        }
    }



    private class GetResultsTask extends CoroutinesTask<String, Void, CompeticionFases> {

       private static final String TAG = "GetResultsTask";

        public GetResultsTask() {
            super(TAG);
        }

        @Override
        public void onPreExecute() {
            showProgressView();
        }

        @Override
        public CompeticionFases doInBackground(String... params) {
            // params[0] is the menu item's JSON URL, and the response is not cached.
            String resultado = Connections.getJSONFromURLConnection(getContext(), params[0], CacheManager.CacheType.NONE, Connections.CachePolicy.STANDARD, true);

            ResultadosParser parser = ResultadosParser.getInstance(ResultadosParser.TypeService.JSON);
            return parser.parseCompeticionFaseList(resultado);

        }

        @Override
        public void onCancelled(CompeticionFases competicionFases) {
            super.onCancelled(competicionFases);
            // Clearing the flag here lets fragmentBecomeActive populate after a cancelled load.
            mIsAsyncTaskRunning = false;
        }

        @Override
        public void onPostExecute(CompeticionFases result) {
            if (isCancelled()) {
                return;
            }

            // The previous state is reset before the result is checked, so after a failed load
            // mEtapas is an empty list rather than null, and onViewCreated will populate instead
            // of fetching again.
            mCompeticionFases = null;
            mEtapas = new ArrayList<>();
            if (isAdded()) {
                if (result != null) {
                    mCompeticionFases = result;
                    // One numbered placeholder per event; for example, 3 events give stages "1",
                    // "2" and "3".
                    for (Integer i = 0, size = mCompeticionFases.getNumTotalEventos(); i < size; i++) {
                        mEtapas.add(new Etapa(String.valueOf(i +1)));
                    }
                    // Both flag lists are sized to the event count and filled with false, so every
                    // stage is requested again when it binds.
                    petitionProgress = new ArrayList<>(Collections.nCopies(mCompeticionFases.getNumTotalEventos(), Boolean.FALSE));
                    petitionFinished = new ArrayList<>(Collections.nCopies(mCompeticionFases.getNumTotalEventos(), Boolean.FALSE));
                    // When the fragment is inactive, building is left to fragmentBecomeActive or
                    // fragmentIsVisibleToUser.
                    if(mIsActive) {
                        populate();
                    }
                } else {
                    showErrorView();
                }

                if(refreshContainer != null){
                    // Stops the swipe-to-refresh spinner whether the load succeeded or failed.
                    refreshContainer.setRefreshing(false);
                }
            }

            // Cleared even when the fragment is no longer attached.
            mIsAsyncTaskRunning = false;
        }
    }

    /**
     * Places ad items among the stages at the positions from getHuecosPositions, and sends view
     * creation, binding and ad handling back to the fragment.
     */
    private class EtapasAdapter extends SectionablePublicidadRecyclerAdapter<Etapa, UEAdItem> {

        private EtapasAdapter(Context context, List<Etapa> listSecciones, List<UEAdItem> listHuecos, Integer... huecosPosiciones) {
            super(context, listSecciones, listHuecos, Etapa.class, UEAdItem.class, huecosPosiciones);
        }

        @Override
        public boolean isTheSameSection(Etapa seccionMantenida, Etapa seccionElemento) {
            return ResultadoCiclismoFragment.this.isTheSameSection();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderSection(ViewGroup parent) {
            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int viewType) {
            return ResultadoCiclismoFragment.this.onCreateViewHolderItem(parent);
        }

        @Override
        public void onBindViewHolderSection(RecyclerView.ViewHolder holder, int position, Etapa item) {
        }

        @Override
        public void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, Etapa item) {
            ResultadoCiclismoFragment.this.onBindViewHolderItem(holder, position, item);
        }

        @Override
        public boolean isHuecoLoaded(View huecoView, UEAdItem huecoItem) {
            // Returns false for every ad slot.
            return false;
        }

        @Override
        public View getHuecoView(int area, UEAdItem item, ViewGroup container) {
            return ResultadoCiclismoFragment.this.getHuecoView(item, container);
        }

        @Override
        public void reloadHueco(ViewGroup vistaHueco, UEAdItem huecoItem) {
            ResultadoCiclismoFragment.this.reloadHueco(vistaHueco, huecoItem);
            // Sticky ad units are hidden again after each reload.
            if (getStickyManager().isAdUnitSticky(huecoItem)) {
                vistaHueco.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean hasToRefresh(UEAdItem huecoItem) {
            // Only ad items flagged for refresh are refreshed; a null item never is.
            return huecoItem != null && huecoItem.isRefresh();
        }

        @Override
        public void pauseHueco(View vistaHueco) {
            ResultadoCiclismoFragment.this.pauseHueco(vistaHueco);
        }

        @Override
        public void resumeHueco(View vistaHueco) {
            ResultadoCiclismoFragment.this.resumeHueco(vistaHueco);
        }

        @Override
        public void startLoadHuecos() {
            super.startLoadHuecos();
        }

        @Override
        public void startLoadHueco(View vistaHueco, UEAdItem huecoItem) {
            // Loading a slot here only triggers the sticky manager, and only while both the ad
            // list and the adapter exist.
            if (mListHuecos != null && mEtapaAdapter != null) {
                getStickyManager().loadSticky();
            }
        }

        private void toogleExpanded(int position){
            if(mExpandedList.contains(position)){
                // The cast makes remove(Object) remove the value rather than an index: with [2,
                // 7], toggling 7 gives [2], while remove(7) as an int would target index 7.
                mExpandedList.remove((Integer)(position));
            }else{
                mExpandedList.add(position);
            }
        }
    }
}
