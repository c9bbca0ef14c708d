/*
 * Shows a section front page as a RecyclerView list of CMS items, adding custom cell types, ad
 * slots, embedded video, favourites and analytics to the library list fragment. The static
 * factories pack either a MenuItem or a tag URL into the arguments. onCreate numbers the extra
 * view types after the parent's own and builds a MenuItem from the tag URL when none arrived.
 * mSectionSizes holds the end index of each section: the first page under "Portada", then one
 * entry per continuous-navigation page. View-type choice, section headers, dividers and section
 * breaks all read it. Embedded video state is set while binding and cleared by stopEmbeddedVideo.
 */
package com.gi.elmundo.main.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.BaseActivity;
import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.gi.elmundo.main.activities.MainContainerActivity;
import com.gi.elmundo.main.activities.PurchaseActivity;
import com.gi.elmundo.main.analitica.Analitica;
import com.gi.elmundo.main.analitica.EMFirebaseTracker;
import com.gi.elmundo.main.analitica.WelredorTracker;
import com.gi.elmundo.main.analitica.StatsTracker;
import com.gi.elmundo.main.application.ElMundoApplication;
import com.gi.elmundo.main.configuration.MenuConfiguration;
import com.gi.elmundo.main.database.Database;
import com.gi.elmundo.main.dfp.AdHelper;
import com.gi.elmundo.main.holders.noticias.EMGraphWebViewCellViewHolder;
import com.gi.elmundo.main.holders.noticias.EMYoutubeCellViewHolder;
import com.gi.elmundo.main.holders.paywall.PaywallOrigen;
import com.gi.elmundo.main.holders.portadillas.AlbumCanalesItemViewHolder;
import com.gi.elmundo.main.holders.portadillas.AlbumItemViewHolder;
import com.gi.elmundo.main.holders.portadillas.EMCarouselPortadillaViewHolder;
import com.gi.elmundo.main.holders.portadillas.NoticiaCanalesItemViewHolder;
import com.gi.elmundo.main.holders.portadillas.NoticiaItemViewHolder;
import com.gi.elmundo.main.holders.portadillas.OpinionItemViewHolder;
import com.gi.elmundo.main.holders.portadillas.SectionPortadillaHolder;
import com.gi.elmundo.main.interfaces.DailymotionVideoListener;
import com.gi.elmundo.main.interfaces.EmptyLayoutFragmentInterface;
import com.gi.elmundo.main.interfaces.OnFavInteractionListener;
import com.gi.elmundo.main.interfaces.ToggleStatusBarListener;
import com.gi.elmundo.main.interfaces.VideoEmbeddedListener;
import com.gi.elmundo.main.interfaces.VideoFullscreenListener;
import com.gi.elmundo.main.interfaces.YoutubeEmbeddedListener;
import com.gi.elmundo.main.purchases.ISkuItem;
import com.gi.elmundo.main.purchases.PurchaseListener;
import com.gi.elmundo.main.purchases.PurchaseManager;
import com.gi.elmundo.main.utils.IStickyManager;
import com.gi.elmundo.main.utils.StickyManager;
import com.gi.elmundo.main.utils.TimelineUtils;
import com.gi.elmundo.main.utils.Utils;
import com.gi.elmundo.main.video.DailymotionViewHolder;
import com.gi.elmundo.main.views.CanalesViewType;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ue.projects.framework.dfplibrary.dfp.interstitial.InterstitialDFPSingleton;
import com.ue.projects.framework.dfplibrary.dfp.views.OnBannerViewListener;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPHelper;
import com.ue.projects.framework.ueanalitica.firebase.UEFirebaseTracker;
import com.ue.projects.framework.ueanalitica.gfk.UEGfkManager;
import com.ue.projects.framework.ueanalitica.manager.UETrackingManager;
import com.ue.projects.framework.uecmsparser.datatypes.AlbumItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSList;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.UEBlock;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementDailymotion;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementWebViewGraph;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementYoutube;
import com.ue.projects.framework.uecmsparser.parsers.noticias.JSONCMSParser;
import com.ue.projects.framework.uecmsparser.parsers.noticias.UECMSParser;
import com.ue.projects.framework.uecoreeditorial.UEMainActivity;
import com.ue.projects.framework.uecoreeditorial.datatype.BlogItem;
import com.ue.projects.framework.uecoreeditorial.datatype.cmslist.BlankElement;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.DailymotionCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.GraphWebViewCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.YoutubeCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.AlbumViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.CustomViewViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.NoticiaViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.OpinionViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener;
import com.ue.projects.framework.uecoreeditorial.interfaces.OnUEBlockItemClickListener;
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSListFragment;
import com.ue.projects.framework.uecoreeditorial.parser.urlToTab.UrlElement;
import com.ue.projects.framework.uecoreeditorial.utils.ConnectionUtils;
import com.ue.projects.framework.uecoreeditorial.utils.EnlacesURL;
import com.ue.projects.framework.uecoreeditorial.video.VideoUtils;
import com.ue.projects.framework.uemenu.UEMenuManager;
import com.ue.projects.framework.uemenu.datatypes.CustomView;
import com.ue.projects.framework.uemenu.datatypes.HtmlWidget;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;
import com.ue.projects.framework.uemenu.datatypes.ModuloPremiumWidget;
import com.ue.projects.framework.uemenu.datatypes.SectionLink;
import com.ue.projects.framework.uemenu.datatypes.StoriesWidget;
import com.ue.projects.framework.uemenu.datatypes.VideoWidget;
import com.ue.projects.framework.ueregistro.UERegistroManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The fragment is its own click, video, status-bar, fullscreen, timeline and empty-layout
 * listener, and passes itself to several holders so their callbacks land back here; the type
 * parameter makes every ad slot a UEAdItem.
 */
public class PortadillaListFragment extends UECMSListFragment<UEAdItem> implements View.OnClickListener, VideoEmbeddedListener, YoutubeEmbeddedListener, ToggleStatusBarListener, VideoFullscreenListener, UECMSListFragment.TimelineListener, EmptyLayoutFragmentInterface {

    /**
     * Argument key for the content type; when present it is sent in the page view in place of the
     * menu item's action type.
     */
    public static final String ARG_CONTENT_TYPE = "ARG_CONTENT_TYPE";

    private static final String TIME_PORTADA_EVENT = "tiempoEnPortada";
    /**
     * Used as 10 * 60000 = 600000 ms in onResume: a pause or a stored start time older than that
     * triggers refreshDataChildren.
     */
    public static final Integer MINUTES_TO_RELOAD = 10;
    /**
     * Regex handed to String.split in getMenuItemTag; the dot is escaped so only a literal ".json"
     * cuts the URL.
     */
    public static final String JSON_REGEX = "\\.json";
    public static final String ARG_NAME_TAG = "ARG_NAME_TAG";
    public static final String ARG_ID_TAG = "ARG_ID_TAG";
    public static final String ARG_URL_TAG = "ARG_URL_TAG";
    /**
     * Argument key for the origin value that onCreate copies onto the menu item with setOrigen.
     */
    public static final String ARG_ORIGEN_TAG = "ARG_ORIGEN_TAG";
    public static final String REPORT_PRIME_VAC = "reports_prime_VACACIONES";
    /**
     * Assigned-block value that forces a section break in isTheSameSection and gives its section
     * header the videos string instead of a section name.
     */
    public static final String FLEX_ENTERTAIMENT_VIDEOS = "flex_entertaiment_videos";
    /**
     * Keys are section names and values are cumulative end indices into the CMS list, so insertion
     * order matters and a LinkedHashMap keeps it. Example: "Portada"→20 then "Economía"→35 means
     * indices 0–19 are the first section and 20–34 the second.
     */
    private final HashMap<String, Integer> mSectionSizes = new LinkedHashMap<>();
    /**
     * Adapter position of the cell that owns autoplay; -1 means no cell holds it and the next
     * eligible bind may claim it.
     */
    protected int mVideoEmbeddedPosition = -1;
    /**
     * When true, populateCMSList keeps the existing section sizes instead of resetting them;
     * populateCMSList sets it back to false every time.
     */
    private boolean mCameFromRotation = false;


    /**
     * Static and written in every onCreate, so all instances share the numbers, each taken as an
     * offset from the parent's view-type count.
     */
    public static int TYPE_HEADER_NOTICIA;
    public static int TYPE_HEADER_OPINION;
    public static int TYPE_HEADER_ALBUM;
    public static int TYPE_VIDEO_YOUTUBE;
    public static int TYPE_VIDEO_YOUTUBE_HEADER;
    public static int TYPE_ELEMENT_WEBVIEW_GRAPH;
    public static int TYPE_NOTICIA_AUTOPLAY;
    public static int TYPE_FIRST_NOTICIA_PORTADA;
    public static int TYPE_LIVE_FEED;

    public static final String PORTADA = "Portada";

    /**
     * Serves both as an argument key that enables the timed reload and as the SharedPreferences
     * key holding the last start or refresh time in milliseconds.
     */
    protected static final String TIME_START = "time_portadilla_start";
    protected static final String ARG_FROM = "arg_cms_list_from";
    /**
     * Start time read back from and written to preferences; onResume compares it with the current
     * time for the 10-minute reload.
     */
    protected long mTimePortadilla;
    /**
     * Time of the last onPause; onResume resets it to -1 so only a real pause can trigger the
     * background reload.
     */
    protected long mBackgroundTime;

    /**
     * Holder of the YouTube player currently playing; onCreateYoutubeCellViewHolder and
     * getVideoWidgetView hand it back out so the running player moves into the new row instead of
     * being rebuilt.
     */
    protected RecyclerView.ViewHolder mYoutubeEmbeddedViewHolder;
    protected String mYoutubeEmbeddedPlayingId;

    /**
     * Found in onCreateView and returned by getFloatingContainer for floating video playback.
     */
    protected ViewGroup mFloatingVideoContainer;
    protected RecyclerView.ViewHolder mVideoEmbeddedViewHolder;
    protected IStickyManager mStickyManager;

    private String mNameFragment;
    private String mContentType;

    /**
     * Copied from the TIME_START argument; only when true does onResume apply the stored-time
     * reload.
     */
    private boolean mGetTime;
    /**
     * Set on resume for the main container's front page and consumed by enviarAnalitica to send
     * time spent on the page.
     */
    private Date mDateStartPortadilla;

    private OnSavedClickListener mOnFavClick;

    private boolean isFromTag = false;
    private String mNameTag = "";
    private String mFrom = "";

    /**
     * Computed on each pause from the interstitial state; while true the time-on-page start is not
     * recorded and the time event is not sent.
     */
    private boolean fullScreenAdsShowed = false;
    /**
     * Set by onRefresh so the next page view is flagged as a refresh; sendAnalitica clears it
     * after one send.
     */
    private boolean mRefreshing = false;
    private PurchaseListener mPurchaseListener;
    /**
     * True right after initLocalFavList; cleared on pause and each time a favourite listener is
     * handed out, so the next check reloads ids from the database.
     */
    private boolean isListFavUpdated = false;
    private DailymotionVideoListener mListenerDailymotion;
    private View emptyLayout;

    /**
     * In-memory copy of saved item ids that checkInLocalFavList answers from and
     * updateLocalFavList edits after each toggle.
     */
    private ArrayList<String> listFavItmsId;
    /**
     * With sizeEconomyBlock, records where an economy page's section header was bound and how many
     * elements it has, so the header just after that block can be tagged in
     * onBindViewHolderSection.
     */
    private int positionLastEconomyItem;
    private int sizeEconomyBlock;

    /**
     * Created on first use by getDatabase; each use opens and closes it around a single operation.
     */
    private Database mDatabase = null;

    /**
     * Implemented by the hosting context and picked up in onAttach; onClick forwards the tapped
     * item to it.
     */
    public interface OnSavedClickListener {
        void onSavedClick(View view, int position, CMSItem item);
    }

