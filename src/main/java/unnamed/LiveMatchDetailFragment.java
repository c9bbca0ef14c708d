/*
 * Shows the header and tabbed detail of a live match. onAttach finds the match host and both
 * listeners. onCreate restores the feed URL, selected tab and competition. onCreateView picks a
 * layout by sport, binds the views, and then either builds the tabs from the host's cached match
 * or starts a remote load. reloadMatch stores a loaded match in the host, draws the header through
 * showMatch and builds the tabs at most once. Whether the URL names an XML feed decides which tabs
 * exist and how the date and match state are read. onDetach drops the host, event listener,
 * adapter and pages.
 */
package unnamed;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import android.content.Context;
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

public class LiveMatchDetailFragment extends BaseVisibilityFragment implements MatchEventListener, TabSelectionListener {
    public TextView resultText;
    public TextView localSubResultText;
    public TextView visitorSubResultText;
    public TextView tvChannelText;
    public TextView dateText;
    public LinearLayout periodsContainer;
    public View periodOneView;
    public View periodTwoView;

    public TextView localNameText;
    public ImageView localBadge;
    public TextView visitorNameText;
    public ImageView visitorBadge;

    public TabLayout tabLayout;
    public ViewPager2 tabPager;
    public View errorView;
    public View headerContainer;

    public String liveUrl;
    public String competitionName;

    public Stateful matchHost;
    public DirectoFutbolFragmentPagerAdapter pagerAdapter;
    public PageChangeListener pageChangeListener;
    /**
     * Pages in the same order as the tabs added to tabLayout. The adapter is built from the tab
     * count and this list together, so each addTab is paired with exactly one add here.
     */
    public final ArrayList tabPages = new ArrayList();

    public MatchEventListener eventListener;
    public TabSelectionListener tabListener;
    /**
     * Tab to select once the tabs are built. It is 0 unless restored from saved state.
     */
    public int selectedTabIndex = 0;
    /**
     * True when liveUrl contains ".xml". It is set in onCreateView before any tab or header code
     * reads it.
     */
    public boolean isXmlFeed;

    public LiveMatchDetailFragment() {

    }

    /**
     * A null header shows the error view. Otherwise the header is treated as MatchDetails2, stored
     * in the host, drawn, and used to build the tabs if they do not exist yet.
     */
    public final void reloadMatch(SportEvent2 headers) {
        if (headers == null) {
            showError();
            return;
        }
        MatchDetails2 match = (MatchDetails2) headers;
        // If the fragment is not added, the loaded match is dropped and nothing on screen changes.
        if (isAdded()) {
            if (matchHost != null) {
                matchHost.setState(match);
                showMatch(match);
                // Tabs are built only while the pager has no adapter. A later reload refreshes the
                // header without adding tabs again.
                if (tabPager.getAdapter() == null) {
                    setupTabs(match, isXmlFeed);
                }
                notifyChildrenVisible();
            } else {
                showError();
            }
        }
    }

