/*
 * Shows a football match's lineups in a swipe-to-refresh list and opens a player detail screen
 * when a player or substitute is tapped. The match comes from an OnDirectosInteractionListener
 * found in onAttach. It is read when the view is created and again on each refreshData call, and
 * that flow also loads a sticky banner ad and reports analytics for the tab. A Timer is created in
 * onCreateView and scheduled once the adapter exists, and it periodically starts animations on the
 * first two list rows. findTeamOfPlayer sets the shared isLocal flag, and getPlayerDetail reads it
 * right afterwards to choose home or away shield, substitutions and team statistics.
 */
package com.gi.elmundo.main.fragments.directos;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.PlayerDetailActivity;
import com.gi.elmundo.main.datatypes.PlayerDetail;
import com.gi.elmundo.main.dfp.AdHelper;
import com.gi.elmundo.main.fragments.BaseFragment;
import com.gi.elmundo.main.fragments.directos.adapter.AlineacionAdapter;
import com.gi.elmundo.main.holders.directo.AlineacionCampoViewHolder;
import com.gi.elmundo.main.holders.directo.BanquilloViewHolder;
import com.gi.elmundo.main.holders.directo.OnDirectoRefreshListener;
import com.gi.elmundo.main.holders.directo.OnDirectosInteractionListener;
import com.gi.elmundo.main.interfaces.AnalyticTrack;
import com.gi.elmundo.main.utils.Utils;
import com.gi.elmundo.main.views.AlignmentLineView;
import com.ue.projects.framework.dfplibrary.dfp.views.OnBannerViewListener;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion.MatchLineup;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion.MatchPlayerStats;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion.PlayerLineup;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion.TeamLineup;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.equipos.EquipoFutbol;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoFutbol;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.estadisticas.Estadistica;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.sustituciones.Substitution;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the player and substitute click interfaces so it can pass itself to the adapter as
 * both handlers, and implements OnDirectosInteractionListener by forwarding to the listener found
 * in onAttach.
 */
public class DirectoFutbolAlineacionesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AlignmentLineView.OnPlayerInteractionListener, BanquilloViewHolder.OnSubstitutePlayerInteractionListener, OnDirectosInteractionListener {

    /**
     * Intent extra key under which the built PlayerDetail is handed to PlayerDetailActivity.
     */
    public static final String ARG_PLAYER = "arg_player";
    /**
     * Argument key whose value onCreate copies into mTabName, the label that analiticaStart
     * reports.
     */
    public static final String ARG_TAB_NAME = "arg_key_tab_name";

    private RecyclerView mRecyclerView;
    private AlineacionAdapter mAdapter;
    /**
     * Last lineup passed to populateAlineacion; findTeamOfPlayer reads it, so a lineup must have
     * been populated before any player click.
     */
    private MatchLineup mAlineacion;
    private View mContainerView;
    private View mErrorView;
    private View mCloseStickyView;
    private View mLabelStickyView;
    private SwipeRefreshLayout mRefreshContainer;
    private String urlEscudoLocal;
    private String urlEscudoVisitante;
    /**
     * Written by findTeamOfPlayer and read straight after in getPlayerDetail; its value only holds
     * for the player last searched.
     */
    private boolean isLocal;
    /**
     * These statistics and substitution lists are set only in onViewCreated, so refreshData keeps
     * using the values captured when the view was created.
     */
    private ArrayList<Estadistica> estadisticasLocal;
    private ArrayList<Estadistica> estadisticasVisitante;
    private ArrayList<Substitution> substitutionsHome;
    private ArrayList<Substitution> substitutionsAway;
    private ViewGroup mBannerLay;

    private OnDirectoRefreshListener mRefreshListener;
    private OnDirectosInteractionListener mOnDirectosInteractionListener;
    private AnalyticTrack mAnaliticaTrackListener;

