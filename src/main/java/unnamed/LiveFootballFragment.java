/*
 * Shows a live football match as three tabs, preview, chronicle and narration, chosen with a
 * segmented radio group; each choice swaps a child fragment into one container. On attach it
 * resolves a parent callback, a tab title listener and a Stateful provider whose state is read as
 * MatchDetails2, and on detach it drops them. The chosen button id lives in selectedTabId, is
 * saved and restored with instance state, and gets a default in onViewCreated from the narration
 * URLs and the previous match status. Child fragments are built on first selection and reused, and
 * refresh calls reach the selected child only while the fragment is visible.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.widgets.home.segmentedButtons.SegmentedGroup;

import java.util.ArrayList;
import java.util.Collections;

public class LiveFootballFragment extends LabeledBase implements RadioGroup.OnCheckedChangeListener,
        MatchEventListener {

    /**
     * Set in onCreateView; onViewCreated calls check on it, so the view must exist first.
     */
    public SegmentedGroup segmentedGroup;
    /**
     * Button id of the chosen tab, or null until one is chosen or restored; the switches compare
     * it against the three segmented button ids.
     */
    public Integer selectedTabId = null;

    /**
     * Updated by setUserVisibleHint; while false, refreshSelectedTab and dispatchVisibleToChildren
     * do nothing.
     */
    public boolean visibleToUser = true;

    /**
     * Resolved in onAttach and cleared in onDetach, so it is null outside the attached period.
     */
    public Stateful dataProvider;

    public MatchEventListener parentCallback;
    public TabSelectionListener tabListener;

    /**
     * Each child fragment is built once, on first selection of its tab, and kept for later
     * switches.
     */
    public ChronicleFragmentFactory previaFragment;
    public ChronicleFragmentFactory cronicaFragment;
    public NarracionFragment retransmisionFragment;

    /**
     * Tells the selected child that its tab is shown; it needs an activity, visibility and a
     * selection, and an id matching no tab does nothing.
     */
    public final void refreshSelectedTab() {
        if (this.getActivity() == null || !this.visibleToUser || this.selectedTabId == null) {
            return;
        }
        MatchDetails2 data = (MatchDetails2) this.dataProvider.getState();
        if (data != null) {
            TextUtils.isEmpty(data.getUrlWeb());
        }
        switch (this.selectedTabId) {
            case R.id.directo_detalle_futbol_previa_btn:
                if (this.previaFragment != null) {
                    this.previaFragment.onTabShown();
                }
                break;
            case R.id.directo_detalle_futbol_cronica_btn:
                if (this.cronicaFragment != null) {
                    this.cronicaFragment.onTabShown();
                }
                break;
            case R.id.directo_detalle_futbol_narracion_btn:
                if (this.retransmisionFragment != null) {
                    this.retransmisionFragment.notifyTabLoaded();
                }
                break;
        }
    }

    /**
     * Forwards a children-visible signal to the selected child. For narration it needs both teams:
     * it gathers the goal items of the home and away sides with AppUtils4.buildPlayerItems, sorts
     * them and then asks the narration fragment to refresh.
     */
    @Override
    public final void dispatchVisibleToChildren() {
        if (this.getActivity() == null || this.dataProvider == null)
            return;

        MatchDetails2 g = (MatchDetails2)this.dataProvider.getState();
        if (g == null || !this.visibleToUser || this.selectedTabId == null)
            return;

        switch (this.selectedTabId) {
            case R.id.directo_detalle_futbol_previa_btn:
                if (this.previaFragment != null) {
                    this.previaFragment.notifyChildrenVisible();
                }
                break;
            case R.id.directo_detalle_futbol_cronica_btn:
                if (this.cronicaFragment != null) {
                    this.cronicaFragment.notifyChildrenVisible();
                }
                break;
            case R.id.directo_detalle_futbol_narracion_btn:
                if (this.retransmisionFragment != null) {
                    if (g.getLocal() != null && g.getVisitante() != null) {
                        final ArrayList playerItems = new ArrayList<>();
                        playerItems.addAll(AppUtils4.buildPlayerItems(g.getGolesLocal(), (StandingsRow)g.getLocal()));
                        playerItems.addAll(AppUtils4.buildPlayerItems(g.getGolesVisitante(), (StandingsRow)g.getVisitante()));
                        // Collections.sort uses natural order, so every built item must be
                        // Comparable with the others.
                        Collections.sort(playerItems);
                        final Bundle args = new Bundle();
                        args.putParcelableArrayList("arg_key_goles", playerItems);
                        this.retransmisionFragment.onRefresh();
                    }
                }
                break;
        }
    }

    /**
     * The title goes to tabListener before the attached check, so it can change even when no
     * transaction follows; it needs an AppCompat support action bar and a non-empty title.
     */
    public final void showTab(final Fragment content, final String title) {
        ActionBar bar = this.getActivity() instanceof androidx.appcompat.app.AppCompatActivity ? ((androidx.appcompat.app.AppCompatActivity) this.getActivity()).getSupportActionBar() : null;
        if (this.tabListener != null && bar != null && !TextUtils.isEmpty(title)) {
            this.tabListener.onTabTitleChanged(title);
        }
        if (!this.isAdded() || content == null) {
            return;
        }
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // Replace removes whatever the container held, so at most one tab fragment sits there,
        // found under TAG.
        transaction.replace(R.id.directo_detalle_futbol_envivo_container, content, TAG);
        // Allows committing after state was saved, at the cost that this switch may be lost if the
        // activity state is restored.
        transaction.commitAllowingStateLoss();
    }

    private static final String TAG = "tag_content_partido_futbol_envivo";
    private static final String ARG_KEY_SELECTED_BTN = "key_segmented_selected";

    public LiveFootballFragment() {
        super();
    }

    /**
     * The parent callback and the tab listener each come from the parent fragment when it
     * implements the interface, else from the host context; the data provider comes from the
     * context, else from StringUtils3.findStateful on the parent.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // retrieve parent callbacks
        if (this.getParentFragment() != null && this.getParentFragment() instanceof MatchEventListener) {
            this.parentCallback = (MatchEventListener)this.getParentFragment();
        }
        else if (context instanceof MatchEventListener) {
            this.parentCallback = (MatchEventListener)context;
        }

        if (this.getParentFragment() != null && this.getParentFragment() instanceof TabSelectionListener) {
            this.tabListener = (TabSelectionListener)this.getParentFragment();
        }
        else if (context instanceof TabSelectionListener) {
            this.tabListener = (TabSelectionListener)context;
        }

        // retrieve live data provider
        if (context instanceof Stateful) {
            this.dataProvider = (Stateful)context;
        }
        else {
            this.dataProvider = (StringUtils3.findStateful(this.getParentFragment()));
        }
    }

    /**
     * A saved selection is taken only when the key is present, which onSaveInstanceState writes
     * only for a non-null id; otherwise it stays null and onViewCreated picks a default.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey(ARG_KEY_SELECTED_BTN)) {
            this.selectedTabId = savedInstanceState.getInt(ARG_KEY_SELECTED_BTN);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // After inflating, this is registered as the group's listener, so the check calls in
        // onViewCreated run onCheckedChanged, which shows the chosen tab.
        final View view = inflater.inflate(R.layout.fragment_directo_detalle_futbol_envivo, container, false);
        (this.segmentedGroup = view.findViewById(R.id.directo_detalle_futbol_segmented)).setOnCheckedChangeListener(this);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no match data nothing is checked here.
        if (this.dataProvider == null || this.dataProvider.getState() == null) {
            return;
        }

        if (this.dataProvider != null && this.dataProvider.getState() != null) {
            MatchDetails2 d = (MatchDetails2) this.dataProvider.getState();
            if (d != null && d.getNarracion() != null) {
                // With neither a chronicle nor a preview URL only narration applies, so it is
                // forced and the selector is hidden (GONE).
                if (TextUtils.isEmpty(d.getNarracion().getChronicleJsonUrl()) && TextUtils.isEmpty(d.getNarracion().getPreviewJsonUrl())) {
                    this.segmentedGroup.check(this.selectedTabId = R.id.directo_detalle_futbol_narracion_btn);
                    this.segmentedGroup.setVisibility(View.GONE);
                    return;
                }
            }

            // Runs only without a restored selection. Previous status 0 picks preview, 2 picks
            // chronicle, and any other value, for example 1, picks narration.
            if (this.selectedTabId == null && d != null && d.getPreviousStatus() != null) {
                switch (d.getPreviousStatus()) {
                    case 0:
                        this.segmentedGroup.check(this.selectedTabId = R.id.directo_detalle_futbol_previa_btn);
                        break;
                    case 2:
                        this.segmentedGroup.check(this.selectedTabId = R.id.directo_detalle_futbol_cronica_btn);
                        break;
                    default:
                        this.segmentedGroup.check(this.selectedTabId = R.id.directo_detalle_futbol_narracion_btn);
                        break;
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, int checkedId) {
        // The id is stored before the data check, so getLabel and saved state follow the button
        // even when no tab can be built.
        this.selectedTabId = checkedId;
        if (this.dataProvider == null || this.dataProvider.getState() == null || this.dataProvider.getState().getNarracion() == null) {
            return;
        }
        switch (this.selectedTabId) {
            case R.id.directo_detalle_futbol_previa_btn:
                // Built from the state at first selection only; later URL changes in the state do
                // not reach a reused fragment.
                if (this.previaFragment == null) {
                    this.previaFragment = ChronicleFragmentFactory.newInstance(this.dataProvider.getState().getNarracion().getPreviewJsonUrl(), this.dataProvider.getState().getEditorialInfoUrlPrevia(), this.getString(R.string.tab_directos_previa));
                }
                this.showTab(this.previaFragment, this.getString(R.string.tab_directos_previa));
                break;
            case R.id.directo_detalle_futbol_cronica_btn:
                if (this.cronicaFragment == null) {
                    this.cronicaFragment = ChronicleFragmentFactory.newInstance(this.dataProvider.getState().getNarracion().getChronicleJsonUrl(), this.dataProvider.getState().getEditorialInfoUrlCronica(), this.getString(R.string.tab_directos_cronica));
                }
                this.showTab(this.cronicaFragment, this.getString(R.string.tab_directos_cronica));
                break;
            case R.id.directo_detalle_futbol_narracion_btn:
                if (this.retransmisionFragment == null) {
                    this.retransmisionFragment = NarracionFragment.newInstance(this.getString(R.string.tab_directos_retransmision), true);
                }
                this.showTab(this.retransmisionFragment, this.getString(R.string.tab_directos_retransmision));
                break;
        }
        // Runs after the switch so the newly selected child is notified.
        this.refreshSelectedTab();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        if (this.selectedTabId != null) {
            outState.putInt(ARG_KEY_SELECTED_BTN, this.selectedTabId);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility is recorded first, because refreshSelectedTab returns early while it is
        // false.
        this.visibleToUser = isVisibleToUser;
        if (this.visibleToUser) {
            this.refreshSelectedTab();
        }
    }

    @Override
    public String getLabel() {
        // Returns null when no tab is chosen yet or the id matches none of the three tabs.
        if (this.selectedTabId == null) {
            return null;
        }
        switch (this.selectedTabId) {
            case R.id.directo_detalle_futbol_previa_btn:
                return this.getString(R.string.tab_directos_previa);
            case R.id.directo_detalle_futbol_cronica_btn:
                return this.getString(R.string.tab_directos_cronica);
            case R.id.directo_detalle_futbol_narracion_btn:
                return this.getString(R.string.tab_directos_retransmision);
        }
        return null;
    }

    @Override
    public void onDetach() {
        // Clearing these stops calls from reaching the host after detach; trackTab and
        // dispatchVisibleToChildren check for null.
        this.parentCallback = null;
        this.dataProvider = null;
        this.tabListener = null;
        super.onDetach();
    }

    /**
     * Passes a tab title up to the parent callback; a no-op before attach or after detach.
     */
    @Override
    public void trackTab(String title) {
        if (this.parentCallback != null) {
            this.parentCallback.trackTab(title);
        }
    }
}
