/*
 * Shows one day's sports events in a swipe-to-refresh list, with items of the type parameter HUECO
 * placed among them. onViewCreated either uses the tournament filter passed to newInstance or
 * first downloads and parses it from a URL. launchGetResultados then fills the manager's events
 * URL template, downloads and parses the events, and onResultLoaded trims them into mEvents and
 * mEventTournaments before populate builds or refreshes the inner adapter. The parent fragment
 * supplies click, count, visibility and refresh listeners between onAttach and onDetach. The flags
 * mStartLoadHuecosPending, analiticaTracked, dataLoaded and isFirstTime decide when analytics and
 * hueco loading fire as the page becomes visible.
 */
package com.ue.projects.framework.ueeventosdeportivos.fragments.agenda;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ue.projects.framework.uecollections.adapters.SectionablePublicidadRecyclerAdapter;
import com.ue.projects.framework.ueeventosdeportivos.R;
import com.ue.projects.framework.ueeventosdeportivos.UEDeportivosManager;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.agenda.NativeIds;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.agenda.Tournament;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.Etapa;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.GranPremio;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.Encuentro;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoTenis;
import com.ue.projects.framework.ueeventosdeportivos.holders.agenda.AgendaEncuentroViewHolder;
import com.ue.projects.framework.ueeventosdeportivos.holders.agenda.AgendaResultadoSectionViewHolder;
import com.ue.projects.framework.ueeventosdeportivos.holders.agenda.AgendaTennisViewHolder;
import com.ue.projects.framework.ueeventosdeportivos.holders.agenda.cycling.AgendaCyclingViewHolder;
import com.ue.projects.framework.ueeventosdeportivos.holders.agenda.motor.AgendaMotorViewHolder;
import com.ue.projects.framework.ueeventosdeportivos.listeners.AdsInterface;
import com.ue.projects.framework.ueeventosdeportivos.listeners.RequestListener;
import com.ue.projects.framework.ueeventosdeportivos.listeners.UEAgendaEncuentroClickListener;
import com.ue.projects.framework.ueeventosdeportivos.listeners.UEAgendaEnlaceClickListener;
import com.ue.projects.framework.ueeventosdeportivos.listeners.UEAgendaVisibleHintListener;
import com.ue.projects.framework.ueeventosdeportivos.listeners.UEDeportivosCountLivesListener;
import com.ue.projects.framework.ueeventosdeportivos.mapper.ResultadosMapper;
import com.ue.projects.framework.ueeventosdeportivos.parserasyncs.ParseEventsTask;
import com.ue.projects.framework.ueeventosdeportivos.parserasyncs.ParseTournamentsTask;
import com.ue.projects.framework.ueeventosdeportivos.utils.UEDeportivosUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * HUECO is the item type the subclass mixes into the list; its hooks default to null, false or
 * doing nothing.
 */
