/*
 * Loads a competition's event list from the menu item's JSON URL in the background, keeps only its
 * GranPremio entries and shows them in a swipe-to-refresh list mixed with UEAdItem slots. While
 * rows bind, each row starts its own detail request once; the parsed detail is copied into the
 * shared event object and the row is flagged finished, then the list is redrawn. petitionProgress
 * and petitionFinished are indexed by original item position and are recreated all false, sized to
 * the event count, after each list load. Rows the user expands are remembered by that same
 * position in mExpandedList.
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
import com.gi.elmundo.main.holders.resultados.motor.OnShowMorePilotosClickListener;
import com.gi.elmundo.main.holders.resultados.motor.ResultadoMotorViewHolder;
import com.gi.elmundo.main.parser.directo.LivesDetailParser;
import com.gi.elmundo.main.parser.resultados.ResultadosParser;
import com.gi.elmundo.main.widgets.MCDividerItemDecoration;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.ueconnectivity.Connections;
import com.ue.projects.framework.ueconnectivity.cache.CacheManager;
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionEventos;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.GranPremio;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;
import com.ue.projects.framework.uemenu.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResultadosMotorFragment extends ResultadosFragment implements OnShowMorePilotosClickListener {

    private static final String ARG_MENU_ITEM = "arg_menu_item";
    private static final String ARG_AUTO_LOAD = "arg_auto_load";

    /**
     * Gates populate(): nothing is shown until this is true, even when data has arrived.
     */
    private boolean mIsActive;

    /**
     * Per-event flags keyed by original item position: a detail request was started. They are
     * replaced in GetResultadosAsynctask.onPostExecute, so indices match the latest event list.
     */
    private ArrayList<Boolean> petitionProgress = new ArrayList<>();
    /**
     * Per-event flags for detail requests that have completed, successfully or not; passed to each
     * row holder when it binds.
     */
    private ArrayList<Boolean> petitionFinished = new ArrayList<>();

    private CompeticionEventos mGranPremios;

    private GetResultadosAsynctask mGetResultadosAsynctask = null;

    /**
     * Original item positions of expanded rows; toogleExpanded adds or removes a position on each
     * click.
     */
    private ArrayList<Integer> mExpandedList = new ArrayList<>();


    public static ResultadosMotorFragment newInstance(MenuItem menuItem, boolean autoload) {

        Bundle args = new Bundle();
        args.putParcelable(ARG_MENU_ITEM, menuItem);
        args.putBoolean(ARG_AUTO_LOAD, autoload);

        ResultadosMotorFragment fragment = new ResultadosMotorFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mMenuItem = args.getParcelable(ARG_MENU_ITEM);
            // A mIsActive that is already true is never turned back to false by the auto-load
            // argument.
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
        refreshContainer = (SwipeRefreshLayout) v.findViewById(R.id.fragment_resultados_motor_refresh_container);
        refreshContainer.setOnRefreshListener(this);
        mRecyclerView = (RecyclerView) v.findViewById(R.id.fragment_resultados_motor_container);
        mRecyclerView.addItemDecoration(new MCDividerItemDecoration(getContext(), 1, R.color.gray_2, 1));
        mRecyclerView.setItemAnimator(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the fragment instance keeps its data across view recreation, the list is rebuilt
        // without another network request.
        if (mGranPremios == null) {
            launchGetFasesData();
        } else {
            populate();
        }
    }

    @Override
    public void onRefresh() {
        launchGetFasesData();
    }

    /**
     * adapterPos is the item key stored in mExpandedList, while rvPos is the list row that is
     * rebound and used for scrolling; the scroll targets the row just above the clicked one.
     */
    @Override
    public void onShowMorePilotosClick(int adapterPos, int rvPos) {
        ((GranPremioAdapter)mResultadosAdapter).toogleExpanded(adapterPos);
        mResultadosAdapter.notifyItemChanged(rvPos);
        mRecyclerView.scrollToPosition(rvPos - 1);
    }

    @Override
    protected void populate() {
        // Called after a successful load and again from onViewCreated; without active state or
        // events it leaves the current view as it is.
        if (mIsActive && mGranPremios != null && mGranPremios.getEventos() != null) {
            final ArrayList<GranPremio> items = getGranPremios();
            mResultadosAdapter = new GranPremioAdapter(getContext(), items, getHuecosList(), getHuecosPositions());

            mRecyclerView.setAdapter(mResultadosAdapter);

            // The flag stays set when the fragment is not visible, because checkHuecos is only
            // called here when getUserVisibleHint is true.
            mStartLoadHuecosPending = true;

            if (getUserVisibleHint()) {
                analiticaStart();
                checkHuecos();
            }

            showContentView();

            // loaded is set only when content was actually shown.
            loaded = true;
        }

    }

    /**
     * Any event that is not a GranPremio is skipped, so the returned list can be shorter than
     * getEventos().
     */
    private ArrayList<GranPremio> getGranPremios() {
        ArrayList<GranPremio> granPremios = new ArrayList<>();
        for (EventoDeportivo eventoDeportivo : mGranPremios.getEventos()) {
            if (eventoDeportivo instanceof GranPremio) {
                granPremios.add((GranPremio)eventoDeportivo);
            }
        }

        return granPremios;
    }

    public boolean isTheSameItem(MenuItem menuItem) {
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

    /**
     * Resets tracking and ad loading, then cancels any running list task; a cancelled task ignores
     * its result in onPostExecute, so only the newest load updates the screen.
     */
    private void launchGetFasesData() {
        tracked = false;
        mStartLoadHuecosPending = true;

        if (mGetResultadosAsynctask != null) {
            mGetResultadosAsynctask.cancel(true);
        }
        mGetResultadosAsynctask = new GetResultadosAsynctask();
        // Requires mMenuItem from the arguments; its JSON URL is the single parameter read as
        // params[0].
        mGetResultadosAsynctask.executeOnExecutor(mMenuItem.getUrlJSON());
    }

    private void launchGetGranPremioData(int position) {
        new GetResultadosGranPremioAsynctask().executeOnExecutor(position);
        // Runs on the main thread right after dispatch, so a rebind of the same row before the
        // result arrives does not start a second request.
        petitionProgress.set(position, true);
    }

    @Override
    protected void updateList() {
        // Before the first populate there is no GranPremioAdapter and nothing is updated.
        if (mResultadosAdapter instanceof GranPremioAdapter) {
            ((GranPremioAdapter) mResultadosAdapter).updateList(getGranPremios());

            mResultadosAdapter.notifyDataSetChanged();
        }
    }

    private class GetResultadosAsynctask extends CoroutinesTask<String, Void, CompeticionEventos> {
        private static final String TAG = "GetResultadosTask";

        public GetResultadosAsynctask() {
            super(TAG);
        }

        @Override
        public void onPreExecute() {
            showProgressView();

        }

        @Override
        public CompeticionEventos doInBackground(String... params) {

            final String urlJSON = params[0];

            // Fetches with CacheType.NONE, so each refresh requests fresh data.
            String resultadosJSON = Connections.getJSONFromURLConnection(getContext(), urlJSON, CacheManager.CacheType.NONE, Connections.CachePolicy.STANDARD, true);

            return ResultadosParser.getInstance(ResultadosParser.TypeService.JSON).parseGranPremioList(resultadosJSON);
        }

        @Override
        public void onPostExecute(CompeticionEventos competicionEventos) {

            if (!isCancelled()) {
                // Cleared before the isAdded check: if the fragment is detached, data stays null
                // and onViewCreated will load again.
                mGranPremios = null;

                if (isAdded()) {
                    if (competicionEventos != null) {
                        mGranPremios = competicionEventos;
                        // Resetting both lists to false after every load makes every row request
                        // its detail again, e.g. 5 events give five false flags in each list.
                        petitionProgress = new ArrayList<>(Collections.nCopies(mGranPremios.getEventos().size(), false));
                        petitionFinished = new ArrayList<>(Collections.nCopies(mGranPremios.getEventos().size(), false));

                        if (mIsActive) {
                            populate();
                        }
                    } else {
                        showErrorView();
                    }

                    // Stops the refresh spinner for both success and error.
                    if (refreshContainer != null) {
                        refreshContainer.setRefreshing(false);
                    }
                }
            }
        }
    }

    private class GetResultadosGranPremioAsynctask extends CoroutinesTask<Integer, Void, GranPremio> {
        private static final String TAG = "GetResultsPremioTask";

        /**
         * Set in doInBackground and read in onPostExecute to mark the matching flag.
         */
        int mPosition;

        // Captured on the main thread when the task is created, so a refresh cannot swap them
        // while this task runs.
        private final CompeticionEventos mGranPremiosSnapshot = mGranPremios;
        private final ArrayList<Boolean> mPetitionFinished = petitionFinished;

        public GetResultadosGranPremioAsynctask() {
            super(TAG);
        }

        @Override
        public GranPremio doInBackground(Integer... params) {
            mPosition = params[0];

            GranPremio gp = null;
            final CompeticionEventos granPremios = mGranPremiosSnapshot;

            if (granPremios != null && !TextUtils.isEmpty(granPremios.getUrlJornada())) {
                // urlJornada is a format string filled with the event's id and the fixed second
                // argument; an empty urlJornada skips the request.
                String url = String.format(granPremios.getUrlJornada(), granPremios.getEventos().get(mPosition).getId(), "3");

                String gpDataXml = Connections.getJSONFromURLConnection(getContext(), url, CacheManager.CacheType.NONE, Connections.CachePolicy.STANDARD, true);
                gp = (GranPremio) LivesDetailParser.getInstance(LivesDetailParser.TypeService.XML).parseEventItem(gpDataXml, null);
            }

            // Copying into the existing event object keeps the adapter's item reference valid, so
            // a data-set notify is enough to show the detail.
            if (gp != null) {
                GranPremio localGP = (GranPremio) granPremios.getEventos().get(mPosition);
                localGP.copyValue(gp);
            }

            // Returns the shared event whether or not the detail fetch succeeded; null only when
            // there was no event list.
            if (granPremios != null) {
                return (GranPremio) granPremios.getEventos().get(mPosition);
            } else {
                return null;
            }
        }

        @Override
        public void onPostExecute(GranPremio gpData) {

            if (!isCancelled()) {
                // Written into the list captured at task creation, so a refresh that replaced
                // petitionFinished is not marked by a stale task; marked finished even when the
                // fetch failed.
                mPetitionFinished.set(mPosition, true);
                if (isAdded()) {
                    mResultadosAdapter.notifyDataSetChanged();
                }
            }

        }
    }


    /**
     * Adapter over GranPremio items plus UEAdItem slots; every item is in one section, so no
     * section headers are created or bound.
     */
    private class GranPremioAdapter extends ResultadoAdapter<GranPremio> {

        private GranPremioAdapter(Context context, List<GranPremio> items, List<UEAdItem> minamis, Integer... layoutForAd) {
            super(context, items, minamis, GranPremio.class, UEAdItem.class, layoutForAd);
        }

        @Override
        public boolean isTheSameSection(GranPremio item1, GranPremio item2) {
            return true;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderSection(ViewGroup parent) {
            return null;
        }

        @Override
        public void onBindViewHolderSection(RecyclerView.ViewHolder holder, int position, GranPremio item) {

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int type) {
            return ResultadoMotorViewHolder.onCreate(parent);
        }

        @Override
        public void onBindViewHolderItem(final RecyclerView.ViewHolder holder, int position, GranPremio item) {
            // Converts the list position into the item's position in the original data so that the
            // flag lists and mExpandedList are indexed consistently even with ad rows present.
            int originalPosition = mResultadosAdapter.getOriginalItemPosition(position);
            if (holder instanceof ResultadoMotorViewHolder) {
                // Request the detail data of this Gran Premio only once
                if (originalPosition >= 0 && originalPosition < petitionProgress.size() && !petitionProgress.get(originalPosition)) {
                    launchGetGranPremioData(originalPosition);
                }

                ResultadoMotorViewHolder posHolder = (ResultadoMotorViewHolder) holder;
                posHolder.onBind(originalPosition, item, mExpandedList.contains(originalPosition), ResultadosMotorFragment.this, petitionFinished.get(originalPosition));
            }
        }

        @Override
        public View getHuecoView(int position, UEAdItem item, ViewGroup parent) {
            return super.getHuecoView(position, item, parent);
        }

        public void add(GranPremio item, int observedPositionRV, int observedPositionVM) {
            // itemPositions maps the list row to the index in items; the object list is updated
            // separately at observedPositionVM, then the position cache is rebuilt so both stay
            // consistent.
            int positionVisual = itemPositions.get(observedPositionRV);

            items.remove(positionVisual);
            items.add(positionVisual, item);

            objects.remove(observedPositionVM);
            objects.add(observedPositionVM, item);
            updatePositionsCache();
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
        public void startLoadHueco(View huecoView, UEAdItem item) {
            super.startLoadHueco(huecoView, item);
        }

        /**
         * Reinitialises the base adapter with the new list and the current ad slots; skipped when
         * the fragment has no context.
         */
        private void updateList(List<GranPremio> list) {
            if (getContext() != null) {
                init(getContext(), list, getHuecosList(), GranPremio.class, UEAdItem.class, getHuecosPositions());
            }
        }

        private void toogleExpanded(int position) {
            if (mExpandedList.contains(position)) {
                // The Integer cast makes remove delete the value rather than the element at that
                // index, e.g. removing 3 from [3, 0] leaves [0].
                mExpandedList.remove((Integer)position);
            } else {
                mExpandedList.add(position);
            }
        }
    }
}
