/*
 * Shows the cycling stage results of one menu item in a pull-to-refresh RecyclerView, loading the
 * data in two levels. onCreate reads the menu item and the auto-load flag, and onViewCreated
 * either starts the phase download or rebinds stages it already has. GetResultadosAsynctask
 * downloads and parses the competition phases. It then creates one placeholder Etapa per event and
 * resets the per-stage progress and finished lists. populate then binds them through
 * EtapasAdapter. Binding a row starts GetResultadosEtapaAsynctask for that stage, which fills the
 * placeholder in place and refreshes the list. mEtapas, petitionProgress, petitionFinished and
 * mExpandedList are all indexed by the stage's original position, not its adapter position.
 */
package com.gi.elmundo.main.fragments.marcadores.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.dfp.AdHelper;
import com.gi.elmundo.main.holders.resultados.ciclismo.OnShowMoreCiclistasClickListener;
import com.gi.elmundo.main.holders.resultados.ciclismo.ResultadoCiclismoViewHolder;
import com.gi.elmundo.main.parser.directo.LivesDetailParser;
import com.gi.elmundo.main.parser.resultados.ResultadosParser;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.ueconnectivity.Connections;
import com.ue.projects.framework.ueconnectivity.cache.CacheManager;
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionFases;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.Etapa;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;
import com.ue.projects.framework.uemenu.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResultadosCiclismoFragment extends ResultadosFragment implements OnShowMoreCiclistasClickListener {
    // the fragment initialization parameters
    private static final String ARG_AUTO_LOAD = "arg_auto_load";
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_MENU_ITEM = "arg_menu_item";

    /**
     * Etapas donde se guardan todas lass Etapas de este resultado
     */
    private ArrayList<Etapa> mEtapas;

    /**
     * Lista de progreso de las jornadas cargadas
     */
    private ArrayList<Boolean> petitionProgress = new ArrayList<>();

    /**
     * Lista de finalización de las etapas cargadas
     */
    private ArrayList<Boolean> petitionFinished = new ArrayList<>();

    /**
     * Indica si se debe cargar el contenido
     */
    private boolean mIsActive;

    /**
     * Datos de las fases de la competición
     */
    private CompeticionFases mCompeticionFases;

    /**
     * Tarea de carga de las fases en curso
     */
    private GetResultadosAsynctask mGetResultadosAsynctask = null;

    /**
     * Posiciones originales de las etapas expandidas
     */
    private ArrayList<Integer> mExpandedList = new ArrayList<>();

    /**
     * Constructor
     *
     * @return A new instance of fragment ResultadosCiclismoFragment.
     */
    public static ResultadosCiclismoFragment newInstance(MenuItem menuItem, boolean autoLoad) {
        //Nuevo bundle
        final Bundle arguments = new Bundle();

        //Carga de argumentos
        arguments.putParcelable(ARG_MENU_ITEM, menuItem);
        arguments.putBoolean(ARG_AUTO_LOAD, autoLoad);

        //Fragmento con sus argumentos
        final ResultadosCiclismoFragment fragmentObject = new ResultadosCiclismoFragment();
        // Values are passed as fragment arguments, so onCreate can read them back whenever the
        // fragment is recreated.
        fragmentObject.setArguments(arguments);

        //Return the fragment
        return fragmentObject;
    }

    /**
     * Constructor
     */
    public ResultadosCiclismoFragment() {
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Asignamos los argumentos recibidos del constructor
        final Bundle arguments = getArguments();
        if (arguments != null) {
            mMenuItem = arguments.getParcelable(ARG_MENU_ITEM);
            //Flag para cargar contenido
            if (!mIsActive) {
                mIsActive = arguments.getBoolean(ARG_AUTO_LOAD);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(final @NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_resultados_ciclismo, container, false);

        mErrorView = view.findViewById(R.id.fragment_resultados_ciclismo_error);
        mProgressView = view.findViewById(R.id.fragment_resultados_ciclismo_progress);
        refreshContainer = view.findViewById(R.id.fragment_resultados_ciclismo_refresh_container);
        refreshContainer.setOnRefreshListener(this);
        mRecyclerView = view.findViewById(R.id.fragment_resultados_ciclismo_container);
        // With no item animator, notifyItemChanged on an expand toggle redraws the row without the
        // default change animation.
        mRecyclerView.setItemAnimator(null);

        return view;
    }

    @Override
    public void onViewCreated(final @NonNull View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stages kept by this instance survive view recreation. A null or empty list, meaning
        // never loaded or the last load failed, triggers a fresh download; otherwise the existing
        // data is only rebound.
        if (mEtapas == null || mEtapas.isEmpty()) {
            launchGetFasesData();
        } else {
            populate();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads every phase, which also discards the per-stage progress and
        // finished state in onPostExecute.
        launchGetFasesData();
    }

    protected void showFullScreenAds() {
        if (getActivity() != null && mMenuItem != null) {
            // Falls back to a fixed web URL when the menu item has no web URL of its own.
            AdHelper.getInstance().requestFullScreenAds(getActivity(), mMenuItem.getId(), mMenuItem.getAdModel(),
                    !TextUtils.isEmpty(mMenuItem.getUrlWeb()) ? mMenuItem.getUrlWeb() : "http://www.portal.example", null);
        }
    }

    @Override
    protected void populate() {
        // Does nothing until the fragment is active and the phases have loaded. A new adapter is
        // built on each call, so expansion survives only because it is kept in mExpandedList.
        if (mIsActive && mEtapas != null) {
            mResultadosAdapter = new EtapasAdapter(getContext(), mEtapas, getHuecosList(), getHuecosPositions());
            // Set again because a fresh adapter with its ad slots has just been created.
            mStartLoadHuecosPending = true;
            //Recycler que realiza el scroll
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(mLayoutManager);
            //Lanzamos el adapter
            mRecyclerView.setAdapter(mResultadosAdapter);
            //Aqui el tracking
            if (getUserVisibleHint()) {
                analiticaStart();
                checkHuecos();
            }
            showContentView();
            loaded = true;
        }
    }

    public boolean isTheSameItem(final MenuItem menuItem) {
        // Returns false when either item is null; otherwise it relies on MenuItem.equals.
        return (null != menuItem && null != mMenuItem && menuItem.equals(mMenuItem));
    }

    protected ResultadoCiclismoViewHolder onCreateViewHolderItem(final ViewGroup viewGroup) {
        return ResultadoCiclismoViewHolder.onCreate(viewGroup, R.color.resultados_header);
    }

    private void showContentView() {
        // The three visibility helpers pass the same three views, with the view named by the
        // method first.
        Utils.changeVisibility(getContext(), refreshContainer, mProgressView, mErrorView);
    }

    private void showErrorView() {
        Utils.changeVisibility(getContext(), mErrorView, refreshContainer, mProgressView);
    }

    private void showProgressView() {
        Utils.changeVisibility(getContext(), mProgressView, refreshContainer, mErrorView);
    }

    @Override
    public void onShowMoreCiclistasClick(int orgPos, int adapterPos) {
        ((EtapasAdapter) mResultadosAdapter).toogleExpanded(orgPos);
        mResultadosAdapter.notifyItemChanged(adapterPos);
        mRecyclerView.scrollToPosition(adapterPos - 1);
    }

    private void launchGetFasesData() {
        tracked = false;
        mStartLoadHuecosPending = true;
        // Cancelling the previous task matters because its onPostExecute checks isCancelled, so
        // only the latest download replaces the stages.
        if (null != mGetResultadosAsynctask) {
            mGetResultadosAsynctask.cancel(true);
        }
        mGetResultadosAsynctask = new GetResultadosAsynctask();
        // mMenuItem must already be set from the arguments, because its JSON URL is dereferenced
        // here.
        mGetResultadosAsynctask.executeOnExecutor(mMenuItem.getUrlJSON());
    }

    @Override
    protected void updateList() {
        // Only applies once populate has installed an EtapasAdapter; before that, there is no list
        // to rebuild.
        if (mResultadosAdapter instanceof EtapasAdapter) {
            ((EtapasAdapter) mResultadosAdapter).updateList(mEtapas);
            mResultadosAdapter.notifyDataSetChanged();
        }
    }

    private void launchGetEtapaData(final int orig) {
        new GetResultadosEtapaAsynctask().executeOnExecutor(orig);
        // Marked in progress on the calling thread right after launch, so later binds of the same
        // row do not start a second request.
        petitionProgress.set(orig, Boolean.TRUE);
    }

    /**
     * ADAPTER de etapas del resultado
     */
    private class EtapasAdapter extends ResultadoAdapter<Etapa> {

        /**
         * footersPositions are the ad-slot positions, passed on together with the ad items to
         * ResultadoAdapter.
         */
        private EtapasAdapter(final Context context, List<Etapa> objects, final List<UEAdItem> huecos, final Integer... footersPositions) {
            super(context, objects, huecos, Etapa.class, UEAdItem.class, footersPositions);
        }

        private void updateList(List<Etapa> items) {
            if (null != ResultadosCiclismoFragment.this.getContext()) {
                // Rebuilds the adapter contents with the same ad list and positions; this is
                // skipped while the fragment has no context.
                init(ResultadosCiclismoFragment.this.getContext(), items, getHuecosList(), Etapa.class, UEAdItem.class, getHuecosPositions());
            }
        }

        @Override
        public boolean isTheSameSection(Etapa prevItem, Etapa currentItem) {
            //TODO Cambiarlo para cuando necesitemos el bind de los HEADERS
            return true;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup viewGroup, int indexViewType) {
            return ResultadoCiclismoViewHolder.onCreate(viewGroup, R.color.resultados_header);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderSection(ViewGroup viewGroup) {
            //TODO Cambiarlo si necesitamos otro ViewHolder position
            return null;
        }

        @Override
        public void onBindViewHolderItem(RecyclerView.ViewHolder holder, int adapterPos, Etapa etapa) {
            // Converts the adapter position, which also counts ad rows, to the mEtapas index that
            // all the per-stage lists share.
            int orgPos = mResultadosAdapter.getOriginalItemPosition(adapterPos);
            if (holder instanceof ResultadoCiclismoViewHolder) {
                // Si la etapa no se ha pedido todavía lanzamos la petición
                if (orgPos >= 0 && orgPos < petitionProgress.size() && !petitionProgress.get(orgPos)) {
                    launchGetEtapaData(orgPos);
                }
                // Hacemos el bind del HOLDER
                ((ResultadoCiclismoViewHolder) holder).onBind(orgPos, etapa, mExpandedList.contains(orgPos), ResultadosCiclismoFragment.this, petitionFinished.get(orgPos));
            }
        }

        @Override
        public void onBindViewHolderSection(RecyclerView.ViewHolder holder, int position, Etapa item) {
            //TODO Cambiarlo si necesitamos el bind de los HEADERS
        }

        /**
         * These four ad-slot overrides only delegate to ResultadoAdapter.
         */
        @Override
        public View getHuecoView(int footerPosition, UEAdItem banner, ViewGroup viewGroup) {
            return super.getHuecoView(footerPosition, banner, viewGroup);
        }

        @Override
        public void pauseHueco(View huecoView) {
            super.pauseHueco(huecoView);
        }

        @Override
        public void resumeHueco(View huecoView) {
            super.resumeHueco(huecoView);
        }

        @Override
        public void startLoadHueco(View headerView, UEAdItem uac) {
            super.startLoadHueco(headerView, uac);
        }

        /**
         * Conmuta la selección de una posición expandida
         *
         * @param orgPos
         */
        private void toogleExpanded(final int orgPos) {
            if (mExpandedList.contains(orgPos)) {
                // Removes by value through Integer.valueOf. With mExpandedList [3] and orgPos 3,
                // remove(3) as an int would try to remove index 3 and throw.
                mExpandedList.remove(Integer.valueOf(orgPos));
            } else {
                mExpandedList.add(orgPos);
            }
        }
    }

    /**
     * ASYNCTASK PARA CARGAR LAS FASES (ETAPAS)
     */
    private class GetResultadosAsynctask extends CoroutinesTask<String, Void, CompeticionFases> {
        private static final transient String TAG = "GetResultsTask";

        public GetResultadosAsynctask() {
            super(TAG);
        }

        @Override
        public void onPreExecute() {
            showProgressView();
        }

        @Override
        public CompeticionFases doInBackground(final String... params) {
            // params[0] is the menu item's JSON URL, fetched without a cache.
            final String data = Connections.getJSONFromURLConnection(getContext(), params[0], CacheManager.CacheType.NONE, Connections.CachePolicy.STANDARD, true);
            return ResultadosParser.getInstance(ResultadosParser.TypeService.JSON).parseCompeticionFaseList(data);
        }

        @Override
        public void onPostExecute(final CompeticionFases competicionFases) {
            if (!isCancelled()) {
                mCompeticionFases = null;
                // Reset before the null check: after a failed load mEtapas is empty rather than
                // null. Recreating the view then reloads.
                mEtapas = new ArrayList<>();
                // The data is kept, but views are touched only while the fragment is attached.
                if (isAdded()) {
                    if (null != competicionFases) {
                        mCompeticionFases = competicionFases;
                        // Creates one placeholder per event, each built from its index as a
                        // string. For 21 events, this gives stages "0" to "20", filled in later by
                        // the detail task.
                        for (Integer index = 0; index < mCompeticionFases.getNumTotalEventos(); index++) {
                            mEtapas.add(new Etapa(index.toString()));
                        }
                        // The lists are replaced rather than cleared, so a detail task still
                        // running keeps writing into the lists it captured and leaves these new
                        // flags alone.
                        petitionProgress = new ArrayList<>(Collections.nCopies(mCompeticionFases.getNumTotalEventos(), false));
                        petitionFinished = new ArrayList<>(Collections.nCopies(mCompeticionFases.getNumTotalEventos(), false));
                        //Actualizamos todo el recycler aqui
                        if (mIsActive) {
                            populate();
                        }
                    } else {
                        showErrorView();
                    }
                    if (null != refreshContainer) {
                        // Stops the refresh spinner after both a successful and a failed load.
                        refreshContainer.setRefreshing(false);
                    }
                }
            }
        }
    }

    /**
     * ASYNCTASK PARA CARGAR LAS ETAPAS (DETALLE)
     */
    private class GetResultadosEtapaAsynctask extends CoroutinesTask<Integer, Void, Etapa> {
        private static final transient String TAG = "GetResultatsEtapaTask";
        int mPosition;
        /**
         * Captured when the task is created, so a stage that finishes after a full reload writes
         * into the superseded list rather than the new placeholders.
         */
        private final ArrayList<Etapa> mTaskEtapas = mEtapas;
        private final ArrayList<Boolean> mTaskFinished = petitionFinished;

        public GetResultadosEtapaAsynctask() {
            super(TAG);
        }

        @Override
        public Etapa doInBackground(final Integer... params) {
            // mPosition is the stage's original index, which the other per-stage lists also use.
            mPosition = params[0];
            Etapa etapa = null;
            if (null != mCompeticionFases && !TextUtils.isEmpty(mCompeticionFases.getUrlJornada())) {
                // The jornada URL template takes a 1-based stage number, so orgPos 4 requests
                // stage 5.
                String urlJornada = String.format(mCompeticionFases.getUrlJornada(), mPosition + 1);
                final String data = Connections.getJSONFromURLConnection(getContext(), urlJornada, CacheManager.CacheType.NONE, Connections.CachePolicy.STANDARD, true);
                etapa = LivesDetailParser.getInstance(LivesDetailParser.TypeService.XML).parseEtapaItem(data);
            }
            if (null != etapa) {
                // copyValue fills the existing placeholder in place, so the adapter's list sees
                // the data without the element being replaced. When the URL is missing or parsing
                // fails, the placeholder is returned unchanged.
                mTaskEtapas.get(mPosition).copyValue(etapa);
            }
            return mTaskEtapas.get(mPosition);
        }

        @Override
        public void onPostExecute(final Etapa entity) {
            if (!isCancelled()) {
                // Marked finished even when no data arrived, so the holder stops waiting. The flag
                // is set before the isAdded check, so it is recorded even if the fragment has been
                // detached.
                mTaskFinished.set(mPosition, true);
                if (isAdded()) {
                    // Refreshes the whole list rather than only the row that loaded.
                    mResultadosAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