    /**
     * The timer and its task are created in onCreateView, scheduled in configureAdapter, and
     * cancelled in onDetach or when a new view replaces the old one.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    private String mTabName;
    /**
     * Set true once a banner reports loaded; loadPubli skips loading while it is true unless
     * AdHelper asks for reloads on visibility changes, and refreshData clears it to force a new
     * load.
     */
    private boolean loadedSticky = false;
    /**
     * Resolved once per view in onViewCreated; when it is null, loadPubli uses the key-based
     * overload that takes no listener.
     */
    private UEAdItem mUEAdItem;

    public DirectoFutbolAlineacionesFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the tab name in the arguments Bundle, so it is restored by onCreate when the system
     * recreates the fragment through the empty constructor.
     */
    public static DirectoFutbolAlineacionesFragment newInstance(String tabName) {
        DirectoFutbolAlineacionesFragment fragment = new DirectoFutbolAlineacionesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TAB_NAME, tabName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTabName = getArguments().getString(ARG_TAB_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_directo_futbol_alineacion, container, false);
        mBannerLay = layout.findViewById(R.id.banner_layout);
        // The banner container is hidden at once when AdHelper reports no DFP structure, before
        // any ad load is tried.
        if (!AdHelper.isDFPStructureAvailable()) {
            mBannerLay.setVisibility(View.GONE);
        }
        mContainerView = layout.findViewById(R.id.directo_detalle_futbol_alineacion_container);
        mErrorView = layout.findViewById(R.id.directo_detalle_futbol_alineacion_error);
        mRefreshContainer = layout.findViewById(R.id.directo_detalle_futbol_alineacion_refresh_container);
        mRefreshContainer.setOnRefreshListener(this);
        mRefreshContainer.setRefreshing(false);
        mRecyclerView = layout.findViewById(R.id.directo_detalle_futbol_alineacion_recycler_view);
        mCloseStickyView = layout.findViewById(R.id.sticky_closer_btn);
        mLabelStickyView = layout.findViewById(R.id.sticky_label_publicidad);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The view can be rebuilt while this instance lives, so the old timer is cancelled first;
        // a cancelled java.util.Timer accepts no new tasks and a TimerTask can be scheduled only
        // once, so both are created anew.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        // Clearing the adapter makes the next populateAlineacion build a fresh one for the new
        // RecyclerView, which is also where the new task gets scheduled.
        mAdapter = null;
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread, so view work is posted to the
                // UI thread; getActivity is null once the fragment is detached, and then the tick
                // does nothing.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() ->
                            initAnimationChanges());
                }
            }
        };
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener's match is cast to PartidoFutbol, so this screen expects the listener to
        // hold a football match.
        if (mOnDirectosInteractionListener != null && mOnDirectosInteractionListener.onGetDirecto() != null) {
            PartidoFutbol directo = (PartidoFutbol) mOnDirectosInteractionListener.onGetDirecto();
            mUEAdItem = AdHelper.getInstance().getFirstUEAdItem("directos_futbol_alineacion", "directo", directo.getUrlWeb());
            // Without a lineup nothing is populated here, and the content and error views keep
            // their inflated state until refreshData runs.
            if (directo.getAlineacion() != null) {
                urlEscudoLocal = directo.getLocal().getImageUrl();
                urlEscudoVisitante = directo.getVisitante().getImageUrl();
                EquipoFutbol local = (EquipoFutbol) directo.getLocal();
                EquipoFutbol visitante = (EquipoFutbol) directo.getVisitante();
                // These team statistics are read only later, when getPlayerDetail appends team
                // totals to a player's numbers.
                estadisticasLocal = local.getEstadisticasFutbol().getEstadisticas();
                estadisticasVisitante = visitante.getEstadisticasFutbol().getEstadisticas();
                substitutionsHome = directo.getSubstitutionsHome();
                substitutionsAway = directo.getSubstitutionsAway();
                populateAlineacion(directo.getAlineacion());
            }
        }
    }

    @Override
    public void fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser();
        if (fragmentActive) {
            PartidoFutbol directo =  (PartidoFutbol) mOnDirectosInteractionListener.onGetDirecto();
            if (directo != null) {
                loadPubli(directo);
            }
            analiticaStart();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Refresh and analytics listeners are looked up on the parent fragment first and on the
        // hosting context second.
        if (getParentFragment() != null && getParentFragment() instanceof OnDirectoRefreshListener) {
            mRefreshListener = (OnDirectoRefreshListener) getParentFragment();
        } else if (context instanceof OnDirectoRefreshListener) {
            mRefreshListener = (OnDirectoRefreshListener) context;
        }

        if (getParentFragment() != null && getParentFragment() instanceof AnalyticTrack) {
            mAnaliticaTrackListener = (AnalyticTrack) getParentFragment();
        } else if (context instanceof AnalyticTrack) {
            mAnaliticaTrackListener = (AnalyticTrack) context;
        }

        // The match listener is looked up in the opposite order: the hosting context first, then
        // up the parent fragments through Utils.
        if (context instanceof OnDirectosInteractionListener) {
            mOnDirectosInteractionListener = (OnDirectosInteractionListener) context;
        } else {
            mOnDirectosInteractionListener = Utils.getOnDirectosInteractionListenerFromParents(getParentFragment());
        }
    }

    @Override
    public void onDetach() {
        // Cancelling the timer stops further ticks from posting animation work; the listeners are
        // dropped so the fragment holds no references to its host after detach.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mRefreshListener = null;
        mAnaliticaTrackListener = null;
        mOnDirectosInteractionListener = null;
        super.onDetach();
    }

    @Override
    public void refreshData(Bundle bundle) {
        super.refreshData(bundle);
        if (mRefreshContainer != null) {
            mRefreshContainer.setRefreshing(false);
        }
        if (mOnDirectosInteractionListener != null && mOnDirectosInteractionListener.onGetDirecto() != null) {
            PartidoFutbol directo =  (PartidoFutbol) mOnDirectosInteractionListener.onGetDirecto();
            if (directo != null && directo.getAlineacion() != null) {
                // Clearing the flag makes loadPubli load a new banner for the refreshed match even
                // when visibility-based reloads are off.
                loadedSticky = false;
                loadPubli(directo);
                populateAlineacion(directo.getAlineacion());
                analiticaStart();
            } else {
                showErrorView();
            }
        } else {
            showErrorView();
        }
    }

    public void analiticaStart() {
        // Sends the tab name only while the fragment is active and an analytics listener was found
        // in onAttach.
        if (mAnaliticaTrackListener != null && fragmentActive) {
            mAnaliticaTrackListener.onAnalyticTrack(mTabName);
        }
    }

    @Override
    public void onRefresh() {
        if (mRefreshListener != null) {
            mRefreshListener.onDirectoRefresh();
        }
    }

    @Override
    public void onPlayerClickListener(PlayerLineup playerSelected) {
        if (playerSelected != null) {
            Intent intent = new Intent(getContext(), PlayerDetailActivity.class);
            intent.putExtra(ARG_PLAYER, getPlayerDetail(playerSelected));
            startActivity(intent);
        }
    }

    @Override
    public void onSubstitutePlayerClickListener(PlayerLineup playerSelected) {
        if (playerSelected != null) {
            Intent intent = new Intent(getContext(), PlayerDetailActivity.class);
            intent.putExtra(ARG_PLAYER, getPlayerDetail(playerSelected));
            startActivity(intent);
        }
    }

    private void loadPubli(PartidoFutbol partidoFutbol) {
        // Loads only while active, and only the first time per load cycle unless AdHelper asks for
        // reloads on every visibility change.
        if (fragmentActive) {
            if (!loadedSticky || AdHelper.getInstance().reloadAdsWhenVisibilityChanges()) {
                // The label and close button stay hidden until a banner actually loads, so they
                // never frame an empty slot.
                mLabelStickyView.setVisibility(View.GONE);
                mCloseStickyView.setVisibility(View.GONE);
                OnBannerViewListener listener = new OnBannerViewListener() {
                    @Override
                    public void onBannerViewAdLoaded() {
                        // After a load the label shows at once and the close button appears 5000
                        // ms later; tapping it hides the whole banner container along with both
                        // controls.
                        loadedSticky = true;
                        if (mCloseStickyView != null) {
                            mLabelStickyView.setVisibility(View.VISIBLE);
                            mCloseStickyView.postDelayed(() -> mCloseStickyView.setVisibility(View.VISIBLE) , 5000);
                            mCloseStickyView.setOnClickListener(view -> {
                                mCloseStickyView.setVisibility(View.GONE);
                                mLabelStickyView.setVisibility(View.GONE);
                                mBannerLay.setVisibility(View.GONE);
                            });
                        }
                    }

                    @Override
                    public void onBannerViewAdFailedToLoad(int i) {
                        // A failed load leaves the flag false, so the next time the tab becomes
                        // visible the load is tried again.
                        loadedSticky = false;
                    }
                };
                // The key-based overload gets no listener, so on this path the label and close
                // button stay hidden and loadedSticky is not set by a load.
                if (mUEAdItem == null) {
                    String urlWeb = partidoFutbol.getUrlWeb();
                    AdHelper.getInstance().loadBannerView("directos_futbol_alineacion", "directo", urlWeb, mBannerLay, true);
                } else {
                    AdHelper.getInstance().loadBannerView(mUEAdItem, mBannerLay, true, listener);
                }
            }
        }
    }

    private void configureAdapter(MatchLineup alineacion) {
        // Builds the adapter only while an activity is attached, because the width comes from its
        // display.
        if (getActivity() != null) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // The rows get 225/320 of the screen width, multiplied before the integer division to
            // keep precision; a 1080 px wide screen gives 1080*225 = 243000, and 243000/320 = 759.
            int width = (size.x * 225) / 320;
            mAdapter = new AlineacionAdapter(alineacion, width, mOnDirectosInteractionListener, this, this);
            mRecyclerView.setAdapter(mAdapter);
            // The first animation tick runs after 4000 ms and then every 6700 ms until the timer
            // is cancelled.
            mTimer.schedule(mTimerTask, 4000, 6700);
        }
    }

    private void populateAlineacion(MatchLineup alineacion) {
        // A null lineup switches to the error view and leaves mAlineacion as it was.
        if (alineacion != null) {
            mAlineacion = alineacion;
            showContentView();
            // The adapter is built once per view, and later lineups are pushed into it. Either way the list
            // is fully redrawn.
            if (mAdapter == null) {
                configureAdapter(alineacion);
            } else {
                mAdapter.updateLineup(alineacion);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            showErrorView();
        }
    }

    /**
     * Copies the player's profile, then calls findTeamOfPlayer, which must run before the isLocal
     * branches because it sets isLocal.
     */
    private PlayerDetail getPlayerDetail(PlayerLineup playerSelected) {
        PlayerDetail detail = new PlayerDetail();
        detail.setName(playerSelected.getName());
        detail.setShirtNumber(playerSelected.getShirtNumber());
        detail.setHeight(playerSelected.getHeight());
        detail.setWeight(playerSelected.getWeight());
        detail.setAge(playerSelected.getCurrentAge());
        detail.setDateOfBirth(playerSelected.getDateOfBirth());
        detail.setNationality(playerSelected.getNationality());
        TeamLineup equipo = findTeamOfPlayer(playerSelected);
        detail.setMainColor(equipo.getMainColor());
        detail.setSecondColor(equipo.getSecondColor());

        if (isLocal) {
            detail.setShieldUrl(urlEscudoLocal);
            // The match's substitution list wins over the lineup's own change data. If the
            // player's id is the one taken off, the player left and the partner is the one who
            // came on; otherwise the player came on and the partner is the one who left.
            Substitution sub = checkSubstitution(playerSelected, substitutionsHome);
            if (sub != null) {
                if (sub.getPlayerSubOffId().equals(playerSelected.getId())) {
                    detail.setLeave(true);
                    detail.setSubstitutionName(sub.getPlayerSubOnName());
                } else {
                    detail.setSubstitutionName(sub.getPlayerSubOffName());
                }
            } else if ((playerSelected.getChangeTo() != null)) {
                if (playerSelected.isTitular()) {
                    detail.setLeave(true);
                }
                detail.setSubstitutionName(playerSelected.getChangeTo().getSubstitutionName());
            }
        } else {
            // The away branch mirrors the home one, using the away shield and away substitutions.
            detail.setShieldUrl(urlEscudoVisitante);
            Substitution sub = checkSubstitution(playerSelected, substitutionsAway);
            if (sub != null) {
                if (sub.getPlayerSubOffId().equals(playerSelected.getId())) {
                    detail.setLeave(true);
                    detail.setSubstitutionName(sub.getPlayerSubOnName());
                } else {
                    detail.setSubstitutionName(sub.getPlayerSubOffName());
                }
            } else if (playerSelected.getChangeTo() != null) {
                if (playerSelected.isTitular()) {
                    detail.setLeave(true);
                }
                detail.setSubstitutionName(playerSelected.getChangeTo().getSubstitutionName());
            }
        }

        // Without per-player stats the detail keeps only profile, team and substitution data.
        MatchPlayerStats playerStats = playerSelected.getMatchPlayerStats();
        if (playerStats != null) {
            detail.setGoals(playerStats.getGoals());
            detail.setOwnGoals(playerStats.getOwnGoals());
            detail.setTotalShots(playerStats.getShots());
            detail.setSaves(playerStats.getSaves());
            detail.setClearances(playerStats.getClearances());
            detail.setPlayedTime(playerStats.getPlayedTime());
            detail.setPasses(playerStats.getSuccessPass());
            detail.setFailPasses(playerStats.getLostPass());
            detail.setYellowCards(playerStats.getYellowCards());
            detail.setRedCards(playerStats.getRedCards());
            // Shots, shots on target and fouls are shown as player/team when the team total
            // exists; for example a player with 2 shots on a team whose "remates" total is 9 gives
            // "2/9". Without a team value the player's number stays alone.
            if (isLocal) {
                String stat = playerStats.getShots();
                String temp = getStatistic("remates", estadisticasLocal);
                if (!TextUtils.isEmpty(temp)) {
                    stat += "/" + temp;
                }
                detail.setTotalShots(stat);

                stat = playerStats.getShotsOnGoal();
                temp = getStatistic("remates a puerta", estadisticasLocal);
                if (!TextUtils.isEmpty(temp)) {
                    stat += "/" + temp;
                }
                detail.setOnTargetShots(stat);

                String fouls = playerStats.getFoulsReceived();
                stat = playerStats.getFouls();
                temp = getStatistic("faltas cometidas", estadisticasLocal);
                if (!TextUtils.isEmpty(temp)) {
                    // Both fouls received and fouls committed get the team's committed-fouls total
                    // appended.
                    fouls += "/" + temp;
                    stat += "/" + temp;
                }
                detail.setTotalFouls(fouls);
                detail.setOwnFouls(stat);
            } else {
                // The away branch mirrors the home formatting, using the away team statistics.
                String stat = playerStats.getShots();
                String temp = getStatistic("remates", estadisticasVisitante);
                if (!TextUtils.isEmpty(temp)) {
                    stat += "/" + temp;
                }
                detail.setTotalShots(stat);
                stat = playerStats.getShotsOnGoal();
                temp = getStatistic("remates a puerta", estadisticasVisitante);
                if (!TextUtils.isEmpty(temp)) {
                    stat += "/" + temp;
                }
                detail.setOnTargetShots(stat);

                String fouls = playerStats.getFoulsReceived();
                stat = playerStats.getFouls();
                temp = getStatistic("faltas cometidas", estadisticasVisitante);
                if (!TextUtils.isEmpty(temp)) {
                    fouls += "/" + temp;
                    stat += "/" + temp;
                }
                detail.setTotalFouls(fouls);
                detail.setOwnFouls(stat);
            }
        }
        return detail;
    }

    private Substitution checkSubstitution(PlayerLineup playerLineup, ArrayList<Substitution> substitutions) {
        // A null or empty list yields null. The first pass matches the id of the player who came
        // on, the second the id of the player taken off, so a player who came on and later went
        // off resolves to the entry where they came on.
        if (substitutions != null && substitutions.size() != 0) {
            for (Substitution sub : substitutions) {
                if (sub.getPlayerSubOnId().equals(playerLineup.getId())) {
                    return sub;
                }
            }
            for (Substitution sub : substitutions) {
                if (sub.getPlayerSubOffId().equals(playerLineup.getId())) {
                    return sub;
                }
            }
        }
        return null;
    }

    private String getStatistic(String key, ArrayList<Estadistica> estadisticas) {
        // Returns the value of the first statistic whose name equals key, ignoring case; both a
        // null list and no match give null, which callers treat the same as an empty value.
        String stat = null;
        if (estadisticas == null) {
            return null;
        }

        for (Estadistica estadistica : estadisticas) {
            if (estadistica.getNombre().equalsIgnoreCase(key)) {
                stat = estadistica.getValor();
                break;
            }
        }
        return stat;
    }

    private TeamLineup findTeamOfPlayer(PlayerLineup playerToSearch) {
        // Only the home team's four lists are searched: an id match means home, and any other
        // player is taken to be away without checking the away lists. It sets isLocal as a side
        // effect.
        TeamLineup equipoLocal = mAlineacion.getEquipoLocal();
        TeamLineup equipoVisitante = mAlineacion.getEquipoVisitante();
        ArrayList<PlayerLineup> jugadores = new ArrayList<>();
        jugadores.addAll(equipoLocal.getInitialLineUp());
        jugadores.addAll(equipoLocal.getActualLineUp());
        jugadores.addAll(equipoLocal.getSubstitutesInicialLineup());
        jugadores.addAll(equipoLocal.getSubstitutesActualLineup());
        for (PlayerLineup jugador : jugadores) {
            if (jugador.getId().equals(playerToSearch.getId())) {
                isLocal = true;
                return equipoLocal;
            }
        }
        isLocal = false;
        return equipoVisitante;
    }

    private void showContentView() {
        // The content and error helpers call the same utility with the same two views swapped in
        // order.
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mContainerView, mErrorView);
    }

    private void showErrorView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mErrorView, mContainerView);
    }

    private void initAnimationChanges() {
        // Positions 0 and 1 are cast to AlineacionCampoViewHolder;
        // findViewHolderForAdapterPosition returns null when a row isn't laid out, and such rows
        // are skipped on this tick.
        if (mRecyclerView != null) {
            AlineacionCampoViewHolder alineacionCampoViewHolder1 = (AlineacionCampoViewHolder) mRecyclerView.findViewHolderForAdapterPosition(0);
            AlineacionCampoViewHolder alineacionCampoViewHolder2 = (AlineacionCampoViewHolder) mRecyclerView.findViewHolderForAdapterPosition(1);
            if (alineacionCampoViewHolder1 != null) {
                alineacionCampoViewHolder1.initAnimationChanges();
            }
            if (alineacionCampoViewHolder2 != null) {
                alineacionCampoViewHolder2.initAnimationChanges();
            }
        }
    }


    /*
     *
     *
     * OnDirectosInteactionListener Methods
     * */
    @Override
    public void onSetDirecto(EventoDeportivo directoSelected) {
        // Both methods forward to the listener found in onAttach, which onDetach sets back to
        // null.
        mOnDirectosInteractionListener.onSetDirecto(directoSelected);
    }

    @Override
    public EventoDeportivo onGetDirecto() {
        return mOnDirectosInteractionListener.onGetDirecto();
    }

    @Override
    public String getCronicaUrl() {
        // This screen supplies no match report URL.
        return null;
    }
}
