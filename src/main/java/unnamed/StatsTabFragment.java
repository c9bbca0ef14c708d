/*
 * Fragment tab showing two statistic lists for a match, taken from the local and visiting sides of
 * a MatchDetails2. That MatchDetails2 is read from a Stateful source found when the fragment
 * attaches. onCreateView builds the list, the refresh layout and the banner views. onViewCreated
 * creates the ad slot and fills the data, and a swipe refresh rereads the source. Statistics are
 * shown only when both sides have non-empty lists; otherwise the error view is swapped in. Banner
 * loading requires the resumed flag and, while stickyHidden is true, AdManager2's reload setting.
 */
package unnamed;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;

import java.util.ArrayList;

public class StatsTabFragment extends AutoReloadAdsFragment implements SwipeRefreshLayout.OnRefreshListener {
    public String tabName;
    public MatchStatsAdapter statsAdapter;
    public View containerView;
    public View errorView;
    public View closeButton;
    public View adLabel;
    public SwipeRefreshLayout refreshLayout;
    public ViewGroup bannerContainer;
    public AdSlotConfig adView;
    public ArrayList leftStats;
    public ArrayList rightStats;
    public NewsActionListener parentListener;
    public MatchEventListener tabListener;
    public Stateful dataSource;
    /**
     * A successful refresh resets this to false. While it is true, loadAds proceeds only if
     * AdManager2 allows reload on visibility change.
     */
    public boolean stickyHidden = false;

    /**
     * Asks the parent listener, if any, to refresh. Before attach or after detach the listener is
     * null, so nothing happens.
     */
    public final void notifyHostHidden() {
        if (this.parentListener != null) {
            this.parentListener.requestRefresh();
        }
    }

    /**
     * The tab name travels in the arguments bundle, which onCreate reads back, including after the
     * fragment is recreated.
     */
    public static StatsTabFragment newInstance(String tabName) {
        StatsTabFragment statsTabFragment = new StatsTabFragment();
        Bundle args = new Bundle();
        args.putString("arg_key_tab_name", tabName);
        statsTabFragment.setArguments(args);
        return statsTabFragment;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // For both listeners the parent fragment takes precedence over the host context. If
        // neither implements the interface, that listener stays null.
        if (getParentFragment() != null && (getParentFragment() instanceof NewsActionListener)) {
            this.parentListener = (NewsActionListener) getParentFragment();
        } else if (context instanceof NewsActionListener) {
            this.parentListener = (NewsActionListener) context;
        }
        if (getParentFragment() != null && (getParentFragment() instanceof MatchEventListener)) {
            this.tabListener = (MatchEventListener) getParentFragment();
        } else if (context instanceof MatchEventListener) {
            this.tabListener = (MatchEventListener) context;
        }
        // Here the host context wins. Otherwise StringUtils3.findStateful is asked to find a
        // source starting from the parent fragment.
        if (context instanceof Stateful) {
            this.dataSource = (Stateful) context;
        } else {
            this.dataSource = StringUtils3.findStateful(getParentFragment());
        }
    }

    @Override // unnamed.AutoReloadAdsFragment
    public final void onVisibleToUser() {
        // Acts only once resumed. Ads load only when the source has state, and tab tracking needs
        // a tab listener.
        if (this.resumed) {
            MatchDetails2 matchDetails = this.dataSource != null ? (MatchDetails2) this.dataSource.getState() : null;
            if (matchDetails != null) {
                loadAds(matchDetails);
            }
            MatchEventListener matchEventListener = this.tabListener;
            if (matchEventListener == null || !this.resumed) {
                return;
            }
            matchEventListener.trackTab(this.tabName);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        // Listener and source references are cleared, so calls after detach treat them as absent.
        this.parentListener = null;
        this.tabListener = null;
        this.dataSource = null;
        super.onDetach();
    }

    public final void loadAds(MatchDetails2 matchDetails) {
        if (this.resumed) {
            if (this.stickyHidden) {
                AdManager.getInstance();
                if (!AdManager2.isReloadOnVisibilityChange()) {
                    return;
                }
            }
            Log.i("STICKY", "Futbol - Entra en LoadPubli");
            // The close button and the label are hidden before each load.
            this.closeButton.setVisibility(View.GONE);
            this.adLabel.setVisibility(View.GONE);
            StickyBannerListener adListener = new StickyBannerListener(this);
            // Without a slot from onViewCreated, the banner is loaded into the container by ad
            // unit name and match URL. With a slot, it is shown with a StickyBannerListener
            // callback.
            if (this.adView == null) {
                AdManager.getInstance().loadBanner(this.bannerContainer, "directos_futbol_estadisticas", matchDetails.getUrlWeb());
            } else {
                AdManager.getInstance().showAd(this.adView, this.bannerContainer, adListener);
            }
        }
    }

    public final void updateStats(MatchDetails2 matchDetails) {
        // getLocal feeds the left list and getVisitante the right. Callers check hasValidStats
        // first, because a side without statistics would throw here.
        StandingsRow matchPlayer = (StandingsRow) matchDetails.getLocal();
        StandingsRow matchPlayer2 = (StandingsRow) matchDetails.getVisitante();
        // The lists are cleared first, so a missing side ends up empty. A present side is replaced
        // by a fresh copy, which is why the adapter fields are reassigned below.
        this.leftStats.clear();
        this.rightStats.clear();
        if (matchPlayer != null) {
            this.leftStats = new ArrayList(matchPlayer.getEstadisticas().getStatistics());
        }
        if (matchPlayer2 != null) {
            this.rightStats = new ArrayList(matchPlayer2.getEstadisticas().getStatistics());
        }
        this.statsAdapter.primaryItems = this.leftStats;
        this.statsAdapter.secondaryItems = this.rightStats;
        this.statsAdapter.notifyDataSetChanged();
        Utils.changeVisibility(getContext(), this.containerView, this.errorView);
    }

    @Override
    public final void onRefresh() {
        // Children are notified first. The spinner stops at once, because the data is reread from
        // the source right here.
        dispatchVisibleToChildren();
        Log.i("STICKY", "Futbol - Entra en RefreshData");
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(false);
        }
        // A missing source, missing state or incomplete statistics all lead to the same
        // error-visibility call.
        if (this.dataSource != null && this.dataSource.getState() != null) {
            MatchDetails2 matchDetails = (MatchDetails2) this.dataSource.getState();
            if (hasValidStats(matchDetails)) {
                // Clearing stickyHidden lets this load run whatever the reload setting says.
                this.stickyHidden = false;
                loadAds(matchDetails);
                updateStats(matchDetails);
                if (this.tabListener != null && this.resumed) {
                    this.tabListener.trackTab(this.tabName);
                    return;
                }
                return;
            }
            Utils.changeVisibility(getContext(), this.errorView, this.containerView);
            return;
        }
        Utils.changeVisibility(getContext(), this.errorView, this.containerView);
    }