    /**
     * Builds from a full menu item: fills a missing ad model, turns auto-load and the timed reload
     * on, and stores whether the user is premium through an app purchase or a web subscription at
     * creation time.
     */
    public static PortadillaListFragment newInstance(MenuItem menuItem, String contentType) {
        PortadillaListFragment fragment = new PortadillaListFragment();
        Bundle args = new Bundle();

        fillAdModel(menuItem);

        args.putParcelable("arg_menu_item", menuItem);
        args.putString(ARG_CONTENT_TYPE, contentType);
        args.putBoolean("arg_auto_load", true);
        args.putBoolean("arg_premium_anual", PurchaseManager.get(ElMundoApplication.getInstance().getApplicationContext()).isPremium() || UERegistroManager.getInstance().isPremiumWeb(ElMundoApplication.getInstance().getApplicationContext()));
        args.putBoolean(TIME_START, true);


        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Builds a MenuItem from separate fields and copies its web URL from the menu manager's
     * matching entry; no auto-load or content-type argument is set here.
     */
    public static PortadillaListFragment newInstance(String idSeccion, String urlCMSList, String name, String adModel, String from) {
        PortadillaListFragment fragment = new PortadillaListFragment();
        Bundle args = new Bundle();
        MenuItem menuItem = new MenuItem();

        menuItem.setId(idSeccion);
        menuItem.setName(name);
        menuItem.setUrl(urlCMSList);
        menuItem.setAdModel(adModel);
        addUrlWebToMenuItem(menuItem);

        args.putBoolean(TIME_START, true);
        args.putParcelable("arg_menu_item", menuItem);
        if (from != null) {
            args.putString(ARG_FROM, from);
        }

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Tag variant that parses the preloaded JSON before the arguments are attached; TIME_START is
     * not set, so the 10-minute stored-time reload stays off.
     */
    public static PortadillaListFragment newInstance(MenuItem menuNew, String contentType, boolean isFromTag, boolean autoLoad, String nameTag, String jsonData) {
        PortadillaListFragment fragmentCMSListNoticias = new PortadillaListFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_menu_item", menuNew);
        args.putString(ARG_CONTENT_TYPE, contentType);
        args.putBoolean("arg_auto_load", autoLoad);
        args.putBoolean("arg_from_tag", isFromTag);
        args.putString(ARG_NAME_TAG, nameTag);

        fragmentCMSListNoticias.parsePreloadedJSONData(jsonData);

        fragmentCMSListNoticias.setArguments(args);
        return fragmentCMSListNoticias;
    }

    /**
     * Same as the full tag factory with no explicit origin.
     */
    public static PortadillaListFragment newInstance(String urlCMSList, String contentType, boolean isFromTag, boolean autoLoad, String idTag, String nameTag, String jsonData) {
        return newInstance(urlCMSList, contentType, isFromTag, autoLoad, idTag, nameTag, jsonData, null);
    }

    /**
     * Passes no menu item, only the URL and tag id, so onCreate must build one with getMenuItemTag
     * from ARG_URL_TAG and ARG_ID_TAG.
     */
    public static PortadillaListFragment newInstance(String urlCMSList, String contentType, boolean isFromTag, boolean autoLoad, String idTag, String nameTag, String jsonData, String from) {
        PortadillaListFragment fragmentCMSListNoticias = new PortadillaListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONTENT_TYPE, contentType);
        args.putBoolean("arg_auto_load", autoLoad);
        args.putBoolean("arg_from_tag", isFromTag);
        args.putString(ARG_NAME_TAG, nameTag);
        args.putString(ARG_ID_TAG, idTag);
        args.putString(ARG_URL_TAG, urlCMSList);
        // An empty origin becomes "tag" when a tag id is given and null otherwise, so a tag page
        // with id "x" and no origin is tracked as "tag".
        if (TextUtils.isEmpty(from)) {
            from = !TextUtils.isEmpty(idTag) ? "tag" : null;
        }
        args.putString(ARG_ORIGEN_TAG, from);

        fragmentCMSListNoticias.parsePreloadedJSONData(jsonData);

        fragmentCMSListNoticias.setArguments(args);
        return fragmentCMSListNoticias;
    }

    /**
     * Derives the menu item for a tag page; url must be non-null because contains is called on it.
     * A JSON URL keeps its own path for the id and analytics value; any other URL is converted to
     * its JSON form and uses the tag id without spaces, or "tag" when there is none. The id always
     * gets the "portadilla_" prefix and the ad model "portadilla".
     */
    private static MenuItem getMenuItemTag(Context context, String url, String idTag) {
        String newId = "tag";
        StringBuilder analitica = new StringBuilder();

        String jsonUrl;
        if (idTag != null) {
            newId = idTag.replace(" ", "");
            analitica.append(newId);
        }

        // Example: a URL with host h and path /json/a/b/c.json is cut before ".json", loses its
        // scheme and "/json" to give "h/a/b/c", splits into h, a, b, c, yields id "c" and, having
        // more than two parts, analytics "a/b/c".
        if (url.contains(".json")) {
            jsonUrl = url;
            try {
                String urlCleaned = url.split(PortadillaListFragment.JSON_REGEX)[0];
                urlCleaned = urlCleaned.replaceAll("/json|https://|http://", "");
                String[] split = urlCleaned.split("/");
                newId = split[split.length - 1];
                analitica = new StringBuilder(newId);

                // With two parts or fewer, for instance "h/c", the analytics value stays the last
                // part, "c"; the first part is the host and never enters it.
                if (split.length > 2) {
                    analitica = new StringBuilder(split[1]);
                    for (int i = 2; i < split.length; i++) {
                        String s = split[i];
                        analitica.append("/").append(s);
                    }
                }

            } catch (Exception e) {
                // A failure while splitting is only logged; the id and analytics keep whatever
                // values they held when it was thrown.
                Log.d("TAG", "getMenuItemTag: " + e);
            }
        } else {
            jsonUrl = Utils.htmlToJsonPortadilla(context, url);
        }

        MenuItem menuItem = new MenuItem();
        menuItem.setId("portadilla_" + newId);
        menuItem.setAdModel("portadilla");
        menuItem.setActionType("noticias");
        menuItem.setUrlWeb(url);
        menuItem.setPositionInMenu(0);
        menuItem.setUrlJSON(jsonUrl);
        menuItem.setIdAnalitica(analitica.toString());

        return menuItem;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Custom types start at the parent's count N, taking N to N+8, so they can never collide
        // with the parent's own types; they are set before super.onCreate so they exist before any
        // binding.
        int numViewTypes = PortadillaListFragment.super.getViewTypeCount();

        TYPE_HEADER_NOTICIA = numViewTypes;
        TYPE_HEADER_OPINION = numViewTypes + 1;
        TYPE_HEADER_ALBUM = numViewTypes + 2;
        TYPE_VIDEO_YOUTUBE = numViewTypes + 3;
        TYPE_VIDEO_YOUTUBE_HEADER = numViewTypes + 4;
        TYPE_NOTICIA_AUTOPLAY = numViewTypes + 5;
        TYPE_FIRST_NOTICIA_PORTADA = numViewTypes + 6;
        TYPE_LIVE_FEED = numViewTypes + 7;
        TYPE_ELEMENT_WEBVIEW_GRAPH = numViewTypes + 8;

        // -1 marks "not paused" so the first onResume never takes the background-reload branch.
        mBackgroundTime = -1;
        String origen = null;
        Bundle args = getArguments();
        if (args != null && getContext() != null) {
            isFromTag = getArguments().getBoolean("arg_from_tag");
            mNameTag = getArguments().getString(ARG_NAME_TAG);
            mContentType = getArguments().getString(ARG_CONTENT_TYPE);
            mFrom = getArguments().getString(ARG_FROM);
            origen = getArguments().getString(ARG_ORIGEN_TAG);
            // With the timed reload enabled, the creation time is stored in preferences so
            // onResume measures the 10 minutes from now.
            mGetTime = args.getBoolean(TIME_START);

            if (getContext() != null) {
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
                SharedPreferences.Editor editor = sharedPref.edit();
                if (mGetTime) {
                    mTimePortadilla = Calendar.getInstance().getTimeInMillis();
                    editor.putLong(TIME_START, mTimePortadilla);
                    editor.apply();
                }
            }
        }
        // Arguments are read before the parent's onCreate; menuItem is only looked at after it.
        super.onCreate(savedInstanceState);
        // When menuItem is still null after the parent's onCreate, as with the tag-URL factory,
        // one is built from the tag URL and id.
        if (menuItem == null && getContext() != null) {
            String urlTag = getArguments().getString(ARG_URL_TAG);
            String idTag = getArguments().getString(ARG_ID_TAG);
            mFrom = getArguments().getString(ARG_FROM);
            origen = getArguments().getString(ARG_ORIGEN_TAG);
            menuItem = getMenuItemTag(getContext(), urlTag, idTag);
        }
        // The origin applies to passed-in and built items alike; the cached name is what the
        // "Portada" checks in onResume and onPause compare.
        if (menuItem != null) {
            if (origen != null) {
                menuItem.setOrigen(origen);
            }
            this.mNameFragment = menuItem.getName();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The floating container is looked up with no null check, so the layout must contain
        // ue_floating_video_container whenever the parent returns a view.
        View vistaInflada = super.onCreateView(inflater, container, savedInstanceState);
        if (vistaInflada != null) {
            mFloatingVideoContainer = vistaInflada.findViewById(R.id.ue_floating_video_container);
            emptyLayout = vistaInflada.findViewById(R.id.empty_layout);
            View view = mFloatingVideoContainer.findViewById(R.id.ue_floating_video_close);
            if (view != null) {
                // Closing the floating player goes through stopEmbeddedVideo so the autoplay
                // fields are cleared as well as the video stopped.
                view.setOnClickListener(v -> {
                    stopEmbeddedVideo();
                });
            }
        }
        // Favourite ids are loaded before any cell binds, so the first checkInLocalFavList calls
        // need no database read.
        initLocalFavList();
        //toolbar simple para tag
        if (isFromTag && vistaInflada != null) {
            // For tag pages the refresh container gets extra top padding equal to the action bar
            // height, except inside CMSSingleDetailActivity, and the tag name becomes the bar
            // title when not empty.
            refreshContainer = vistaInflada.findViewById(R.id.noticias_refresh_container);
            if (refreshContainer != null) {
                if (!(getActivity() instanceof CMSSingleDetailActivity)) {
                    int dimension = (int) getResources().getDimension(R.dimen.abc_action_bar_default_height_material);
                    refreshContainer.setPadding(refreshContainer.getPaddingLeft(), refreshContainer.getPaddingTop() + dimension, refreshContainer.getPaddingRight(), refreshContainer.getPaddingBottom());
                }
                if (mNameTag != null && !mNameTag.isEmpty()) {
                    getActionBar().setTitle(mNameTag);
                }
            }
        }
        return vistaInflada;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After the parent's setup: the refresh spinner colour, the scroll listener that drives
        // autoplay, and this fragment as timeline listener.
        super.onViewCreated(view, savedInstanceState);
        if (refreshContainer != null) {
            refreshContainer.setColorSchemeResources(R.color.elmundo_white);
        }
        onScrollListener();
        setTimelineListener(this);
    }

    /**
     * Redraws the row of the item whose timeline arrived and, when the list has a following entry,
     * that row too.
     */
    @Override
    public void onTimelineReceived(CMSItem item) {
        if (mAdapter != null && item != null) {
            int position = mAdapter.getPositionOfElement(item);
            mAdapter.notifyItemChanged(position);

            if (position + 1 < mCMSList.size()) {
                mAdapter.notifyItemChanged(position + 1);
            }
        }
    }

    @Override
    public String getTimelineUrl(CMSItem item) {
        return TimelineUtils.Companion.getUrl(item);
    }

    /**
     * Every scroll re-evaluates whether the autoplay cell is on screen; nothing happens until a
     * layout manager is attached.
     */
    private void onScrollListener() {
        mCMSItemRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mCMSItemRecyclerView.getLayoutManager() == null) return;
                super.onScrolled(recyclerView, dx, dy);
                checkVideoEmbeddedPosition();
            }
        });
    }

    /**
     * Autoplay is on only while the embedded position lies between the first and last visible
     * positions, inclusive. Example: visible 3 to 7 with the embedded cell at 5 plays; after
     * scrolling to 6 to 9 it stops. The layout manager must be a LinearLayoutManager for the casts
     * to hold.
     */
    protected void checkVideoEmbeddedPosition() {
        if (mCMSItemRecyclerView.getLayoutManager() != null && mVideoEmbeddedPosition != -1) {
            int firstVisiblePosition = ((LinearLayoutManager) mCMSItemRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisiblePosition = ((LinearLayoutManager) mCMSItemRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
            ((NoticiaItemViewHolder) mVideoEmbeddedViewHolder).setAutoPlayVideo(firstVisiblePosition <= mVideoEmbeddedPosition && mVideoEmbeddedPosition <= lastVisiblePosition, true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void showContentView() {
        // On top of the parent's view switch, hides the error view, shows the list and ends any
        // refresh spinner.
        super.showContentView();
        if (getView() != null) {
            View v = getView().findViewById(R.id.ue_cms_list_error_view);
            if (v != null) {
                v.setVisibility(View.GONE);
            }
            if (mCMSItemRecyclerView != null) {
                mCMSItemRecyclerView.setVisibility(View.VISIBLE);
            }
            refreshContainer.setRefreshing(false);
        }
    }

    @Override
    protected void showErrorView() {
        // With a network connection and an activity, a load error opens the menu URL outside the
        // app and finishes the hosting activity; only when offline is the error view shown in
        // place of the list.
        super.showErrorView();
        if (getView() != null) {
            if (ConnectionUtils.Companion.isNetworkAvailable(getContext()) && getActivity() != null) {
                openExternaly(menuItem.getUrl());
                getActivity().finish();
            } else {
                View v = getView().findViewById(R.id.ue_cms_list_error_view);
                if (v != null) {
                    v.setVisibility(View.VISIBLE);
                }
                if (mCMSItemRecyclerView != null) {
                    mCMSItemRecyclerView.setVisibility(View.GONE);
                }
                refreshContainer.setRefreshing(false);
            }
        }
    }

    @Override
    protected void showProgressView() {
        // Hides the error view so it does not stay on top of the progress indicator after a retry.
        super.showProgressView();
        if (getView() != null) {
            View v = getView().findViewById(R.id.ue_cms_list_error_view);
            if (v != null) {
                v.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Flags the next page view as coming from a pull-to-refresh; sendAnalitica clears the
        // flag.
        mRefreshing = true;
    }

    /**
     * True only when the menu item's name is exactly "Portada".
     */
    private boolean isPortada() {
        return TextUtils.equals(menuItem.getName(), PortadillaListFragment.PORTADA);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSavedClickListener) {
            mOnFavClick = (OnSavedClickListener) context;
        }
        if (context instanceof PurchaseListener) {
            mPurchaseListener = (PurchaseListener) context;
        }
        if (context instanceof DailymotionVideoListener) {
            mListenerDailymotion = (DailymotionVideoListener) context;
        }
    }

    @Override
    public void onDetach() {
        // Cleared on detach so the fragment keeps no references to a detached activity.
        super.onDetach();
        mOnFavClick = null;
        mPurchaseListener = null;
        mListenerDailymotion = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any GfK video measurement still running and releases the autoplay cell's player.
        UEGfkManager.Companion.getInstance().tryToStopCurrentVideo(getContext());

        if (mVideoEmbeddedViewHolder instanceof NoticiaItemViewHolder) {
            ((NoticiaItemViewHolder) this.mVideoEmbeddedViewHolder).onDestroy();
        }
    }

    @Override
    public void onResume() {
        // Premium status is re-read on every resume because a purchase may have happened while the
        // page was paused.
        isPremium = isPremium();
        // A stale favourites cache is reloaded and the whole list rebound so saved icons match the
        // database.
        if (mAdapter != null && !isListFavUpdated) {
            initLocalFavList();
            mAdapter.notifyDataSetChanged();
        }
        if (InterstitialDFPSingleton.getInstance().isInteractionArea()) {
            InterstitialDFPSingleton.getInstance().setInteractionArea(false);
        }

        // Example: paused at time t and resumed at t + 11 minutes gives 660000 ms, more than
        // 600000, so the data reloads.
        long actualTime = Calendar.getInstance().getTimeInMillis();
        if (mBackgroundTime > -1 && actualTime - mBackgroundTime > (MINUTES_TO_RELOAD * 60000)) {
            refreshDataChildren();
        }
        mBackgroundTime = -1;

        if (getContext() != null) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
            // The stored time is under one shared preferences key, so it holds the most recent
            // stamp written by any instance with the timed reload; after a reload the stamp is
            // renewed so the next one needs another 10 minutes.
            mTimePortadilla = sharedPref.getLong(TIME_START, -1);
            if (mGetTime && mTimePortadilla > -1 && (actualTime - mTimePortadilla) > (MINUTES_TO_RELOAD * 60000)) {
                refreshDataChildren();
                mTimePortadilla = Calendar.getInstance().getTimeInMillis();
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putLong(TIME_START, mTimePortadilla);
                editor.apply();
            }
            // Starts timing the front page in the main container unless a full-screen ad was
            // active at the last pause.
            if (!fullScreenAdsShowed && getContext() instanceof MainContainerActivity && mNameFragment.equals(PORTADA)) {
                mDateStartPortadilla = new Date();
            }
        }
        // The parent's onResume runs last so it sees the refreshed premium and reload state.
        super.onResume();
    }

    /**
     * Does nothing without a context; otherwise brings premium status up to date and stops the
     * embedded video before the parent reloads, so no field points at a holder for rows that are
     * being replaced.
     */
    @Override
    public void refreshDataChildren() {
        if (InterstitialDFPSingleton.getInstance().isInteractionArea()) {
            InterstitialDFPSingleton.getInstance().setInteractionArea(false);
        }

        if (getContext() == null) return;

        boolean isPremiumAux = isPremium();
        if (isPremium != isPremiumAux) {
            isPremium = isPremiumAux;
        }

        stopEmbeddedVideo();

        super.refreshDataChildren();
    }

    @Override
    public void onPause() {
        // Pause order: close the Welredor tracker, mark favourites stale, drop pending full-screen
        // ads, record the pause time, stop video, then note whether an interstitial was loaded or
        // shown.
        WelredorTracker.Companion.getInstance().closeTracker();
        isListFavUpdated = false;
        AdHelper.getInstance().cancelPendingFullAds();
        mBackgroundTime = Calendar.getInstance().getTimeInMillis();
        stopEmbeddedVideo();
        fullScreenAdsShowed = InterstitialDFPSingleton.getInstance().isInterstitialLoaded() || InterstitialDFPSingleton.getInstance().isInterstitialShowed();
        // The time-on-front-page event is sent only when timing was started and no full-screen ad
        // was involved.
        if (!fullScreenAdsShowed && mDateStartPortadilla != null && getContext() instanceof MainContainerActivity && mNameFragment.equals(PORTADA)) {
            enviarAnalitica();

        }
        super.onPause();
    }

    /**
     * Requests interstitial-style ads for this menu item's id and ad model, using its web URL or a
     * fixed default when that is empty; the callback clears isFirstTime.
     */
    protected void showFullScreenAds() {
        if (getActivity() != null && menuItem != null) {
            AdHelper.getInstance().requestFullScreenAds(getActivity(), menuItem.getId(), menuItem.getAdModel(), (menuItem.getUrlWeb() != null && !TextUtils.isEmpty(menuItem.getUrlWeb()) ? menuItem.getUrlWeb() : "https://www.portal.example"), () -> isFirstTime = false);
        }
    }

    /**
     * Returns early when the context is gone, or for the "portada" item in a UEMainActivity that
     * is not active. Otherwise the Welredor page view is sent even when the fragment is inactive,
     * and only the analytics page view requires fragmentActive.
     */
    @Override
    public void sendAnalytics() {
        if (fragmentActive) {
            super.sendAnalytics();
        }

        if (getActivity() instanceof UEMainActivity &&
                menuItem.getId().equals("portada") &&
                !fragmentActive || getContext() == null) {
            return;
        }

        // Once the list is loaded, tags come from its section id with the menu item as fallback;
        // before that, from the menu item alone.
        String[] analiticaChannelSubSections = mCMSList != null ? Utils.getAnaliticaTagsOrDefault(menuItem, mCMSList.getIdSeccion()) : Utils.getAnaliticaTags(menuItem);

        if (analiticaChannelSubSections != null) {
            if (fragmentActive) {
                sendAnalitica(analiticaChannelSubSections);
            }

            // The Welredor section list carries only the first tag, the channel.
            List<String> welredorSectionCont = new ArrayList<>();
            welredorSectionCont.add(analiticaChannelSubSections[0]);

            // The list id and title are null until the list loads; the access level sent is always
            // "FREE".
            WelredorTracker.Companion.getInstance().trackWelredorPageView(getContext(), analiticaChannelSubSections, mCMSList != null ? mCMSList.getId() : null, mCMSList != null ? mCMSList.getTitulo() : null, Analitica.getMarfeelUrlToTrack(menuItem), "FREE", welredorSectionCont, null);
        }
    }

    /**
     * Builds the page-view parameters: ad status from StatsTracker, conversion fields when a
     * premium widget is on the page, the menu item's origin and, for the "portada" id, the nav-bar
     * origin, which is cleared again after sending.
     */
    private void sendAnalitica(String[] analiticaChannelSubSections) {
        if (getContext() != null) {
            boolean hasPremiumWidget = false;

            List<CustomView> customViews = getCustomViews();
            for (CustomView customView : customViews) {
                if (customView instanceof ModuloPremiumWidget) {
                    hasPremiumWidget = true;
                    break;
                }
            }

            HashMap<String, String> extraContextParams = StatsTracker.getAdsStatus(getContext());
            if (hasPremiumWidget) {
                extraContextParams.put("be_product_title_conversion", "loquiero_portada");
                // The conversion section copies be_page_section from the ad status map, so it is
                // null if that map has no such key.
                extraContextParams.put("be_product_section_conversion", extraContextParams.get("be_page_section"));
            }
            // Origin defaults to "false" when the menu extras lack it, and is then sent as null in
            // the page view.
            String origenPortadilla = "false";
            if (menuItem.getExtras() != null) {
                if (menuItem.getExtras().containsKey("origen")) {
                    origenPortadilla = menuItem.getExtras().getString("origen", "false");
                }
            }
            extraContextParams.put("origen_portadilla", origenPortadilla);
            extraContextParams.put("origen", StatsTracker.getOrigenAnalytic(menuItem));
            if (menuItem.getId().equals("portada")) {
                StatsTracker.addNavBarOrigen(menuItem, extraContextParams);
            }

            Analitica.sendAnalyticPageView(getContext(), analiticaChannelSubSections, null, mContentType != null ? mContentType : menuItem.getActionType(), true, mRefreshing, origenPortadilla.equals("false")?null:origenPortadilla, Analitica.getMarfeelUrlToTrack(menuItem), null, extraContextParams);
            if (menuItem.getId().equals("portada")) {
                StatsTracker.clearNavBarOrigen(menuItem);
            }
            // Only one page view per refresh carries the refresh flag.
            mRefreshing = false;
        }
    }

    @Override
    public void onSectionLinkClick(SectionLink sectionLink) {
        String id = "";
        if (getActivity() != null) {
            if (!TextUtils.isEmpty(sectionLink.getUrlWebview())) {
                id = sectionLink.getIdEvent();
                Utils.openOnChromeCustomTab(getActivity(), sectionLink.getUrlWebview());
            } else if (!TextUtils.isEmpty(sectionLink.getUrl_noticia())) {
                id = "";
                Bundle args = new Bundle();
                args.putString("arg_url_cms_item", sectionLink.getUrl_noticia());
                Intent intent = new Intent(getActivity(), CMSSingleDetailActivity.class);
                intent.putExtras(args);
                ActivityCompat.startActivityForResult(getActivity(), intent, 3, null);
            } else {
                id = sectionLink.getIdParent();
                MainContainerActivity activity = ((MainContainerActivity) getActivity());
                activity.navigateToMenu(sectionLink.getIdParent(), sectionLink.getIdNav(), true);
            }
            // Only links with a real position (not -1) on the front page are tracked.
            if (sectionLink.getPosition() != -1 && isPortada()) {
                StatsTracker.trackSectionLinkPortada(getContext(), id, sectionLink.getPosition());
            }

        }
    }

    /**
     * Premium through an in-app purchase or through a web registration subscription.
     */
    private boolean isPremium() {
        return PurchaseManager.get(ElMundoApplication.getInstance().getApplicationContext()).isPremium() || UERegistroManager.getInstance().isPremiumWeb(ElMundoApplication.getInstance().getApplicationContext());
    }

    @Override
    public void onPremiumWidgetItemClick(View view) {
        if (getActivity() != null) {
            switch (view.getId()) {
                case R.id.cancelar_premium_widget:
                    if (getContext() != null && getContext() instanceof Activity) {
                        Utils.openOnWeb((Activity) getContext(), view, "https://help.portal.example");
                    }
                    break;
                case R.id.btn_anual:
                case R.id.conoce_premium:
                    Intent intent = new Intent(getContext(), PurchaseActivity.class);
                    intent.putExtra("purchaseFrom", PaywallOrigen.BANNER_PORTADA.getValue());
                    getActivity().startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Only runs for a non-null product inside MainContainerActivity. The price is the first
     * whitespace-separated token with the comma turned into a dot, so "4,99 €" becomes "4.99" in
     * the tracked products string. Google services use the host's billing client to replace an old
     * purchase; otherwise Huawei services use gotoPaySubs.
     */
    private void startPurchaseFlow(ISkuItem skuItem) {
        if (skuItem == null || !(getContext() instanceof MainContainerActivity)) return;

        String price = skuItem.getPrice().split("\\s+")[0].replace(",", ".");
        trackOnClickAction("Suscripciones Premium;Portal Premium." + skuItem + ";1;" + price);

        if (getActivity() != null && Utils.isGmsAvailable(getContext())) {
            if (mPurchaseListener != null && mPurchaseListener.newBilling() != null) {
                PurchaseManager.get(getActivity()).startPurchaseFlowReplacingOld(getActivity(), mPurchaseListener.newBilling(), skuItem);
            }
        } else if (getContext() instanceof Activity && Utils.isHmsAvailable(getContext())) {
            PurchaseManager.get(getContext()).gotoPaySubs((Activity) getContext(), skuItem);
        }
    }

    @Override
    public void onFlexWidgetItemClick(String url, String tag) {
        if (getActivity() == null) return;
        Bundle args = new Bundle();
        args.putString("arg_from", "livefeed".equals(tag) ? tag : "from_tag");
        args.putString("arg_name_tag", tag);
        args.putString("arg_id_tag", tag);
        args.putString("arg_url_cms_item", url);

        Intent intent = new Intent(getActivity(), CMSSingleDetailActivity.class);
        intent.putExtras(args);

        ActivityCompat.startActivityForResult(getActivity(), intent, 3, null);
    }

    @Override
    public void onHtmlWidgetUrlClicked(String alternativeURL, String origen) {
        Utils.openUrlNativeOrWeb(getActivity(), alternativeURL, getView(), origen);
    }

    /**
     * The blog page URL is converted to its JSON list form and opened with request code 7; if
     * anything throws, the original URL opens in a custom tab instead.
     */
    @Override
    public void onBlogWidgetItemClick(BlogItem item) {
        if (getActivity() != null && isAdded()) {
            try {
                String jsonUrl = Utils.htmlToJsonPortadilla(getActivity(), item.getUrl());
                Intent intent = new Intent(getActivity(), CMSSingleDetailActivity.class);
                intent.putExtra("arg_url_cms_item", jsonUrl);
                intent.putExtra("arg_id_tag", item.getId());
                intent.putExtra("arg_name_tag", item.getName());
                intent.putExtra("arg_from", "from_tag");
                ActivityCompat.startActivityForResult(getActivity(), intent, 7, null);
            } catch (Exception e) {
                Utils.openOnChromeCustomTab(getActivity(), item.getUrl());
                e.printStackTrace();
            }
        }
    }

    /**
     * Created once from the current root view and reused; the ad code calls it, so it must not run
     * before the view exists.
     */
    protected IStickyManager getStickyManager() {
        if (mStickyManager == null) {
            mStickyManager = StickyManager.newInstance(getView());
        }
        return mStickyManager;
    }

    @Override
    public void toggleStatusBar(boolean show, boolean forcePortrait) {
        if (getActivity() instanceof ToggleStatusBarListener) {
            ((ToggleStatusBarListener) getActivity()).toggleStatusBar(show, forcePortrait);
        }
    }

    @Override
    public ViewGroup getFullscreenContainer() {
        if (getActivity() instanceof VideoFullscreenListener) {
            return ((VideoFullscreenListener) getActivity()).getFullscreenContainer();
        } else {
            return null;
        }
    }

    @Override
    public ViewGroup getFloatingContainer() {
        return mFloatingVideoContainer;
    }

    @Override
    public void pauseEmbeddedVideo() {
        if (mVideoEmbeddedViewHolder != null) {
            ((NoticiaItemViewHolder) mVideoEmbeddedViewHolder).pauseAutoplay();
        }
    }

    @Override
    public void resumeEmbeddedVideo() {
        if (mVideoEmbeddedViewHolder != null) {
            ((NoticiaItemViewHolder) mVideoEmbeddedViewHolder).resumeAutoplay();
        }
    }

    @Override
    public void stopEmbeddedVideo() {
        ViewGroup fullscreenContainer = getFullscreenContainer();
        if (fullscreenContainer != null && fullscreenContainer.getVisibility() == View.VISIBLE) {
            View view = fullscreenContainer.findViewById(R.id.ueControllerFullscreenOut);
            if (view != null) {
                view.performClick();
            }
        }

        if (mVideoEmbeddedViewHolder instanceof NoticiaItemViewHolder) {
            ((NoticiaItemViewHolder) this.mVideoEmbeddedViewHolder).stopAutoplay();
        }
        mVideoEmbeddedViewHolder = null;
        mVideoEmbeddedPosition = -1;
        mYoutubeEmbeddedViewHolder = null;
        mYoutubeEmbeddedPlayingId = null;
    }

    @Override
    protected void populateCMSList() {
        if (getActivity() instanceof CMSSingleDetailActivity && mCMSList != null && !TextUtils.isEmpty(mCMSList.getTitulo())) {
            ActionBar actionBar = ((CMSSingleDetailActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                TextView title = null;
                if (actionBar.getCustomView() != null) {
                    title = actionBar.getCustomView().findViewById(R.id.text_cabecera);
                    if (title != null) title.setText(mCMSList.getTitulo());
                } else {
                    actionBar.setCustomView(getLayoutInflater().inflate(R.layout.action_bar_text_portadilla_single_detail, null, false));
                    actionBar.setDisplayShowCustomEnabled(true);
                    actionBar.setDisplayShowTitleEnabled(false);
                    View addSection = actionBar.getCustomView().findViewById(R.id.ue_add_my_section);
                    if (addSection != null) {
                        addSection.setVisibility(View.GONE);
                    }

                    title = actionBar.getCustomView().findViewById(R.id.text_cabecera);
                    if (title != null) title.setText(mCMSList.getTitulo());
                    else actionBar.setTitle(mCMSList.getTitulo());
                }

                if (mCMSList.getIdSeccion() != null){
                    // Example: section id "espana/madrid plus" becomes
                    // "portadilla_espana_madrid-plus".
                    String correct_item_id = "portadilla_"+mCMSList.getIdSeccion().replaceAll("/","_").replaceAll(" ","-");
                    // Looks the id up in the menu, then by this item's JSON URL; when the found
                    // entry has another id, its direct children are searched for the exact id.
                    MenuItem menuItem = UEMenuManager.Companion.getInstance().getMenuFromId(correct_item_id);
                    if (menuItem == null){
                        menuItem = UEMenuManager.Companion.getInstance().getMenuFromUrl(this.menuItem.getUrlJSON());
                    }
                    if (menuItem != null) {
                        if (!TextUtils.equals(menuItem.getId(),correct_item_id)) {
                            for (MenuItem menu_item : menuItem.getChildren()) {
                                if (TextUtils.equals(menu_item.getId(), correct_item_id)) {
                                    // The clone replaces this menu item but keeps the origin
                                    // already set, because the menu entry does not carry it.
                                    String origenAux = this.menuItem.getOrigen();
                                    this.menuItem = menu_item.clone();
                                    if (!TextUtils.isEmpty(origenAux)) {
                                        this.menuItem.setOrigen(origenAux);
                                    }
                                    break;
                                }
                            }
                        } else {
                            String origenAux = this.menuItem.getOrigen();
                            this.menuItem = menuItem.clone();
                            if (!TextUtils.isEmpty(origenAux)) {
                                this.menuItem.setOrigen(origenAux);
                            }
                        }
                    } else {
                        // With no menu entry found, only the id is corrected so the save-section
                        // button and analytics use the section-based id.
                        this.menuItem.setId(correct_item_id);
                    }
                    if (TextUtils.isEmpty(this.menuItem.getName())){
                        this.menuItem.setName(mCMSList.getTitulo());
                    }
                    ((BaseActivity) getActivity()).initAndSetButtonSaveSection(this.menuItem);
                    // The nav title of the item, or else of its parent, overrides the list title
                    // in the bar.
                    if (title != null && !TextUtils.isEmpty(this.menuItem.getTitleNav())) {
                        title.setText(this.menuItem.getTitleNav());
                    } else if (title != null && this.menuItem.getParent() instanceof MenuItem && !TextUtils.isEmpty(this.menuItem.getParent().getTitleNav())) {
                        title.setText(this.menuItem.getParent().getTitleNav());
                    }
                }
            }
        }
        int size = 0;
        if (mCMSList != null) {
            // A trailing BlankElement is not counted: 21 entries ending in a blank give a
            // first-section size of 20.
            size = !mCMSList.isEmpty() && (mCMSList.get(mCMSList.size() - 1)) instanceof BlankElement ? mCMSList.size() - 1 : mCMSList.size();
            if (MenuConfiguration.isEconomy(mCMSList.getIdSeccion())) {
                // Economy sections tint the refresh container with their section colour.
                refreshContainer.setBackgroundResource(MenuConfiguration.getToolbarColorBySection(mCMSList.getIdSeccion(), R.color.activity_bg));
            }
        }

        if (!mCameFromRotation) {
            // A normal load restarts section tracking with a single "Portada" entry; continuous
            // pages add theirs later.
            mSectionSizes.clear();
            mSectionSizes.put(PORTADA, size);
        }

        mCameFromRotation = false;
        super.populateCMSList();
    }

    @Override
    protected void populateNavigationContinuousList(CMSList result) {
        int size = result.size();
        int start = 0;
        for (Integer end : mSectionSizes.values()) {
            if (end != null && end > start) start = end;
        }
        mSectionSizes.put(getCurrentContinuousNavigationItem().getTexto(), start + size);
        super.populateNavigationContinuousList(result);
    }

    @Override
    protected int getItemViewTypeCustomization(CMSItem item, int position) {

        // Only the whole "livefeed" type gets the live feed layout.
        if (item != null && item.getType() != null && "livefeed".equals(item.getType())) {
            // Live feed items need no list to be decided.
            return TYPE_LIVE_FEED;
        } else {
            // El resto de casuisticas se contempla a partir de que la lista ya se ha montado previamente
            if (getCMSList() != null) {
                // Video checks come first: a YouTube id gives the header type at original position
                // 0 and the plain type elsewhere; a Twitch id or channel id, or a Vimeo id, gives
                // the webview graph type.
                if (item != null && item.hasMultimedia()) {
                    MultimediaVideo info = VideoUtils.Companion.getVideoYoutube(item);
                    if (info != null && !TextUtils.isEmpty(info.getId())) {
                        if (mAdapter != null && mAdapter.getOriginalItemPosition(position) == 0) {
                            return TYPE_VIDEO_YOUTUBE_HEADER;
                        } else {
                            return TYPE_VIDEO_YOUTUBE;
                        }
                    } else {
                        info = VideoUtils.Companion.getVideoTwitch(item);
                        if (info != null && (!TextUtils.isEmpty(info.getId()) || !TextUtils.isEmpty(info.getChannelId()))) {
                            return TYPE_ELEMENT_WEBVIEW_GRAPH;
                        } else {
                            info = VideoUtils.Companion.getVideoVimeo(item);
                            if (info != null && !TextUtils.isEmpty(info.getId())) {
                                return TYPE_ELEMENT_WEBVIEW_GRAPH;
                            }
                        }
                    }
                }

                String viewType = "";
                if (item != null) {
                    viewType = item.getViewType();
                }
                // Front-page lead: view type "apertura" or "breaking", or an untyped item that is
                // the list head on the front page.
                if ("apertura".equalsIgnoreCase(viewType) || checkNotBlocksFirstItem(item) || "breaking".equalsIgnoreCase(viewType)) {
                    return TYPE_FIRST_NOTICIA_PORTADA;
                } else if ("portadilla".equalsIgnoreCase(viewType) || checkNoBlocksHeaderItem(item)) {
                    if (item instanceof AlbumItem) {
                        if (isInSection(item)) {
                            return CanalesViewType.getAlbumItemViewType(item, TYPE_HEADER_ALBUM, true);
                        } else {
                            return TYPE_HEADER_ALBUM;
                        }
                    } else if (item instanceof NoticiaItem && TextUtils.equals(item.getType(), "opinion")) {
                        if (isInSection(item)) {
                            return CanalesViewType.getOpinionItemViewType(item, TYPE_HEADER_OPINION, true);
                        } else {
                            return TYPE_HEADER_OPINION;
                        }
                    } else if (item instanceof NoticiaItem) {
                        if (isInSection(item)) {
                            return CanalesViewType.getNoticiaItemViewType(item, TYPE_HEADER_NOTICIA, true);
                        } else {
                            return TYPE_HEADER_NOTICIA;
                        }
                    }
                } else if (isInSection(item)) {
                    if (item instanceof AlbumItem) {
                        return CanalesViewType.getAlbumItemViewType(item, 2, false);
                    } else if (item instanceof NoticiaItem && TextUtils.equals(item.getType(), "opinion")) {
                        return CanalesViewType.getOpinionItemViewType(item, 1, false);
                    } else if (item instanceof NoticiaItem) {
                        return CanalesViewType.getNoticiaItemViewType(item, 0, false);
                    }
                }
            }
            // Everything else falls back to the parent's type, and a parent type 0 with an
            // autoplay video becomes the autoplay cell.
            int id = super.getItemViewTypeCustomization(item, position);
            if (getContext() != null && id == 0 && VideoUtils.Companion.getAutoPlayVideo(getContext(), item) != null) {
                return TYPE_NOTICIA_AUTOPLAY;
            }
            return id;


        }
    }

    public OnFavInteractionListener getOnFavInteractionListener() {
        // Each call marks the favourites cache stale. The returned callback toggles the item in
        // the database, mirrors the result in the cache, tracks additions, and reports true only
        // when the result is 1 (added).
        isListFavUpdated = false;
        return cmsItem -> {
            getDatabase().open();
            int result = Database.toggle_fav(getContext(), getDatabase(), cmsItem, null);
            getDatabase().close();
            updateLocalFavList(cmsItem.getId(), result);
            if (result == 1) {
                StatsTracker.trackAddWhiteList(getContext(), "portadilla", cmsItem.getId(), cmsItem.getTitulo(), cmsItem.getLink());
            }
            return result == 1;
        };
    }

    private Database getDatabase() {
        if (mDatabase == null) {
            mDatabase = new Database(getContext());
        }
        return mDatabase;
    }

    /**
     * Reads every saved id in one open/close pass and marks the cache current.
     */
    private void initLocalFavList() {
        getDatabase().open();
        listFavItmsId = Database.getFavListIds(getDatabase());
        isListFavUpdated = true;
        getDatabase().close();
    }

    /**
     * Arguments are evaluated left to right, so in the bind calls this check runs before
     * getOnFavInteractionListener clears the flag, and the following check reloads from the
     * database.
     */
    boolean checkInLocalFavList(String cmsItemId) {
        if (!isListFavUpdated) {
            initLocalFavList();
        }
        return listFavItmsId.contains(cmsItemId);
    }

    /**
     * Result 1 adds the id and 0 removes it; any other result, or a cache not yet loaded, leaves
     * it unchanged.
     */
    private void updateLocalFavList(String cmsItemId, int result) {
        if (listFavItmsId != null) {
            if (result == 1) {
                listFavItmsId.add(cmsItemId);
            } else if (result == 0) {
                listFavItmsId.remove(cmsItemId);
            }
        }
    }

    private boolean checkNoBlocksHeaderItem(CMSItem item) {
        // Applies only to items without a view type: the list head, the first item of a section,
        // or a Yodona carousel item.
        return item != null && item.getViewType() == null &&
                (isHeader(item) || isFirstInSection(item) || isHeaderYodona(item));
    }

    private boolean checkNotBlocksFirstItem(CMSItem item) {
        // Untyped list head, and only on the front page.
        return item != null && item.getViewType() == null && isHeader(item) && isPortada();
    }

    /**
     * True only for Yodona-section items assigned to one of the five flex blocks listed.
     */
    private boolean isHeaderYodona(CMSItem item) {
        boolean isOneItemCarousel = false;
        if (com.gi.elmundo.main.utils.Utils.isYodonaSection(item.getSectionId())) {
            String assignedBlock = item.getAssignedBlock();
            if (assignedBlock != null && (assignedBlock.equals("flex_dynamic_horizontal") || assignedBlock.equals("flex_dynamic_vertical") || assignedBlock.equals("flex_dynamic_ad_headlines") || assignedBlock.equals("flex_dynamic_row_horizontal") || assignedBlock.equals("flex_row_report"))) {
                isOneItemCarousel = true;
            }
        }
        return isOneItemCarousel;
    }

    /**
     * Matches by id against the first list entry, and never when the list has an author.
     */
    protected boolean isHeader(CMSItem item) {
        if (mCMSList != null && !mCMSList.isEmpty()) {
            CMSItem listItem = getCMSList().get(0);
            if (getCMSList().getAuthor() == null && listItem != null && listItem.getId() != null && listItem.getId().equals(item.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean isCMSItemSoportado(CMSItem item) {
        boolean isVideo = TextUtils.equals(item.getType(), "video");
        boolean hasLivestream = item.hasLivestream() && !TextUtils.isEmpty(item.getLink());
        if (isVideo && !hasLivestream) {
            return false;
        }

        return !com.ue.projects.framework.uecoreeditorial.utils.Utils.checkUrlOpenInWebInternally(getContext(), item.getLink())
                && !com.ue.projects.framework.uecoreeditorial.utils.Utils.checkUrlOpenInWebExternally(getContext(), item.getLink())
                && !item.isTipoWeb() && Utils.isFromPortal(item.isRedireccion() && !TextUtils.isEmpty(item.getLinkRedireccion()) ? item.getLinkRedireccion() : item.getLink());
    }

    @Override
    protected boolean isTheSameSection(Object the_prev_item, Object the_next_item) {
        if (the_next_item instanceof BlankElement) {
            return true;
        } else if (the_next_item instanceof CMSItem && the_prev_item instanceof CMSItem) {
            String assignedBlock = ((CMSItem) the_next_item).getAssignedBlock();
            // Entering the entertainment-videos block from a different block always starts a new
            // section.
            if (!TextUtils.equals(((CMSItem) the_prev_item).getAssignedBlock(), assignedBlock)) {
                if (TextUtils.equals(assignedBlock, FLEX_ENTERTAIMENT_VIDEOS)) {
                    return false;
                }
            }
            // Carousel blocks never start a section here.
            if (the_next_item instanceof UEBlock) return true;

            // Positions are looked up by id, and -1 means not found. A break occurs when a section
            // end lies between them. Example with "Portada"→20: prev 19 and next 20 gives 19 < 20
            // and 20 ≥ 20, so false.
            int position_prev = isIdInList(((CMSItem) the_prev_item).getId(), getCMSList());
            int position_next = isIdInList(((CMSItem) the_next_item).getId(), getCMSList());

            if (!mSectionSizes.isEmpty()) {
                for (String key : mSectionSizes.keySet()) {
                    int value = mSectionSizes.getOrDefault(key, 0);
                    if (position_prev < value && position_next >= value) {
                        return false;
                    }
                }
            }

        }
        return true;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderSection(ViewGroup parent) {
        return SectionPortadillaHolder.onCreateViewHolderSection(parent);
    }

    @Override
    protected void onBindViewHolderSection(RecyclerView.ViewHolder holder, int position, CMSItem item, UECMSListInteractionListener listener) {
        if (holder instanceof SectionPortadillaHolder) {
            String sectionName = TextUtils.equals(item.getAssignedBlock(), FLEX_ENTERTAIMENT_VIDEOS) ? getString(R.string.videos_section) : getSectionNameFromItem(item);

            // While the current continuous page's title contains "econom" or "económ", the
            // position and element count of its header are stored.
            if (getCurrentContinuousNavigationItem() != null && getCurrentContinuousNavigationItem().getTexto() != null && (getCurrentContinuousNavigationItem().getTexto().toLowerCase().contains("econom") || getCurrentContinuousNavigationItem().getTexto().toLowerCase().contains("econ\u00f3m"))) {
                positionLastEconomyItem = position;
                sizeEconomyBlock = getCurrentContinuousNavigationItem().getNumElementos();
            }

            // The header right after the economy block gets type "economia". Example: economy
            // header bound at 40 with 10 elements, so a header at 51 matches because 40 == 51 - 10
            // - 1.
            String type = (positionLastEconomyItem == (position - sizeEconomyBlock) - 1) ? "economia" : null;

            ((SectionPortadillaHolder) holder).onBindViewHolderSection(sectionName, position, item, type);
        }
    }

    @Override
    protected void onCMSItemSelected(int mItemSelected, View currentItemView) {
        // The view carries the menu item as its tag into the parent's selection handling; any
        // exception thrown there is printed and swallowed.
        currentItemView.setTag(menuItem);
        try {
            super.onCMSItemSelected(mItemSelected, currentItemView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected String openUrlNativeOrWeb(String url) {
        // Maps the URL to a native tab; with a target it tries the section tab and then menu
        // navigation in the host, which must be a MainContainerActivity, and falls back to a
        // custom tab, returning null as nothing is left to load.
        UrlElement nativeUrl = EnlacesURL.Companion.getInstance().getNativeFromUrl(getContext(), url);
        if (nativeUrl != null) {
            String id = nativeUrl.getIdTab();
            String idParent = nativeUrl.getIdParent();
            boolean itemSelected = false;
            if (getActivity() != null && !TextUtils.isEmpty(id) || !TextUtils.isEmpty(idParent)) {
                itemSelected = ((MainContainerActivity) getActivity()).goToSectionTabFromUrl(idParent, id);
                if (!itemSelected) {
                    itemSelected = ((MainContainerActivity) getActivity()).navigateToMenu(idParent, id, false);
                }
            }
            if (!itemSelected) {
                Utils.openOnChromeCustomTab(getActivity(), url);
            }
        } else {
            //sin destino nativo: se trata como una url general
            return itemSelected(url);
        }
        return null;
    }

    /**
     * One-shot flag that stops addCustomParamsToURL and openUrlNativeOrWeb from calling each other
     * again.
     */
    private boolean toParse = true;

    private String itemSelected(String urlCMSItem) {
        toParse = false;
        return addCustomParamsToURL(urlCMSItem);
    }

    public boolean isStickyShowed() {
        return getStickyManager().isStickyLoaded();
    }

    @Override
    protected String addCustomParamsToURL(String urlCMSItem) {
        if (toParse && Utils.isUrlFromUE(urlCMSItem)) {
            return openUrlNativeOrWeb(urlCMSItem);
        } else {
            toParse = true;
            return Utils.addExtraParamsToUrl(urlCMSItem);
        }
    }

    @Override
    public void onClick(View view) {
        Utils.preventMultiClick(view);
        if (mAdapter != null) {
            int originalItemPosition = (int) view.getTag();
            CMSItem realItem = getCMSList().get(mAdapter.getOriginalItemPosition(originalItemPosition));
            if (realItem != null) {
                mOnFavClick.onSavedClick(view, originalItemPosition, realItem);
            }
        }
    }

    /**
     * Walks the sections in order with old_size holding the previous section's end, so an item is
     * first when its index equals the start of its own section. Example: "Portada"→20,
     * "Economía"→35, index 20 named "Economía" gives true.
     */
    protected boolean isFirstInSection(CMSItem item) {
        if (getCMSList() != null && item != null) {
            int itemPosition = getCMSList().indexOf(item);
            boolean is_begining_section = false;
            String sectionFromItem = getSectionNameFromItem(item);
            int old_size = 0;
            for (String key : mSectionSizes.keySet()) {
                if (TextUtils.equals(key, sectionFromItem)) {
                    is_begining_section = itemPosition == old_size;
                }
                old_size = mSectionSizes.getOrDefault(key, -1);
            }
            if (item.getTitulo() != null && item.getTitulo().contains("El panorama")) {
                Log.d("IS_HEAD", "is first: " + is_begining_section + " last_size " + old_size + " == " + itemPosition + " sectionFromItem " + sectionFromItem);
            }
            return is_begining_section;
        }
        return false;
    }

    /**
     * Indica si el item es el ultimo de su seccion o de su bloque
     *
     * @return un boolean para coger el divider del final de Block
     */
    protected boolean isLastItem(CMSItem item, int position_block) {
        return isLastInSection(item) || isLastInBlock(item, position_block);
    }

    /**
     * Any exception while looking ahead counts as not last.
     */
    private boolean isLastInBlock(CMSItem item, int position_block) {

        if (getCMSList() != null && item != null) {
            try {
                return isLastItemInBlock(position_block);
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * The entry after position_block ends the block when it starts a titled group, directly or as
     * a carousel whose first item has one; the ad loader reuses this to hide dividers.
     */
    private boolean isLastItemInBlock(int position_block) {
        Object next_item = mAdapter.getItem(position_block + 1);
        try {
            if (next_item instanceof CMSItem) {
                return (((CMSItem) next_item).getGroup() != null) && (!TextUtils.isEmpty(((CMSItem) next_item).getGroup().getTitle())) || isBlockCarouselWithSections(next_item);
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    private static boolean isBlockCarouselWithSections(Object next_item) {
        if (next_item instanceof UEBlock) {
            if (((UEBlock) next_item).getItems() != null && !((UEBlock) next_item).getItems().isEmpty()) {
                CMSItem cmsItem = ((UEBlock) next_item).getItems().get(0);
                return (cmsItem.getGroup() != null) && (!TextUtils.isEmpty(cmsItem.getGroup().getTitle()));
            }
        }
        return false;
    }

    /**
     * Last when the index is its section's end minus one: with "Economía"→35, index 34.
     */
    private boolean isLastInSection(CMSItem item) {
        if (getCMSList() != null && item != null) {
            try {
                int pos = getCMSList().indexOf(item);
                for (String key : mSectionSizes.keySet()) {
                    Integer value = mSectionSizes.getOrDefault(key, -1);
                    if (TextUtils.equals(key, getSectionNameFromItem(item)) && !mSectionSizes.isEmpty() && mSectionSizes.containsKey(key)) {
                        if (value != null && pos == value - 1) {   //comparamos si es el ultimo item de la seccion
                            return true;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }

        return false;
    }

    /**
     * True for items past the first section: index ≥ the "Portada" size. False before that size is
     * recorded.
     */
    protected boolean isInSection(CMSItem item) {
        if (getCMSList() != null && item != null) {
            int pos = getCMSList().indexOf(item);

            Integer valueAux = mSectionSizes.get(PORTADA);
            if (valueAux != null) {
                return pos >= valueAux.intValue();
            }
        }
        return false;
    }

    /**
     * Index of the first entry with this id, or -1 for a missing id, null id or empty list.
     */
    protected int isIdInList(String id, CMSList list) {
        if (list != null && !list.isEmpty() && id != null) {
            for (int i = 0; i < list.size(); i++) {
                CMSItem item = list.get(i);
                if (item != null && item.getId() != null && id.equals(item.getId())) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Returns the first non-empty key whose end exceeds the item's index, or null past every end.
     * Example: index 25 with "Portada"→20 and "Economía"→35 gives "Economía"; an unknown item (-1)
     * gets the first section.
     */
    private String getSectionNameFromItem(CMSItem item) {
        int item_position = isIdInList(item.getId(), getCMSList());

        for (String key : mSectionSizes.keySet()) {
            if (key != null && !key.isEmpty()) {
                Integer val = mSectionSizes.get(key);
                if (val != null && item_position < val) {
                    return key;
                }
            }
        }
        return null;
    }

    @Override
    protected int getViewTypeCount() {
        return PortadillaListFragment.super.getViewTypeCount() + 7;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_VIDEO_YOUTUBE) {
            return onCreateEMYoutubeCellViewHolder(viewGroup, false);
        } else if (viewType == TYPE_VIDEO_YOUTUBE_HEADER) {
            return onCreateEMYoutubeCellViewHolder(viewGroup, true);
        } else if (viewType == TYPE_HEADER_NOTICIA || CanalesViewType.isCanalNoticia(viewType) || viewType == TYPE_NOTICIA_AUTOPLAY || viewType == TYPE_FIRST_NOTICIA_PORTADA) {
            return onCreateViewHolderNoticiaItem(viewGroup, viewType);
        } else if (viewType == TYPE_HEADER_OPINION || CanalesViewType.isCanalOpinion(viewType)) {
            return onCreateViewHolderOpinionItem(viewGroup, viewType);
        } else if (viewType == TYPE_HEADER_ALBUM || CanalesViewType.isCanalAlbum(viewType)) {
            return onCreateViewHolderAlbumItem(viewGroup, viewType);
        } else if (viewType == TYPE_ELEMENT_WEBVIEW_GRAPH) {
            return onCreateViewHolderWebViewGraphCell(viewGroup);
        } else {
            return super.onCreateViewHolderItem(viewGroup, viewType);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderUEBlockItem(ViewGroup parent, int positionInList, OnUEBlockItemClickListener onUEBlockItemClickListener) {
        // Carousel blocks get this fragment as their listener instead of the block listener
        // supplied.
        return EMCarouselPortadillaViewHolder.onCreate(parent, positionInList, this);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateYoutubeCellViewHolder(ViewGroup parent, boolean autoplay) {
        if (Utils.isGmsAvailable(parent.getContext())) {
            if (mYoutubeEmbeddedViewHolder instanceof EMYoutubeCellViewHolder) {
                if (mYoutubeEmbeddedViewHolder.itemView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mYoutubeEmbeddedViewHolder.itemView.getParent()).removeView(mYoutubeEmbeddedViewHolder.itemView);
                }
                return mYoutubeEmbeddedViewHolder;
            } else {
                return EMYoutubeCellViewHolder.onCreateViewHolderYoutubeCellAutoplay(parent, autoplay);
            }
        } else {
            return YoutubeCellViewHolder.onCreateViewHolderYoutubeCell(parent);
        }
    }

    /**
     * Always makes a fresh holder, passing whether it is the header cell.
     */
    protected RecyclerView.ViewHolder onCreateEMYoutubeCellViewHolder(ViewGroup parent, boolean headerAutoplay) {
        if (Utils.isGmsAvailable(parent.getContext())) {
            return EMYoutubeCellViewHolder.onCreateViewHolderYoutubeCell(parent, headerAutoplay);
        } else {
            return YoutubeCellViewHolder.onCreateViewHolderYoutubeCell(parent);
        }
    }

    protected RecyclerView.ViewHolder onCreateViewHolderWebViewGraphCell(ViewGroup parent) {
        return EMGraphWebViewCellViewHolder.Companion.onCreateViewHolderWebViewCell(parent, GraphWebViewCellViewHolder.LAYOUT_ID);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDailymotionCellViewHolder(ViewGroup parent, boolean needsOverlayView) {
        return DailymotionViewHolder.Companion.onCreateViewHolder(parent, needsOverlayView);
    }

    @Override
    protected void onBindViewHolderDailymotionCell(DailymotionCellViewHolder holder, int position, ElementDailymotion element, MultimediaVideo video) {
        // The app's Dailymotion holder gets the list's section id, this fragment twice and the
        // host's Dailymotion listener; other holders use the parent's binding.
        if (holder instanceof DailymotionViewHolder) {
            ((DailymotionViewHolder) holder).onBindViewHolder(
                    getActivity(),
                    element,
                    video,
                    null,
                    null,
                    null,
                    null,
                    mCMSList.getIdSeccion(),
                    this,
                    mListenerDailymotion,
                    this);
        } else {
            super.onBindViewHolderDailymotionCell(holder, position, element, video);
        }
    }

    @Override
    protected void onBindViewHolderCustomView(CustomViewViewHolder holder, int position, CustomView customView, UECMSListInteractionListener mListener) {
        // HTML widgets get their URL placeholders filled only when the Firebase tracker is the
        // app's own type, which supplies the device id.
        if (customView instanceof HtmlWidget) {
            UEFirebaseTracker firebaseTracker = UETrackingManager.getInstance().getFirebaseTracker();
            if (firebaseTracker instanceof EMFirebaseTracker) {
                super.onBindViewHolderCustomView(holder, position, getHtmlWidget(customView, ((EMFirebaseTracker) firebaseTracker).getUdid(), ElMundoApplication.getInstance().getUniqueUUID()), mListener);
                return;
            }
        }
        super.onBindViewHolderCustomView(holder, position, customView, mListener);
    }

    /**
     * Builds a new widget with "[udid]" and "[appid]" replaced in all four URLs, leaving the
     * original untouched; the four URLs must be non-null.
     */
    private static HtmlWidget getHtmlWidget(CustomView customView, String UDID, String APPID) {
        HtmlWidget view = (HtmlWidget) customView;
        String urlMobile = view.getUrlMobile().replace("[udid]", UDID).replace("[appid]", APPID);
        String urlTablet = view.getUrlTablet().replace("[udid]", UDID).replace("[appid]", APPID);
        String urlMobileDark = view.getUrlMobileDark().replace("[udid]", UDID).replace("[appid]", APPID);
        String urlTabletDark = view.getUrlTabletDark().replace("[udid]", UDID).replace("[appid]", APPID);
        return new HtmlWidget(customView.getPosition(), customView.getContarParaDFP(), view.getIdentifierOrigen(), urlMobile, urlTablet, urlMobileDark, urlTabletDark, view.getHeightMobile(), view.getHeightTablet());
    }

    @Override
    public RecyclerView.ViewHolder getVideoWidgetView(VideoWidget videoWidget, ViewGroup parent) {
        // A widget for the video already playing reuses that holder, detached from its previous
        // parent, instead of creating a new one.
        if (mYoutubeEmbeddedViewHolder instanceof EMYoutubeCellViewHolder && TextUtils.equals(videoWidget.getVideoId(), mYoutubeEmbeddedPlayingId)) {
            if (mYoutubeEmbeddedViewHolder.itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mYoutubeEmbeddedViewHolder.itemView.getParent()).removeView(mYoutubeEmbeddedViewHolder.itemView);
            }
            return mYoutubeEmbeddedViewHolder;
        } else {
            return super.getVideoWidgetView(videoWidget, parent);
        }
    }

    @Override
    protected NoticiaViewHolder onCreateViewHolderNoticiaItem(
            ViewGroup viewGroup,
            int positionInList) {
        // The parameter is the view type. Economy headers always use the section cell; plain
        // economy items use it too unless opened from "my_section".
        if (positionInList == CanalesViewType.TYPE_HEADER_NOTICIA_ECONOMY) {
            return NoticiaCanalesItemViewHolder.onCreate(viewGroup, positionInList, "economia");
        } else if (positionInList == CanalesViewType.TYPE_NOTICIA_ECONOMY) {
            if (mFrom != null && mFrom.equals("my_section")) {
                return NoticiaItemViewHolder.onCreate(viewGroup, positionInList);
            } else {
                return NoticiaCanalesItemViewHolder.onCreate(viewGroup, positionInList, "economia");
            }
        } else {
            return NoticiaItemViewHolder.onCreate(viewGroup, positionInList);
        }
    }

    @Override
    protected void onBindViewHolderYoutubeCell(YoutubeCellViewHolder holder, int position, ElementYoutube headerElement, MultimediaVideo headerVideo, CMSItem cmsItem) {
        if (holder instanceof EMYoutubeCellViewHolder) {
            String categoria = null;
            String url = null;
            String year = null;
            // The section id splits on "/" into category and year: "a/b" gives category "a" and
            // year "b". The URL argument stays null.
            if (cmsItem.getSectionId() != null && !TextUtils.isEmpty(cmsItem.getSectionId())) {
                String[] splits = cmsItem.getSectionId().split("/");
                if (splits.length > 0) categoria = splits[0];
                if (splits.length > 1) year = splits[1];
            }

            ((EMYoutubeCellViewHolder) holder).onBindViewHolderYoutubeNativeCell(position, headerElement, headerVideo.getCategoria(), headerVideo.getProvider(), headerVideo.getTitle(), cmsItem, cmsItem.getTitulo(), categoria, year, cmsItem.getLink(), url, false, this, headerVideo.isLiveStream(), cmsItem.getId(), headerVideo.getAuthor(), headerVideo.getDate());
        } else {
            // Holders other than the app's own open the video URL with an ACTION_VIEW intent.
            holder.onBindViewHolderYoutubeCell(headerElement, urlVideo -> {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlVideo));
                startActivity(i);
            });
        }
    }

    @Override
    protected void onBindViewHolderUeBlockItem(RecyclerView.ViewHolder holder, CMSItem item, int position_block) {
        // Maps each block item's id to its saved state for the carousel's icons.
        HashMap<String, Boolean> favMap = new HashMap<>();
        if (item instanceof UEBlock) {
            UEBlock mblock = (UEBlock) item;
            if (mblock.getItems() != null && !mblock.getItems().isEmpty()) {
                for (CMSItem items : mblock.getItems()) {
                    boolean isClicked = checkInLocalFavList(items.getId());
                    favMap.put(items.getId(), isClicked);
                }
            }
        }
        ((EMCarouselPortadillaViewHolder) holder).onBindViewHolder(item, favMap, getOnFavInteractionListener(), isLastItem(item, position_block));
    }

    @Override
    public void onYoutubeVideoPlayed(String videoId, RecyclerView.ViewHolder vh) {
        mYoutubeEmbeddedPlayingId = videoId;
        mYoutubeEmbeddedViewHolder = vh;
    }

    @Override
    protected void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, CMSItem item) {
        // Twitch and Vimeo are each bound when present; if both were, the Vimeo binding would come
        // last.
        if (holder instanceof GraphWebViewCellViewHolder) {
            ElementWebViewGraph element;
            MultimediaVideo info = VideoUtils.Companion.getVideoTwitch(item);
            if (info != null) {
                element = VideoUtils.Companion.mapToTwitchWebview(item.getCintillo(), item.getTitulo(), info.getAutoplay(), info.getId(), info.getChannelId(), info.getProvider());
                ((EMGraphWebViewCellViewHolder) holder).onBindViewHolderWebViewCell(element, item);
            }

            info = VideoUtils.Companion.getVideoVimeo(item);
            if (info != null) {
                element = VideoUtils.Companion.mapToVimeoWebview(item.getCintillo(), item.getTitulo(), info.getAutoplay(), info.getId(), info.getProvider());
                ((EMGraphWebViewCellViewHolder) holder).onBindViewHolderWebViewCell(element, item);
            }
        } else {
            super.onBindViewHolderItem(holder, position, item);
        }
    }

    @Override
    protected void onBindViewHolderNoticiaItem(
            NoticiaViewHolder holder,
            int position,
            CMSItem item,
            UECMSListInteractionListener mListener) {

        MultimediaVideo autoPlay;
        MultimediaVideo video = null;
        // Video source order: the last MultimediaVideo of a "video" item; otherwise a native video
        // built from the redirect link; otherwise the autoplay video.
        if ("video".equals(item.getType()) && item.getMultimedia() != null && !item.getMultimedia().isEmpty()) {
            for (Multimedia mm : item.getMultimedia().values()) {
                if (mm instanceof MultimediaVideo) {
                    video = (MultimediaVideo) mm;
                }
            }
        }
        if (video == null && !TextUtils.isEmpty(item.getLinkRedireccion()) && Utils.isNativeVideo(item.getLinkRedireccion())) {
            video = new MultimediaVideo();
            video.setId(Utils.getNativeVideoId(item.getLinkRedireccion()));
            video.setTitle(item.getTitulo());
            video.setExternalUrl(item.getLink());
        }

        autoPlay = VideoUtils.Companion.getAutoPlayVideo(holder.getContext(), item);

        if (video == null && autoPlay != null) {
            video = autoPlay;
        }

        UECMSListInteractionListener videoInteractionListener = mListener;

        // Only cells with a video get the video listener; others keep the listener passed in.
        if (video != null) {
            videoInteractionListener = getVideoInteractionListener(holder, position, item, autoPlay, video);
        }

        if (holder instanceof NoticiaItemViewHolder) {
            ((NoticiaItemViewHolder) holder).setFragment(this);
        }
        if (holder instanceof NoticiaCanalesItemViewHolder) {
            ((NoticiaCanalesItemViewHolder) holder).onBind(holder.getContext(), position, item, videoInteractionListener, isLastItem(item, position), checkInLocalFavList(item.getId()), getOnFavInteractionListener());
        } else if (holder instanceof NoticiaItemViewHolder) {
            ((NoticiaItemViewHolder) holder).onBind(holder.getContext(), position, item, videoInteractionListener, isLastItem(item, position), checkInLocalFavList(item.getId()), getOnFavInteractionListener());
        }
        // Reads as (autoplay not yet played and slot free) or same position. Example: position 3
        // with an unplayed autoplay claims the free slot; position 8 is then skipped; rebinding
        // position 3 refreshes the stored holder.
        if (autoPlay != null && !VideoUtils.Companion.isAlreadyAutoPlayed(getContext(), autoPlay.getId()) && mVideoEmbeddedPosition == -1 || mVideoEmbeddedPosition == position) {
            mVideoEmbeddedPosition = position;
            mVideoEmbeddedViewHolder = holder;
        }
    }

    /**
     * Tapping the title of an autoplay cell opens the article. A tap on another cell either moves
     * autoplay there, stopping the previous cell, or launches the video screen; a tap on the
     * current cell does nothing. The widget callbacks are empty except flex, which opens the
     * detail screen.
     */
    private UECMSListInteractionListener getVideoInteractionListener(NoticiaViewHolder holder, int position, CMSItem item, MultimediaVideo autoPlay, MultimediaVideo finalVideo) {
        return new UECMSListInteractionListener() {
            @Override
            public void onNewsClick(int positionInList, CMSItem item, View view) {
                if (autoPlay != null && view.getId() == R.id.ue_cms_list_item_title) {
                    PortadillaListFragment.this.onNewsClick(positionInList, item, view);
                    return;
                }
                if (position != mVideoEmbeddedPosition) {
                    if (autoPlay != null && holder instanceof NoticiaItemViewHolder) {
                        if (mVideoEmbeddedViewHolder instanceof NoticiaItemViewHolder) {
                            ((NoticiaItemViewHolder) mVideoEmbeddedViewHolder).stopAutoplay();
                        }
                        mVideoEmbeddedViewHolder = holder;
                        mVideoEmbeddedPosition = position;
                        ((NoticiaItemViewHolder) holder).setAutoPlayVideo(true, false);
                    } else {
                        setIsFirstTime(false);
                        Utils.launchVideoActivity(getContext(), finalVideo, item.getId(), item.getTitulo(), item.getSectionId(), item.getPatrocinio(), item.getLink());
                    }
                }
            }

            @Override
            public void onFlexWidgetItemClick(String urlCMSItem, String textoItem) {
                if (getActivity() == null) return;
                Bundle args = new Bundle();
                args.putString("arg_url_cms_item", urlCMSItem);

                Intent intent = new Intent(getActivity(), CMSSingleDetailActivity.class);
                intent.putExtras(args);

                ActivityCompat.startActivityForResult(getActivity(), intent, 3, null);
            }

            @Override
            public void onSectionLinkClick(SectionLink item) {

            }

            @Override
            public void onPremiumWidgetItemClick(View view) {

            }

            @Override
            public void onHtmlWidgetUrlClicked(String item, String widgetIdentifier) {

            }

            @Override
            public void onBlogWidgetItemClick(BlogItem item) {

            }

            @Override
            public View onCreateViewStoriesWidget(StoriesWidget item) {
                return null;
            }
        };
    }

    @Override
    protected OpinionViewHolder onCreateViewHolderOpinionItem(ViewGroup viewGroup, int positionInList) {
        if (positionInList == CanalesViewType.TYPE_HEADER_OPINION_ECONOMY) {
            return OpinionItemViewHolder.onCreate(viewGroup, positionInList, "economia");
        } else if (positionInList == CanalesViewType.TYPE_OPINION_ECONOMY) {
            if (mFrom != null && mFrom.equals("my_section")) {
                return OpinionItemViewHolder.onCreate(viewGroup, positionInList);
            } else {
                return OpinionItemViewHolder.onCreate(viewGroup, positionInList, "economia");
            }
        } else {
            return OpinionItemViewHolder.onCreate(viewGroup, positionInList);
        }
    }

    @Override
    protected void onBindViewHolderOpinionItem(OpinionViewHolder holder, int position, CMSItem item, UECMSListInteractionListener mListener) {
        ((OpinionItemViewHolder) holder).onBind(position, item, mListener, isLastItem(item, position), checkInLocalFavList(item.getId()), getOnFavInteractionListener(), false);
    }

    @Override
    protected AlbumViewHolder onCreateViewHolderAlbumItem(ViewGroup viewGroup, int positionInList) {
        if (positionInList == CanalesViewType.TYPE_HEADER_ALBUM_ECONOMY) {
            return AlbumCanalesItemViewHolder.onCreate(viewGroup, positionInList, "economia");
        } else if (positionInList == CanalesViewType.TYPE_ALBUM_ECONOMY) {
            if (mFrom != null && mFrom.equals("my_section")) {
                return AlbumItemViewHolder.onCreate(viewGroup, positionInList);
            } else {
                return AlbumCanalesItemViewHolder.onCreate(viewGroup, positionInList, "economia");
            }
        } else {
            return AlbumItemViewHolder.onCreate(viewGroup, positionInList);
        }
    }

    @Override
    protected void onBindViewHolderAlbumItem(AlbumViewHolder holder, int position, CMSItem item, UECMSListInteractionListener mListener) {
        // Section album holders bind with their own context; any other holder is cast to the plain
        // album type.
        if (holder instanceof AlbumCanalesItemViewHolder) {
            ((AlbumCanalesItemViewHolder) holder).onBind(holder.getContext(), position, item, mListener, isLastItem(item, position), checkInLocalFavList(item.getId()), getOnFavInteractionListener());
        } else {
            ((AlbumItemViewHolder) holder).onBind(getContext(), position, item, mListener, isLastItem(item, position), checkInLocalFavList(item.getId()), getOnFavInteractionListener());
        }
    }

    @Override
    protected List<UEAdItem> getHuecosList() {
        // Ad slots are fetched once by ad unit key, model and web URL, and refetched only while
        // the list is empty; the sticky manager then fixes its positions.
        if (mListHuecos == null || mListHuecos.isEmpty()) {
            mListHuecos = AdHelper.getInstance().getAdsListByModelGeoDFP(getContext(), getAdUnitKey(), menuItem.getAdModel(), menuItem.getUrlWeb());
            if (getStickyManager() != null) {
                getStickyManager().setFixedPosition(mListHuecos);
            }
        }
        return mListHuecos;
    }

    @Override
    protected Class<UEAdItem> getHuecosClass() {
        return UEAdItem.class;
    }

    @Override
    protected Integer[] getHuecosPositions() {
        return AdHelper.getInstance().getAdsPositionsByModel(getAdUnitKey(), menuItem.getAdModel());
    }

    /**
     * Once the list has a section id the key is "portadilla_" plus it, so section "x" gives
     * "portadilla_x"; before that the menu id.
     */
    private String getAdUnitKey() {
        String adUnitKey = menuItem.getId();
        if (mCMSList != null && !TextUtils.isEmpty(mCMSList.getIdSeccion())) {
            adUnitKey = "portadilla_" + mCMSList.getIdSeccion();
        }
        return adUnitKey;
    }

    @Override
    public void pauseHueco(View hueco) {
        // Only slots containing a banner view are paused or resumed.
        UEBannerView bannerHueco = (UEBannerView) hueco.findViewById(R.id.bannerview);
        if (bannerHueco != null) {
            bannerHueco.pause();
        }
    }

    @Override
    public void resumeHueco(View hueco) {
        UEBannerView bannerHueco = (UEBannerView) hueco.findViewById(R.id.bannerview);
        if (bannerHueco != null) {
            bannerHueco.resume();
        }
    }

    @Override
    protected boolean hasToPreload(UEAdItem item) {
        return item != null && item.isPreload();
    }

    @Override
    protected void reloadHueco(ViewGroup viewHueco, UEAdItem hueco) {
        Log.d("AUTORELOAD_ADS", "reloadHueco: " + hueco.getId() + " p=" + hueco.getParams().get("p"));
        // Adds "rfrsh"="1" once, so repeated reloads never duplicate it.
        if (!hueco.getParams().containsKey("rfrsh")) {
            Bundle params = new Bundle();
            params.putString("rfrsh", "1");
            hueco.addParams(params);
        }
        startLoadDefaultHueco(viewHueco, hueco);
    }

    @Override
    protected boolean isHuecoLoaded(View view, UEAdItem item) {
        Log.d("AUTORELOAD_ADS", "isHuecoLoaded: " + item.getId() + " p=" + item.getParams().get("p"));
        // A slot never counts as loaded while the fragment is in the background.
        return !isBackground && view != null && view.findViewById(R.id.bannerview) != null && ((UEBannerView) view.findViewById(R.id.bannerview)).isLoaded();
    }

    @Override
    protected boolean hasToRefreshHueco(UEAdItem item) {
        return item != null && item.isRefresh();
    }

    @Override
    protected View getHuecoView(int position, UEAdItem item, final ViewGroup parent) {
        if (mAdapter != null && mAdapter.getInflater() != null) {
            // Native slot ids get the native container, the dynamic one when forced; every other
            // slot gets the banner layout, sized unless sticky and hidden when sticky.
            if (item.getId().equals("native_content") || item.getId().equals("native_appinstall") || item.getId().equals("native")) {
                return mAdapter.getInflater().inflate(AdHelper.getInstance().forceDinamicAd() ? R.layout.native_content_container_dinamic : R.layout.native_content_container, parent, false);
            } else {
                final View hueco = mAdapter.getInflater().inflate(R.layout.dfp_roba_list_item, parent, false);
                if (!getStickyManager().isAdUnitSticky(item)) {
                    AdHelper.getInstance().setMaxSize(item, hueco);
                } else {
                    hueco.setVisibility(View.GONE);
                }
                return hueco;
            }
        } else {
            return null;
        }
    }

    @Override
    protected void reloadAds() {
        super.reloadAds();
        showFullScreenAds();
        // The sticky ad is reloaded when not loaded yet or when the policy says to reload on
        // visibility change.
        if (getStickyManager() != null && (!getStickyManager().isStickyLoaded() || reloadAdsWhenVisibilityChanges())) {
            getStickyManager().loadSticky();
        }
    }

    @Override
    protected boolean reloadAdsWhenVisibilityChanges() {
        return AdHelper.getInstance().reloadAdsWhenVisibilityChanges();
    }

    @Override
    protected CMSList parseItem(String data, String jsonTypesBlock, UECMSParser.TypeService typeService, String sectionType, String id) {
        // Empty data yields null without calling the parser.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return JSONCMSParser.getInstance(typeService).parseList(data, jsonTypesBlock, isRedireccionAllowed(), sectionType, id);
    }

    @Override
    public void startLoadHuecos() {
        // After the parent starts the list slots, full-screen ads and the sticky ad are requested.
        super.startLoadHuecos();
        showFullScreenAds();
        if (getStickyManager() != null) {
            getStickyManager().loadSticky();
        }
    }

    @Override
    protected void startLoadHueco(View hueco, final UEAdItem item) {
        super.startLoadHueco(hueco, item);
        View divider = hueco.findViewById(R.id.divider_item);

        if (divider != null) {
            // The slot's divider is hidden when the next entry starts a titled block; the slot's
            // position is read as an adapter position.
            divider.setVisibility(isLastItemInBlock(item.getPosition()) ? View.GONE : View.VISIBLE);
        }

        if (item.getId().equals("native_content") || item.getId().equals("native_appinstall") || item.getId().equals("native")) {
            startLoadNativeHueco(hueco, item);
        } else {
            startLoadDefaultHueco((ViewGroup) hueco, item);
        }
    }

    /**
     * Both loaders clear the slot and fill it with the ad's layout, Facebook inside a
     * NativeAdLayout, Google using the app-install layout for that id; a failure hides the slot.
     */
    private void startLoadNativeHueco(final View hueco, final UEAdItem ueAdItem) {
        if (hueco instanceof ViewGroup) {
            final ViewGroup viewHueco = (ViewGroup) hueco;
            UEDFPHelper.OnFacebookNativeDFPViewListener onFacebookNativeDFPViewListener = new UEDFPHelper.OnFacebookNativeDFPViewListener() {
                @Override
                public void onFacebookNativeViewContentAdLoaded(NativeAd ad, UEAdItem item) {
                    if (getActivity() != null) {
                        viewHueco.removeAllViews();
                        NativeAdLayout mNativeFacebookAdLayout = new NativeAdLayout(getActivity());
                        ViewGroup mNativeFacebookAdView = (ViewGroup) View.inflate(getActivity(), R.layout.facebook_native, null);
                        mNativeFacebookAdLayout.addView(mNativeFacebookAdView);
                        viewHueco.addView(mNativeFacebookAdLayout);
                        AdHelper.getInstance().fillFacebookNativeView(getActivity(), ad, mNativeFacebookAdView);
                    }
                }

                @Override
                public void onNativeViewContentAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad, UEAdItem item) {
                    if (getActivity() != null) {
                        viewHueco.removeAllViews();
                        NativeAdView mNativeContentAdView;
                        if ("native_appinstall".equals(item.getId())) {
                            mNativeContentAdView = (NativeAdView) View.inflate(getActivity(), R.layout.noticia_native_unified_appinstall_item, null);
                        } else {
                            mNativeContentAdView = (NativeAdView) View.inflate(getActivity(), R.layout.noticia_native_unified_item, null);
                        }
                        TextView mBody = mNativeContentAdView.findViewById(R.id.dfp_native_unified_body);
                        TextView mAdvertiser = mNativeContentAdView.findViewById(R.id.dfp_native_unified_advertiser);
                        if (mBody != null) {
                            mBody.setTextColor(ContextCompat.getColor(mBody.getContext(), R.color.title_text));
                        }
                        if (mAdvertiser != null) {
                            mAdvertiser.setTextColor(ContextCompat.getColor(mAdvertiser.getContext(), R.color.title_text));
                        }
                        viewHueco.addView(mNativeContentAdView);
                        AdHelper.getInstance().fillNativeAdView(ad, mNativeContentAdView);
                        AdHelper.showDebugAdsInfo(viewHueco, ueAdItem, mBody);
                    }
                    Log.d("UE", ad.getCallToAction() != null ? ad.getCallToAction() : "onNativeViewContentAdLoaded");
                }

                @Override
                public void onNativeViewAdFailed(UEAdItem item, int errorCode) {
                    Log.d("UE", "native Ad fail " + errorCode);
                    if (mAdapter != null) {
                        mAdapter.hideHueco(item, viewHueco);
                    }
                }
            };

            AdHelper.getInstance().showNativeAds(getActivity(), ueAdItem, onFacebookNativeDFPViewListener);
        }
    }

    private void startLoadDefaultHueco(final ViewGroup hueco, final UEAdItem item) {
        // Sticky units are hidden here because the sticky manager shows them; loaded banners
        // update slot visibility with the refresh time.
        if (!getStickyManager().isAdUnitSticky(item)) {
            AdHelper.getInstance().startLoadDefaultHuecoList(hueco, item, mAdapter, false, new OnBannerViewListener() {
                @Override
                public void onBannerViewAdLoaded() {
                    if (mAdapter != null) {
                        mAdapter.updateHuecosVisibility(mCMSItemRecyclerView, AdHelper.getInstance().getAdsRefreshTime());
                    }
                }

                @Override
                public void onBannerViewAdFailedToLoad(int errorCode) {

                }
            });
        } else {
            hueco.setVisibility(View.GONE);
        }
    }


    private static void fillAdModel(MenuItem menuItem) {
        // Only an item with id "portadilla" and no ad model gets the portadilla model.
        if (TextUtils.isEmpty(menuItem.getAdModel()) && !TextUtils.isEmpty(menuItem.getId()) && menuItem.getId().equals("portadilla")) {
            menuItem.setAdModel(AdHelper.AD_MODEL_PORTADILLA);
        }
    }

    /**
     * Sends the time event once and clears the start so it is not sent again.
     */
    private void enviarAnalitica() {
        if (mDateStartPortadilla != null && getContext() instanceof MainContainerActivity && mNameFragment.equals(PORTADA)) {
            finishEventTimeFirebase(mDateStartPortadilla);
            mDateStartPortadilla = null;
        }
    }

    public void finishEventTimeFirebase(Date mDateStartPortadilla) {
        // Sends the span since the start under "tiempo" when an activity is present.
        long eventTime = Utils.getTimeBetweenDates(mDateStartPortadilla, new Date());

        //Parametros del evento
        Bundle bundle = new Bundle();
        bundle.putLong("tiempo", eventTime);

        if (getActivity() != null) {
            Utils.sendAnalyticEvent(TIME_PORTADA_EVENT, getActivity(), bundle);
        }
    }

    /**
     * Copies the menu entry's web URL, or its first child's when the entry has none.
     */
    private static void addUrlWebToMenuItem(MenuItem itemToProcess) {
        MenuItem itemMenu = UEMenuManager.Companion.getInstance().getMenuFromId(itemToProcess.getId());
        if (itemMenu != null) {
            if (!TextUtils.isEmpty(itemMenu.getUrlWeb())) {
                itemToProcess.setUrlWeb(itemMenu.getUrlWeb());
            } else if (itemMenu.hasChildren() && !itemMenu.getChildren().isEmpty()) {
                itemToProcess.setUrlWeb(itemMenu.getChildren().get(0).getUrlWeb());
            }
        }
    }

    private void trackOnClickAction(String products) {
        HashMap<String, Object> extraContextParams = new HashMap<>();
        extraContextParams.put("&&products", products);
        Analitica.sendAnalyticAction(getContext(), "premium_loquiero_portada", new HashMap<>(), extraContextParams);
    }

    /**
     * After the parent, Utils.openOnWeb opens the URL from the activity.
     */
    @Override
    protected void openExternaly(String url) {
        super.openExternaly(url);
        Utils.openOnWeb(getActivity(), null, url);
    }

    @Override
    protected boolean checkOpenInWebExternaly(String url) {
        return com.ue.projects.framework.uecoreeditorial.utils.Utils.checkUrlOpenInWebExternally(getContext(), url);
    }

    @Override
    public void showEmptyLayout(boolean show) {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * No image outline, no item decorator and zero divider height are supplied.
     */
    @Override
    protected ViewOutlineProvider createImageOutlineProvider() {
        return null;
    }

    @Override
    protected int getColorDividerResource() {
        return R.color.elmundo_gray_13;
    }

    @Override
    protected int getDividerHeight() {
        return 0;
    }

    @Override
    public int getErrorLayoutResource() {
        return R.layout.error_list_view;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecorator() {
        return null;
    }

    @Override
    protected int getLayoutToLoad() {
        return R.layout.fragment_ue_cms_list;
    }

    @Override
    protected int getProgresLayoutResource() {
        return R.layout.ue_cms_item_progress;
    }

}
