/*
 * Shows a live event's commentary as one scrolling list: header items built from the event (goals
 * or top race results, a text block, an optional match widget, main news), then the commentary
 * entries and an optional comments button, with ad slots placed at shifted positions. The event
 * comes from a Stateful provider found in onAttach. loadNarracion builds the item list with
 * buildItems, which resets liveOffset, and only afterwards asks getNarracionIndexes for ad
 * positions, which reads and advances that offset. Lifecycle and tab-visibility callbacks share
 * dataLoaded and needsReload to decide when to rebuild, refresh ads and report the tab through the
 * match listener.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.ArbitroVista;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.CommentariesButtonView;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.GolVista;
import com.android.volley.VolleyError;
import com.dailymotion.player.android.sdk.PlayerView;
import com.gi.elmundo.main.datatypes.directo.WidgetOpta;
import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Live commentary ("narración") fragment of a sport event: header items,
 * commentary entries and ad positions in a refreshable list.
 */
public class NarracionFragment extends AutoReloadAdsFragment
        implements SwipeRefreshLayout.OnRefreshListener, ClickListener4,
        LoadCallbacks, ContainerProvider, PlayerCallback, FullscreenListener {

    // Competitions whose header shows the match widget item
    private static final List<String> DRAFT_COVERAGE_COMPS = new ArrayList<>(
            Arrays.asList("0103", "0104", "0102", "0101", "0113", "0115", "0105", "0195"));

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_KEY_API = "arg_key_api";
    private static final String PARAM_TAB_NAME = "arg_tab_name";

    /**
     * Source of the live event. It is set in onAttach from the host context or the parent chain
     * and cleared in onDetach, so getDirecto returns null while the fragment is detached.
     */
    public Stateful dataProvider;
    public NarracionEventListener eventListener;
    public MatchEventListener contentListener;
    public NewsActionListener parentListener;
    /**
     * Video holder handed over by onEnterFullscreen; closeFullscreen toggles fullscreen through
     * it.
     */
    public DailymotionViewHolder listener;

    public NarracionAdapter adapter;

    /**
     * Ad items for the commentary list, cached by getNarracionItems until loadNarracion clears
     * them before rebuilding.
     */
    public ArrayList cachedNarracion;

    public SwipeRefreshLayout refreshLayout;
    public View errorView;
    public RecyclerView recyclerView11;
    public TextView errorText;

    /**
     * Set after the first load attempt, including the no-commentary case, so onVisibleToUser loads
     * only once and afterwards refreshes instead.
     */
    public boolean dataLoaded;
    public String tabName;

    public StickyBannerController trackingHelper;

    /**
     * True when created with isAPI. In that mode goals come from the score data, and neither the
     * comments button nor the match widget item is added.
     */
    public boolean apiMode;

    /**
     * Number of list items ahead of the commentary, used to shift ad positions. buildItems resets
     * it, and getNarracionIndexes raises it by one for each ad placed at the top.
     */
    public int liveOffset;
    /**
     * Armed when the list must be shown again: at creation, on deselection, or when showNarracion
     * runs before data exists. showNarracion consumes it once.
     */
    public boolean needsReload = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Views are looked up only when inflation returned a view, and the list gets a vertical
        // linear layout.
        View view = inflater.inflate(R.layout.fragment_narracion, container, false);
        if (view != null) {
            refreshLayout = view.findViewById(R.id.narracion_refresh_container);
            refreshLayout.setOnRefreshListener(this);
            errorView = view.findViewById(R.id.narracion_error);
            recyclerView11 = view.findViewById(R.id.narracion_list);
            recyclerView11.setLayoutManager(new LinearLayoutManager(getContext()));
            errorText = view.findViewById(R.id.ue_cms_item_error_text);
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no commentary entries there is nothing to load. dataLoaded is still set so
        // onVisibleToUser will not retry, the error message replaces the list, and the error icon
        // is hidden.
        if (hasNarracion()) {
            loadNarracion();
        } else {
            dataLoaded = true;
            if (errorText != null) {
                errorText.setText(getString(R.string.error_datos_directo));
            }
            Utils.changeVisibility(getContext(), errorView, refreshLayout);
            View errorIcon = view.findViewById(R.id.marca_error_icon);
            errorIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the tab name and API flag as arguments so they survive fragment re-creation; onCreate
     * reads them back.
     */
    public static NarracionFragment newInstance(String tabName, boolean isAPI) {
        Bundle args = new Bundle();
        NarracionFragment fragment = new NarracionFragment();
        args.putString(PARAM_TAB_NAME, tabName);
        args.putBoolean(ARG_KEY_API, isAPI);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        needsReload = true;
        if (getArguments() != null) {
            tabName = getArguments().getString(PARAM_TAB_NAME);
            apiMode = getArguments().getBoolean(ARG_KEY_API);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Each listener comes from the parent fragment when it implements the interface, otherwise
        // from the host context. If neither does, the listener stays null and the calls that use
        // it are skipped.
        if (getParentFragment() != null && getParentFragment() instanceof NewsActionListener) {
            parentListener = (NewsActionListener) getParentFragment();
        } else if (context instanceof NewsActionListener) {
            parentListener = (NewsActionListener) context;
        }

        if (getParentFragment() != null && getParentFragment() instanceof MatchEventListener) {
            contentListener = (MatchEventListener) getParentFragment();
        } else if (context instanceof MatchEventListener) {
            contentListener = (MatchEventListener) context;
        }

        if (getParentFragment() != null && getParentFragment() instanceof NarracionEventListener) {
            eventListener = (NarracionEventListener) getParentFragment();
        } else if (context instanceof NarracionEventListener) {
            eventListener = (NarracionEventListener) context;
        }

        // The event provider is the host context if it is Stateful; otherwise it is looked up
        // starting from the parent fragment.
        if (context instanceof Stateful) {
            dataProvider = (Stateful) context;
        } else {
            dataProvider = StringUtils3.findStateful(getParentFragment());
        }
    }

    @Override
    public final void onDetach() {
        // The adapter is detached from the list before it is dropped, and all listeners and the
        // provider are nulled, so a later attach rebuilds everything.
        if (recyclerView11 != null) {
            recyclerView11.setAdapter(null);
        }
        adapter = null;

        eventListener = null;
        contentListener = null;
        parentListener = null;
        dataProvider = null;

        super.onDetach();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pause and resume are forwarded to the adapter only once it exists.
        if (adapter != null) {
            adapter.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.resume();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Acts only when the activity supplies a fullscreen container that holds the player view.
        ViewGroup container = getFullscreenContainer();
        if (container == null || getActivity() == null) return;
        final PlayerView player = container.findViewById(R.id.dm_player_web_view);
        if (player != null) {
            FragmentActivity activity = getActivity();
            int orientation = newConfig.orientation;
            if (activity != null) {
                try {
                    // Registers a global-layout listener on the player's parent, passing the new
                    // orientation and a 16 by 9 ratio. Any exception from this is printed and
                    // ignored.
                    if (player.getParent() instanceof ViewGroup) {
                        ViewGroup playerParent = (ViewGroup) player.getParent();
                        playerParent.getViewTreeObserver().addOnGlobalLayoutListener(
                                new AspectLayoutListener(playerParent, orientation, activity, 16, 9, player));
                    }
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void scrollToTop() {
        if (recyclerView11 != null) {
            recyclerView11.scrollToPosition(0);
        }
    }

    @Override
    public final void onRefresh() {
        // A pull-to-refresh reloads when commentary entries exist; otherwise the error view
        // replaces the list.
        if (hasNarracion()) {
            loadNarracion();
        } else {
            Utils.changeVisibility(getContext(), errorView, refreshLayout);
        }
    }

    /**
     * Builds the list from the current event. The first call creates the adapter from the items,
     * ad items and ad positions; later calls refresh the existing adapter in place.
     */
    public final void loadNarracion() {
        // The spinner is stopped up front because the rebuild below runs synchronously.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        final SportEvent2 match = getDirecto();
        // Unlike hasNarracion, only a missing narration counts as an error here. An empty comment
        // list still produces a list of header items.
        if (match == null || match.getNarracion() == null) {
            Utils.changeVisibility(getContext(), errorView, refreshLayout);
            return;
        }
        ArrayList<Object> items = buildItems(match);
        if (adapter == null) {
            // Java evaluates arguments left to right, so buildItems has already reset liveOffset
            // before getNarracionIndexes shifts positions with it.
            adapter = new NarracionAdapter(this, getContext(), items, getNarracionItems(), getNarracionIndexes());
            recyclerView11.setAdapter(adapter);
            // Tab tracking and the first showing happen now only if the fragment is resumed;
            // otherwise they wait for the visibility callbacks.
            if (resumed) {
                notifyTabLoaded();
                showNarracion();
            }
        } else {
            // Re-attaches the adapter if the list no longer holds it.
            if (recyclerView11 != null && recyclerView11.getAdapter() != adapter) {
                recyclerView11.setAdapter(adapter);
            }
            // Clearing the cache makes getNarracionItems request fresh ad items and rebind the
            // tracker's slots.
            cachedNarracion = null;
            // The event is read again and the items rebuilt, which also resets liveOffset before
            // the new ad positions are computed.
            SportEvent2 match2 = getDirecto();
            if (match2 != null && match2.getNarracion() != null) {
                ArrayList<Object> items2 = buildItems(match2);
                NarracionAdapter adapter2 = adapter;
                NarracionFragment fragment = adapter2.fragment;
                if (fragment.getContext() != null) {
                    adapter2.updateItems(fragment.getContext(), items2, fragment.getNarracionItems(),
                            Object.class, AdSlotConfig.class, fragment.getNarracionIndexes());
                }
            }
            adapter.notifyDataSetChanged();
            // Tracking and the ad refresh run only while the tab is visible to the user.
            if (getUserVisibleHint()) {
                notifyTabLoaded();
                reloadData();
            }
        }
        // On success the list is shown in place of the error view.
        Utils.changeVisibility(getContext(), refreshLayout, errorView);
        dataLoaded = true;
    }

    public final boolean hasNarracion() {
        // True only when a provider is attached and the event's narration has at least one
        // comment; a null or empty comment list counts as nothing to show.
        return dataProvider != null && getDirecto() != null
                && getDirecto().getNarracion() != null
                && getDirecto().getNarracion().getComments() != null
                && !getDirecto().getNarracion().getComments().isEmpty();
    }

    public final void reloadData() {
        // The sticky banner is refreshed when the configuration asks for a reload on visibility
        // change or when the tracker is not attached. Ad loading is requested in every case.
        if (getTracker() != null) {
            AdManager.getInstance();
            if (AdManager2.isReloadOnVisibilityChange() || !getTracker().attached) {
                getTracker().refresh();
            }
        }
        fetchNarracion();
    }

    public final StickyBannerController getTracker() {
        // Created lazily, and bound to the fragment's views only if the view already exists at
        // creation time.
        if (trackingHelper == null) {
            trackingHelper = new StickyBannerController();
            if (getView() != null) {
                trackingHelper.bindViews(getView());
            }
        }
        return trackingHelper;
    }

    /**
     * Resets liveOffset and assembles header items, then comments, then the comments button if
     * there is one. For example, 3 header items, 20 comments and a button give [h1, h2, h3,
     * c1..c20, button] with liveOffset 3. With no header items the list is the comments followed
     * by the button, and liveOffset stays 0.
     */
    public final ArrayList buildItems(SportEvent2 match) {
        liveOffset = 0;
        ArrayList<Object> result = new ArrayList<>();
        ArrayList<Object> headerItems = buildItemsForStatsMode(match, apiMode);

        int topItemCount = headerItems.size();

        CommentariesButtonView reactionsItem = addReactionsBarForNarracionIfNeeded();
        if (reactionsItem != null) {
            result.add(reactionsItem);
        }

        if (topItemCount > 0) {
            // Header items are inserted in front of the button added above, and the comments go in
            // at index topItemCount, between the headers and the button.
            result.addAll(0, headerItems);
            liveOffset += topItemCount;
            if (match.getNarracion() != null && match.getNarracion().getComments() != null) {
                result.addAll(topItemCount, match.getNarracion().getComments());
            }
        } else if (match.getNarracion() != null && match.getNarracion().getComments() != null) {
            // With no headers, the button ends up after the comments.
            ArrayList<Object> narracionItems = new ArrayList<>();
            narracionItems.addAll(0, match.getNarracion().getComments());
            narracionItems.addAll(result);
            return narracionItems;
        }

        return result;
    }

    /**
     * Builds header items in order: goals or top race results, the text block, the match widget,
     * then main news. The event's narration must not be null.
     */
    private ArrayList<Object> buildItemsForStatsMode(SportEvent2 match, boolean isAPI) {
        ArrayList<Object> headerItems = new ArrayList<>();
        NewsArticle narracion = match.getNarracion();

        // For a match, the goal list comes either from the score data (API mode) or from the
        // narration's scorers.
        if (match instanceof MatchDetails2) {
            ArrayList<Object> goals = new ArrayList<>();

            MatchDetails2 matchDetails = (MatchDetails2) getDirecto();
            if (isAPI) {
                // goals from the match score data
                if (matchDetails != null) {
                    // Scorer items for the home team, then the away team, sorted together by their
                    // natural order.
                    List apiScorers = new ArrayList<>();
                    if (matchDetails.getLocal() != null) {
                        apiScorers.addAll(
                                AppUtils4.buildPlayerItems(
                                        matchDetails.getGolesLocal(),
                                        (StandingsRow) matchDetails.getLocal()));
                    }

                    if (matchDetails.getVisitante() != null) {
                        apiScorers.addAll(
                                AppUtils4.buildPlayerItems(
                                        matchDetails.getGolesVisitante(),
                                        (StandingsRow) matchDetails.getVisitante()));
                    }
                    Collections.sort(apiScorers);

                    goals.addAll(apiScorers);
                }
            } else {
                // goals from the narration feed
                if (narracion.getScorers() != null && !narracion.getScorers().isEmpty()) {
                    ArrayList<PlayerEvent2> scorers = narracion.getScorers();

                    // Team badges default to empty when the match details or a team is missing.
                    String homeTeam = "";
                    if (matchDetails != null && matchDetails.getLocal() != null)
                        homeTeam = matchDetails.getLocal().getImageUrl();
                    String awayTeam = "";
                    if (matchDetails != null && matchDetails.getVisitante() != null)
                        awayTeam = matchDetails.getVisitante().getImageUrl();

                    narracion.getScorers().sort(Comparator.comparingInt((PlayerEvent2 scorer) -> parseMinute(scorer.getMinute())));

                    int score4 = 0;
                    int score5 = 0;
                    for (PlayerEvent2 scorer : scorers) {
                        if (scorer.isLocal()) {
                            score4++;
                            scorer.setScore(score4 + " - " + score5);
                        } else {
                            score5++;
                            scorer.setScore(score4 + " - " + score5);
                        }
                        GolVista goal = new GolVista();
                        // A goal type other than empty or "normal" adds its label in brackets
                        // after the player's name.
                        if (!TextUtils.isEmpty(scorer.getType())
                                && !TextUtils.equals(scorer.getType(), "normal")) {
                            goal.setJugadorNombre(scorer.getName()
                                    + " (" + scorer.getTypeLabel() + ")");
                        } else {
                            goal.setJugadorNombre(scorer.getName());
                        }
                        goal.setResultadoParcial(scorer.getScore());
                        // A minute that is not a plain integer is read from its leading digits,
                        // or as 0 when it has none.
                        goal.setMinuto(parseMinute(scorer.getMinute()));
                        if (scorer.isLocal()) {
                            goal.setEscudoEquipo(homeTeam);
                        } else {
                            goal.setEscudoEquipo(awayTeam);
                        }
                        goals.add(goal);
                    }
                }
            }
            headerItems.addAll(goals);
        } else if (match instanceof RaceResults) {
            ArrayList<Object> resultados = new ArrayList<>();
            final SportEvent2 directo = getDirecto();
            // For race events, the first three non-null drivers are shown, and only when the
            // competition phase id is "1".
            if (directo instanceof RaceResults) {
                RaceResults clasificacion = (RaceResults) directo;
                if (getDirecto().getCompeticion() != null && getDirecto().getCompeticion().getFase() != null && "1".equals(getDirecto().getCompeticion().getFase().getId())) {
                    ArrayList<RaceDriver> res = clasificacion.getResultados();
                    if (res != null && !res.isEmpty()) {
                        int i = 0;
                        for (RaceDriver r : res) {
                            if (r != null && i < 3) {
                                resultados.add(r);
                                i++;
                            }
                        }
                    }
                }
            }
            headerItems.addAll(resultados);
        }

        // The text block holds the referee, match day with hour, place and author names, with each
        // later part passed along with a <br /> separator. The hour is the second space-separated
        // token of fecha, and stays empty when fecha has no space.
        String header = "";
        if (!TextUtils.isEmpty(narracion.getReferee())) {
            header += new SpannableString
                    (getString(R.string.narracion_header_arbitro, narracion.getReferee()));
        }
        if (!TextUtils.isEmpty(match.getMatchDay())) {
            String hourMatch = "";
            if (!TextUtils.isEmpty(match.getFecha()) && match.getFecha().split(" ").length > 1) {
                hourMatch = match.getFecha().split(" ")[1];
            }
            header = LogUtils.concat3Builder(header, "<br />", getString(R.string.narracion_header_match_day, match.getMatchDay(), hourMatch));
        }
        if (!TextUtils.isEmpty(match.getPlace())) {
            header = LogUtils.concat3Builder(header, "<br />", getString(R.string.narracion_header_place, match.getPlace()));
        }
        if (narracion.getAuthors() != null && !narracion.getAuthors().isEmpty()) {
            // Author names are joined with ", ", and null authors are skipped.
            StringBuilder sb1 = new StringBuilder();
            for (int i = 0; i < narracion.getAuthors().size(); i++) {
                Person author = (Person) narracion.getAuthors().get(i);
                if (author != null) {
                    if (i == 0) {
                        sb1 = new StringBuilder(author.getName());
                    } else {
                        sb1.append(", ").append(author.getName());
                    }
                }
            }
            header = LogUtils.concat3Builder(header, "<br />", getString(R.string.narracion_header, sb1));
        }

        // The block becomes a single item only when at least one part was present.
        if (!TextUtils.isEmpty(header)) {
            headerItems.add(new ArbitroVista(header, R.color.comentarios_header_bg));
        }

        // The match widget item is added only outside API mode, and only when the provider is a
        // LiveDetailFragment whose event's competition id is in DRAFT_COVERAGE_COMPS, the
        // edition's widget config is enabled, and the event id is not empty. Its URL is the
        // configured URL plus "?id=" and the event id.
        if (!isAPI) {
            if (dataProvider instanceof LiveDetailFragment) {
                LiveDetailFragment fragment = (LiveDetailFragment) dataProvider;

                String idCopa = "";
                SportEvent2 sportEvent = fragment.event;
                if (sportEvent instanceof MatchDetails) {
                    MatchDetails matchDetails = (MatchDetails) sportEvent;
                    MatchRoundInfo competicion = matchDetails.getCompeticion();
                    if (competicion != null) {
                        idCopa = competicion.getId();
                    }
                }

                if (DRAFT_COVERAGE_COMPS.contains(idCopa)) {
                    // Preferences are loaded before the current edition's widget config is read.
                    MasterManager.loadFromPreferences(getContext());
                    UrlState apiConfig = MasterManager.getCurrentEdition().getMatchWidgetConfig();
                    String externalMatchName = fragment.sportEventId;
                    if (!TextUtils.isEmpty(externalMatchName) && apiConfig != null && apiConfig.getEnabled()) {
                        WidgetOpta apiModel = new WidgetOpta();
                        apiModel.setApiId(externalMatchName);
                        apiModel.setUrl(apiConfig.getUrl() + "?id=" + externalMatchName);
                        SportEvent2 sportEvent1 = fragment.event;
                        if (sportEvent1 instanceof MatchDetails) {
                            apiModel.setUrlCuotas(((MatchDetails) sportEvent1).getCuotasLink());
                        }
                        headerItems.add(apiModel);
                    }
                }
            }
        }

        // Main news items are appended last.
        if (narracion.getMainNews() != null && !narracion.getMainNews().isEmpty()) {
            headerItems.addAll(narracion.getMainNews());
        }

        return headerItems;
    }

    /**
     * Reads the leading digits after optional whitespace: " 45'" gives 45 and "90+3" gives 90.
     * Null, no leading digit, or a number too large for an int gives 0.
     */
    private static int parseMinute(String minute) {
        if (minute != null) {
            Matcher m = Pattern.compile("^\\s*(\\d+)").matcher(minute);
            if (m.find()) {
                try {
                    return Integer.parseInt(m.group(1));
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        }
        return 0;
    }

    /**
     * Returns the comments button item, or null in API mode, when there is no URL, for URLs
     * containing "/eventos/marcador", or when no count URL can be built from the path.
     */
    private CommentariesButtonView addReactionsBarForNarracionIfNeeded() {
        CommentariesButtonView item = null;

        if (!apiMode) {
            SportEvent2 match = getDirecto();
            if (match != null) {
                // The editorial URL is preferred, with the web URL as fallback.
                String urlToUse = match.getEditorialInfoUrlDirecto();
                if (urlToUse == null) urlToUse = match.getUrlWeb();
                if (!TextUtils.isEmpty(urlToUse)) {
                    if (!urlToUse.contains("/eventos/marcador")) {
                        CommentariesButtonView commentsItem = new CommentariesButtonView();
                        commentsItem.setButtonTitle(getString(R.string.commentaries_button));
                        Uri uri = Uri.parse(urlToUse);
                        // The query string is dropped before matching, so the captured path used
                        // in both service URLs carries no parameters.
                        String path = uri.buildUpon().clearQuery().build().toString();
                        Matcher m = Pattern.compile("http.?://www\\.newspaper\\.example/(.*)")
                                .matcher(path);
                        String urlCommentCount = "";
                        String urlComment = "";
                        if (m.find()) {
                            urlCommentCount = StringBuilderHelper.concat("https://www.newspaper.example/em/apps/numero_comentarios.html?e=1&noticia=", m.group(1));
                            urlComment = LogUtils.concat3Builder("https://www.newspaper.example/servicios/noticias/scroll/comentarios/comunidad/listar.html?noticia=", m.group(1), "&version=v2");
                        }
                        commentsItem.setUrlCommentaries(urlComment);
                        // The button is only shown when the comment count can be requested
                        if (getContext() != null && !TextUtils.isEmpty(urlCommentCount)) {
                            // The count loads asynchronously. The item is returned at once and
                            // updated in place when the response arrives, and the adapter is
                            // notified only when the list is not computing a layout, since
                            // RecyclerView rejects notifications during layout.
                            RemoteLoader.getInstance(getContext()).load(urlCommentCount, true, new LoadListener() {
                                // A count that is not a positive number leaves the button without
                                // a number; a failed request shows "0".
                                @Override
                                public void onSuccess(String result) {
                                    // Both callbacks do nothing once the fragment has no context.
                                    if (getContext() != null) {
                                        commentsItem.setCommentariesNumber(TextUtils.isDigitsOnly(result) && !result.equals("0") ? result : "");
                                        if (adapter != null && !recyclerView11.isComputingLayout()) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure2(VolleyError error) {
                                    if (getContext() != null) {
                                        commentsItem.setCommentariesNumber("0");
                                        if (adapter != null && !recyclerView11.isComputingLayout()) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            });
                            item = commentsItem;
                        }
                    }
                }
            }
        }
        return item;
    }

    /**
     * Ad items for the section "directos_<event id>_narracion" (an empty id without a provider),
     * fetched once and cached. The tracker gets the same slots.
     */
    public final List getNarracionItems() {
        if (cachedNarracion == null) {
            String comp = getDirecto() != null ? getDirecto().getUrlWeb() : "";
            String eventId = StringUtils3.getEventId(getDirecto());
            String cacheCommentsId = dataProvider != null ? LogUtils.concat3Builder("directos_", eventId, "_narracion") : "";
            cachedNarracion = AdManager.getInstance().getAdItems(getContext(), cacheCommentsId, "directo_narracion", comp);
            getTracker().setSlots(cachedNarracion);
        }
        return cachedNarracion;
    }

    /**
     * Returns ad positions for the same section as getNarracionItems. It must run after
     * buildItems, and each call leaves liveOffset raised by the number of -1 entries.
     */
    public final Integer[] getNarracionIndexes() {
        String adsSectionId = "";
        if (dataProvider != null) {
            String eventId = StringUtils3.getEventId(getDirecto());
            adsSectionId = LogUtils.concat3Builder("directos_", eventId, "_narracion");
        }

        // Ad positions are shifted by the items placed before the commentary
        Integer[] positions = AdManager.getInstance().getAdPositions(adsSectionId, "directo_narracion");
        // With liveOffset 2 and positions [-1, 3, -1, 10]: the first -1 becomes 2 (offset now 3),
        // 3 becomes 6, the second -1 becomes 3 (offset now 4), and 10 becomes 14, giving [2, 6, 3,
        // 14].
        for (int i = 0, n = positions.length; i < n; i++) {
            if (positions[i] == -1) {
                positions[i] = liveOffset;
                liveOffset++;
            } else {
                positions[i] = positions[i] + liveOffset;
            }
        }
        return positions;
    }

    /**
     * Shows the list once per arming. When ad items and the adapter both exist and needsReload is
     * set, it clears the flag, tells the adapter it is shown and refreshes the tracker. Otherwise
     * it arms the flag so a later call does this.
     */
    public final void showNarracion() {
        if (cachedNarracion != null && adapter != null) {
            if (needsReload) {
                needsReload = false;
                adapter.onShown();
                getTracker().refresh();
            }
        } else {
            needsReload = true;
        }
    }

    /**
     * Requests ad loading for the same section id and page URL as getNarracionItems, and is
     * skipped while no activity is attached.
     */
    public final void fetchNarracion() {
        if (getActivity() != null) {
            String comp = getDirecto() != null ? getDirecto().getUrlWeb() : "";
            String adsSectionId = dataProvider != null ? LogUtils.concat3Builder("directos_",
                    StringUtils3.getEventId(getDirecto()), "_narracion") :
                    "";
            AdManager.getInstance().loadAds(getActivity(), adsSectionId, "directo_narracion", comp, null);
        }
    }

    public final void notifyTabLoaded() {
        if (getActivity() != null && contentListener != null) {
            // The tab is tracked at most once until analyticTracked is reset by onDeselected or
            // onVisibleToUser.
            if (resumed && !getAnalyticTracked()) {
                contentListener.trackTab(tabName);
                setAnalyticTracked(true);
            }
        }
    }

    /**
     * Null when there is no provider or the provider has no state.
     */
    public final SportEvent2 getDirecto() {
        return dataProvider != null && dataProvider.getState() != null ?
                dataProvider.getState() : null;
    }

    @Override
    public final void onEnterFullscreen(DailymotionViewHolder liveStream) {
        this.listener = liveStream;
    }

    @Override
    public final ViewGroup getFullscreenContainer() {
        // Fullscreen is handled by the activity; returns null when the activity does not provide a
        // container.
        return getActivity() instanceof ContainerProvider ? ((ContainerProvider) getActivity()).getFullscreenContainer() : null;
    }

    @Override
    public final void setFullscreen(boolean isValid, boolean data) {
        if (getActivity() instanceof FullscreenListener) {
            FullscreenListener listener = (FullscreenListener) getActivity();
            listener.setFullscreen(isValid, data);
        }
    }

    @Override
    public final void onAlbumImageClick(View view, ConfigModel config) {
    }

    @Override
    public final void onMultimediaVideoClick(MultimediaVideo video, FrameLayout container, View bannerView) {
        // Click handlers forward to the narration event listener when one is attached.
        if (eventListener != null) {
            eventListener.onVideoShown(video);
        }
    }

    @Override
    public final void notifyChildrenVisible() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onNoticiaImageClick(View view, ConfigModel action) {
        if (eventListener != null) {
            eventListener.onViewClicked(view);
        }
    }

    @Override
    public final void onYoutubeVideoClick(String eventName) {
        if (eventListener != null) {
            eventListener.onEventName(eventName);
        }
    }

    @Override
    public final void onAlbumImageShareClick(ImageView video) {
    }

    @Override
    public final void onSubtituloClick(String url) {
    }

    @Override
    public final void onDeselected() {
        // Leaving the tab arms needsReload. The parent is asked to refresh and the tracking flag
        // is reset, so the next visit tracks again, but only when a parent listener exists.
        needsReload = true;
        if (parentListener != null) {
            parentListener.requestRefresh();
            setAnalyticTracked(false);
        }
    }

    @Override
    public final void onDailymotionVideoClick(String eventValue) {
        if (eventListener != null) {
            eventListener.onEventValue(eventValue);
        }
    }

    @Override
    public final void onVisibleToUser() {
        // The first visit loads the list. Later visits re-track the tab, then either show the list
        // again and load ads when armed and visible, or refresh through reloadData.
        if (!dataLoaded) {
            loadNarracion();
        } else {
            setAnalyticTracked(false);
            notifyTabLoaded();
            if (needsReload) {
                if (getUserVisibleHint()) {
                    showNarracion();
                    fetchNarracion();
                }
            } else {
                reloadData();
            }
        }
    }

    @Override
    public final void closeFullscreen() {
        if (listener != null) {
            listener.toggleFullscreen(getActivity(), this);
        }
    }

    /**
     * Walks up the parent chain to the nearest LiveDetailFragment and returns its item, or null
     * when there is none; frag must not be null.
     */
    public static NewsItem findLiveDetailHolder(Fragment frag) {
        if (frag instanceof LiveDetailFragment) {
            return ((LiveDetailFragment) frag).cmsItem;
        }
        if (frag.getParentFragment() != null) {
            return findLiveDetailHolder(frag.getParentFragment());
        }
        return null;
    }

    /**
     * Builds "Competition: Home - Away" when the nearest LiveDetailFragment's event is a match
     * with a competition and both teams. It returns "Directo" when that data is missing, and null
     * when no such fragment is in the chain.
     */
    public static String buildTitle(Fragment frag) {
        if (frag instanceof LiveDetailFragment) {
            LiveDetailFragment detailFrag = (LiveDetailFragment) frag;
            SportEvent2 event = detailFrag.event;
            if (event instanceof MatchDetails && event.getCompeticion() != null && ((MatchDetails) detailFrag.event).getLocal() != null && ((MatchDetails) detailFrag.event).getVisitante() != null) {
                String string = detailFrag.event.getCompeticion().getNombre();
                StringBuilder sb = new StringBuilder(string).append(": ").append(((MatchDetails) detailFrag.event).getLocal().getName()).append(" - ").append(((MatchDetails) detailFrag.event).getVisitante().getName());
                return sb.toString();
            }
            return "Directo";
        } else if (frag.getParentFragment() != null) {
            return buildTitle(frag.getParentFragment());
        }
        return null;
    }
}