public class UEResultadosAgendaFragment<HUECO> extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener,
        UEAgendaEnlaceClickListener, UEAgendaEncuentroClickListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    protected static final String ARG_DATE = "ARG_DATE";
    protected static final String ARG_PRESET = "ARG_PRESET";
    protected static final String ARG_AUTOLOAD_ITEM = "ARG_AUTOLOAD_ITEM";
    public static final String ARG_TOURNAMENTS_URL = "ARG_TOURNAMENTS_URL";
    private SwipeRefreshLayout refreshContainer;
    protected RecyclerView mRecyclerView;
    protected String mUrlTournament;
    /**
     * Set straight on the field by newInstance or by parsing the tournaments URL, never through
     * the arguments bundle; null means the filter is not known yet, and onViewCreated,
     * fragmentIsVisibleToUser and the events response all branch on that.
     */
    protected List<Tournament> mTournamentsFilter;
    protected Calendar mDate;
    private UEAgendaEnlaceClickListener mOnAgendaEnlaceClickListener;
    private UEAgendaEncuentroClickListener mOnAgendaEncuentroClickListener;
    private UEDeportivosCountLivesListener mCountResultadosListener;
    protected UEResultadoAgendaAdapter mAdapter;
    protected String mPreset;
    private View mProgressView;
    private View mErrorView;
    /**
     * Lazy cache filled by loadHuecosList; reloadAds sets it to null so the next adapter init asks
     * getHuecosList again.
     */
    protected List<HUECO> mListHuecos;
    /**
     * Makes sendAnalytics run at most once per load; launchGetResultados and
     * fragmentIsVisibleToUser reset it.
     */
    protected boolean analiticaTracked;
    /**
     * Flat list of displayed events in tournament order; adapter positions and section titles are
     * computed against it.
     */
    private List<EventoDeportivo> mEvents;
    /**
     * Only tournaments that kept at least one event after hasToShowEvent filtering, each holding
     * just those events.
     */
    private List<Tournament> mEventTournaments;
    /**
     * True while hueco loading is still owed; startLoadHuecos clears it once the adapter has
     * really started loading.
     */
    protected boolean mStartLoadHuecosPending;
    /**
     * Set only in populate once there are events to show; fragmentIsVisibleToUser uses it to
     * choose between tracking and loading.
     */
    protected boolean dataLoaded;
    /**
     * When false, the next fragmentIsVisibleToUser call does nothing except set it back to true.
     */
    protected boolean isFirstTime = true;
    private UEAgendaVisibleHintListener mVisibleHintListener;
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener;
    /**
     * When false, loading waits until the parent reports the page as visible.
     */
    private boolean autoload;

    /**
     * The date is stored as epoch millis and rebuilt in the default time zone by onCreate; the
     * tournaments list goes only into the field, not the bundle.
     */
    public static UEResultadosAgendaFragment newInstance(Calendar date, String sectionPreset, List<Tournament> tournaments, String urlTournaments, boolean autoload) {
        Bundle args = new Bundle();

        args.putLong(ARG_DATE, date.getTimeInMillis());
        args.putString(ARG_PRESET, sectionPreset);
        args.putString(ARG_TOURNAMENTS_URL, urlTournaments);
        args.putBoolean(ARG_AUTOLOAD_ITEM, autoload);
        UEResultadosAgendaFragment fragment = new UEResultadosAgendaFragment();
        fragment.mTournamentsFilter = tournaments;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts each creation with hueco loading owed, so the first visible populate triggers it.
        mStartLoadHuecosPending = true;
        Bundle args = getArguments();

        if (args != null) {
            long date = getArguments().getLong(ARG_DATE);
            mDate = Calendar.getInstance();
            mDate.setTimeInMillis(date);

            // Defaults keep autoload on and the preset non-null, because the preset is passed to
            // String.replace and compared with equals later.
            autoload = args.getBoolean(ARG_AUTOLOAD_ITEM, true);
            mPreset = args.getString(ARG_PRESET, "");

            // newInstance always writes this key, even with a null value; without it the filter is
            // cleared and onViewCreated shows the error view.
            if (args.containsKey(ARG_TOURNAMENTS_URL)) {
                mUrlTournament = args.getString(ARG_TOURNAMENTS_URL);
            } else {
                mTournamentsFilter = null;
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resultados_agenda, container, false);

        mErrorView = view.findViewById(R.id.eventos_error);
        mProgressView = view.findViewById(R.id.eventos_progress);
        refreshContainer = view.findViewById(R.id.agenda_refresh_container);
        // Pull-to-refresh goes to this fragment's onRefresh.
        refreshContainer.setOnRefreshListener(this);
        mRecyclerView = view.findViewById(R.id.eventos_list);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A known filter loads results at once; otherwise the tournaments URL is fetched first,
        // and with neither the error view is shown.
        if (mTournamentsFilter != null) {
            launchGetResultados();
        } else if (!TextUtils.isEmpty(mUrlTournament)) {
            showProgressView();
            UEDeportivosManager.Companion.getInstance()
                    .getConnectionsDataInterface()
                    .getStringRequest(mUrlTournament, true, new RequestListener() {
                        @Override
                        public void onSuccess(String value) {
                            // Skips parsing when the response arrives after the fragment was
                            // removed.
                            if (isAdded()) {
                                // The parsed tournaments become the filter, and the events request
                                // starts only then, because the events URL needs their ids.
                                new ParseTournamentsTask(tournaments -> {
                                    mTournamentsFilter = tournaments;
                                    launchGetResultados();
                                }).execute(value);
                            }
                        }

                        @Override
                        public void onError(String message) {
                            showErrorView();
                        }
                    });
        } else {
            showErrorView();
        }
    }

    @Override
    public void onAttach(Context context) {

        // Each listener is taken from the parent fragment only if it implements that interface;
        // otherwise the field stays null.
        if (getParentFragment() instanceof UEAgendaEncuentroClickListener) {
            mOnAgendaEncuentroClickListener = (UEAgendaEncuentroClickListener) getParentFragment();
        }

        if (getParentFragment() instanceof UEAgendaEnlaceClickListener) {
            mOnAgendaEnlaceClickListener = (UEAgendaEnlaceClickListener) getParentFragment();
        }

        if (getParentFragment() instanceof UEDeportivosCountLivesListener) {
            mCountResultadosListener = (UEDeportivosCountLivesListener) getParentFragment();
        }

        if (getParentFragment() instanceof UEAgendaVisibleHintListener) {
            mVisibleHintListener = (UEAgendaVisibleHintListener) getParentFragment();
        }

        if (getParentFragment() instanceof SwipeRefreshLayout.OnRefreshListener) {
            mRefreshListener = (SwipeRefreshLayout.OnRefreshListener) getParentFragment();
        }

        super.onAttach(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any refresh spinner and pauses huecos while the page is not in the foreground.
        if (refreshContainer != null) {
            refreshContainer.setRefreshing(false);
            refreshContainer.destroyDrawingCache();
            refreshContainer.clearAnimation();
        }
        if (mAdapter != null) {
            mAdapter.pauseHuecos();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        // Drops the parent references so callbacks after detach cannot reach the old parent.
        mOnAgendaEncuentroClickListener = null;
        mOnAgendaEnlaceClickListener = null;
        mCountResultadosListener = null;
        mVisibleHintListener = null;
        mRefreshListener = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // With the adapter gone, the next populate builds a fresh one through configureAdapter.
        mAdapter = null;
        super.onDestroy();
    }

    protected void setIsFirstTime(Boolean isFirstTimeValue) {
        this.isFirstTime = isFirstTimeValue;
    }

    private void configureAdapter() {
        // Hueco list and positions come from the overridable hooks, so by default the adapter gets
        // none.
        mAdapter = getArrayAdapter(getActivity(), mEvents, loadHuecosList(), getHuecosPositions());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void populate() {
        // With nothing to show the method returns early and leaves the current view in place, so
        // if every event is filtered out the progress view stays.
        if (mEvents == null || mEvents.isEmpty() || getContext() == null) {
            return;
        }

        dataLoaded = true;

        if (mAdapter == null) {
            configureAdapter();
        } else {
            // Reuses the adapter by re-running the base init with the new events, then redraws all
            // rows.
            mAdapter.updateList(mEvents);
            mAdapter.notifyDataSetChanged();
            // Puts the adapter back if the RecyclerView lost it, as it can after the view is
            // recreated.
            if (mRecyclerView.getAdapter() != mAdapter) {
                mRecyclerView.setAdapter(mAdapter);
            }
        }

        // On each scroll state change the adapter rechecks hueco visibility, with the refresh time
        // from the ads interface or 5 when there is none.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                UEDeportivosManager manager = UEDeportivosManager.Companion.getInstance();
                AdsInterface adsInterface = manager.getAdsInterface();

                if (mAdapter != null && mRecyclerView != null) {
                    mAdapter.updateHuecosVisibility(mRecyclerView, adsInterface != null
                            ? adsInterface.getAdsRefreshTime() : 5);
                }
            }
        });

        // Analytics and hueco loading wait for a visible page; fragmentIsVisibleToUser runs them
        // later otherwise.
        if (isFragmentVisibleToUser()) {
            checkAnalitica();
            checkHuecos();
        }

        showContentView();
    }

    private boolean isFragmentVisibleToUser() {
        return mVisibleHintListener != null && mVisibleHintListener.getUserVisibleHint();
    }

    protected List<EventoDeportivo> getEventosDeportivos() {
        return mEvents;
    }

    public void launchGetResultados() {
        // With autoload off, a hidden page does not load; fragmentIsVisibleToUser calls this again
        // once it becomes visible.
        if (!autoload && !isFragmentVisibleToUser()) {
            return;
        }

        // A new load may be tracked again and owes hueco loading again.
        analiticaTracked = false;
        mStartLoadHuecosPending = true;
        showProgressView();
        UEDeportivosManager manager = UEDeportivosManager.Companion.getInstance();

        // Locale.US keeps the digits of the date ASCII whatever the device locale is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        String url = null;
        if (!TextUtils.isEmpty(manager.mUrlEventos)) {
            // Integer division truncates toward zero: an offset of +5:30 is 19800000 ms, giving 5,
            // and -3:30 gives -3.
            int offset = TimeZone.getDefault().getOffset(new Date().getTime());
            int offsetHours = offset / 1000 / 3600;
            url = getFinalUrlEventAgenda(manager, format, offsetHours);
        }

        manager
                .getConnectionsDataInterface()
                .getStringRequest(url,
                        false, new RequestListener() {
                            @Override
                            public void onSuccess(String value) {
                                // With a null filter, or once detached, the response is dropped and
                                // the progress view stays. An empty filter and the error path
                                // instead end in the error view through an empty list.
                                if (isAdded() && mTournamentsFilter != null && !mTournamentsFilter.isEmpty()) {
                                    new ParseEventsTask(getContext(), mTournamentsFilter, mTournaments -> {
                                        onResultLoaded(mTournaments);
                                    }).execute(value);
                                } else if (isAdded() && mTournamentsFilter != null) {
                                    onResultLoaded(new ArrayList<>());
                                }
                            }

                            @Override
                            public void onError(String message) {
                                onResultLoaded(new ArrayList<>());
                            }
                        });
    }

    /**
     * Fills each placeholder of the manager's template; for example, a date of 2 March in the year
     * 2024 gives 2024-03-02 and ids A and b give "A,b". Subclasses may override it to build the
     * URL another way.
     */
    protected String getFinalUrlEventAgenda(UEDeportivosManager manager, SimpleDateFormat format, int offsetHours) {
        return manager.mUrlEventos.replace("{site}", manager.mSite)
                .replace("{date}", format.format(mDate.getTime()))
                .replace("{idPreset}", mPreset)
                .replace("{eventsIds}", getTournamentsIds())
                .replace("{timezoneoffset}", String.valueOf(offsetHours));
    }

    /**
     * Ids are sorted case-insensitively and comma-joined, so ["b","A","c"] gives "A,b,c" and the
     * same set always gives the same URL; an empty or null filter gives "".
     */
    private String getTournamentsIds() {
        ArrayList ids = new ArrayList();
        if (mTournamentsFilter != null) {
            for (Tournament tournament : mTournamentsFilter) {
                ids.add(tournament.getId());
            }
        }
        Collections.sort(ids, String.CASE_INSENSITIVE_ORDER);
        return TextUtils.join(",", ids);
    }

    /**
     * Finds the filter tournament with the same id and returns its native ids, or null if the
     * filter is null or has no match.
     */
    private List<NativeIds> getNativeIds(Tournament tournament) {
        if (mTournamentsFilter == null) {
            return null;
        }

        for (Tournament t : mTournamentsFilter) {
            if (TextUtils.equals(t.getId(), tournament.getId())) {
                return t.getNativeIds();
            }
        }
        return null;
    }

    /**
     * Format pattern with one %s slot; subclasses may override it.
     */
    protected String getUrlFlags() {
        return "https://cdn.example/assets/sports/flags/png/144x144/%s.png";
    }

    /**
     * Shows the list and hides progress and error through the shared helper.
     */
    public void showContentView() {
        UEDeportivosUtil.changeVisibility(getContext(), mRecyclerView, mProgressView, mErrorView);
    }

    public void showErrorView() {
        UEDeportivosUtil.changeVisibility(getContext(), mErrorView, mProgressView);
        // The list is forced visible even in the error state, so swipe-to-refresh can still be
        // used.
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    public void showProgressView() {
        UEDeportivosUtil.changeVisibility(getContext(), mProgressView, mRecyclerView, mErrorView);
    }

    /**
     * Calls getHuecosList only while the cache is null, so a subclass list is built once per
     * reloadAds cycle.
     */
    protected List<HUECO> loadHuecosList() {
        if (mListHuecos == null) {
            this.mListHuecos = getHuecosList();
        }

        return this.mListHuecos;
    }

    /**
     * Called by the parent when this page becomes visible. With data already loaded it tracks
     * analytics again and either starts huecos that are still owed or resumes them and reloads
     * ads. Without data it starts the deferred load, but only when autoload is off, the page is
     * visible and the filter is known.
     */
    public void fragmentIsVisibleToUser() {
        if (dataLoaded) {
            if (isFirstTime) {
                analiticaTracked = false;
                checkAnalitica();

                if (mStartLoadHuecosPending) {
                    checkHuecos();
                } else {
                    if (mAdapter != null) {
                        mAdapter.resumeHuecos();
                    }
                    reloadAds();
                }
            } else {
                // Skips this one call and re-arms, so the call after it tracks again.
                isFirstTime = true;
            }
        } else if (autoload || !isFragmentVisibleToUser()) {
            return;
        } else if (mTournamentsFilter != null) {
            launchGetResultados();
        }
    }

    /**
     * Hueco loading goes ahead only on a visible page.
     */
    protected void checkHuecos() {
        if (isFragmentVisibleToUser()) {
            startLoadHuecos();
        }
    }

    protected void reloadAds() {
        // Clearing the cache makes updateCMSList re-init the adapter with a freshly built hueco
        // list.
        if (reloadAdsWhenVisibilityChanges()) {
            mListHuecos = null;
            updateCMSList(mEvents);
        }
    }

    protected boolean reloadAdsWhenVisibilityChanges() {
        return true;
    }

    /**
     * The parameter shadows the field, so the passed list replaces mEvents before the adapter is
     * refreshed.
     */
    protected void updateCMSList(List<EventoDeportivo> mEvents) {
        this.mEvents = mEvents;
        if (mAdapter != null) {
            mAdapter.updateList(this.mEvents);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hook for subclasses; checkAnalitica makes it run at most once per load.
     */
    protected void sendAnalytics() {

    }

    private void checkAnalitica() {
        if (!analiticaTracked) {
            sendAnalytics();
            analiticaTracked = true;
        }
    }

    @Override
    public void onRefresh() {
        // With a non-empty filter this page reloads itself and asks the parent to refresh its
        // count; otherwise the refresh goes to the parent's listener.
        if (mTournamentsFilter != null && !mTournamentsFilter.isEmpty()) {
            mCountResultadosListener.loadResultCount();
            launchGetResultados();
        } else if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    /**
     * Overridable factory, so subclasses can return a subclass of the inner adapter.
     */
    protected UEResultadoAgendaAdapter getArrayAdapter(Context context, List<EventoDeportivo> mEventList, List<HUECO> mHuecosList, Integer... huecosPositions) {
        return new UEResultadoAgendaAdapter(context, mEventList, mHuecosList, EventoDeportivo.class, getHuecosClass(), huecosPositions);
    }

    /**
     * Hooks that subclasses override to supply huecos; the null and false defaults mean no huecos
     * are placed or loaded.
     */
    protected Integer[] getHuecosPositions() {
        return null;
    }

    protected Class<HUECO> getHuecosClass() {
        return null;
    }

    protected List<HUECO> getHuecosList() {
        return null;
    }

    protected View getHuecoView(int position, HUECO hueco, ViewGroup parent) {
        return null;
    }

    protected boolean hasToPreload(HUECO hueco) {
        return false;
    }

    protected boolean isHuecoLoaded(View view, HUECO hueco) {
        return false;
    }

    protected boolean hasToRefresh(HUECO hueco) {
        return false;
    }

    protected void reloadHueco(ViewGroup parent, HUECO type) {

    }

    /**
     * Maps a section position to the count of events before it. A new section starts at the first
     * event and at each change of sport type, and section positions advance by 2. For types A,A,B,
     * position 0 gives 0 and position 2 gives 2; an odd or unmatched position gives the total
     * event count, here 3.
     */
    protected int getRealPositionByTournamentsAndEvents(int position) {
        int realPosition = 0;
        int realPositionSection = 0;
        EventoDeportivo currentEvent = null;
        for (Tournament tournament : mEventTournaments) {
            for (EventoDeportivo event : tournament.getEventosDeportivos()) {
                if (currentEvent == null || (currentEvent.getTipoDeporte() != event.getTipoDeporte())) {
                    if (realPositionSection == position) {
                        return realPosition;
                    }
                    realPositionSection = realPositionSection + 2;
                }
                currentEvent = event;
                realPosition++;
            }
        }
        return realPosition;
    }

    /**
     * Hooks the adapter calls per hueco view; they do nothing by default.
     */
    protected void pauseHueco(View view) {
    }

    protected void resumeHueco(View view) {
    }

    protected void startLoadHueco(View view, HUECO hueco) {
    }

    /**
     * Starts loading only once per pending flag. When the hueco list or the adapter is missing it
     * marks loading as owed, so a later call can run it.
     */
    public void startLoadHuecos() {
        if (mListHuecos != null && mAdapter != null) {
            if (mStartLoadHuecosPending) {
                mAdapter.startLoadHuecos();
                mStartLoadHuecosPending = false;
            }
        } else {
            mStartLoadHuecosPending = true;
        }
    }

    @Override
    public void onEnlaceClickListener(String url, String title, String trackingUrl) {
        // Link clicks from rows are forwarded to the parent listener taken in onAttach.
        mOnAgendaEnlaceClickListener.onEnlaceClickListener(url, title, trackingUrl);
    }

    @Override
    public void onEventClickListener(String eventID, String homeTeamName, String visitorTeamName, String homeTeamLogo, String visitorTeamLogo, String hour, String channelTv, Integer deporte, String url) {
        mOnAgendaEncuentroClickListener.onEventClickListener(eventID, homeTeamName, visitorTeamName, homeTeamLogo, visitorTeamLogo, hour, channelTv, deporte, url);
    }

    @Override
    public void onCuotaClickListener(String eventID, String marketID, String selectionID, String odd) {
        mOnAgendaEncuentroClickListener.onCuotaClickListener(eventID, marketID, selectionID, odd);
    }

    /**
     * Entry point for parsed results: stops the spinner, shows the error view for a null or empty
     * list, and otherwise keeps only tournaments with at least one event passing hasToShowEvent.
     */
    public void onResultLoaded(List<Tournament> tournaments) {
        if (refreshContainer != null) {
            refreshContainer.setRefreshing(false);
        }

        if (tournaments == null || tournaments.isEmpty()) {
            showErrorView();
            return;
        }
        mEvents = new ArrayList<>();
        List<Tournament> returnList = new ArrayList<>();
        for (int i = 0; i < tournaments.size(); i++) {
            Tournament tournament = tournaments.get(i);
            if (tournament.getEventosDeportivos() != null && !tournament.getEventosDeportivos().isEmpty()) {
                List<EventoDeportivo> eventsToShow = getEventsToShow(tournament.getEventosDeportivos());
                if (!eventsToShow.isEmpty()) {
                    tournament.setEventosDeportivos(eventsToShow);
                    mEvents.addAll(eventsToShow);
                    // Native ids come from the matching filter tournament, matched by id, since
                    // the parsed tournament is a separate entry.
                    tournament.setNativeIds(getNativeIds(tournament));
                    returnList.add(tournament);
                }
            }
        }

        mEventTournaments = returnList;
        onEventsLoaded(mEvents, returnList);
    }

    /**
     * Keeps the original order and returns an empty list when nothing passes.
     */
    private List<EventoDeportivo> getEventsToShow(List<EventoDeportivo> resultEventList) {
        List<EventoDeportivo> eventsToShow = new ArrayList<>();
        for (EventoDeportivo event : resultEventList) {
            if (hasToShowEvent(event)) {
                eventsToShow.add(event);
            }
        }
        return eventsToShow;
    }

    /**
     * Filter hook that subclasses can override; by default every event is shown.
     */
    public boolean hasToShowEvent(EventoDeportivo event) {
        return true;
    }

    /**
     * Public, so callers holding already-parsed events can fill the list without a request.
     */
    public void onEventsLoaded(List<EventoDeportivo> eventList,
                               List<Tournament> eventTournaments) {
        mEvents = eventList;
        mEventTournaments = eventTournaments;
        populate();
    }

    /**
     * Linear scan by event id; returns the first owning tournament's name, or null when none
     * matches or nothing is loaded.
     */
    private String getTournamentName(EventoDeportivo event) {
        List<Tournament> tournaments = mEventTournaments;
        if (tournaments == null) {
            return null;
        }
        for (Tournament tournament : tournaments) {
            List<EventoDeportivo> events = tournament.getEventosDeportivos();
            for (EventoDeportivo eventj : events) {
                if (TextUtils.equals(eventj.getId(), event.getId())) {
                    return tournament.getName();
                }
            }
        }
        return null;
    }

    /**
     * Compares the event only with the last event of each tournament, so native ids are returned
     * just for an event in that position. The event lists are never empty here, because
     * onResultLoaded drops empty tournaments.
     */
    private List<NativeIds> getNativeIdsByEvent(EventoDeportivo event) {
        List<Tournament> tournaments = mEventTournaments;
        if (tournaments == null) {
            return null;
        }
        for (Tournament tournament : tournaments) {
            List<EventoDeportivo> events = tournament.getEventosDeportivos();
            if (TextUtils.equals(event.getId(), events.get(events.size() - 1).getId())) {
                return tournament.getNativeIds();
            }
        }
        return null;
    }

    /**
     * Sections group consecutive events; it forwards each hueco callback to the fragment's
     * overridable hooks.
     */
    public class UEResultadoAgendaAdapter extends SectionablePublicidadRecyclerAdapter<EventoDeportivo, HUECO> {

        /**
         * Private, so instances are made only through getArrayAdapter.
         */
        private UEResultadoAgendaAdapter(Context context, List<EventoDeportivo> mList, List<HUECO> mListHuecos, Class<EventoDeportivo> section, Class<HUECO> huecoClass, Integer... positionHuecos) {
            super(context, mList, mListHuecos, section, huecoClass, positionHuecos);
        }

        @Override
        public boolean isTheSameSection(EventoDeportivo item1, EventoDeportivo item2) {
            // Null item1 or a different sport type splits sections. For same-type events of the
            // same class among the three checked, the competition ids must also match; any other
            // pair of the same type stays in one section.
            boolean isSameType = item1 != null && item1.getTipoDeporte() == item2.getTipoDeporte();

            if (!isSameType) {
                return isSameType;
            }

            if (item1 instanceof Encuentro && item2 instanceof Encuentro) {
                isSameType = TextUtils.equals(((Encuentro) item1).getCompeticion().getId(),
                        ((Encuentro) item2).getCompeticion().getId());
            } else if (item1 instanceof GranPremio && item2 instanceof GranPremio) {
                isSameType = TextUtils.equals(((GranPremio) item1).getCompeticion().getId(),
                        ((GranPremio) item2).getCompeticion().getId());
            } else if (item1 instanceof Etapa && item2 instanceof Etapa) {
                isSameType = TextUtils.equals(((Etapa) item1).getCompeticion().getId(),
                        ((Etapa) item2).getCompeticion().getId());
            }

            return isSameType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;

            // viewType is the sport type code returned by getTipoDeporte()
            switch (viewType) {
                // Unknown codes, including the -1 returned when there are no events, fall through
                // to the encuentro holder together with the listed codes.
                default:
                case 4631:
                case 4632:
                case 4633:
                case 4637:
                case 4638:
                    viewHolder = AgendaEncuentroViewHolder.onCreate(parent);
                    break;
                case 4634:
                    viewHolder = AgendaTennisViewHolder.onCreate(parent);
                    break;
                case 4635:
                    viewHolder = AgendaMotorViewHolder.onCreate(parent);
                    break;
                case 4636:
                    viewHolder = AgendaCyclingViewHolder.onCreate(parent);
                    break;
            }

            return viewHolder;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderSection(ViewGroup parent) {
            // One holder type serves every section header.
            return AgendaResultadoSectionViewHolder.onCreate(parent);
        }

        @Override
        public void onBindViewHolderSection(RecyclerView.ViewHolder holder, int position, EventoDeportivo item) {
            // Finds the item in mEvents; it gets a full header with its name and id when it is the
            // first event or the event before it has a different sport type, and otherwise only
            // the competition title.
            if (holder instanceof AgendaResultadoSectionViewHolder && mEvents != null) {
                boolean isNewTitle = false;
                EventoDeportivo currentEvent = null;
                for (EventoDeportivo event : mEvents) {
                    if (event.getId().equals(item.getId())) {
                        if (currentEvent == null || (currentEvent.getTipoDeporte() != item.getTipoDeporte())) {
                            isNewTitle = true;
                        }
                        break;
                    }
                    currentEvent = event;
                }

                // Stays empty for event types without a competition.
                String compTitle = "";

                if (item instanceof Encuentro) {
                    compTitle = ((Encuentro) item).getCompeticion().getNombre();
                } else if (item instanceof GranPremio) {
                    compTitle = ((GranPremio) item).getCompeticion().getNombre();
                } else if (item instanceof Etapa) {
                    compTitle = ((Etapa) item).getCompeticion().getNombre();
                }

                if (isNewTitle) {
                    ((AgendaResultadoSectionViewHolder) holder).onBind(item.getNombre(), compTitle, item.getId());
                } else {
                    ((AgendaResultadoSectionViewHolder) holder).onBind(compTitle);
                }
            }
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public int getItemViewTypeCustomization(int position) {
            // -1 with no events loaded, which onCreateViewHolderItem handles through its default
            // branch.
            if (mEvents == null) {
                return -1;
            }

            EventoDeportivo item = (EventoDeportivo) getItem(position);
            return item.getTipoDeporte();
        }

        @Override
        public void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, EventoDeportivo item) {
            // Native ids are only non-null for the last event of a tournament, as
            // getNativeIdsByEvent shows.
            List<NativeIds> nativeIds = getNativeIdsByEvent(item);

            // Native ids are only used for this preset
            if (!mPreset.equals("1_99a16e5b")) {
                nativeIds = null;
            }

            // Encuentro rows go through the mapper with the device locale and "UTC"; the other
            // holders also check the item class before casting.
            if (holder instanceof AgendaEncuentroViewHolder) {
                ((AgendaEncuentroViewHolder) holder).onBind(
                        ResultadosMapper.encuentroToEncuentroVista(Locale.getDefault(),
                                (Encuentro) item, "UTC"),
                        getTournamentName(item), nativeIds, UEResultadosAgendaFragment.this);
            }
            if (holder instanceof AgendaTennisViewHolder && item instanceof PartidoTenis) {
                ((AgendaTennisViewHolder) holder).onBind((PartidoTenis) item, nativeIds,
                        UEResultadosAgendaFragment.this);
            }
            if (holder instanceof AgendaMotorViewHolder && item instanceof GranPremio) {
                ((AgendaMotorViewHolder) holder).onBind(((GranPremio) item), nativeIds,
                        UEResultadosAgendaFragment.this);
            }
            if (holder instanceof AgendaCyclingViewHolder && item instanceof Etapa) {
                ((AgendaCyclingViewHolder) holder).onBind(((Etapa) item), nativeIds,
                        UEResultadosAgendaFragment.this);
            }
        }

        /**
         * Each hueco callback delegates to the fragment method of the same name, so subclasses
         * override the fragment, not the adapter.
         */
        @Override
        public boolean hasToPreload(HUECO type) {
            return UEResultadosAgendaFragment.this.hasToPreload(type);
        }

        @Override
        public void reloadHueco(ViewGroup viewGroup, HUECO type) {
            UEResultadosAgendaFragment.this.reloadHueco(viewGroup, type);
        }

        @Override
        public boolean isHuecoLoaded(View view, HUECO hueco) {
            return UEResultadosAgendaFragment.this.isHuecoLoaded(view, hueco);
        }

        @Override
        public boolean hasToRefresh(HUECO type) {
            return UEResultadosAgendaFragment.this.hasToRefresh(type);
        }

        @Override
        public View getHuecoView(int position, HUECO type, ViewGroup parent) {
            return UEResultadosAgendaFragment.this.getHuecoView(position, type, parent);
        }

        @Override
        public void pauseHueco(View view) {
            UEResultadosAgendaFragment.this.pauseHueco(view);
        }

        @Override
        public void resumeHueco(View view) {
            UEResultadosAgendaFragment.this.resumeHueco(view);
        }

        @Override
        public void startLoadHueco(View view, HUECO hueco) {
            UEResultadosAgendaFragment.this.startLoadHueco(view, hueco);
        }

        @Override
        public void startLoadHuecos() {
            // Used by the fragment's startLoadHuecos.
            super.startLoadHuecos();
        }

        /**
         * Re-runs the base init with the new list, the cached or rebuilt hueco list, and the
         * current positions; it does nothing while the fragment has no context.
         */
        private void updateList(List<EventoDeportivo> mList) {
            if (UEResultadosAgendaFragment.this.getContext() != null) {
                super.init(UEResultadosAgendaFragment.this.getContext(), mList,
                        UEResultadosAgendaFragment.this.loadHuecosList(), EventoDeportivo.class,
                        UEResultadosAgendaFragment.this.getHuecosClass(),
                        UEResultadosAgendaFragment.this.getHuecosPositions());
            }
        }

    }
}
