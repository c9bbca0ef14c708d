/*
 * Fragment that shows a match's two lineups in a RecyclerView, with a banner ad above and
 * swipe-to-refresh. onAttach resolves the parent and tab callbacks and the Stateful data provider;
 * onViewCreated reads the MatchDetails2 state from that provider, keeps team names, statistics and
 * substitutions, and passes the lineup to showLineup, which builds the adapter once and starts the
 * periodic refresh task. Tapping a player ends in openPlayerDetail, which turns the stored lineup,
 * stats and substitution lists into a PlayerDetail for PlayerDetailActivity. The fragment is
 * itself Stateful and forwards getState and setState to its provider.
 */
package unnamed;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

/**
 * Class that loads, processes, and displays data about the lineups in a match.
 */
public class LiveLineupFragment extends AutoReloadAdsFragment
        implements SwipeRefreshLayout.OnRefreshListener, Stateful
{
    /**
     * Container the banner is loaded into; hidden in onCreateView when AdUnitConfigStore has no
     * configuration.
     */
    public ViewGroup bannerLayout;
    /**
     * Slot created in onViewCreated; while null, loadAdBanner loads the fallback ad from the match
     * web URL instead.
     */
    public AdSlotConfig bannerAd;
    /**
     * This view and stickyAdLabel are hidden before every banner load.
     */
    public View stickyCloserButton;
    public View stickyAdLabel;

    public SwipeRefreshLayout refreshLayout;
    public View contentView;
    public View errorView;
    /**
     * Null until showLineup first runs with an activity attached; later calls only swap the
     * adapter's lineups and redraw.
     */
    public AlignmentAdapter lineupAdapter;

    /**
     * Recreated in every onCreateView and cancelled and cleared in onDetach.
     */
    public Timer refreshTimer;
    /**
     * Scheduled on refreshTimer only when showLineup creates the adapter.
     */
    public RefreshTimerTask refreshTask;

    /**
     * Source of the match state, set in onAttach and cleared in onDetach; getState, setState and
     * reloadAds read it without a null check, so they expect to run while attached.
     */
    public Stateful dataProvider;
    /**
     * Last non-null lineup given to showLineup; buildPlayerDetail reads both teams' lists from it.
     */
    public LineupData lineupData;
    /**
     * Written by each buildPlayerDetail call: true when the player appears in any home lineup
     * list.
     */
    public boolean inHomeTeam;
    public String homeTeamName;
    public String awayTeamName;
    /**
     * These four lists are filled in onViewCreated; findStatValue and findSubstitutionFor return
     * null when given a null list.
     */
    public ArrayList homeStats;
    public ArrayList awayStats;
    public ArrayList homeSubstitutions;
    public ArrayList awaySubstitutions;

    /**
     * Read from the arguments in onCreate and passed to trackTab; stays null without arguments.
     */
    public String tabName;

    public MatchEventListener tabCallback;
    public NewsActionListener parentCallback;
    /**
     * Reset to false in onRefresh; while true, loadAdBanner loads only if
     * AdManager2.isReloadOnVisibilityChange() returns true.
     */
    public boolean adLoadPending = false;
    public RecyclerView recyclerView;

    /**
     * Inflates the layout, binds its views and prepares the refresh timer.
     *
     * @param inflater           View inflater
     * @param container          View container
     * @param savedInstanceState Previous instance saved state
     * @return The instantiated view
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View whiteTextView = inflater.inflate(R.layout.fragment_directo_futbol_alineacion, container, false);

        bannerLayout = (ViewGroup) whiteTextView.findViewById(R.id.banner_layout);
        String[] adsAdUnits = AdManager2.adSlotTypes;
        AdUnitConfigStore collection = AdUnitConfigStore.getInstance();
        // Without any ad unit configuration the banner area takes no space.
        if (!collection.hasConfig())
        {

            bannerLayout.setVisibility(View.GONE);
        }

        contentView = whiteTextView.findViewById(R.id.directo_detalle_futbol_alineacion_container);
        errorView = whiteTextView.findViewById(R.id.directo_detalle_futbol_alineacion_error);

        refreshLayout = (SwipeRefreshLayout) whiteTextView.findViewById(R.id.directo_detalle_futbol_alineacion_refresh_container);
        // Swipe gestures call onRefresh on this fragment; the spinner starts off.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshing(false);

        recyclerView = (RecyclerView) whiteTextView.findViewById(R.id.directo_detalle_futbol_alineacion_recycler_view);
        stickyCloserButton = whiteTextView.findViewById(R.id.sticky_closer_btn);
        stickyAdLabel = whiteTextView.findViewById(R.id.sticky_label_publicidad);

        RecyclerView list = this.recyclerView;
        Context context = this.getContext();
        // Lineup rows are laid out in a vertical list.
        list.setLayoutManager(new LinearLayoutManager(context));

        // A cancelled Timer drops its scheduled tasks, so a timer left from an earlier view stops
        // before it is replaced.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer();
        // Forces showLineup to build a fresh adapter for this new RecyclerView.
        lineupAdapter = null;
        // A TimerTask can be scheduled only once, so each new timer gets a new task for showLineup
        // to schedule.
        refreshTask = new RefreshTimerTask(this);
        return whiteTextView;
    }

    /**
     * Called when the fragment gets attached, resolves the callbacks and the data provider
     * from the parent fragment or the context
     *
     * @param context The context
     */
    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        // Each callback is taken from the parent fragment first and from the context only when the
        // parent does not implement it.
        if (this.getParentFragment() != null && this.getParentFragment() instanceof NewsActionListener)
        {
            this.parentCallback = (NewsActionListener) this.getParentFragment();
        }
        else if (context instanceof NewsActionListener)
        {
            this.parentCallback = (NewsActionListener) context;
        }

        if (this.getParentFragment() != null && this.getParentFragment() instanceof MatchEventListener)
        {
            this.tabCallback = (MatchEventListener) this.getParentFragment();
        }
        else if (context instanceof MatchEventListener)
        {
            this.tabCallback = (MatchEventListener) context;
        }

        // The data provider uses the opposite order: the context wins when it is Stateful, and
        // only otherwise is one searched from the parent fragment.
        if (context instanceof Stateful)
        {
            this.dataProvider = (Stateful) context;
        }
        else
        {
            this.dataProvider = StringUtils3.findStateful(this.getParentFragment());
        }
    }


    /**
     * Called when a fragment is first created, reads the tab name from the arguments
     *
     * @param savedInstanceState Previous state if it existed
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments tabName keeps its previous value, null on a fresh instance.
        if (this.getArguments() != null)
        {
            this.tabName = this.getArguments().getString("arg_key_tab_name");
        }

    }

    /**
     * Called when the view is ready and sets the class variables with the
     * information obtained from the data provider: match information, match statistics and
     * the team names
     *
     * @param view                The fragment's view
     * @param savedInstanceState  Previous state if it exists
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Nothing is shown until the provider holds a state; the views keep their inflated
        // visibility.
        if (this.dataProvider != null && this.dataProvider.getState() != null)
        {
            MatchDetails2 matchDetails = (MatchDetails2) this.dataProvider.getState();
            if (matchDetails != null)
            {
                // The ad slot is created whenever details exist, even when the lineup or a team is
                // missing.
                this.bannerAd = AdManager.getInstance().createAdSlot("directos_futbol_alineacion", matchDetails.getUrlWeb());
                // The lineup is shown only when it and both teams are present; otherwise the team
                // fields stay unset and neither content nor error view is switched.
                if (matchDetails.getAlineacion() != null && matchDetails.getLocal() != null && matchDetails.getVisitante() != null)
                {
                    this.homeTeamName = matchDetails.getLocal().getName();
                    this.awayTeamName = matchDetails.getVisitante().getName();
                    // The cast to StandingsRow is needed to reach each team's statistics list.
                    StandingsRow hometeam = (StandingsRow) matchDetails.getLocal();
                    StandingsRow awayteam = (StandingsRow) matchDetails.getVisitante();
                    this.homeStats = hometeam.getEstadisticas().getStatistics();
                    this.awayStats = awayteam.getEstadisticas().getStatistics();
                    this.homeSubstitutions = matchDetails.getSubstitutionsHome();
                    this.awaySubstitutions = matchDetails.getSubstitutionsAway();
                    this.showLineup(matchDetails.getAlineacion());
                }
            }
        }
    }

    /**
     * Called when the fragment gets detached, cancels any pending data refresh
     */
    @Override
    public final void onDetach()
    {
        // Stops the periodic refresh task so it cannot run after the fragment leaves its host.
        if (this.refreshTimer != null)
        {
            this.refreshTimer.cancel();
            this.refreshTimer = null;
        }

        // Dropping the host references leaves parentCallback and tabCallback null until the next
        // onAttach; their users check for null.
        this.parentCallback = null;
        this.tabCallback = null;
        this.dataProvider = null;
        super.onDetach();
    }

    /**
     * Shows the lineup, or the error view when there is none
     *
     * @param lineupData LineUpData object which contains the information of the match
     */
    public final void showLineup(LineupData lineupData)
    {
        // Null lineup data leaves lineupData and the adapter untouched and shows the error view.
        if (lineupData != null)
        {
            this.lineupData = lineupData;
            // The content view is passed first here; the error branch passes the two views in
            // reverse order.
            Utils.changeVisibility(this.getContext(), this.contentView, this.errorView);
            if (this.lineupAdapter == null)
            {
                // The adapter needs the screen width, which is read through the activity's window
                // manager.
                if (this.getActivity() != null)
                {
                    Display display = this.getActivity().getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    // Element size scales the screen width by 225/320 with integer division; a
                    // width of 1080 px gives 243000 / 320 = 759, and 720 px gives 506.
                    int elementSize = (size.x * 225) / 320;
                    this.lineupAdapter = new AlignmentAdapter(this.lineupData,
                            elementSize, this.dataProvider, this, this);
                    this.recyclerView.setAdapter(this.lineupAdapter);
                    // The first run comes after 4000 ms, then every 6700 ms, until the timer is
                    // cancelled in onCreateView or onDetach.
                    this.refreshTimer.schedule(this.refreshTask, 4000L,
                            6700L);
                }
            }
            else
            {
                // Later calls keep the existing adapter and only replace its lineups.
                this.lineupAdapter.lineups = lineupData;
            }

            this.lineupAdapter.notifyDataSetChanged();
        }
        else
        {
            Utils.changeVisibility(this.getContext(), this.errorView, this.contentView);
        }
    }

    /**
     * Called when the refreshLayout is refreshed. If the data provider has match details with a
     * lineup, reloads the ad banner, shows the lineup and notifies the tab callback; otherwise
     * shows the error view
     */
    @Override
    public final void onRefresh()
    {
        // The parent is asked to reload first; the code below still uses whatever state the
        // provider holds at this moment.
        this.requestParentRefresh();
        if (this.refreshLayout != null)
        {
            // The spinner is stopped at once rather than when the parent's reload finishes.
            this.refreshLayout.setRefreshing(false);
        }

        if (this.dataProvider != null && this.dataProvider.getState() != null)
        {
            MatchDetails2 matchDetails = (MatchDetails2) this.dataProvider.getState();

            if (matchDetails != null && matchDetails.getAlineacion() != null)
            {
                // Clearing the flag lets loadAdBanner load without consulting
                // isReloadOnVisibilityChange.
                this.adLoadPending = false;
                this.loadAdBanner(matchDetails);
                this.showLineup(matchDetails.getAlineacion());
                // The tab is tracked only while the fragment is resumed.
                if (this.tabCallback != null && this.resumed)
                {
                    this.tabCallback.trackTab(this.tabName);
                }
            }
            else
            {
                Utils.changeVisibility(this.getContext(), this.errorView, this.contentView);
            }
        }
        else
        {
            Utils.changeVisibility(this.getContext(), this.errorView, this.contentView);
        }
    }

    /**
     * Reloads the ad banner and notifies the tab callback while the fragment is resumed
     */
    public final void reloadAds()
    {
        // Does nothing while not resumed, so a background call neither reloads the banner nor
        // tracks the tab.
        if (this.resumed)
        {
            MatchDetails2 matchDetails = (MatchDetails2) this.dataProvider.getState();
            if (matchDetails != null)
            {
                this.loadAdBanner(matchDetails);
            }
            if (this.tabCallback != null && this.resumed)
            {
                this.tabCallback.trackTab(this.tabName);
            }
        }
    }

    @Override
    public final SportEvent2 getState()
    {
        // Forwards to the provider, so this fragment can serve as the Stateful for the adapter it
        // creates.
        return this.dataProvider.getState();
    }

    @Override
    public final String getKey()
    {
        // This fragment offers no key of its own.
        return null;
    }

    /**
     * Calls the parent to refresh its data if the callback has been initialized
     */
    public final void requestParentRefresh()
    {
        // Before onAttach or after onDetach the request is skipped.
        if (this.parentCallback != null)
        {
            this.parentCallback.requestRefresh();
        }
    }

    /**
     * Notifies the data provider about its new state
     *
     * @param data New state
     */
    @Override
    public final void setState(SportEvent2 data)
    {
        this.dataProvider.setState(data);
    }

    /**
     * Hides the sticky ad views and loads the banner, using the configured ad slot when there is
     * one and the match web URL otherwise
     *
     * @param details MatchDetails object
     */
    public final void loadAdBanner(MatchDetails2 details)
    {
        // Ads load only while resumed; a call in the background is dropped.
        if (this.resumed)
        {
            // A pending load is skipped unless AdManager2 reports that ads reload on visibility
            // change.
            if (this.adLoadPending)
            {
                AdManager.getInstance();
                if (!AdManager2.isReloadOnVisibilityChange())
                {
                    return;
                }
            }

            this.stickyAdLabel.setVisibility(View.GONE);
            this.stickyCloserButton.setVisibility(View.GONE);
            // Callback built with mode 16 and this fragment, passed to loadBannerAd below; the
            // fallback path does not use it.
            MultiRoleAdapter reloadCallback = new MultiRoleAdapter(16, this);
            AdSlotConfig adSlot = this.bannerAd;
            // With no configured slot, the fallback ad uses the fixed slot name and the match's
            // web URL.
            if (adSlot == null)
            {

                String urlWeb = details.getUrlWeb();
                AdManager.getInstance().loadFallbackAd(this.bannerLayout,
                        "directos_futbol_alineacion", urlWeb);
            }
            else
            {
                AdManager.getInstance().loadBannerAd(adSlot, this.bannerLayout, reloadCallback);
            }
        }
    }

    /**
     * Opens a PlayerDetailActivity using the match player provided
     *
     * @param player MatchPlayer object
     */
    public final void openPlayerDetail(MatchPlayer player)
    {
        // A null player opens nothing.
        if (player != null)
        {
            Context context = this.getContext();
            Intent intent = new Intent(context, PlayerDetailActivity.class);
            PlayerDetail playerDetail = this.buildPlayerDetail(player);
            // The built PlayerDetail travels in the intent under the key arg_player.
            intent.putExtra("arg_player", playerDetail);
            this.startActivity(intent);
        }
    }

    /**
     * Creates a PlayerDetail object using the team information and conditionally the goals,
     * assists and sanctions that happened to that MatchPlayer during the match
     *
     * @param player MatchPlayer object
     *
     * @return PlayerDetail object with the information of the match
     */
    public final PlayerDetail buildPlayerDetail(MatchPlayer player)
    {
        PlayerDetail playerDetail = new PlayerDetail();
        playerDetail.setName(player.getName());
        playerDetail.setShirtNumber(player.getShirtNumber());
        playerDetail.setHeight(player.getHeight());
        playerDetail.setWeight(player.getWeight());
        playerDetail.setAge(player.getAge());
        playerDetail.setDateOfBirth(player.getDateOfBirth());
        playerDetail.setNationality(player.getNationality());
        // Needs lineupData set by an earlier showLineup call with a non-null lineup.
        TeamLineup alineacionLocal = this.lineupData.getHomeLineup();
        TeamLineup alineacionVisitante = this.lineupData.getAwayLineup();

        // All the players listed for the home team
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(alineacionLocal.getInitialLineUp());
        arrayList.addAll(alineacionLocal.getActualLineUp());
        arrayList.addAll(alineacionLocal.getSubstitutesInitialLineup());
        arrayList.addAll(alineacionLocal.getSubstitutesActualLineup());

        boolean playerFound = false;
        for (Object o : arrayList)
        {
            MatchPlayer listedPlayer = (MatchPlayer) o;
            // Players are matched by id with equals, not by object identity.
            if (listedPlayer.getId().equals(player.getId()))
            {
                playerFound = true;
                break;
            }
        }

        // A player not found in the home lists is treated as away without checking the away lists.
        this.inHomeTeam = playerFound;
        // Colors come from the lineup the player belongs to
        TeamLineup playerLineup = playerFound ? alineacionLocal : alineacionVisitante;
        playerDetail.setMainColor(playerLineup.getMainColor());
        playerDetail.setSecondColor(playerLineup.getSecondColor());

        Substitution substitution;
        PlayerStats stats;
        String statValue;
        if (this.inHomeTeam)
        {
            playerDetail.setTeamName(this.homeTeamName);
            // A substitution record takes priority over the player's own changeTo data.
            substitution = findSubstitutionFor(player, this.homeSubstitutions);
            if (substitution != null)
            {
                // The record can match the player as going out or coming in; going out sets leave
                // and the out time, coming in sets only the in time.
                if (substitution.getPlayerOutId().equals(player.getId()))
                {
                    playerDetail.setLeave(true);
                    playerDetail.setSubstitutionTime(String.valueOf(substitution.getPlayerOutTime()));
                }
                else
                {
                    playerDetail.setSubstitutionTime(String.valueOf(substitution.getPlayerInTime()));
                }
            }
            else if (player.getChangeTo() != null)
            {
                if (player.isTitular())
                {
                    playerDetail.setLeave(true);
                }
                playerDetail.setSubstitutionTime(player.getChangeTo().getMinute());
            }
        }
        else
        {
            // The away branch repeats the same rules with the away team name and substitution
            // list.
            playerDetail.setTeamName(this.awayTeamName);
            substitution = findSubstitutionFor(player, this.awaySubstitutions);
            if (substitution != null)
            {
                if (substitution.getPlayerOutId().equals(player.getId()))
                {
                    playerDetail.setLeave(true);
                    playerDetail.setSubstitutionTime(String.valueOf(substitution.getPlayerOutTime()));
                }
                else
                {
                    playerDetail.setSubstitutionTime(String.valueOf(substitution.getPlayerInTime()));
                }
            }
            else if (player.getChangeTo() != null)
            {
                if (player.isTitular())
                {
                    playerDetail.setLeave(true);
                }
                playerDetail.setSubstitutionTime(player.getChangeTo().getMinute());
            }
        }

        // With no per-match stats none of the statistic fields below are set.
        stats = player.getMatchPlayerStats();
        if (stats != null)
        {
            playerDetail.setGoals(stats.getGoals());
            playerDetail.setOwnGoals(stats.getOwnGoals());
            playerDetail.setShots(stats.getShots());
            // Total shots and shots both start from getShots; shots is overwritten below with the
            // team figure appended.
            playerDetail.setTotalShots(stats.getShots());
            playerDetail.setYellowCards(stats.getYellowCards());
            // Assists become a String only when present, otherwise null.
            playerDetail.setAssists(stats.getAssists() != null ? String.valueOf(stats.getAssists()) : null);
            playerDetail.setPlayedTime(stats.getPlayedTime());
            playerDetail.setSuccessPasses(stats.getSuccessPass());
            playerDetail.setFailPasses(stats.getLostPass());
            if (this.inHomeTeam)
            {
                // Each figure pairs the player's value with the team's value: when the team stat
                // of that type is non-empty, LogUtils.concat3 joins player value, "/" and team
                // value; otherwise the player value is used alone.
                String shotsTotal = stats.getShots();
                String shotsTotalExtended = findStatValue("remates", this.homeStats);
                String separator = "/";
                Object shotsValue;
                if (!TextUtils.isEmpty(shotsTotalExtended))
                {
                    shotsValue = LogUtils.concat3(shotsTotal, separator, shotsTotalExtended);
                }
                else
                {
                    shotsValue = shotsTotal;
                }

                playerDetail.setShots((String) shotsValue);
                shotsTotal = stats.getShotsOnGoal();
                // On-target shots follow the same rule with the team stat "remates a puerta".
                shotsTotalExtended = findStatValue("remates a puerta", this.homeStats);
                separator = "/";
                if (!TextUtils.isEmpty(shotsTotalExtended))
                {
                    shotsValue = LogUtils.concat3(shotsTotal, separator, shotsTotalExtended);
                }
                else
                {
                    shotsValue = shotsTotal;
                }

                playerDetail.setOnTargetShots((String) shotsValue);
                // Fouls received go to totalFouls and fouls committed to ownFouls; both get the
                // team "faltas cometidas" value appended when it is non-empty.
                shotsTotal = stats.getFoulsReceived();
                shotsTotalExtended = stats.getFouls();
                String foulsCommitted = findStatValue("faltas cometidas", this.homeStats);
                if (!TextUtils.isEmpty(foulsCommitted))
                {
                    shotsTotal = LogUtils.concat3(shotsTotal, "/", foulsCommitted);
                    shotsTotalExtended = LogUtils.concat3(shotsTotalExtended, "/", foulsCommitted);
                }

                playerDetail.setTotalFouls(shotsTotal);
                playerDetail.setOwnFouls(shotsTotalExtended);
            }
            else
            {
                // Same three figures for an away player, looked up in awayStats.
                statValue = stats.getShots();
                String statExtended = findStatValue("remates", this.awayStats);
                String separator = "/";
                Object shotsValue;
                if (!TextUtils.isEmpty(statExtended))
                {
                    shotsValue = LogUtils.concat3(statValue, separator, statExtended);
                }
                else
                {
                    shotsValue = statValue;
                }

                playerDetail.setShots((String) shotsValue);
                statValue = stats.getShotsOnGoal();
                statExtended = findStatValue("remates a puerta", this.awayStats);
                separator = "/";
                if (!TextUtils.isEmpty(statExtended))
                {
                    shotsValue = LogUtils.concat3(statValue, separator, statExtended);
                }
                else
                {
                    shotsValue = statValue;
                }

                playerDetail.setOnTargetShots((String) shotsValue);
                statValue = stats.getFoulsReceived();
                statExtended = stats.getFouls();
                String foulsCommitted = findStatValue("faltas cometidas", this.awayStats);
                if (!TextUtils.isEmpty(foulsCommitted))
                {
                    statValue = LogUtils.concat3(statValue, "/", foulsCommitted);
                    statExtended = LogUtils.concat3(statExtended, "/", foulsCommitted);
                }

                playerDetail.setTotalFouls(statValue);
                playerDetail.setOwnFouls(statExtended);
            }
        }

        return playerDetail;
    }

    /**
     * Returns the value of the first entry whose type matches case-insensitively, or null for a
     * null list or no match; each entry must have a non-null type.
     */
    public static String findStatValue(String type, ArrayList statsList)
    {
        if (statsList != null)
        {
            Iterator iterator = statsList.iterator();

            while (iterator.hasNext())
            {
                StatValue element = (StatValue) iterator.next();
                String statType = element.getType();
                if (statType.equalsIgnoreCase(type))
                {
                    return element.getValue();
                }
            }
        }
        return null;
    }

    /**
     * Looks first for a substitution where the player came in, then for one where the player
     * went out
     */
    public static Substitution findSubstitutionFor(MatchPlayer player, ArrayList substitutionsList)
    {
        // A null or empty list gives null without iterating.
        if (substitutionsList != null && !substitutionsList.isEmpty())
        {
            Iterator iterator = substitutionsList.iterator();

            Substitution match;
            Substitution element;
            do
            {
                // The first pass ends without a player-in match, so a second pass starts over
                // looking for a player-out match.
                if (!iterator.hasNext())
                {
                    iterator = substitutionsList.iterator();

                    do
                    {
                        if (!iterator.hasNext())
                        {
                            // Neither pass matched, so there is no substitution for this player.
                            return null;
                        }

                        element = (Substitution) iterator.next();
                    }
                    while (!element.getPlayerOutId().equals(player.getId()));

                    match = element;
                    // Leaving the outer loop falls through to the return below with this
                    // player-out match; for [sub(in=7, out=9)] and player 9 the first pass misses
                    // and the second pass returns that sub.
                    break;
                }

                element = (Substitution) iterator.next();
            }
            while (!element.getPlayerInId().equals(player.getId()));

            match = element;
            return match;
        }
        else
        {
            return null;
        }
    }
}