    public final void fetchMatch() {
        boolean isXml = isXmlFeed;
        if (getContext() != null) {
            // The XML flag is captured when the request starts and handed to the callback together
            // with this fragment.
            RemoteLoader.Companion.getInstance(getContext()).loadMatch(liveUrl, isXml, new RulesCallback(this, isXml, 0));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // For each listener, the parent fragment takes priority over the context. If neither
        // implements the interface, the field keeps its previous value.
        if (getParentFragment() != null && getParentFragment() instanceof MatchEventListener) {
            eventListener = (MatchEventListener) getParentFragment();
        } else if (context instanceof MatchEventListener) {
            eventListener = (MatchEventListener) context;
        }

        if (getParentFragment() != null && getParentFragment() instanceof TabSelectionListener) {
            tabListener = (TabSelectionListener) getParentFragment();
        } else if (context instanceof TabSelectionListener) {
            tabListener = (TabSelectionListener) context;
        }

        // The host is the context when that is Stateful. Otherwise it comes from
        // StringUtils3.findStateful on the parent fragment.
        if(context instanceof Stateful) {
            matchHost = (Stateful) context;
        } else {
            matchHost = StringUtils3.findStateful(getParentFragment());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over arguments. The URL is saved under "key_url_directo" but
        // passed as an argument under "arg_url_directo", while the competition uses the same key
        // in both.
        if(savedInstanceState != null) {
            liveUrl = savedInstanceState.getString("key_url_directo");
            selectedTabIndex = savedInstanceState.getInt("key_selected_tab");
            competitionName = savedInstanceState.getString("key_competicion");
        } else {
            Bundle bundle = this.getArguments();
            if(bundle != null) {
                liveUrl = bundle.getString("arg_url_directo");
                competitionName = bundle.getString("key_competicion");
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        int layout = R.layout.fragment_directo_detalle_futbol;
        // The layout follows the host's cached match: handball or rugby codes get the balonmano
        // layout. Any other sport, or no cached match, gets the football layout.
        if (matchHost != null && matchHost.getState() != null) {
            if(SportCategory.BALONMANO.containsCode(matchHost.getState().getCodigoDeporteUnificado()) ||
                    SportCategory.RUGBY.containsCode(matchHost.getState().getCodigoDeporteUnificado())) {
                layout = R.layout.fragment_directo_detalle_balonmano;
            }
        }

        View view = inflater.inflate(layout, container, false);

        localNameText = (TextView) view.findViewById(R.id.directo_detalle_futbol_local_nombre);
        localBadge = (ImageView) view.findViewById(R.id.directo_detalle_futbol_local_escudo);
        visitorNameText = (TextView) view.findViewById(R.id.directo_detalle_futbol_visitante_nombre);
        visitorBadge = (ImageView) view.findViewById(R.id.directo_detalle_futbol_visitante_escudo);
        resultText = (TextView) view.findViewById(R.id.directo_detalle_futbol_resultado);
        localSubResultText = (TextView) view.findViewById(R.id.directo_detalle_futbol_sub_resultado_local);
        visitorSubResultText = (TextView) view.findViewById(R.id.directo_detalle_futbol_sub_resultado_visitante);
        tvChannelText = (TextView) view.findViewById(R.id.directo_detalle_futbol_canal_tv);
        dateText = (TextView) view.findViewById(R.id.directo_detalle_futbol_fecha);
        periodsContainer = (LinearLayout) view.findViewById(R.id.directo_detalle_futbol_partes);
        periodOneView = view.findViewById(R.id.detalle_directo_parte_1);
        periodTwoView = view.findViewById(R.id.detalle_directo_parte_2);
        tabLayout = (TabLayout) view.findViewById(R.id.directo_detalle_futbol_tab_layout);
        tabPager = (ViewPager2) view.findViewById(R.id.directo_detalle_futbol_pager);
        errorView = view.findViewById(R.id.directo_detalle_futbol_error);
        headerContainer = view.findViewById(R.id.directo_detalle_futbol_header_container);

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.elmundo_blue));
        tabLayout.setTabTextColors(getResources().getColor(R.color.header_txt), getResources().getColor(R.color.elmundo_blue));

        // liveUrl must be set by now, from arguments or saved state, or this call throws.
        isXmlFeed = liveUrl.contains(".xml");

        // A cached match with narration is enough to build the tabs immediately. Otherwise the
        // match is fetched, and the tabs wait for reloadMatch.
        if (matchHost == null || matchHost.getState() == null || matchHost.getState().getNarracion() == null) {
            fetchMatch();
        } else {
            setupTabs((MatchDetails2) matchHost.getState(), isXmlFeed);
        }

        return view;
    }

    /**
     * Adds one tab and one page for each section the match supports, then sizes the tab bar,
     * attaches the adapter and listeners, and selects selectedTabIndex. With a null match no tabs
     * are added, so the bar is hidden.
     */
    public final void setupTabs(MatchDetails2 cabecera, boolean isXml) {
        tabPages.clear();
        if (cabecera != null) {
            // For XML feeds the chronicle tab always comes first. Lineup, comments and statistics
            // follow only for non-handball sports whose match carries the matching URL or comment
            // data.
            if (isXml) {
                TabLayout.Tab tab;
                tab = tabLayout.newTab();
                tab.setText(R.string.tab_directos_cronica);
                tabLayout.addTab(tab);
                // The chronicle URL and key both come from matchHost, so the host must be set when
                // tabs are built.
                tabPages.add(ChronicleFragmentFactory.newInstance(StringUtils3.getChronicleUrl(getContext(), matchHost.getKey()), matchHost.getKey(),getString(R.string.tab_directos_cronica)));

                if (!SportCategory.BALONMANO.containsCode(cabecera.getCodigoDeporteUnificado())) {
                    if (cabecera.getAlineacionesUrl() != null) {
                        tab = tabLayout.newTab();
                        tab.setText(R.string.tab_directos_alineacion);
                        tabLayout.addTab(tab);
                        tabPages.add(WebFragment.newInstance(cabecera.getAlineacionesUrl(), false, true, true, getString(R.string.tab_directos_alineacion)));
                    }
                }

                if (!SportCategory.BALONMANO.containsCode(cabecera.getCodigoDeporteUnificado())) {
                    if (cabecera.getNarracion() != null && cabecera.getNarracion().getComments() != null) {
                        tab = tabLayout.newTab();
                        tab.setText(R.string.tab_directos_comentarios);
                        tabLayout.addTab(tab);
                        // The tab depends on getComments being present, but its page loads
                        // getReaderCommentsUrl.
                        tabPages.add(WebFragment.newInstance(cabecera.getNarracion().getReaderCommentsUrl(), false, true, true, getString(R.string.tab_directos_comentarios)));
                    }
                }

                if (!SportCategory.BALONMANO.containsCode(cabecera.getCodigoDeporteUnificado())) {
                    if (cabecera.getEstadisticasUrl() != null) {
                        tab = tabLayout.newTab();
                        tab.setText(R.string.tab_directos_estadisticas);
                        tabLayout.addTab(tab);
                        tabPages.add(StatsTabFragment.newInstance(getString(R.string.tab_directos_estadisticas)));
                    }
                }
            } else {
                // For other feeds every tab is skipped for handball, so a handball match ends up
                // with no pages.
                if (!SportCategory.BALONMANO.containsCode(cabecera.getCodigoDeporteUnificado())) {
                    if (cabecera.getNarracion() != null) {
                        TabLayout.Tab tab = tabLayout.newTab();
                        tab.setText(R.string.tab_directos_cronica);
                        tabLayout.addTab(tab);
                        tabPages.add(ChronicleFragmentFactory.newInstance(StringUtils3.getChronicleUrl(getContext(), matchHost.getKey()), matchHost.getKey(), getString(R.string.tab_directos_cronica)));
                    }
                }

                if (!SportCategory.BALONMANO.containsCode(cabecera.getCodigoDeporteUnificado())) {
                    if (cabecera.getAlineacion() != null) {
                        TabLayout.Tab tab = tabLayout.newTab();
                        tab.setText(R.string.tab_directos_alineacion);
                        tabLayout.addTab(tab);
                        String tabName = getString(R.string.tab_directos_alineacion);
                        // The lineup page receives only its tab name, under "arg_key_tab_name".
                        androidx.fragment.app.Fragment lineupFragment = new LiveLineupFragment();
                        Bundle arguments = new Bundle();
                        arguments.putString("arg_key_tab_name", tabName);
                        lineupFragment.setArguments(arguments);
                        tabPages.add(lineupFragment);
                    }
                }

                // Each team entry is cast to StandingsRow and its statistics list is read
                // directly. A missing team gives null, which suppresses the statistics tab.
                ArrayList estadisticasLocal = cabecera.getLocal() != null?((StandingsRow)cabecera.getLocal()).getEstadisticas().getStatistics():null;
                ArrayList estadisticasVisitante = cabecera.getVisitante() != null?((StandingsRow)cabecera.getVisitante()).getEstadisticas().getStatistics():null;
                if (!SportCategory.BALONMANO.containsCode(cabecera.getCodigoDeporteUnificado())) {
                    // Both teams need non-empty statistics; if one side is empty, the tab is
                    // dropped.
                    if (estadisticasLocal != null && !estadisticasLocal.isEmpty() && estadisticasVisitante != null && !estadisticasVisitante.isEmpty()) {
                        TabLayout.Tab tab = tabLayout.newTab();
                        tab.setText(R.string.tab_directos_estadisticas);
                        tabLayout.addTab(tab);
                        tabPages.add(StatsTabFragment.newInstance(getString(R.string.tab_directos_estadisticas)));
                    }
                }
            }
        }
        // With zero or one page the tab bar is hidden and the header takes the action bar
        // elevation. Two or three tabs share the width in fixed mode, and four or more keep the
        // layout's mode. Example: an XML handball match gets only the chronicle tab, so the bar is
        // hidden.
        if (tabPages.size() <= 1) {
            tabLayout.setVisibility(View.GONE);
            if (headerContainer != null) {
                headerContainer.setElevation(getResources().getDimension(R.dimen.action_bar_default_elevation));
            }
        }else if(tabPages.size() <= 3) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        pagerAdapter = new DirectoFutbolFragmentPagerAdapter(this, tabLayout.getTabCount(), tabPages);
        if (tabLayout.getTabCount() > 0) {
            // Using the tab count as the off-screen limit keeps every page alive. The check avoids
            // passing 0, which ViewPager2 rejects.
            tabPager.setOffscreenPageLimit(tabLayout.getTabCount());
        }
        tabPager.setAdapter(pagerAdapter);
        pageChangeListener = new PageChangeListener(0, this);
        tabPager.registerOnPageChangeCallback(pageChangeListener);
        tabLayout.addOnTabSelectedListener(new TabLayoutListener(0, this));

        // Restores the chosen tab, then reports its title to the tab listener.
        tabPager.setCurrentItem(selectedTabIndex);

        TabLayout.Tab tab = tabLayout.getTabAt(selectedTabIndex);
        if (tab != null && tab.getText() != null) onTabTitleChanged(tab.getText().toString());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the match is still loading, setupTabs has not run and tabPages is empty. The error
        // view then shows until reloadMatch calls showMatch.
        if (matchHost == null || matchHost.getState() == null || tabPages.size() <= 0) {
            showError();
        }else {
            showMatch((MatchDetails2)matchHost.getState());
        }
    }

    /**
     * Fills names, score, sub-scores, badges, TV channel, date and period indicators from the
     * match, then shows the pager. A null match shows the error view instead.
     */
    public final void showMatch(MatchDetails2 cabecera) {
        if(cabecera == null) {
            showError();
        }else {
            if (cabecera.getLocal() != null) {
                localNameText.setText(cabecera.getLocal().getName());
            }else {
                localNameText.setText("-");
            }

            if (cabecera.getVisitante() != null) {
                visitorNameText.setText(cabecera.getVisitante().getName());
            } else {
                visitorNameText.setText("-");
            }

            // Missing scores count as "0". For example, local "2" with a null visitor score gives
            // "2 - 0".
            String localResult = cabecera.getResultadoLocal() == null ? "0" : cabecera.getResultadoLocal();
            String visitorResult = cabecera.getResultadoVisitante() == null ? "0" : cabecera.getResultadoVisitante();
            String finalResult = LogUtils.concat3Builder(localResult, " - ", visitorResult);

            resultText.setText(finalResult);
            String localSubText, visitorSubText;
            if (localSubResultText != null && visitorSubResultText != null) {
                // Sub-scores are shown in parentheses, such as "(4)", only when both are
                // non-empty. If either is empty, both views are hidden.
                if (!TextUtils.isEmpty(cabecera.getSubResultadoLocal()) && !TextUtils.isEmpty(cabecera.getSubResultadoVisitante())) {
                    localSubText = LogUtils.appendTwo(new StringBuilder("("), cabecera.getSubResultadoLocal(), ")");
                    visitorSubText = LogUtils.appendTwo(new StringBuilder("("), cabecera.getSubResultadoVisitante(), ")");

                    localSubResultText.setText(localSubText);
                    visitorSubResultText.setText(visitorSubText);
                } else {
                    localSubResultText.setVisibility(View.GONE);
                    visitorSubResultText.setVisibility(View.GONE);
                }
            }

            // A badge is loaded only when its team exists and has a non-empty badge URL. Each load
            // gets its own callback bound to this fragment.
            if (cabecera.getLocal() != null && !TextUtils.isEmpty(cabecera.getLocal().getEscudo())) {
                SpanishTextUtils.loadImageWithDefault(getContext(), cabecera.getLocal().getEscudo(), localBadge, null, new ServiceConfig3(9, this));
            }
            if (cabecera.getVisitante() != null && !TextUtils.isEmpty(cabecera.getVisitante().getEscudo())) {
                SpanishTextUtils.loadImageWithDefault(getContext(), cabecera.getVisitante().getEscudo(), visitorBadge, null, new MultiTypeHandler2 (8, this));
            }

            // An empty channel hides the view. A state of -1 below can show it again with the
            // state name.
            if (TextUtils.isEmpty(cabecera.getCanalTv())) {
                tvChannelText.setVisibility(View.GONE);
            } else {
                tvChannelText.setText(cabecera.getCanalTv());
            }

            if (!TextUtils.isEmpty(cabecera.getFecha())) {
                // XML feed dates are read in the device's default time zone, and other feeds in
                // UTC.
                if (isXmlFeed) {
                    dateText.setText(AudioFrameUtils.formatLocalizedDate(getContext(), cabecera.getFecha(), TimeZone.getDefault()));
                } else {
                    dateText.setText(AudioFrameUtils.formatLocalizedDate(getContext(), cabecera.getFecha(), TimeZone.getTimeZone("UTC")));
                }
            }

            if (cabecera.getEstado() != null) {
                int matchState;
                if (isXmlFeed) {
                    matchState = com.gi.elmundo.main.utils.Utils.getParteFromEstadoEncuentro(cabecera.getEstado().getId(), cabecera.getCodigoDeporteUnificado(), "resultadosFutbol");
                } else {
                    // Non-XML feeds are mapped to a status code from the status id and, failing that, the period
                    int statusCode;
                    // Example: state id "4" reaches the period switch, where periodoId 31 gives 2.
                    // That value is then passed on as "2".
                    switch (cabecera.getEstado().getId()) {
                        case "0":
                            statusCode = 0;
                            break;
                        case "2":
                            statusCode = 3;
                            break;
                        case "3":
                        case "5":
                        case "6":
                            statusCode = 5;
                            break;
                        default:
                            // Any period id not listed gives -1.
                            switch (cabecera.getPeriodoId()) {
                                case 6:
                                    statusCode = 1;
                                    break;
                                case 7:
                                    statusCode = 4;
                                    break;
                                case 31:
                                    statusCode = 2;
                                    break;
                                case 41:
                                case 51:
                                    statusCode = 6;
                                    break;
                                case 42:
                                case 52:
                                    statusCode = 7;
                                    break;
                                case 50:
                                    statusCode = 8;
                                    break;
                                default:
                                    statusCode = -1;
                                    break;
                            }
                            break;
                    }
                    matchState = com.gi.elmundo.main.utils.Utils.getParteFromEstadoEncuentro(String.valueOf(statusCode), cabecera.getCodigoDeporteUnificado(), "resultadosFutbol");
                }

                if (getContext() != null) {
                    // -1 shows the score and the capitalised state name while hiding periods and
                    // date. 0 hides score and periods and shows the date. 1 and 2 show the score
                    // and light the first or second period bar. Any other value leaves the views
                    // as set above.
                    switch (matchState) {
                        case -1:
                            resultText.setVisibility(View.VISIBLE);
                            periodsContainer.setVisibility(View.GONE);
                            dateText.setVisibility(View.GONE);
                            // This replaces the channel text and makes the view visible even if it
                            // was hidden for an empty channel.
                            tvChannelText.setText(cabecera.getEstado().getNombre());
                            tvChannelText.setAllCaps(true);
                            tvChannelText.setVisibility(View.VISIBLE);
                            break;
                        case 0:
                            periodOneView.setBackgroundColor(getResources().getColor(R.color.marcadores_parte_off));
                            periodTwoView.setBackgroundColor(getResources().getColor(R.color.marcadores_parte_off));
                            resultText.setVisibility(View.GONE);
                            periodsContainer.setVisibility(View.GONE);
                            dateText.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            periodOneView.setBackgroundColor(getResources().getColor(R.color.marcadores_parte_on));
                            periodTwoView.setBackgroundColor(getResources().getColor(R.color.marcadores_parte_off));
                            resultText.setVisibility(View.VISIBLE);
                            periodsContainer.setVisibility(View.VISIBLE);
                            dateText.setVisibility(View.GONE);
                            break;
                        case 2:
                            periodOneView.setBackgroundColor(getResources().getColor(R.color.marcadores_parte_off));
                            periodTwoView.setBackgroundColor(getResources().getColor(R.color.marcadores_parte_on));
                            resultText.setVisibility(View.VISIBLE);
                            periodsContainer.setVisibility(View.VISIBLE);
                            dateText.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
            }

            // Shows the pager over the error view; showError calls the same helper with the two
            // arguments in reverse order.
            Utils.changeVisibility(getContext(), tabPager, errorView);
        }
    }

    public final void showError() {
        Utils.changeVisibility(getContext(), errorView, tabPager);
    }

    @Override
    public final void trackTab(String action) {
        if(eventListener != null) {
            eventListener.trackTab(action);
        }
    }

    @Override
    public final void onTabTitleChanged(String tabName) {
        // Forwards the title to the listener found in onAttach, if one was found.
        if(tabListener != null) {
            tabListener.onTabTitleChanged(tabName);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putString("key_url_directo", liveUrl);
        // The selected tab position is read back in onCreate as selectedTabIndex. Keys here must
        // match the ones read there.
        outState.putInt("key_selected_tab", tabLayout.getSelectedTabPosition());
        outState.putString("key_competicion", competitionName);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onDetach() {
        eventListener = null;
        pagerAdapter = null;
        // The page callback is unregistered before its reference is dropped, so the pager no
        // longer calls into this fragment.
        if(tabPager != null && pageChangeListener != null) {
            tabPager.unregisterOnPageChangeCallback(pageChangeListener);
        }
        pageChangeListener = null;
        tabPages.clear();
        matchHost = null;
        super.onDetach();
    }
}
