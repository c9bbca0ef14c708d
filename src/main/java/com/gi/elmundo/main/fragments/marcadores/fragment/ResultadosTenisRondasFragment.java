/*
 * Fetches a tennis competition's rounds as JSON over Volley, parses them in a
 * ParseCompetitionPhaseTask into CompeticionFases, and lists each round in a RecyclerView whose
 * inherited adapter also holds ad slots. A segmented control picks the men's or women's draw. Its
 * checked id is cached in mSegmentedSelected. When a round is tapped, that id is used to build the
 * round URL, which goes into a copied MenuItem that opens ResultadosDetailActivity. The progress,
 * content and error views are switched through Utils.changeVisibility, and pull-to-refresh reruns
 * the same fetch.
 */
package com.gi.elmundo.main.fragments.marcadores.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.ResultadosDetailActivity;
import com.gi.elmundo.main.analitica.StatsTracker;
import com.gi.elmundo.main.holders.resultados.tenis.OnRondaTenisClickListener;
import com.gi.elmundo.main.holders.resultados.tenis.RondaTenisSectionViewHolder;
import com.gi.elmundo.main.holders.resultados.tenis.RondaTenisViewHolder;
import com.gi.elmundo.main.parsertasks.ParseCompetitionPhaseTask;
import com.gi.elmundo.main.widgets.MCDividerItemDecoration;
import com.gi.elmundo.main.widgets.home.segmentedButtons.SegmentedGroup;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionFases;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.Fase;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;
import com.ue.projects.framework.uemenu.utils.Utils;

import java.util.List;

public class ResultadosTenisRondasFragment extends ResultadosFragment implements RadioGroup.OnCheckedChangeListener, OnRondaTenisClickListener {
    private static final String ARG_MENU_ITEM = "arg_menu_item";
    private static final String ARG_AUTO_LOAD = "arg_auto_load";

    public static final String TAG_CONTENT = "tag_content_resultados_tenis";

    private OnResultadosInteractionListener mListener;
    /**
     * Null until the first successful parse, and kept on the instance so a recreated view can be
     * filled again without a new request.
     */
    private CompeticionFases mCompeticionFases;
    /**
     * Null until onCheckedChanged first fires; populate checks the first tab, which sets it before
     * the list is shown.
     */
    private Integer mSegmentedSelected = null;
    private SegmentedGroup mSegmented;
    private RadioButton mMasculinoBtn;
    private RadioButton mFemeninoBtn;


    public ResultadosTenisRondasFragment() {
        // Required empty public constructor
    }

