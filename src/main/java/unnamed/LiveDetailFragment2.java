/*
 * Shows the detail screen for one live match: a scoreboard header above a ViewPager2 of tabs,
 * whose set depends on the match data and on whether the source URL is XML. onAttach takes the
 * tab-tracking and title listeners from the parent fragment or the activity, plus a Stateful host
 * that caches the loaded match. If the host already holds a match with narration, onCreateView
 * builds the tabs at once. Otherwise it starts a RemoteLoader fetch with a RulesCallback.
 * onMatchLoaded stores a delivered match on the host, fills the header and builds tabs only while
 * no adapter exists. onDestroyView and onDetach release the tab fragment list and the page
 * callback.
 */
package unnamed;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.gi.elmundo.main.fragments.WebFragment;
import com.gi.elmundo.main.fragments.directos.adapter.DirectoFutbolFragmentPagerAdapter;

import com.gi.elmundo.main.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 * Implements both listener interfaces only to relay each call to the matching listener found in
 * onAttach.
 */
public class LiveDetailFragment2 extends AutoReloadAdsFragment implements MatchEventListener, TabSelectionListener {
    private static final String KEY_URL_DIRECTO = "key_url_directo";
    private static final String KEY_SELECTED_TAB = "key_selected_tab";
    private static final String ARG_URL_DIRECTO = "arg_url_directo";
    /**
     * Pager fragments, in the same order as the tabs in tabLayout. setupTabs appends a tab and its
     * fragment together, so a tab's index is its fragment's index. The list is cleared when the
     * view or the fragment goes away.
     */
    public final ArrayList tabFragments = new ArrayList<>();
    /**
     * Match source URL, taken from saved state or arguments. onCreateView calls contains on it, so
     * it must be non-null by then.
     */
    public String directoUrl;
    /**
     * True when directoUrl contains ".xml". It selects the alternate tab set, the loader's
     * alternate flag, the time zone for the date and the state-mapping branch in fillMatchData.
     */
    public boolean xmlMode;
    /**
     * Tab to open: restored from saved state, otherwise 0.
     */
    public int selectedTab = 0;
    public PageChangeListener pageChangeListener;
    /**
     * Holds the loaded match. The activity is preferred if it is Stateful; otherwise
     * StringUtils3.findStateful is given the parent fragment, and the result may be null.
     */
    public Stateful host;
    public MatchEventListener parentListener;
    public TabSelectionListener titleListener;
    public String competition;


    /**
     * Used both as an argument key and as a saved-state key.
     */
    private static final String ARG_COMPETICION = "key_competicion";
    public DirectoFutbolFragmentPagerAdapter pagerAdapter;
    //ui
    public TextView homePartialScore, awayPartialScore, channelText, dateText;
    public TextView homeName;
    public TextView awayName, scoreText;
    public ImageView homeShield, awayShield;
    public LinearLayout partsLayout;
    public View part1Bar, part2Bar, errorView, headerContainer;
    public TabLayout tabLayout;
    public ViewPager2 pager;

    /**
     * Relays to the parent listener; with no listener the message is dropped.
     */
    @Override
    public final void trackTab(String msg) {
        if (parentListener != null) {
            parentListener.trackTab(msg);
        }
    }