    /**
     * True only when the match details, both sides, both statistics holders and both lists are
     * non-null and both lists are non-empty. For example, 5 local stats and 0 visitor stats give
     * false.
     */
    public static boolean hasValidStats(MatchDetails2 matchDetails) {
        if (matchDetails != null) {
            StandingsRow matchPlayer = (StandingsRow) matchDetails.getLocal();
            StandingsRow matchPlayer2 = (StandingsRow) matchDetails.getVisitante();
            return (matchPlayer == null || matchPlayer2 == null || matchPlayer.getEstadisticas() == null || matchPlayer2.getEstadisticas() == null || matchPlayer.getEstadisticas().getStatistics() == null || matchPlayer2.getEstadisticas().getStatistics() == null || matchPlayer.getEstadisticas().getStatistics().isEmpty() || matchPlayer2.getEstadisticas().getStatistics().isEmpty()) ? false : true;
        }
        return false;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The tab name stays null when no arguments were set, as for an instance not created
            // by newInstance.
            this.tabName = getArguments().getString("arg_key_tab_name");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_directo_detalle_futbol_estadisticas, container, false);
        ListView listView = (ListView) v.findViewById(R.id.directo_detalle_futbol_estadisticas_listview);
        this.containerView = v.findViewById(R.id.directo_detalle_futbol_estadistica_container);
        this.errorView = v.findViewById(R.id.directo_detalle_futbol_estadistica_error);
        this.bannerContainer = (ViewGroup) v.findViewById(R.id.banner_layout);
        String[] adSlotTypes = AdManager2.adSlotTypes;
        // Without an ad unit configuration the banner area is hidden (GONE).
        if (!AdUnitConfigStore.getInstance().hasConfig()) {
            this.bannerContainer.setVisibility(View.GONE);
        }
        this.closeButton = v.findViewById(R.id.sticky_closer_btn);
        this.adLabel = v.findViewById(R.id.sticky_label_publicidad);
        this.refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.directo_detalle_futbol_estadisticas_refresh_container);
        // The fragment itself handles pull-to-refresh, and the spinner starts off.
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setRefreshing(false);
        // The lists start empty and are handed to the adapter; updateStats later swaps in new
        // lists.
        this.leftStats = new ArrayList();
        this.rightStats = new ArrayList();
        this.statsAdapter = new MatchStatsAdapter(getContext(), this.leftStats, this.rightStats);
        listView.setAdapter(this.statsAdapter);
        return v;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The slot is created only when state is present. Later loadAds calls then use showAd
        // rather than loadBanner.
        if (this.dataSource != null && this.dataSource.getState() != null) {
            MatchDetails2 matchDetails = (MatchDetails2) this.dataSource.getState();
            if (matchDetails != null) {
                this.adView = AdManager.getInstance().createAdSlot("directos_futbol_estadisticas", matchDetails.getUrlWeb());
            }
            // Without valid statistics the error view is shown. With no state at all, nothing
            // changes here.
            if (hasValidStats(matchDetails)) {
                Log.i("STICKY", "Futbol - Entra en onViewCreated");
                loadAds(matchDetails);
                updateStats(matchDetails);
                return;
            }
            Utils.changeVisibility(getContext(), this.errorView, this.containerView);
        }
    }
}
