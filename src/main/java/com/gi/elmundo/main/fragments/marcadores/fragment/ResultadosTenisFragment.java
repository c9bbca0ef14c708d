/*
 * Shows tennis match results for one menu entry in a swipe-to-refresh list. onCreate reads the
 * menu item and auto-load flag from the arguments and takes the feed URL from the menu item;
 * onViewCreated then either shows data already held or starts a GetResultadosTask. That task
 * downloads the feed off the main thread, parses it into a CompeticionEventos, stores it and calls
 * populate only while the fragment is active. populate keeps only the tennis matches and hands
 * them, with the parent's ad slots, to a sectioned adapter whose header is bound to the whole
 * competition.
 */
package com.gi.elmundo.main.fragments.marcadores.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.ResultadosDetailActivity;
import com.gi.elmundo.main.holders.resultados.tenis.ResultadosTenisSectionViewHolder;
import com.gi.elmundo.main.holders.resultados.tenis.ResultadosTenisViewHolder;
import com.gi.elmundo.main.parser.resultados.ResultadosParser;
import com.gi.elmundo.main.widgets.MCDividerItemDecoration;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.ueconnectivity.Connections;
import com.ue.projects.framework.ueconnectivity.cache.CacheManager;
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionEventos;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoTenis;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;
import com.ue.projects.framework.uemenu.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ResultadosTenisFragment extends ResultadosFragment {
    private static final String ARG_MENU_ITEM = "arg_menu_item";
    private static final String ARG_AUTO_LOAD = "arg_auto_load";
    public static final String TAG_CONTENT = "tag_content_resultados_tenis";

    /**
     * At most one load is kept here; launchGetData cancels the previous task before replacing it.
     */
    private GetResultadosTask mGetDataAsynctask = null;
    private String mUrl;

    /**
     * Last parsed competition, kept across view recreation so onViewCreated can show it again
     * without downloading; it is also passed back into the parser on each load.
     */
    private CompeticionEventos mCompeticionEventos;
    /**
     * Gates populate: while false, loaded data is stored but not shown.
     */
    private boolean mIsActive;

    public static ResultadosTenisFragment newInstance(MenuItem menuItem, boolean autoload) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_MENU_ITEM, menuItem);
        arguments.putBoolean(ARG_AUTO_LOAD, autoload);
        ResultadosTenisFragment fragment = new ResultadosTenisFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mMenuItem = arguments.getParcelable(ARG_MENU_ITEM);
            // Only written while false, so a true value is never turned back to false here.
            if (!mIsActive) {
                mIsActive = arguments.getBoolean(ARG_AUTO_LOAD);
            }
        }

        // The action bar is set up only when hosted by ResultadosDetailActivity, falling back to
        // the generic results title when the menu item has no nav title.
        if (getActivity() != null && getActivity() instanceof ResultadosDetailActivity) {
            ResultadosDetailActivity activity = (ResultadosDetailActivity) getActivity();
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
                if (mMenuItem != null && mMenuItem.getTitleNav() != null)
                    actionBar.setTitle(mMenuItem.getTitleNav());
                else
                    actionBar.setTitle(getString(R.string.title_resultados));
            }
        }

        // With no menu item, mUrl stays null and launchGetData still hands it to the task.
        if (mMenuItem != null) {
            mUrl = mMenuItem.getUrlJSON();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resultados_tenis, container, false);
        mErrorView = view.findViewById(R.id.fragment_resultados_tenis_error);
        mProgressView = view.findViewById(R.id.fragment_resultados_tenis_progress);

        refreshContainer = view.findViewById(R.id.fragment_resultados_tenis_refresh_container);
        refreshContainer.setOnRefreshListener(this);
        mRecyclerView = view.findViewById(R.id.fragment_resultados_tenis_container);
        mRecyclerView.addItemDecoration(new MCDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.gray_2, 1));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A competition kept from an earlier view is shown directly instead of being fetched
        // again.
        if (mCompeticionEventos != null) {
            populate();
        } else {
            launchGetData();
        }
    }

    @Override
    public void onRefresh() {
        launchGetData();
    }

    @Override
    protected void populate() {
        // An inactive fragment leaves the list untouched; the data stays in mCompeticionEventos
        // until populate runs while active.
        if (mIsActive) {
            List<PartidoTenis> partidosTenis = getPartidosTenis();

            if (!partidosTenis.isEmpty()) {
                // A fresh adapter is built on each populate, with the ad slots and their positions
                // supplied by the parent class.
                mResultadosAdapter = new ResultadosTenisAdapter(getContext(), partidosTenis,
                        getHuecosList(),
                        getHuecosPositions());
                mRecyclerView.setAdapter(mResultadosAdapter);
                // Ad slots are marked as still to load; checkHuecos runs now only if the fragment
                // is visible to the user, otherwise they stay pending.
                mStartLoadHuecosPending = true;

                showContentView();
                if (getUserVisibleHint()) {
                    analiticaStart();
                    checkHuecos();
                }

                loaded = true;
            } else {
                // A competition holding no tennis matches, including one whose events are all of
                // other types, shows the error view.
                showErrorView();
            }
        }
    }

    /**
     * Always returns a new list, empty when there is no competition or no events; events that are
     * not PartidoTenis are skipped.
     */
    private List<PartidoTenis> getPartidosTenis() {
        List<PartidoTenis> partidos = new ArrayList<>();

        if (mCompeticionEventos != null && mCompeticionEventos.getEventos() != null) {
            for (EventoDeportivo eventoDeportivo : mCompeticionEventos.getEventos()) {
                if (eventoDeportivo instanceof PartidoTenis) {
                    partidos.add((PartidoTenis) eventoDeportivo);
                }
            }
        }

        return partidos;
    }

    public boolean isTheSameItem(MenuItem menuItem) {
        // False when either item is null, otherwise decided by MenuItem.equals.
        return menuItem != null && mMenuItem != null && menuItem.equals(mMenuItem);
    }

    private void showContentView() {
        Utils.changeVisibility(getContext(), refreshContainer, mProgressView, mErrorView);
    }

    private void showErrorView() {
        Utils.changeVisibility(getContext(), mErrorView, refreshContainer, mProgressView);
    }

    private void showProgressView() {
        Utils.changeVisibility(getContext(), mProgressView, refreshContainer, mErrorView);
    }

    private void launchGetData() {
        // Resets the tracking and ad-load flags so the reloaded data is tracked and its ad slots
        // loaded again.
        tracked = false;
        mStartLoadHuecosPending = true;

        // Cancelling the older task keeps a stale response from overwriting a newer one; if its
        // onPostExecute still runs, it shows the error view and returns.
        if (mGetDataAsynctask != null) mGetDataAsynctask.cancel(true);
        mGetDataAsynctask = new GetResultadosTask();
        mGetDataAsynctask.executeOnExecutor(mUrl);
    }

    @Override
    protected void updateList() {
        // Only the tennis adapter is refreshed; its items are rebuilt from the current
        // mCompeticionEventos.
        if (mResultadosAdapter instanceof ResultadosTenisAdapter) {
            ((ResultadosTenisAdapter)mResultadosAdapter).updateList(getPartidosTenis());
            mResultadosAdapter.notifyDataSetChanged();
        }
    }

    private class GetResultadosTask extends CoroutinesTask<String, Void, CompeticionEventos> {
        private static final String TAG = "GetResultsTask";

        public GetResultadosTask() {
            super(TAG);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showProgressView();
        }

        @Override
        public CompeticionEventos doInBackground(String... params) {
            // Fetched with cache type NONE and the STANDARD policy; a null response becomes a null
            // result, which onPostExecute turns into the error view.
            String jSonResultado = Connections.getJSONFromURLConnection(getContext(),
                    params[0], CacheManager.CacheType.NONE, Connections.CachePolicy.STANDARD, true);

            if (jSonResultado == null) {
                return null;
            }

            // The current competition is handed to the parser together with the response; the
            // returned object replaces it in onPostExecute.
            return ResultadosParser.getInstance(ResultadosParser.TypeService.XML).parseEncuentrosTenis(jSonResultado, mCompeticionEventos);
        }

        @Override
        public void onPostExecute(CompeticionEventos competicionEventos) {
            if (isCancelled()) {
                showErrorView();
                return;
            }

            // Once detached, no views are touched and the refresh spinner is not stopped.
            if (getActivity() == null || !isAdded()) return;

            if (competicionEventos != null) {
                mCompeticionEventos = competicionEventos;

                // The result is stored even when inactive so a later populate can show it.
                if (mIsActive) populate();
            }
            else {
                showErrorView();
            }

            if (refreshContainer != null) {
                refreshContainer.setRefreshing(false);
            }

            // Runs after both success and failure, but not after cancellation or detachment.
            refreshDataChildren();
        }
    }

    private class ResultadosTenisAdapter extends ResultadoAdapter<PartidoTenis> {

        private ResultadosTenisAdapter(Context context, List<PartidoTenis> objects,
                                     List<UEAdItem> huecos, Integer... indexes) {
            super(context, objects, huecos, PartidoTenis.class, UEAdItem.class, indexes);
        }

        /**
         * Re-initialises the adapter with the new matches and the parent's current ad slots; does
         * nothing when the adapter has no context.
         */
        private void updateList(List<PartidoTenis> objects) {
            if (getContext() != null) {
                init(getContext(), objects, getHuecosList(), PartidoTenis.class, UEAdItem.class, getHuecosPositions());
            }
        }

        // Every match after the first belongs to the same single section
        @Override
        public boolean isTheSameSection(PartidoTenis objectA, PartidoTenis objectB) {
            return objectA != null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int viewType) {
            return ResultadosTenisViewHolder.onCreate(parent);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderSection(ViewGroup parent) {
            return ResultadosTenisSectionViewHolder.onCreate(parent);
        }

        @Override
        public void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, PartidoTenis data) {
            if (holder instanceof ResultadosTenisViewHolder) {
                ((ResultadosTenisViewHolder) holder).onBind(getContext(), position, data);
            }
        }

        @Override
        public View getHuecoView(int position, UEAdItem adItem, ViewGroup parent) {
            // This and the other hueco overrides below only delegate to the parent implementation.
            return super.getHuecoView(position, adItem, parent);
        }

        @Override
        public void onBindViewHolderSection(RecyclerView.ViewHolder holder, int position, PartidoTenis data) {
            // The section header shows the competition as a whole rather than the match passed in.
            if (holder instanceof ResultadosTenisSectionViewHolder) {
                ((ResultadosTenisSectionViewHolder) holder).onBind(mCompeticionEventos);
            }
        }

        @Override
        public void pauseHueco(View view) {
            super.pauseHueco(view);
        }

        @Override
        public void resumeHueco(View view) {
            super.resumeHueco(view);
        }

        @Override
        public void startLoadHueco(View view, UEAdItem adItem) {
            super.startLoadHueco(view, adItem);
        }
    }
}
