/*
 * Shows one live sports event inside a child fragment. onCreate resolves the address to load and
 * the sport type from the arguments and intent extras. loadUrl requests that address through the
 * remote loader, with a callback bound to this fragment and the parsed tag rules. loadEvent stores
 * an event, swaps a detail child fragment chosen by event class and type into the container, and
 * reports the selected tab url to the host found in onAttach. event, sportType, selectedUrl and
 * the resumed flag are shared across these steps, so sharing, page tracking and trackTab only have
 * content after an event has been stored.
 */
package unnamed;

import com.gi.elmundo.main.application.ElMundoApplication;
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.gi.elmundo.main.utils.Utils;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.HashMap;
import java.util.List;

public class LiveDetailFragment
extends BaseNoticiaDetailFragment<NewsItem>
implements MatchEventListener,
TabSelectionListener,
Stateful {
    private static final String ARG_COMPETICION = "arg_competicion";
    private static final String ARG_FECHA = "arg_fecha";
    private static final String ARG_FROM = "arg_from";
    private static final String ARG_SPORT_ID = "arg_sport_event_id_api";
    private static final String ARG_TIPO_DEPORTE = "arg_tipo_deporte";
    private static final String ARG_TITLE_DIRECTO = "arg_title_directo";
    private static final String ARG_TYPE = "arg_type";
    private static final String ARG_URL_DIRECTO = "arg_url_directo";
    private static final String ARG_URL_REDIRECCION = "arg_url_redireccion";
    private static final String FRAGMENT_TAG = "contentfragmentdirectos";
    /**
     * Event last passed to loadEvent or setState; read by sharing, page tracking and trackTab, and
     * returned by getState.
     */
    public SportEvent2 event;
    public FrameLayout fragmentContainer;
    public String liveUrl;
    public String competition;
    public String redirectUrl;
    public Listener2 host;
    public View errorView2;
    public View progressView2;
    public MenuItem shareItem;
    /**
     * Sport type code, where -1 means unknown; seeded in onCreate, defaulted to 1 or 99 in
     * loadEvent, then replaced by the event's unified sport code when that code is present and not
     * -1.
     */
    public int sportType;
    public String sportEventId;
    /**
     * Set by onVisibleToUser while sportType is still -1, so a later loadEvent in the cms_pager
     * origin notifies the host even when the fragment is not resumed.
     */
    public boolean shouldRefresh = false;
    public String title;
    public String type;
    /**
     * Last value passed to onTabTitleChanged; this is what the host's onEvent receives.
     */
    public String selectedUrl;

    /**
     * Packs the arguments read back in onCreate. No sport type is stored here, so onCreate falls
     * back to -1 unless the activity's intent extras carry one.
     */
    public static LiveDetailFragment newInstance(String url, String redirect, String liveTitle, String from, String competicion, String date, String eventId, String eventType) {
        Bundle bundle = MiscUtil.makeBundle(ARG_URL_DIRECTO, url, ARG_URL_REDIRECCION, redirect);
        bundle.putString(ARG_TITLE_DIRECTO, liveTitle);
        bundle.putString(ARG_FROM, from);
        bundle.putString(ARG_COMPETICION, competicion);
        bundle.putString(ARG_FECHA, date);
        bundle.putString(ARG_SPORT_ID, eventId);
        bundle.putString(ARG_TYPE, eventType);
        LiveDetailFragment liveDetailFragment = new LiveDetailFragment();
        liveDetailFragment.setArguments(bundle);
        return liveDetailFragment;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, int position, CMSCell listItem) {
    }

    @Override
    public final SectionAdapter createAdapter() {
        return null;
    }

    @Override
    public final List getCells() {
        return null;
    }

    @Override
    public final String getKey() {
        // Set in onCreate only for the cronicadirecto type when the event id selects the sports
        // API address; otherwise it stays null.
        return this.liveUrl;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_directo_detalle;
    }

    @Override
    public final SportEvent2 getState() {
        return this.event;
    }

    /**
     * Null input shows the error view and returns before the options menu is refreshed. When the
     * fragment is not added, only the menu refresh runs; otherwise the event is stored, a detail
     * child replaces the one under FRAGMENT_TAG, the container is shown, the host may be notified
     * and the page view is tracked.
     */
    public final void loadEvent(SportEvent2 sportEvent) {
        if (sportEvent == null) {
            this.showErrorView();
            return;
        }
        if (this.isAdded()) {
            this.event = null;
            FragmentManager fragmentManager = this.getChildFragmentManager();
            // Match events pick the child by type: cronicadirecto gets LiveMatchDetailFragment and
            // any other type gets LiveDetailFragment2; both receive the CMS url and the
            // competition.
            if (sportEvent instanceof MatchDetails2) {
                this.event = sportEvent;
                if (TextUtils.equals(this.type, "cronicadirecto")) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    Bundle bundle = MiscUtil.makeBundle(ARG_URL_DIRECTO, this.cmsUrl, "key_competicion", this.competition);
                    Fragment fragment = new LiveMatchDetailFragment();
                    fragment.setArguments(bundle);
                    transaction.replace(R.id.directo_detalle_fragment_container, fragment, FRAGMENT_TAG);
                    // commitAllowingStateLoss lets the replace go through even after the fragment
                    // manager has saved its state, at the cost of the change not being restored
                    // with that state.
                    transaction.commitAllowingStateLoss();
                } else {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    Bundle bundle = MiscUtil.makeBundle(ARG_URL_DIRECTO, this.cmsUrl, "key_competicion", this.competition);
                    Fragment fragment = new LiveDetailFragment2();
                    fragment.setArguments(bundle);
                    transaction.replace(R.id.directo_detalle_fragment_container, fragment, FRAGMENT_TAG);
                    transaction.commitAllowingStateLoss();
                }
                // An unknown sport type defaults to 1 for match events and to 99 for all other
                // events; the unified sport code check below may override either.
                if (this.sportType == -1) {
                    this.sportType = 1;
                }
            } else {
                this.event = sportEvent;
                MediaUtils.logDebug("UE", "Evento General " + sportEvent.getSportName());
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putString(ARG_URL_DIRECTO, this.cmsUrl);
                Fragment fragment = new LiveEventDetailFragment();
                fragment.setArguments(bundle);
                transaction.replace(R.id.directo_detalle_fragment_container, fragment, FRAGMENT_TAG);
                transaction.commitAllowingStateLoss();
                if (this.sportType == -1) {
                    this.sportType = 99;
                }
            }
            this.showDetail();
            // A unified sport code other than -1 wins over any earlier value; for example, a match
            // that was just given 1 takes the event's code instead.
            if (this.event != null && this.event.getCodigoDeporteUnificado() != null && this.event.getCodigoDeporteUnificado().intValue() != -1) {
                this.sportType = this.event.getCodigoDeporteUnificado();
            }
            // Outside the cms_pager origin any host is told the selected url. Inside a pager it is
            // told only when resumed or when onVisibleToUser set shouldRefresh, so a page that is
            // not on screen stays silent.
            if (!TextUtils.equals("cms_pager", this.origin) && this.host != null) {
                this.host.onEvent(this.selectedUrl);
                MediaUtils.logDebug("Carrera", "Async sin visible");
            } else if (TextUtils.equals("cms_pager", this.origin) && (this.resumed || this.shouldRefresh) && this.host != null) {
                this.host.onEvent(this.selectedUrl);
                MediaUtils.logDebug("Carrera", "Async con visible " + this.isVisible());
            } else {
                MediaUtils.logDebug("Carrera", "Async No visible USER");
            }
            this.trackPageView();
        }
        // Runs for every non-null event, added or not, so the menu, including the share item, is
        // created again.
        if (this.getActivity() != null) {
            this.getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public final void loadUrl(String url) {
        // The .xml substring decides the flag passed both to the loader and to the callback. No
        // request is made while the fragment has no context.
        boolean isXml = url.contains(".xml");
        if (this.getContext() != null) {
            HashMap<String, String> hashMap = SpanishTextUtils.parseTagRules(UEApplication.getRulesJson(this.getContext(), false));
            RemoteLoader.getInstance(this.getContext()).requestWithFlag(url, isXml, new CallbackHolder(this, isXml, hashMap));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment implementing Listener2 takes priority; the activity is used only when
        // no such parent exists.
        if (this.getParentFragment() != null && this.getParentFragment() instanceof Listener2) {
            this.host = (Listener2)this.getParentFragment();
            return;
        }
        if (context instanceof Listener2) {
            this.host = (Listener2)context;
        }
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Needed so onCreateOptionsMenu runs and the share item exists.
        this.setHasOptionsMenu(true);
        // url stays null when there are no arguments; a missing string argument reads as an empty
        // string and a missing sport type as -1.
        String url = null;
        if (this.getArguments() != null) {
            url = this.getArguments().getString(ARG_URL_DIRECTO, "");
            this.redirectUrl = this.getArguments().getString(ARG_URL_REDIRECCION, "");
            this.origin = this.getArguments().getString(ARG_FROM, "");
            this.competition = this.getArguments().getString(ARG_COMPETICION, "");
            this.title = this.getArguments().getString(ARG_TITLE_DIRECTO, "");
            this.sportType = this.getArguments().getInt(ARG_TIPO_DEPORTE, -1);
            this.sportEventId = this.getArguments().getString(ARG_SPORT_ID, "");
            this.type = this.getArguments().getString(ARG_TYPE, "");
        }
        if (this.getActivity() != null) {
            // Any extras on the activity intent overwrite sportType, falling back to -1 when they
            // lack the key.
            Bundle extras = this.getActivity().getIntent().getExtras();
            if (extras != null) {
                this.sportType = extras.getInt(ARG_TIPO_DEPORTE, -1);
            }
            // Each creation with an activity increments the currentLive counter in the private app
            // preferences; apply writes it asynchronously.
            SharedPreferences sharedPreferences = this.getActivity().getSharedPreferences("app", Context.MODE_PRIVATE);
            int liveCount = sharedPreferences.getInt("currentLive", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("currentLive", liveCount + 1);
            editor.apply();
        }
        // Without an event id the CMS url is the argument url unchanged.
        if (TextUtils.isEmpty(this.sportEventId)) {
            this.cmsUrl = url;
            return;
        }
        // Only ids whose part before the first underscore is 01, 02, 04, 05, 07 or 08 switch to
        // the sports API. For example, 01_123 builds the event address from the id and the site
        // id, while 03_123 keeps the argument url. A non-empty id always splits into at least one
        // part, so parts[0] exists.
        String[] parts = this.sportEventId.split("_");
        if (!parts[0].equals("01") && !parts[0].equals("07") && !parts[0].equals("02") && !parts[0].equals("08") && !parts[0].equals("04") && !parts[0].equals("05")) {
            this.cmsUrl = url;
            return;
        }
        this.cmsUrl = "https://api.sports.example/sports/v1/events/" + this.sportEventId + "/full?site=" + ElMundoApplication.getInstance().getIdSite();
        // For cronicadirecto the argument url is kept as liveUrl, which getKey returns.
        if (TextUtils.equals(this.type, "cronicadirecto")) {
            this.liveUrl = url;
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing drops items added earlier so only this menu's entries remain; the share item is
        // cached so showErrorView can hide it.
        menu.clear();
        menuInflater.inflate(R.menu.menu_directo, menu);
        this.shareItem = menu.findItem(R.id.action_share);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Views are looked up only when the base class returned a view; the show methods switch
        // visibility through these references.
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (view != null) {
            this.errorView2 = view.findViewById(R.id.directo_detalle_error);
            this.progressView2 = view.findViewById(R.id.directo_detalle_progress);
            this.fragmentContainer = (FrameLayout)view.findViewById(R.id.directo_detalle_fragment_container);
            this.errorText = (TextView)view.findViewById(R.id.ue_cms_item_error_text);
        }
        return view;
    }

    @Override
    public final void onDetach() {
        // listener is an inherited field and is cleared before the base detach runs; host is left
        // as it was set.
        this.listener = null;
        super.onDetach();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The share item is consumed even when there is no event or no app can take the send
        // intent. The text is the sport name, or a string resource when the name is empty,
        // followed by a blank line and the event's web url.
        if (menuItem.getItemId() == R.id.action_share) {
            if (this.event != null) {
                Intent intent;
                if (this.event != null) {
                    String shareText = new StringBuilder().append(TextUtils.isEmpty(this.event.getSportName()) ? this.getResources().getString(R.string.action_share_directo) : this.event.getSportName()).append("\n\n").append(this.event.getUrlWeb()).toString();
                    intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    // The intent is dropped when there is no context or no activity resolves it,
                    // so startActivity only receives an intent that can be handled.
                    if (this.getContext() == null || intent.resolveActivity(this.getContext().getPackageManager()) == null) {
                        intent = null;
                    }
                } else {
                    intent = null;
                }
                if (intent != null) {
                    this.startActivity(intent);
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Each new view starts in the progress state until loadEvent or an error switches it.
        this.showProgressView();
    }

    @Override
    public final void onVisibleToUser() {
        super.onVisibleToUser();
        if (this.host != null) {
            // sportType still -1 means loadEvent has not assigned a type yet, so shouldRefresh
            // lets the next loadEvent notify the host inside a pager.
            if (this.sportType == -1) {
                this.shouldRefresh = true;
            }
            this.host.onEvent(this.selectedUrl);
        }
    }

    @Override
    public final void onTabTitleChanged(String url) {
        // The value is stored even when not resumed, so a later onEvent call still sends it. The
        // action bar title is set only when resumed, the url is non-null and a bar is available.
        this.selectedUrl = url;
        androidx.appcompat.app.ActionBar titleBar = this.getActionBarIfAdded();
        if (this.resumed && url != null && titleBar != null) {
            titleBar.setTitle(this.selectedUrl);
        }
    }

    @Override
    public final void setupAdapter() {
    }

    @Override
    public final void setState(SportEvent2 sportEvent) {
        this.event = sportEvent;
    }

    @Override
    public final void setupViews() {
        // Passes the activity and the CMS item's redirect link to the shared utility; cmsItem must
        // already be set.
        com.gi.elmundo.main.utils.Utils.openOnChromeCustomTabAndCloseCurrentView(this.getActivity(), this.cmsItem.getLinkRedireccion());
    }

    @Override
    public final void showDetail() {
        // The three views go to changeVisibility with the container first; showErrorView and
        // showProgressView each put their own view first.
        com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(this.getContext(), this.fragmentContainer, this.progressView2, this.errorView2);
    }

    @Override
    public final void showErrorView() {
        com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(this.getContext(), this.errorView2, this.fragmentContainer, this.progressView2);
        // The cached share item is hidden while the error view shows.
        if (this.shareItem != null) {
            this.shareItem.setVisible(false);
        }
    }

    @Override
    public final void showProgressView() {
        com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(this.getContext(), this.progressView2, this.fragmentContainer, this.errorView2);
    }

    public final void trackPageView() {
        // Sent only while resumed; a missing event or an empty web url falls back to a fixed
        // placeholder address.
        if (this.getActivity() != null && this.resumed) {
            String url = this.event != null ? this.event.getUrlWeb() : "";
            AdManager.getInstance().setPageInfo(this.getActivity(), "directos", "directo", TextUtils.isEmpty(url) ? "http://www.news.example" : url, null);
        }
    }

    @Override
    public final void trackTab(String suffix) {
        this.trackPageView();
        // For cronicadirecto the status segment of each event path becomes crónica/; otherwise it
        // is the event state's name plus a slash, or a bare slash.
        boolean isCronica = this.type.equalsIgnoreCase("cronicadirecto");
        String cronicaPrefix = isCronica ? "crónica" : "";
        String path;
        // The first matching event class in this chain decides the path. Races need a date; a date
        // with three slash-separated parts adds its third part, giving
        // directos/motor/<part>//<name>//<suffix>.
        if (this.event instanceof RaceResults && !TextUtils.isEmpty(((RaceResults)this.event).getFecha())) {
            RaceResults raceResults = (RaceResults)this.event;
            String[] dateParts = raceResults.getFecha().split("/");
            path = new StringBuilder().append("directos/motor/").append(dateParts.length == 3 ? dateParts[2] : "").append("//").append(raceResults.getName()).append("//").append(suffix).toString();
        } else if (this.event instanceof BasketballStatsItem) {
            BasketballStatsItem basketballStatsItem = (BasketballStatsItem)this.event;
            String status = TextUtils.isEmpty(cronicaPrefix) ? (basketballStatsItem.getEstado() != null && !TextUtils.isEmpty(basketballStatsItem.getEstado().getNombre()) ? basketballStatsItem.getEstado().getNombre() + "/" : "/") : cronicaPrefix.concat("/");
            if (basketballStatsItem.getLocal() != null && basketballStatsItem.getVisitante() != null) {
                // For example, home A, away B, status Final/ and suffix x give
                // directos/baloncesto///A - B/Final/x; a missing team leaves the path empty, which
                // skips sending.
                path = "directos/baloncesto///" + basketballStatsItem.getLocal().getName() + " - " + basketballStatsItem.getVisitante().getName() + "/" + status + suffix;
            } else {
                path = "";
            }
        } else if (this.event instanceof MatchDetails2) {
            MatchDetails2 matchDetails = (MatchDetails2)this.event;
            String status = TextUtils.isEmpty(cronicaPrefix) ? (matchDetails.getEstado() != null && !TextUtils.isEmpty(matchDetails.getEstado().getNombre()) ? matchDetails.getEstado().getNombre() + "/" : "/") : cronicaPrefix.concat("/");
            // Without an event id, season and competition come from the web url. A url whose
            // scheme-stripped form is host/a/b/c/d/e splits into six parts, so the season is d
            // and, when the event has no competition name, the competition is e.
            if (TextUtils.isEmpty(this.sportEventId)) {
                String[] urlParts;
                String season;
                String competitionName;
                if (!TextUtils.isEmpty(matchDetails.getUrlWeb()) && (urlParts = matchDetails.getUrlWeb().replace("http://", "").replace("https://", "").split("/")).length >= 5) {
                    season = urlParts[4];
                    competitionName = matchDetails.getCompeticion() != null && !TextUtils.isEmpty(matchDetails.getCompeticion().getNombre()) ? matchDetails.getCompeticion().getNombre() : "";
                    if (TextUtils.isEmpty(competitionName) && urlParts.length > 5) {
                        competitionName = urlParts[5];
                    }
                } else {
                    season = "";
                    competitionName = "";
                }
                if (matchDetails.getLocal() != null && matchDetails.getVisitante() != null) {
                    // An empty season or competition still adds a slash, so with both empty the
                    // path begins directos/futbol///A - B and the segment count stays fixed.
                    path = new StringBuilder("directos/futbol/").append(!TextUtils.isEmpty(season) ? season + "/" : "/").append(!TextUtils.isEmpty(competitionName) ? competitionName + "/" : "/").append(matchDetails.getLocal().getName()).append(" - ").append(matchDetails.getVisitante().getName()).append("/").append(status).append(suffix).toString();
                } else {
                    path = "";
                }
            } else if (matchDetails.getLocal() != null && matchDetails.getVisitante() != null) {
                // With an event id, season and competition come straight from the event instead of
                // from its web url.
                path = new StringBuilder("directos/futbol/").append(!TextUtils.isEmpty(matchDetails.getSeason()) ? matchDetails.getSeason() + "/" : "/").append(matchDetails.getCompeticion() != null && !TextUtils.isEmpty(matchDetails.getCompeticion().getNombre()) ? matchDetails.getCompeticion().getNombre() + "/" : "/").append(matchDetails.getLocal().getName()).append(" - ").append(matchDetails.getVisitante().getName()).append("/").append(status).append(suffix).toString();
            } else {
                path = "";
            }
        } else if (this.event instanceof TennisStats) {
            TennisStats tennisStats = (TennisStats)this.event;
            String status = TextUtils.isEmpty(cronicaPrefix) ? (tennisStats.getEstado() != null && !TextUtils.isEmpty(tennisStats.getEstado().getNombre()) ? tennisStats.getEstado().getNombre() + "/" : "/") : cronicaPrefix.concat("/");
            if (tennisStats.getLocal() != null && tennisStats.getVisitante() != null) {
                path = "directos/tenis///" + tennisStats.getLocal().getName() + " - " + tennisStats.getVisitante().getName() + "/" + status + suffix;
            } else {
                path = "";
            }
        } else {
            String sportPrefix;
            if (this.event != null && !TextUtils.isEmpty(this.event.getSportName())) {
                sportPrefix = this.event.getSportName() + "/";
            } else {
                sportPrefix = "";
            }
            // Any other event uses its sport name as the segment, or the title when the name is
            // empty, for example directos/generico/<title>/<suffix>.
            path = "directos/generico/" + (TextUtils.isEmpty(sportPrefix) ? this.title + "/" : sportPrefix) + suffix;
        }
        String originTag;
        // Origin tag: none for an empty or cms_pager origin. An origin containing notificaciones
        // gives not plus a hyphen and its second slash part, so notificaciones/push gives
        // not-push. The other checked origin substring gives BOOREC, and anything else gives ext.
        if (TextUtils.isEmpty(this.origin) || "cms_pager".equals(this.origin)) {
            originTag = null;
        } else if (this.origin.contains("notificaciones")) {
            String[] originParts = this.origin.split("/");
            String originSuffix = originParts.length > 1 ? "-" + originParts[1] : "";
            originTag = "not".concat(originSuffix);
        } else {
            originTag = this.origin.contains("taboola") ? "BOOREC" : "ext";
        }
        // Analytics are sent only with a context, a non-empty path and the user-visible hint set.
        if (this.getContext() != null && !TextUtils.isEmpty(path) && this.getUserVisibleHint()) {
            String[] levels = Utils.getAnaliticaTags(path);
            String swipeDirection;
            String navigation;
            // scrollPosition 2 and 1 map to left and right swipes and -1 to arrival from the
            // origin; any other value sends no navigation.
            if (this.scrollPosition == 2) {
                swipeDirection = "sw-left";
                navigation = "swipe";
            } else if (this.scrollPosition == 1) {
                swipeDirection = "sw-right";
                navigation = "swipe";
            } else if (this.scrollPosition == -1) {
                swipeDirection = null;
                navigation = "origen";
            } else {
                swipeDirection = null;
                navigation = null;
            }
            String taxonomies = this.cmsItem != null && this.cmsItem.getIabTaxonomies() != null ? TextUtils.join(",", this.cmsItem.getIabTaxonomies()) : null;
            // Read before consumeFirstOpen is called, so this event reports the value held before
            // the call.
            boolean firstOpen = this.getActivity() instanceof NewsActionListener && ((NewsActionListener)this.getActivity()).isFirstOpen();
            if (this.getActivity() instanceof NewsActionListener) {
                ((NewsActionListener)this.getActivity()).consumeFirstOpen();
            }
            // Nothing is sent without an event. The editorial url is the first non-empty of the
            // live, chronicle and preview editorial urls and the web url, then the CMS item's
            // default.
            if (this.event != null) {
                String editorialUrl = !TextUtils.isEmpty(this.event.getEditorialInfoUrlDirecto()) ? this.event.getEditorialInfoUrlDirecto() : (!TextUtils.isEmpty(this.event.getEditorialInfoUrlCronica()) ? this.event.getEditorialInfoUrlCronica() : (!TextUtils.isEmpty(this.event.getEditorialInfoUrlPrevia()) ? this.event.getEditorialInfoUrlPrevia() : (!TextUtils.isEmpty(this.event.getUrlWeb()) ? this.event.getUrlWeb() : AppUtils5.getDefaultUrl(this.cmsItem))));
                HashMap<String, String> extraParams = new HashMap<>();
                // The consent helper's answer is sent with each event as a page parameter.
                extraParams.put("be_page_publi", DidomiConsentHelper.hasDisabledConsent(this.getContext()) ? "sin publi - consent denied" : "con publi - consent accept");
                AppUtils5.sendDualTrackingEvent(this.getContext(), levels, this.cmsItem != null ? this.cmsItem.getId() : null, this.cmsItem != null ? this.cmsItem.getTitulo() : null, null, "clasificados", navigation, swipeDirection, originTag, taxonomies, false, firstOpen, editorialUrl, null, extraParams);
            }
        }
    }
}