    /**
     * The menu item is kept in the arguments bundle, so it is restored when the system recreates
     * the fragment.
     */
    public static ResultadosTenisRondasFragment newInstance(MenuItem item) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_MENU_ITEM, item);

        ResultadosTenisRondasFragment fragment = new ResultadosTenisRondasFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mMenuItem = args.getParcelable(ARG_MENU_ITEM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_segmented_recyclerview, container, false);
        mErrorView = view.findViewById(R.id.fragment_classification__error_view);
        mProgressView = view.findViewById(R.id.fragment_classification__progress_view);
        mSegmented = view.findViewById(R.id.fragment_segmented);
        mSegmented.setOnCheckedChangeListener(this);
        mMasculinoBtn = view.findViewById(R.id.fragment_segmented_tab1);
        mFemeninoBtn = view.findViewById(R.id.fragment_segmented_tab2);
        refreshContainer = view.findViewById(R.id.fragment_classification__refresh_container);
        refreshContainer.setOnRefreshListener(this);
        mRecyclerView = view.findViewById(R.id.fragment_classification__rw);
        // The divider colour comes from gray_2 and its height from getDividerHeight, which returns
        // 1 here and is protected so a subclass can change it.
        mRecyclerView.addItemDecoration(new MCDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL, getColorDividerResource(), getDividerHeight()));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Set segmented control's Buttons Labels
        if(getContext() != null){
            mMasculinoBtn.setText(getContext().getString(R.string.resultados_tenis_masculino));
            mFemeninoBtn.setText(getContext().getString(R.string.resultados_tenis_femenino));
        }

        // When the view is rebuilt but the instance keeps its parsed phases, the list is redrawn
        // from memory instead of refetched.
        if (mCompeticionFases == null)
            getFases();
        else
            populate();

    }

    @Override
    protected void populate() {
        /*CONTENT*/
        if (mCompeticionFases != null && mCompeticionFases.getFases() != null && mCompeticionFases.getFases().size() > 0) {
            // A new adapter is built on every populate, with the inherited ad list and ad
            // positions.
            mResultadosAdapter = new RondaTenisAdapter(getContext(), mCompeticionFases.getFases(), getHuecosList(), getHuecosPositions());
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(mResultadosAdapter);
            mStartLoadHuecosPending = true;

            //checked first button in Segmented Control
            mSegmented.check(R.id.fragment_segmented_tab1);

            /*SHOW CONTENT*/
            showContentView();

            // Analytics and the ad check run only while the fragment is marked visible to the
            // user.
            if (getUserVisibleHint()) {
                //Loggeamos la entrada en la vista
                analiticaStart();
                checkHuecos();
            }
            loaded = true;
        } else
            showErrorView();
    }

    @Override
    public void onRondaClick(Fase ronda) {
        final Intent resultadosDetail = new Intent(getActivity(), ResultadosDetailActivity.class);

        String urlJornada;

        // Gender-split competitions format the template with two values, gender then round id; for
        // example a template ending "%s/%s" with the women's tab and id 3 ends "femenino/3". Other
        // competitions pass only the round id.
        if (mCompeticionFases.getHasGenero()) {
            String genderSelected = "";
            // Switching on the Integer field unboxes it; any id other than the two tabs leaves the
            // gender as an empty string.
            switch (mSegmentedSelected) {
                case R.id.fragment_segmented_tab1:
                    genderSelected = "masculino";
                    break;
                case R.id.fragment_segmented_tab2:
                    genderSelected = "femenino";
                    break;
            }
            urlJornada = String.format(mCompeticionFases.getUrlJornada(), genderSelected, ronda.getId());
        } else
            urlJornada = String.format(mCompeticionFases.getUrlJornada(), ronda.getId());

        // Every field of the current menu item is copied, except that the first argument is the
        // fixed "resultadosTenisRondas" and urlJornada is passed right after the web URL. This
        // hands the round URL to the detail screen.
        MenuItem item = new MenuItem("resultadosTenisRondas", mMenuItem.getElementType(), mMenuItem.getName(), mMenuItem.getPositionInMenu(), mMenuItem.getPositionInLevel(), mMenuItem.getLevel(), mMenuItem.getParent(), mMenuItem.getId(), mMenuItem.getAdModel(), mMenuItem.getIdAnalitica(), mMenuItem.getUrl(), mMenuItem.getUrlWeb(), urlJornada, mMenuItem.getInitialTabSelected(), mMenuItem.getAndroidScheme(), mMenuItem.isSelectable());

        resultadosDetail.putExtra(ARG_MENU_ITEM, item);

        // If the activity can't be started, the stack trace is printed and StatsTracker records
        // the class name of the cause, or of the exception itself when it has none, with the
        // round, instead of crashing.
        try {
            startActivity(resultadosDetail);
        } catch (Exception e) {
            e.printStackTrace();
            StatsTracker.trackExceptionError(getContext(), (e.getCause() != null ? e.getCause() : e).getClass().getSimpleName(), getClass().getSimpleName(), "onRondaClick() called with: ronda = [" + ronda + "]");
        }
    }

    public interface OnResultadosInteractionListener {
        void onResultadosFragmentAttached(MenuItem item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host context must implement OnResultadosInteractionListener; a failed cast is
            // rethrown with a message naming the context.
            mListener = (OnResultadosInteractionListener) context;

            if (getArguments() != null) {

                // onAttach runs before onCreate, so the menu item may be read here first; the
                // listener receives it only when arguments exist.
                if (mMenuItem == null)
                    mMenuItem = getArguments().getParcelable(ARG_MENU_ITEM);

                mListener.onResultadosFragmentAttached(mMenuItem);
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnResultadosInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Drops the host reference so the detached fragment does not hold the activity.
        mListener = null;
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        getFases();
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

    private void getFases() {
        // Clearing these flags lets analytics and the ad loading run again for the reloaded
        // content.
        tracked = false;
        mStartLoadHuecosPending = true;

        showProgressView();

        // With no context no request is sent, and the progress view stays shown.
        if (getContext() !=null) {
            VolleyConnection.Companion.getInstance(getContext()).createGetRequest(mMenuItem.getUrlJSON(), true, new VolleyConnectionListener() {
                @Override
                public void onSuccess(String response) {

                    // An empty body is treated the same as a network error.
                    if (TextUtils.isEmpty(response)) {
                        showErrorView();

                        return;
                    }

                    new ParseCompetitionPhaseTask(fases -> {
                        // The parse callback can arrive after the fragment is detached; isAdded
                        // guards against touching views then, and a null result shows the error
                        // view.
                        if (isAdded() && fases != null) {
                            mCompeticionFases = fases;

                            /*SEGMENTED CONTROL*/
                            if (!mCompeticionFases.getHasGenero()) {
                                mSegmented.setVisibility(View.GONE);
                            }
                            populate();

                            // The refresh spinner is stopped 500 ms after the list is filled.
                            if (refreshContainer != null)
                                refreshContainer.postDelayed(() -> refreshContainer.setRefreshing(false), 500);
                        } else {
                            showErrorView();
                        }
                    }).executeOnExecutor(response);

                }

                @Override
                public void onError(VolleyError error) {
                    showErrorView();
                }
            });
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is the RadioButton selected
        mSegmentedSelected = checkedId;
    }

    /**
     * False when either item is null; otherwise the result depends on MenuItem.equals.
     */
    public boolean isTheSameItem(MenuItem item) {
        return item != null && mMenuItem != null && item.equals(mMenuItem);
    }

    @Override
    protected void updateList() {
        // Does nothing until populate has created the adapter; then it rebuilds the rows from the
        // current phases and redraws every row.
        if (mResultadosAdapter instanceof RondaTenisAdapter) {
            ((RondaTenisAdapter) mResultadosAdapter).updateList(mCompeticionFases.getFases());

            mResultadosAdapter.notifyDataSetChanged();
        }
    }

    private int getColorDividerResource() {
        return R.color.gray_2;
    }

    /**
     * Divider height handed to MCDividerItemDecoration in onCreateView.
     */
    protected int getDividerHeight() { return 1; }

    /**
     * Rows are Fase rounds mixed with UEAdItem slots, as laid out by the parent ResultadoAdapter.
     */
    private class RondaTenisAdapter extends ResultadoAdapter<Fase> {

        private RondaTenisAdapter(Context context, List<Fase> objects, List<UEAdItem> huecos, Integer... huecosPositions) {
            super(context, objects, huecos, Fase.class, UEAdItem.class, huecosPositions);
        }

        private void updateList(List<Fase> data) {
            // Skips rebuilding when the fragment has no context, for example after it is detached.
            if (ResultadosTenisRondasFragment.this.getContext() != null)
                init(ResultadosTenisRondasFragment.this.getContext(), data, ResultadosTenisRondasFragment.this.getHuecosList(), Fase.class, UEAdItem.class, ResultadosTenisRondasFragment.this.getHuecosPositions());
        }

        @Override
        protected void init(Context context, List<Fase> objects, List<UEAdItem> huecos, Class<Fase> itemClass, Class<UEAdItem> huecoClass, Integer... huecosPositions) {
            // The null check also covers the call from the constructor, so a null context leaves
            // the parent uninitialised instead of calling super.init.
            if (context != null)
                super.init(context, objects, huecos, itemClass, huecoClass, huecosPositions);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int viewType) {
            return RondaTenisViewHolder.onCreate(parent);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderSection(ViewGroup parent) {
            return RondaTenisSectionViewHolder.onCreate(parent);
        }

        @Override
        public boolean isTheSameSection(Fase currentItem, Fase nextItem) {
            // Returns true for any non-null current phase, whatever the next phase is.
            return currentItem != null;
        }

        @Override
        public void onBindViewHolderSection(RecyclerView.ViewHolder holder, int pos, Fase section) {
        }

        @Override
        public void onBindViewHolderItem(RecyclerView.ViewHolder holder, int pos, Fase item) {
            // The fragment is passed as the click listener, so tapping a round reaches
            // onRondaClick.
            if (holder instanceof RondaTenisViewHolder)
                ((RondaTenisViewHolder) holder).onBind(item, ResultadosTenisRondasFragment.this);
        }

        @Override
        public View getHuecoView(int position, UEAdItem huecoItem, ViewGroup parent) {
            return super.getHuecoView(position, huecoItem, parent);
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
        public void startLoadHueco(View huecoView, UEAdItem huecoItem) {
            super.startLoadHueco(huecoView, huecoItem);
        }
    }

}