    @Override
    public final void onTabTitleChanged(String title) {
        if (titleListener != null) {
            titleListener.onTabTitleChanged(title);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment takes precedence over the activity for both listeners. If neither
        // implements the interface, the listener stays null, which trackTab and onTabTitleChanged
        // allow for.
        if (getParentFragment() != null && getParentFragment() instanceof MatchEventListener) {
            parentListener = (MatchEventListener) getParentFragment();
        } else {
            if (context instanceof MatchEventListener) {
                parentListener = (MatchEventListener) context;
            }
        }
        if (getParentFragment() != null && getParentFragment() instanceof TabSelectionListener) {
            titleListener = (TabSelectionListener) getParentFragment();
        } else {
            if (context instanceof TabSelectionListener) {
                titleListener = (TabSelectionListener) context;
            }
        }
        if (context instanceof Stateful) {
            host = (Stateful) context;
        } else {
            host = StringUtils3.findStateful(getParentFragment());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over arguments so a recreated fragment keeps its URL and
        // open tab. Arguments carry no tab, so a new fragment starts at 0.
        if (savedInstanceState != null) {
            directoUrl = savedInstanceState.getString(KEY_URL_DIRECTO);
            selectedTab = savedInstanceState.getInt(KEY_SELECTED_TAB);
            competition = savedInstanceState.getString(ARG_COMPETICION);
        } else {
            Bundle args = getArguments();
            if (args != null) {
                directoUrl = args.getString(ARG_URL_DIRECTO);
                competition = args.getString(ARG_COMPETICION);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // BALONMANO or RUGBY sport codes inflate the alternative layout. Any other sport, or no
        // cached match yet, gets the default layout. fillMatchData copes with the partial-score
        // views being null.
        if (host != null && host.getState() != null && (SportCategory.BALONMANO.containsCode(host.getState().getCodigoDeporteUnificado()) || SportCategory.RUGBY.containsCode(host.getState().getCodigoDeporteUnificado()))) {
            view = inflater.inflate(R.layout.fragment_directo_detalle_balonmano, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_directo_detalle_futbol, container, false);
        }
        homeName = view.findViewById(R.id.directo_detalle_futbol_local_nombre);
        homeShield = view.findViewById(R.id.directo_detalle_futbol_local_escudo);
        awayName = view.findViewById(R.id.directo_detalle_futbol_visitante_nombre);
        awayShield = view.findViewById(R.id.directo_detalle_futbol_visitante_escudo);
        scoreText = view.findViewById(R.id.directo_detalle_futbol_resultado);
        homePartialScore = view.findViewById(R.id.directo_detalle_futbol_sub_resultado_local);
        awayPartialScore = view.findViewById(R.id.directo_detalle_futbol_sub_resultado_visitante);
        channelText = view.findViewById(R.id.directo_detalle_futbol_canal_tv);
        dateText = view.findViewById(R.id.directo_detalle_futbol_fecha);
        partsLayout = view.findViewById(R.id.directo_detalle_futbol_partes);
        part1Bar = view.findViewById(R.id.detalle_directo_parte_1);
        part2Bar = view.findViewById(R.id.detalle_directo_parte_2);
        tabLayout = view.findViewById(R.id.directo_detalle_futbol_tab_layout);
        pager = view.findViewById(R.id.directo_detalle_futbol_pager);
        errorView = view.findViewById(R.id.directo_detalle_futbol_error);
        headerContainer = view.findViewById(R.id.directo_detalle_futbol_header_container);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.modo_oscuro_check));
        tabLayout.setTabTextColors(getResources().getColor(R.color.header_txt), getResources().getColor(R.color.modo_oscuro_check));
        // Example: a URL ending in "match.xml" gives true; any URL without ".xml" gives false.
        xmlMode = directoUrl.contains(".xml");
        // A cached match with narration lets tabs be built now, with no network call. Otherwise
        // the match is fetched and tabs wait until a loaded match reaches onMatchLoaded.
        if (host != null && host.getState() != null && host.getState().getNarracion() != null) {
            setupTabs((MatchDetails2) host.getState(), xmlMode);
        } else {
            boolean esUrlAlternativa = xmlMode;
            // With no context no fetch starts. The empty tab list then makes onViewCreated show
            // the error view.
            if (getContext() != null) {
                RemoteLoader.Companion.getInstance(getContext())
                        .loadMatch(directoUrl, esUrlAlternativa, new RulesCallback(this, esUrlAlternativa, 1));
            }
        }

        return view;
    }

    /**
     * Repeats the fetch that onCreateView starts, with the same URL and xmlMode flag.
     * onMatchLoaded builds tabs only while pagerAdapter is null, so a reload refreshes the header
     * without adding duplicate tabs.
     */
    public final void reload() {
        boolean esUrlAlternativa = xmlMode;
        if (getContext() != null) {
            RemoteLoader.Companion.getInstance(getContext())
                    .loadMatch(directoUrl, esUrlAlternativa, new RulesCallback(this, esUrlAlternativa, 1));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView. A non-empty tab list means setupTabs already ran from cached
        // data, so the header is filled now. While a fetch is pending the list is empty and the
        // error view shows until fillMatchData swaps the pager back in. A cached match that yields
        // zero tabs also ends here.
        if (host != null && host.getState() != null && tabFragments.size() > 0) {
            fillMatchData((MatchDetails2) host.getState());
        } else {
            showErrorState();
        }
    }

    @Override
    public final void onDestroyView() {
        // The page callback is unregistered before its reference is dropped, so the old pager
        // stops calling into this fragment. The list is cleared because the next onCreateView
        // rebuilds tabs from scratch.
        if (pager != null && pageChangeListener != null) {
            pager.unregisterOnPageChangeCallback(pageChangeListener);
        }
        pageChangeListener = null;
        pagerAdapter = null;
        tabFragments.clear();
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        // Repeats the view cleanup, which is harmless if it has already run, since each step
        // checks for or resets to null. It also drops parentListener and host.
        parentListener = null;
        pagerAdapter = null;
        if (pager != null && pageChangeListener != null) {
            pager.unregisterOnPageChangeCallback(pageChangeListener);
        }
        pageChangeListener = null;
        tabFragments.clear();
        host = null;
        super.onDetach();
    }

    @Override
    public final void onResume() {
        super.onResume();
        getActionBarIfAdded().setElevation(0f);
        getActionBarIfAdded().setBackgroundDrawable(new ColorDrawable(requireContext().getColor(R.color.actionbar_bg)));
        // A "directo" impression is tracked only when the inherited resumed flag is set and an
        // analytics tracker exists.
        if (resumed) {
            synchronized (ServiceLocator3.LOCK) {
            }
            com.ue.projects.framework.uecoreeditorial.interfaces.UEAnalyticInterface tracker = ServiceLocator3.INSTANCE.getAnalyticsInterface();
            if (tracker != null) {
                tracker.trackGfkImpression("directo");
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_URL_DIRECTO, directoUrl);
        // The open tab is read from tabLayout, which onCreateView assigns. onCreate later restores
        // it into selectedTab.
        outState.putInt(KEY_SELECTED_TAB, tabLayout.getSelectedTabPosition());
        outState.putString(ARG_COMPETICION, competition);
        super.onSaveInstanceState(outState);
    }

    /**
     * For each section the match supports, adds a tab and its fragment together. It then sizes the
     * tab strip, attaches the adapter and listeners, and opens selectedTab. A null match adds no
     * tabs, but the adapter and listeners are still installed on an empty pager.
     */
    public final void setupTabs(MatchDetails2 match, boolean alternateUrl) {
        if (match != null) {
            // XML mode: the live tab always comes first. Line-ups, reader comments and statistics
            // follow only for a known sport code outside BALONMANO and when the matching URL or
            // narration is present.
            if (alternateUrl) {
                TabLayout tabLayoutLocal = tabLayout;
                TabLayout.Tab mainTab = tabLayoutLocal.newTab();
                mainTab.setText(R.string.tab_directos_envivo);
                tabLayoutLocal.addTab(mainTab);
                LiveFootballFragment fragment = new LiveFootballFragment();
                tabFragments.add(fragment);
                if (match.getCodigoDeporteUnificado() != null && !SportCategory.BALONMANO.containsCode(match.getCodigoDeporteUnificado()) && match.getAlineacionesUrl() != null) {
                    TabLayout tabLayoutLocal1 = tabLayout;
                    TabLayout.Tab alineacionTab = tabLayoutLocal1.newTab();
                    alineacionTab.setText(R.string.tab_directos_alineacion);
                    tabLayoutLocal1.addTab(alineacionTab);
                    tabFragments.add(WebFragment.newInstance(match.getAlineacionesUrl(), false, true, true, getString(R.string.tab_directos_alineacion)));
                }
                if (match.getCodigoDeporteUnificado() != null && !SportCategory.BALONMANO.containsCode(match.getCodigoDeporteUnificado()) && match.getNarracion() != null && match.getNarracion().getReaderCommentsUrl() != null) {
                    TabLayout tabLayoutLocal1 = tabLayout;
                    TabLayout.Tab comentariosTab = tabLayoutLocal1.newTab();
                    comentariosTab.setText(R.string.tab_directos_comentarios);
                    tabLayoutLocal1.addTab(comentariosTab);
                    tabFragments.add(WebFragment.newInstance(match.getNarracion().getReaderCommentsUrl(), false, true, true, getString(R.string.tab_directos_comentarios)));
                }
                if (match.getCodigoDeporteUnificado() != null && !SportCategory.BALONMANO.containsCode(match.getCodigoDeporteUnificado()) && match.getEstadisticasUrl() != null) {
                    TabLayout tabLayoutLocal1 = tabLayout;
                    TabLayout.Tab statsTab = tabLayoutLocal1.newTab();
                    statsTab.setText(R.string.tab_directos_estadisticas);
                    tabLayoutLocal1.addTab(statsTab);
                    StatsTabFragment fragment1 = StatsTabFragment.newInstance(getString(R.string.tab_directos_estadisticas));
                    tabFragments.add(fragment1);
                }

            } else {
                // Non-XML mode depends on parsed content rather than URLs: narration, a non-empty
                // home line-up, and statistics for both teams. Each needs a known sport code
                // outside BALONMANO. Even the first tab is conditional, so zero tabs is possible.
                if (match.getCodigoDeporteUnificado() != null && !SportCategory.BALONMANO.containsCode(match.getCodigoDeporteUnificado()) && match.getNarracion() != null) {
                    TabLayout tabLayoutLocal = tabLayout;
                    TabLayout.Tab narr = tabLayoutLocal.newTab();
                    narr.setText(R.string.tab_directos_envivo);
                    tabLayoutLocal.addTab(narr);
                    NarracionFragment narracion = NarracionFragment.newInstance(getString(R.string.tab_directos_retransmision), false);
                    tabFragments.add(narracion);
                }
                // Only the home side's actual line-up decides whether the line-up tab appears.
                if (match.getCodigoDeporteUnificado() != null && !SportCategory.BALONMANO.containsCode(match.getCodigoDeporteUnificado()) && match.getAlineacion() != null && match.getAlineacion().getHomeLineup() != null && match.getAlineacion().getHomeLineup().getActualLineUp() != null && !match.getAlineacion().getHomeLineup().getActualLineUp().isEmpty()) {
                    TabLayout tabLayoutLocal = tabLayout;
                    TabLayout.Tab align = tabLayoutLocal.newTab();
                    align.setText(R.string.tab_directos_alineacion);
                    tabLayoutLocal.addTab(align);
                    String tabName = getString(R.string.tab_directos_alineacion);
                    LiveLineupFragment alineacion = new LiveLineupFragment();
                    // LiveLineupFragment gets its tab name through the "arg_key_tab_name" argument
                    // instead of a factory method.
                    Bundle args = new Bundle();
                    args.putString("arg_key_tab_name", tabName);
                    alineacion.setArguments(args);
                    tabFragments.add(alineacion);
                }
                ArrayList localStatValues = null;
                ArrayList visitorStatValues = null;
                // Both teams are cast to StandingsRow to reach their statistics. The statistics
                // tab needs both lists non-empty.
                if (match.getLocal() != null && ((StandingsRow) match.getLocal()).getEstadisticas() != null) {
                    localStatValues = ((StandingsRow) match.getLocal()).getEstadisticas().getStatistics();
                }
                if (match.getVisitante() != null && ((StandingsRow) match.getVisitante()).getEstadisticas() != null) {
                    visitorStatValues = ((StandingsRow) match.getVisitante()).getEstadisticas().getStatistics();
                }
                if (match.getCodigoDeporteUnificado() != null && !SportCategory.BALONMANO.containsCode(match.getCodigoDeporteUnificado()) && localStatValues != null && !localStatValues.isEmpty() && visitorStatValues != null && !visitorStatValues.isEmpty()) {
                    TabLayout tabLayoutLocal = tabLayout;
                    TabLayout.Tab statsTab = tabLayoutLocal.newTab();
                    statsTab.setText(R.string.tab_directos_estadisticas);
                    tabLayoutLocal.addTab(statsTab);
                    StatsTabFragment stats = StatsTabFragment.newInstance(getString(R.string.tab_directos_estadisticas));
                    tabFragments.add(stats);
                }
            }
        }

        // Zero or one tab hides the strip. Two or three tabs use fixed mode. Four or more keep the
        // mode the layout set. Example: 3 tabs gives MODE_FIXED, 4 leaves it unchanged.
        if (tabFragments.size() <= 1) {
            tabLayout.setVisibility(View.GONE);
        } else if (tabFragments.size() <= 3) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        // The tab count and the list agree because each tab was added together with its fragment.
        pagerAdapter = new DirectoFutbolFragmentPagerAdapter(this, tabLayout.getTabCount(), tabFragments);
        if (tabLayout.getTabCount() > 0) {
            // Keeps every page alive offscreen, so switching tabs never recreates a tab fragment.
            // The guard is needed because ViewPager2 rejects a limit of 0.
            pager.setOffscreenPageLimit(tabLayout.getTabCount());
        }
        pager.setAdapter(pagerAdapter);
        // Only the page callback is kept in a field, so onDestroyView and onDetach can unregister
        // it. The tab-selected listener is not stored.
        pageChangeListener = new PageChangeListener(1, this);
        pager.registerOnPageChangeCallback(pageChangeListener);
        tabLayout.addOnTabSelectedListener(new TabLayoutListener(1, this));
        // The title listener receives the opening tab's title. An index past the last tab gives a
        // null tab, and then no call is made.
        pager.setCurrentItem(selectedTab);
        TabLayout.Tab currentTab = tabLayout.getTabAt(selectedTab);
        if (currentTab != null && currentTab.getText() != null) {
            onTabTitleChanged(currentTab.getText().toString());
        }
    }

    /**
     * Writes the header from the match, then sets pager and errorView visibility the opposite way
     * to showErrorState. A null match shows the error state instead.
     */
    public final void fillMatchData(MatchDetails2 match) {
        if (match == null) {
            showErrorState();
            return;
        }
        if (match.getLocal() != null) {
            homeName.setText(match.getLocal().getName());
        } else {
            homeName.setText("-");
        }
        if (match.getVisitante() != null) {
            awayName.setText(match.getVisitante().getName());
        } else {
            awayName.setText("-");
        }
        // A missing score defaults to "0" on its side of " - ".
        String matchScore = LogUtils.concat3Builder(match.getResultadoLocal() == null ? "0" : match.getResultadoLocal(), " - ", match.getResultadoVisitante() == null ? "0" : match.getResultadoVisitante());
        scoreText.setText(matchScore);
        // The partial-score views may be missing from the inflated layout. When present, both show
        // only if both partials are non-empty, each wrapped in parentheses. Example: a home
        // partial of "12" shows as "(12)".
        if (homePartialScore != null && awayPartialScore != null) {
            if (!TextUtils.isEmpty(match.getSubResultadoLocal()) && !TextUtils.isEmpty(match.getSubResultadoVisitante())) {
                String homePartial = LogUtils.appendTwo(new StringBuilder("("), match.getSubResultadoLocal(), ")");
                String awayPartial = LogUtils.appendTwo(new StringBuilder("("), match.getSubResultadoVisitante(), ")");
                homePartialScore.setText(homePartial);
                awayPartialScore.setText(awayPartial);
                homePartialScore.setVisibility(View.VISIBLE);
                awayPartialScore.setVisibility(View.VISIBLE);
            } else {
                homePartialScore.setVisibility(View.GONE);
                awayPartialScore.setVisibility(View.GONE);
            }
        }
        // A shield loads only from a non-empty URL; otherwise the image view keeps what the layout
        // set.
        if (match.getLocal() != null && !TextUtils.isEmpty(match.getLocal().getShield())) {
            SpanishTextUtils.loadImageWithDefault(getContext(), match.getLocal().getShield(), homeShield, null, new ServiceConfig3(14, this));
        }
        if (match.getVisitante() != null && !TextUtils.isEmpty(match.getVisitante().getShield())) {
            SpanishTextUtils.loadImageWithDefault(getContext(), match.getVisitante().getShield(), awayShield, null, new MultiTypeHandler2(12, this));
        }
        if (!TextUtils.isEmpty(match.getCanalTv())) {
            channelText.setText(match.getCanalTv());
            channelText.setVisibility(View.VISIBLE);
        } else {
            channelText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(match.getFecha())) {
            if (xmlMode) {//fecha viene con hora en local
                dateText.setText(AudioFrameUtils.formatLocalizedDate(getContext(), match.getFecha(), TimeZone.getDefault()));
            } else {//fecha viene en UTC
                dateText.setText(AudioFrameUtils.formatLocalizedDate(getContext(), match.getFecha(), TimeZone.getTimeZone("UTC")));
            }
        }
        // estadoId comes from getParteFromEstadoEncuentro. In XML mode it is given the raw state
        // id; otherwise it is given the code mapped below.
        if (match.getEstado() != null) {
            int estadoId;
            if (xmlMode) {
                estadoId = com.gi.elmundo.main.utils.Utils.getParteFromEstadoEncuentro(match.getEstado().getId(), match.getCodigoDeporteUnificado(), "resultadosFutbol");
            } else {
                // maps the live state id (or, failing that, the current period) to a state code
                int directoEstado = -1;
                String id = match.getEstado().getId();
                if (id != null) {
                    // Example: id "2" gives 3. Id "1" is not listed, so periodoId decides: 31
                    // gives 2, an unlisted period gives -1. A null periodoId or null id leaves -1.
                    switch (id) {
                        case "0":
                            directoEstado = 0;
                            break;
                        case "2":
                            directoEstado = 3;
                            break;
                        case "3":
                        case "5":
                        case "6":
                            directoEstado = 5;
                            break;
                        default:
                            if (match.getPeriodoId() != null) {
                                switch (match.getPeriodoId()) {
                                    case 6:
                                        directoEstado = 1;
                                        break;
                                    case 7:
                                        directoEstado = 4;
                                        break;
                                    case 31:
                                        directoEstado = 2;
                                        break;
                                    case 41:
                                        directoEstado = 6;
                                        break;
                                    case 42:
                                        directoEstado = 7;
                                        break;
                                    case 50:
                                        directoEstado = 8;
                                        break;
                                    case 51:
                                        directoEstado = 6;
                                        break;
                                    case 52:
                                        directoEstado = 7;
                                        break;
                                    default:
                                        directoEstado = -1;
                                        break;
                                }
                            }
                            break;
                    }
                }
                estadoId = com.gi.elmundo.main.utils.Utils.getParteFromEstadoEncuentro(String.valueOf(directoEstado), match.getCodigoDeporteUnificado(), "resultadosFutbol");
            }
            // Without a context the phase display stays as it was. 0 shows the date instead of
            // score and parts. 1 and 2 light the first or second part bar. -1 shows the score
            // without parts. Any other value changes nothing.
            if (getContext() != null) {
                switch (estadoId) {
                    case 0:
                        part1Bar.setBackgroundColor(getContext().getColor(R.color.marcadores_parte_off));
                        part2Bar.setBackgroundColor(getContext().getColor(R.color.marcadores_parte_off));
                        scoreText.setVisibility(View.GONE);
                        partsLayout.setVisibility(View.GONE);
                        dateText.setVisibility(View.VISIBLE);

                        break;
                    case 1:
                        part1Bar.setBackgroundColor(getContext().getColor(R.color.marcadores_parte_on));
                        part2Bar.setBackgroundColor(getContext().getColor(R.color.marcadores_parte_off));
                        scoreText.setVisibility(View.VISIBLE);
                        partsLayout.setVisibility(View.VISIBLE);
                        dateText.setVisibility(View.GONE);

                        break;
                    case 2:
                        part1Bar.setBackgroundColor(getContext().getColor(R.color.marcadores_parte_off));
                        part2Bar.setBackgroundColor(getContext().getColor(R.color.marcadores_parte_on));
                        scoreText.setVisibility(View.VISIBLE);
                        partsLayout.setVisibility(View.VISIBLE);
                        dateText.setVisibility(View.GONE);

                        break;
                    // The state name replaces any TV channel text set above.
                    case -1:
                        scoreText.setVisibility(View.VISIBLE);
                        partsLayout.setVisibility(View.GONE);
                        dateText.setVisibility(View.GONE);
                        channelText.setText(match.getEstado().getNombre());
                        channelText.setVisibility(View.VISIBLE);

                        break;
                    default:
                        break;
                }
            }
        }
        Utils.changeVisibility(getContext(), pager, errorView);
    }

    public final void showErrorState() {
        Utils.changeVisibility(getContext(), errorView, pager);
    }

    /**
     * A null event, or a missing host, shows the error view. If the fragment is no longer added,
     * nothing happens. The cast requires every delivered event to be a MatchDetails2.
     */
    public final void onMatchLoaded(SportEvent2 event) {
        if (event == null) {
            showErrorState();
            return;
        }
        MatchDetails2 match = (MatchDetails2) event;
        if (isAdded()) {
            if (host != null) {
                host.setState(match);
                fillMatchData(match);
                // Tabs are built at most once per view, so a later load only refreshes the header
                // and host state.
                if (pagerAdapter == null) {
                    setupTabs(match, xmlMode);
                }
                notifyChildrenVisible();
            } else {
                showErrorState();
            }

        }

    }
}
