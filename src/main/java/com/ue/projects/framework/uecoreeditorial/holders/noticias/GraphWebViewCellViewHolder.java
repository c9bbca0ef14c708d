/*
 * Shows one embedded item from a news detail page in a WebView and turns the requests the player
 * makes into playback events. Binding first picks a player type from the item's URL or markup,
 * enables JavaScript and cookies, and installs a WebViewClient. It then loads one of four things:
 * the content URL, a bundled Twitch page, a Twitch player URL built from script markup, or inline
 * HTML rewritten to be fluid. While the page plays, the client reads Twitch, Omny and Vimeo
 * request URLs and updates shared position, duration and start-time fields. It passes the results
 * to empty protected hooks that subclasses override. Once a page has finished loading, every later
 * bind on the same holder returns at once.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementWebViewGraph;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.clients.UEWebChromeClient;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEConfig;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import com.ue.projects.framework.uecoreeditorial.utils.ViewGroupExtensionKt;
import com.ue.projects.framework.uecoreeditorial.video.VideoUtils;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

/**
 * Extends the base web-view cell with player detection and request-based playback tracking.
 * Subclasses supply analytics by overriding the empty hooks and the Twitch domain and page roots,
 * which are empty strings here.
 */
public class GraphWebViewCellViewHolder extends WebViewCellViewHolder {

    protected static final String TAG = "GWVViewHolder";
    
    /**
     * Closing sequence of an iframe tag; the forced-iframe path splits on it and appends it again
     * after adding the border attribute.
     */
    private static final String IFRAME_TAG_END = "></iframe>";
    private static final String REMOVE_IFRAME_BORDER = "frameborder=\"0\"";
    /**
     * While the type is VIMEO, a raw request URL ending in one of these two suffixes triggers the
     * start hook or the completion hook.
     */
    private static final String VIMEO_VIDEO_VIEW = "vimeo.play_video";
    private static final String VIMEO_VIDEO_COMPLETED = "vimeo.finish_video";

    /**
     * Event names compared with the Twitch event parameter; a repeated play becomes resume, and
     * stop is sent only from onDestroy.
     */
    protected static final String MEDIA_PLAY = "play";
    protected static final String MEDIA_PAUSE = "pause";
    protected static final String MEDIA_RESUME = "resume";
    protected static final String MEDIA_STOP = "stop";

    private final TextView mSubtitleTextView;
    private final TextView mAuthorTextView;
    protected final TextView cintilloTextView;
    protected final TextView titleTextView;
    /**
     * Loading indicator, shown when a bind starts and hidden one second after the page finishes;
     * the layout may not contain it.
     */
    private final View mRefreshView;
    
    /**
     * When true, inline HTML is loaded instead of the content URL. Binding only ORs the config
     * check into it, so only setForceIframe can turn it off.
     */
    protected boolean forceIframe = false;
    /**
     * Set in onPageFinished; nothing in this class resets it, so later binds keep the first
     * content.
     */
    private boolean isContentLoaded = false;
    /**
     * Updated by the chrome client's fullscreen callback installed in prepareWebViewForPlayer.
     */
    protected boolean mFullscreen;

    /**
     * Player kinds; name is the substring checkMediaPlayerType looks for, with ".fm",
     * "player.…com" or the external player path added for Omny, Vimeo and STN.
     */
    public enum MediaPlayer {
        TWITCH("twitch", true),
        OMNY("omny", false),
        VIMEO("vimeo", true),
        STN("stn", true),
        NONE("none", false);

        private final String name;
        private final boolean video;

        MediaPlayer(String name, boolean video) {
            this.name = name;
            this.video = video;
        }

        public String getName() {
            return name;
        }

        public boolean isVideo() {
            return video;
        }
    }

    /**
     * Set on each bind by checkMediaPlayerType and read by the client callbacks and onDestroy.
     */
    protected MediaPlayer mediaPlayerType = MediaPlayer.NONE;
    /**
     * Clock time of the last Twitch chunk, or 0 after a pause; the time elapsed since it is added
     * to the position when a pause or seek is handled.
     */
    protected long startTimeInMillis;
    /**
     * Identifier passed to the hooks: the player URL for Vimeo, STN and Twitch, or the mp3 URL for
     * Omny.
     */
    protected String mMediaId;
    protected String mSection;
    /**
     * Twitch playback position in milliseconds, taken from chunk numbers and extended by elapsed
     * clock time on pause.
     */
    protected long mPosition;
    /**
     * Old position reported with the pause half of a detected seek.
     */
    protected long mLastPosition;
    /**
     * Last positive duration parsed from the Twitch duration parameter; zero or unparsable values
     * leave it unchanged.
     */
    protected long mDuration;
    /**
     * Becomes true on the first Twitch play, so later plays are reported as resume.
     */
    private boolean mVideoStarted;
    /** The cell's web view (the one the base cell found in the layout). */
    protected WebView mWebView;
    /**
     * Last status pushed by the Twitch bridge; getStatus hands it back to the bridge.
     */
    VideoUtils.TwitchStatus twitchStatus = VideoUtils.TwitchStatus.NONE;
    /**
     * Static, so it is shared by all instances: each constructor whose layout has a subtitle view
     * overwrites it with that view's raw size.
     */
    protected static float initialTextFontSize;

    public static final int LAYOUT_ID = R.layout.ue_cell_webview_graph;

    /**
     * Any of the looked-up views may be absent from the layout; only the subtitle and refresh
     * views are null-checked before use.
     */
    public GraphWebViewCellViewHolder(View theView){
        super(theView);
        this.mWebView = getWebView();

        this.mSubtitleTextView = theView.findViewById(R.id.ue_cms_item_detail_webview_subtitle);
        this.mAuthorTextView = theView.findViewById(R.id.ue_cms_item_detail_webview_author);
        this.cintilloTextView = theView.findViewById(R.id.uc_cms_item_detail_webview_cintillo);
        this.titleTextView = theView.findViewById(R.id.uc_cms_item_detail_webview_title);
        this.mRefreshView = theView.findViewById(R.id.progressBar);
        if (mSubtitleTextView != null) {
            mSubtitleTextView.setMovementMethod(LinkMovementMethod.getInstance());

            // Keeps the unscaled size so that resizing adds the user modifier to this base instead
            // of compounding it on every bind.
            initialTextFontSize = mSubtitleTextView.getTextSize();
        }
    }

    /*ViewHolder filling*/
    public static RecyclerView.ViewHolder onCreateViewHolderWebViewCell(ViewGroup theParent){
        // Inflates LAYOUT_ID into the parent and wraps the view in a new holder.
        View theView = ViewGroupExtensionKt.inflate(theParent, LAYOUT_ID);
        return new GraphWebViewCellViewHolder(theView);
    }

    /**
     * Returns true if the element's original HTML contains any source listed in the open-in-web
     * config. In that case it also clears the content URL and restores the original HTML, so the
     * bind takes the inline-HTML path. Example: with the list ["abc"] and original HTML containing
     * "abc", the URL becomes null and the result is true. It returns false if the master isn't
     * initialised, contentHtml is null or any config level is null.
     */
    public static boolean checkIfForceGraphContent(Context theContext, ElementWebViewGraph elementWebViewGraph) {
        if (UEMaster.isInitialized() && elementWebViewGraph.getContentHtml() != null) {
            UEConfig theConfig = UEMaster.getMaster(theContext).getmConfig();
            if (theConfig != null && theConfig.getUeOpenInWebConfig() != null && theConfig.getUeOpenInWebConfig().getOpenMainDetailSrc() != null) {
                for (String itemSrc : theConfig.getUeOpenInWebConfig().getOpenMainDetailSrc()) {
                    if (elementWebViewGraph.getOriginalContentHtml() != null && elementWebViewGraph.getOriginalContentHtml().contains(itemSrc)) {
                        elementWebViewGraph.setContentUrl(null);
                        // The original is copied back only when it is non-empty; otherwise the
                        // current contentHtml stays.
                        if (!TextUtils.isEmpty(elementWebViewGraph.getOriginalContentHtml())) {
                            elementWebViewGraph.setContentHtml(elementWebViewGraph.getOriginalContentHtml());
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Empties the container holding the web view, which also detaches the web view itself.
     */
    @Override
    public void recycleHolder() {
        ((ViewGroup) mWebView.getParent()).removeAllViews();
    }

    /**
     * Binds with no click listener and position 0.
     */
    public void onBindViewHolderWebViewCell(CMSCell pre_item, CMSItem father) {
        onBindViewHolderWebViewCell(pre_item, father, null, 0);
    }

    /**
     * Steps run in a fixed order: the early return, section and force flags, title, WebView
     * settings, player detection, client installation, then the load path, and finally subtitle
     * and author.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void onBindViewHolderWebViewCell(CMSCell pre_item, CMSItem father, final UECMSListInteractionListener Listener, final int position) {
        // After a page has finished, rebinding does nothing, including the title and subtitle
        // updates.
        if(isContentLoaded)
            return;
        if (father != null){
            mSection = father.getSectionId();
        }
        final ElementWebViewGraph elementWebViewGraph = (ElementWebViewGraph)pre_item;
        // OR-ed so that a force set earlier by setForceIframe or a previous bind is kept.
        forceIframe = forceIframe || checkIfForceGraphContent(getContext(), elementWebViewGraph);
        if (father != null & elementWebViewGraph.hasTitleOrCintillo()) {
            this.onBindTitleCintillo(Listener, father, father.getTitulo(), father.getCintillo(), position);
        }

        // JavaScript, cookies, third-party cookies for this view and mixed-content compatibility
        // are all set before any load call below, so they apply to the first request.
        this.mWebView.getSettings().setJavaScriptEnabled(true);

        CookieManager.getInstance().setAcceptCookie(true);

        // Static call on the process-wide cookie manager, not tied to this view.
        CookieManager.setAcceptFileSchemeCookies(true);

        this.mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        CookieManager.getInstance().setAcceptThirdPartyCookies(this.mWebView, true);

        if (this.mRefreshView != null) {
            this.mRefreshView.setVisibility(View.VISIBLE);
        }
        
        // Must run before the client and the load branches, which read mediaPlayerType.
        this.checkMediaPlayerType(elementWebViewGraph);
        
        this.mWebView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                // Injects a viewport meta tag at every page start, fixing the width to the device
                // and disabling user zoom; it is appended to the first head element.
                mWebView.loadUrl("javascript:var meta = document.createElement('meta'); " +
                        "meta.setAttribute('name', 'viewport'); " +
                        "meta.setAttribute('content', 'width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no');  " +
                        "if (document.getElementsByTagName('head') != null) { " +
                        "document.getElementsByTagName('head')[0].appendChild(meta); }");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Desktop-redirect links and twitch.tv pages open outside the WebView and are
                // consumed (true); without an Activity context nothing opens.
                if (url.contains("desktop-redirect=true") || url.contains("https://www.twitch.tv/")) {
                    if (getContext() instanceof Activity) {
                        Utils.openOnWeb((Activity)getContext(), url);
                    }
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The resize runs one second later on the Handler of the callback's thread, by
                // which time the view has a measured width.
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    if (getContext() != null && mRefreshView != null) {
                        mRefreshView.setVisibility(View.GONE);
                    }
                    // Resizes only a view shorter than it is wide that loaded a content URL and
                    // sits in a FrameLayout. With width 1080 the new height is 1080; main-position
                    // content gets 607 (1080*9/16 in integer division); otherwise an iframe height
                    // such as 1500 wins when it exceeds the width.
                    if (getContext() != null && mWebView.getHeight() < mWebView.getWidth() && !TextUtils.isEmpty(elementWebViewGraph.getContentUrl()) && mWebView.getParent() instanceof FrameLayout) {
                        int height = mWebView.getWidth();
                        if (elementWebViewGraph.isPosicionPrincipal() == Boolean.TRUE) {
                            height = mWebView.getWidth() * 9 / 16;
                        } else {
                            int heightTmp = Utils.findParamInIframe(elementWebViewGraph.getContentHtml(), "height");
                            if (heightTmp != -1 && heightTmp > mWebView.getWidth()) {
                                height = heightTmp;
                            }
                        }
                        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                        mWebView.setLayoutParams(fp);
                    }
                }, 1000);
                // Set at once rather than in the delayed task, so a rebind during that second
                // already returns early.
                isContentLoaded = true;
                if (mediaPlayerType == MediaPlayer.TWITCH) {
                    // The Twitch init script runs only after the bundled page has loaded, using
                    // the subclass's domain.
                    mWebView.loadUrl(VideoUtils.Companion.getJavascriptInitTwitch(elementWebViewGraph, getDomainApp()));
                }
            }

            // Called off the UI thread for each resource request. It only observes URLs to derive
            // media events and always returns the default response from super.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                Log.d(TAG, "shouldInterceptRequest: " + url);
                if (mediaPlayerType == MediaPlayer.TWITCH) {
                    // The event, duration, genre and program come from the decoded URL's ns_st_ev,
                    // ns_st_cl, ns_st_ge and ns_st_ep parameters; a missing parameter gives an
                    // empty string.
                    String decodedUrl = decode(url), event = getParamFromUrl(decodedUrl, "ns_st_ev"),
                            duration = getParamFromUrl(decodedUrl, "ns_st_cl"),
                            genre = getParamFromUrl(decodedUrl, "ns_st_ge"),
                            program = getParamFromUrl(decodedUrl, "ns_st_ep");
                    if (decodedUrl.contains("/chunked/")) {
                        // The chunk file number with "0000" appended is the position:
                        // ".../chunked/12.ts" gives 120000. After a start, a jump forward of more
                        // than 11000, or any jump backward, counts as a seek. mLastPosition then
                        // becomes the old position plus the time since the last chunk.
                        String position = decodedUrl.split("chunked/")[1].split("\\.")[0] + "0000";
                        if (!TextUtils.isEmpty(position)) {
                            // A non-numeric chunk name counts as 0, which reads as a backward jump
                            // whenever the position is above 0.
                            long currentPosition = TextUtils.isDigitsOnly(position) ? Long.parseLong(position) : 0;
                            if ((mVideoStarted && currentPosition > mPosition + 11000) || currentPosition < mPosition) {
                                mLastPosition = mPosition + (startTimeInMillis != 0 ? Calendar.getInstance().getTimeInMillis() - startTimeInMillis : 0);
                                event = "seek"; // Force seek to see FF or RW jumps
                            }
                            mPosition = !TextUtils.isEmpty(position) && TextUtils.isDigitsOnly(position) ? Long.parseLong(position) : 0;
                            // Restamped on each chunk so elapsed time is measured from the latest
                            // position.
                            startTimeInMillis = Calendar.getInstance().getTimeInMillis();
                        }
                    }
                    if (!TextUtils.isEmpty(event)) {
                        long finalDuration = !TextUtils.isEmpty(duration) && TextUtils.isDigitsOnly(duration) ? Long.parseLong(duration) : 0;
                        // Only the first play keeps its name; later plays are sent as resume.
                        if (event.equals(MEDIA_PLAY)) {
                            if (mVideoStarted) {
                                event = MEDIA_RESUME;
                            } else {
                                mVideoStarted = true;
                            }
                        } else if (event.equals(MEDIA_PAUSE)) {
                            if (mVideoStarted) {
                                // A pause adds the time since the last chunk to the position and
                                // clears the stamp so it isn't counted twice; a position of 0 is
                                // left as it is.
                                if (startTimeInMillis != 0 && mPosition > 0) {
                                    mPosition += (Calendar.getInstance().getTimeInMillis() - startTimeInMillis);
                                    startTimeInMillis = 0;
                                }
                            }
                        }
                        if (finalDuration > 0) {
                            mDuration = finalDuration;
                        }
                        // The genre parameter fills the section only when the parent item gave
                        // none.
                        if (TextUtils.isEmpty(mSection)) {
                            mSection = genre;
                        }
                        logTwitchEvent(mMediaId, event, mPosition, mDuration);
                        // A seek is sent as a pause at the old position followed by a resume at
                        // the new one. Example: from 120000 to 300000, pause at about 120000 plus
                        // elapsed time, then resume at 300000.
                        if (!event.equals("seek")) {
                            onTwitchEvent(mMediaId, event, program, mSection, mPosition, mDuration);
                        } else {
                            onTwitchEvent(mMediaId, MEDIA_PAUSE, program, mSection, mLastPosition, mDuration);
                            onTwitchEvent(mMediaId, MEDIA_RESUME, program, mSection, mPosition, mDuration);
                        }
                    }
                } else if (mediaPlayerType == MediaPlayer.OMNY) {
                    String decodedUrl = decode(url);
                    // An mp3 request to the Omny traffic host becomes a play event with that URL
                    // as the id; each such request fires again.
                    if (decodedUrl.contains("traffic.omny.fm") && Utils.isExtension(decodedUrl, "mp3")) {
                        mMediaId = decodedUrl;
                        onOmnyEvent(mMediaId, MEDIA_PLAY);
                    } else {
                        Log.d("GraphWebViewVH:Omny", "shouldInterceptRequest: " + decodedUrl);
                    }
                } else if (mediaPlayerType == MediaPlayer.VIMEO) {
                    if (url.endsWith(VIMEO_VIDEO_VIEW)) {
                        sendInitVideoAnalytics(elementWebViewGraph, father);
                    } else if (url.endsWith(VIMEO_VIDEO_COMPLETED)) {
                        sendCompleteVideoAnalytics(elementWebViewGraph, father);
                    }
                } else {
                    Log.d("GraphWebViewVH:Other", "shouldInterceptRequest: " + url);
                }
                return super.shouldInterceptRequest(view, request);
            }
        });

        // STN: takes the text after the first "id_player=" up to the next "&". Only when the
        // markup holds the external player path does it build the player page URL and prepare the
        // player.
        if (mediaPlayerType.equals(MediaPlayer.STN) && elementWebViewGraph.getContentHtml() != null) {
            String[] splittedId = elementWebViewGraph.getContentHtml().split("id_player=");
            if (splittedId.length > 1) {
                String id = splittedId[1].split("&")[0];
                if (elementWebViewGraph.getContentHtml().contains("/externo/stn/player.html")) {
                    mMediaId = "https://www.newsportal.example/deporte/polideportivo/externo/stn/player.html?id_player=" + id;
                    prepareWebViewForPlayer();
                }
            }
        }
        
        // The URL path is used when a URL exists and either iframes aren't forced or there is no
        // inline HTML to force; "&amp;" is unescaped first.
        if (!TextUtils.isEmpty(elementWebViewGraph.getContentUrl()) && (!forceIframe || TextUtils.isEmpty(elementWebViewGraph.getContentHtml()))) {
            String processedHtml = elementWebViewGraph.getContentUrl().replaceAll("&amp;", "&");
            if (processedHtml.contains("player.vimeo.com") || processedHtml.contains("/externo/stn/player.html")) {
                mMediaId = processedHtml;
                prepareWebViewForPlayer();
            } else if (processedHtml.contains("player.twitch.tv")) {
                mMediaId = processedHtml;
                prepareTwitchWebView(elementWebViewGraph, father);
            }
            // Twitch doesn't load the URL directly: the bundled twitch_player page is loaded under
            // getWebRoot, and the URL stays only as mMediaId.
            if (mediaPlayerType != MediaPlayer.TWITCH) {
                // Cargamos la URL del video en el webView
                this.mWebView.loadUrl(processedHtml);
            } else {
                processedHtml = VideoUtils.Companion.getVideoHTML(getContext().getResources().openRawResource(R.raw.twitch_player));
                this.mWebView.loadDataWithBaseURL(getWebRoot(), processedHtml, "text/html", "utf-8", null);
            }
            this.mWebView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        } else if (!TextUtils.isEmpty(elementWebViewGraph.getContentHtml())) {
            String processedHtml = elementWebViewGraph.getContentHtml();
            String baseUrl = null;
            // Twitch videos are charged via Javascript
            int indexTwitchId = processedHtml.indexOf("twitchPlayer_");
            // The id is the quoted value after `video: "` (8 characters) or else after `channel:
            // "` (10 characters). For example, `video: "123"` gives the query "video=123" on the
            // player URL. Any exception while slicing hides the web view.
            if (indexTwitchId > -1) {
                prepareWebViewForPlayer();
                try {
                    String resource = "channel=";
                    if (processedHtml.contains("video: \"")) {
                        processedHtml = processedHtml.substring(processedHtml.indexOf("video: \"") + 8);
                        resource = "video=";
                    } else {
                        processedHtml = processedHtml.substring(processedHtml.indexOf("channel: \"") + 10);
                    }
                    processedHtml = processedHtml.substring(0, processedHtml.contains("\"") ? processedHtml.indexOf("\"") : processedHtml.length());
                    mMediaId = "https://player.twitch.tv/?parent=www.newsportal.example&" + resource + processedHtml;
                    mWebView.loadUrl(mMediaId, null);
                } catch (Exception e) {
                    mWebView.setVisibility(View.GONE);
                    Log.d(TAG, "Error UECore Url video Twitch not available " + elementWebViewGraph.getContentHtml());
                }
            } else {
                // Make fixed sizes fluid and unescape encoded characters
                processedHtml = processedHtml.replaceAll("width: ?[0-9]+(px|'%');", "width: 100%;");
                processedHtml = processedHtml.replaceAll("max-width: ?[0-9]+(px|'%');", "width: 100%;");
                processedHtml = processedHtml.replaceAll("min-height: ?[0-9]+(px|'%');", "height: auto;");


                processedHtml = processedHtml.replaceAll("&quot;", "\"");
                processedHtml = processedHtml.replaceAll("&lt;", "<");
                processedHtml = processedHtml.replaceAll("&gt;", ">");
                processedHtml = processedHtml.replaceAll("&#039;", "'");
                processedHtml = processedHtml.replaceAll("&#47;", "/");
                processedHtml = processedHtml.replaceAll("%3A", ":");
                processedHtml = processedHtml.replaceAll("%2F", "/");

                ((ElementWebViewGraph) pre_item).setContentHtml(processedHtml);
                // String.split drops trailing empty strings, so there is exactly one piece only
                // when the only closing tag ends the markup. In that case the border attribute is
                // inserted before it; any other markup is left unchanged.
                if (forceIframe && processedHtml.contains(IFRAME_TAG_END)) {
                    String[] splittedHtml = processedHtml.split(IFRAME_TAG_END);
                    if (splittedHtml.length == 1) {
                        processedHtml = splittedHtml[0] + " " + REMOVE_IFRAME_BORDER + IFRAME_TAG_END;
                    }
                    this.mWebView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                }
                // The base URL is the https origin of the first https address after the first
                // script tag. Without one, loadData is used with the markup base64-encoded.
                int initHtmlUrl = processedHtml.indexOf("<script");
                if (initHtmlUrl > 0) {
                    String subHtml = processedHtml.substring(initHtmlUrl);
                    int initUrl = subHtml.indexOf("https://");
                    if (initUrl > 0) {
                        String url = subHtml.substring(initUrl);
                        baseUrl = Uri.parse(url).getHost();
                        if (!TextUtils.isEmpty(baseUrl)) {
                            baseUrl = "https://" + baseUrl;
                        }
                    }
                }
                if (!TextUtils.isEmpty(baseUrl)) {
                    this.mWebView.loadDataWithBaseURL(baseUrl, processedHtml, "text/html", "utf-8", null);
                } else {
                    // Base64 with NO_WRAP avoids the percent-escaping that loadData needs for
                    // characters such as '#' and '%' in plain data.
                    this.mWebView.loadData(Base64.encodeToString(processedHtml.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "text/html; charset=utf-8", "base64");
                }
            }
        }
        
        // Runs on every bind that gets past the early return, including when neither URL nor HTML
        // is present.
        this.onBindSubtitleAndAuthor(elementWebViewGraph);
    }

    /**
     * The first match wins, in the order Twitch, Omny, Vimeo, STN. If nothing matches, the
     * value becomes NONE.
     */
    public void checkMediaPlayerType(ElementWebViewGraph elementWebViewGraph) {
        // Plain substring tests on either field, so any URL or markup containing "twitch" anywhere
        // is classed as TWITCH before the other checks run.
        String url = elementWebViewGraph.getContentUrl();
        String html = elementWebViewGraph.getContentHtml();
        if (url != null && url.contains(MediaPlayer.TWITCH.getName()) ||
                html != null && html.contains(MediaPlayer.TWITCH.getName())) {
            mediaPlayerType = MediaPlayer.TWITCH;
        } else if (url != null && url.contains(MediaPlayer.OMNY.getName()+".fm") ||
                html != null && html.contains(MediaPlayer.OMNY.getName()+".fm")) {
            mediaPlayerType = MediaPlayer.OMNY;
        } else if (url != null && url.contains("player."+MediaPlayer.VIMEO.getName()+".com") ||
                html != null && html.contains("player."+MediaPlayer.VIMEO.getName()+".com")) {
            mediaPlayerType = MediaPlayer.VIMEO;
        } else if (url != null && url.contains("/externo/"+MediaPlayer.STN.getName()+"/player.html") ||
                html != null && html.contains("/externo/"+MediaPlayer.STN.getName()+"/player.html")) {
            mediaPlayerType = MediaPlayer.STN;
        } else {
            mediaPlayerType = MediaPlayer.NONE;
        }
    }

    /**
     * Both views are hidden first and shown together only when the subtitle is non-empty; the
     * author is shown then even if empty. Sizes are in px: the static base plus the modifier
     * converted from sp.
     */
    protected void onBindSubtitleAndAuthor(ElementWebViewGraph elementWebViewGraph) {
        if(null != mSubtitleTextView){
            this.mSubtitleTextView.setVisibility(View.GONE);
            this.mAuthorTextView.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(elementWebViewGraph.getSubtitle())) {
                this.mSubtitleTextView.setVisibility(View.VISIBLE);
                this.mAuthorTextView.setVisibility(View.VISIBLE);

                this.mSubtitleTextView.setText(Html.fromHtml(elementWebViewGraph.getSubtitle()));
                this.mAuthorTextView.setText(Html.fromHtml(elementWebViewGraph.getAutor()));
                if (hasToResizeTextSize()) {
                    this.mSubtitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialTextFontSize + Utils.spToPx(this.mSubtitleTextView.getContext(), UEViewHolder.getTextSizeMod()));
                    this.mAuthorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialTextFontSize + Utils.spToPx(this.mSubtitleTextView.getContext(), UEViewHolder.getTextSizeMod()));
                }
            }
        }
    }

    /**
     * The title click first calls preventMultiClick, then reports the position and item to the
     * listener; with a null listener the click does nothing further.
     */
    protected void onBindTitleCintillo(final UECMSListInteractionListener listener, final CMSItem item, String title, String cintillo, final int position ) {
        this.manageTextviewVisibility(this.cintilloTextView, cintillo);
        this.manageTextviewVisibility(this.titleTextView, title);
        
        if(this.titleTextView != null) {
            this.titleTextView.setOnClickListener(v -> {
                Utils.preventMultiClick(v);
                if(listener != null){
                    listener.onNewsClick(position,item, v);
                }
            });
        }
    }

    private void logTwitchEvent(String contentUrl, String event, long position, long duration) {
        Log.d("GraphWebViewVH:Twitch", "onEvent: "+event+" (pos: "+position+" | duration: "+duration+") - "+contentUrl);
    }


    /**
     * Empty hooks for subclasses; Omny only ever receives play.
     */
    protected void onOmnyEvent(String contentUrl, String event) {
    }

    protected void onTwitchEvent(String contentUrl, String event, String program, String section, long position, long duration) {
    }

    /**
     * Casts the context to Activity, so a holder whose context isn't an Activity fails here with a
     * ClassCastException.
     */
    private void prepareWebViewForPlayer() {
        this.mWebView.setVisibility(View.VISIBLE);
        this.mWebView.getSettings().setJavaScriptEnabled(true);
        this.mWebView.getSettings().setDomStorageEnabled(true);
        this.mWebView.getSettings().setBuiltInZoomControls(false);
        this.mWebView.getSettings().setSaveFormData(true);

        // The chrome client reports fullscreen changes into mFullscreen.
        UEWebChromeClient chromeClient = new UEWebChromeClient((Activity) getContext(), isFullscreen -> mFullscreen = isFullscreen);
        mWebView.setWebChromeClient(chromeClient);
    }

    /**
     * The bridge is added only when the type is TWITCH. Each callback stores the status the bridge
     * sends; start and complete also call the analytics hooks with this element and parent item.
     */
    private void prepareTwitchWebView(ElementWebViewGraph elementWv, CMSItem father) {
        prepareWebViewForPlayer();
        if (mediaPlayerType == MediaPlayer.TWITCH) {
            VideoUtils.Companion.addTwitchBridge(mWebView, new VideoUtils.StatusListener() {
                @Override
                public void start(VideoUtils.TwitchStatus status) {
                    twitchStatus = status;
                    sendInitVideoAnalytics(elementWv, father);
                }

                @Override
                public void pause(VideoUtils.TwitchStatus status) {
                    twitchStatus = status;
                }

                @Override
                public void complete(VideoUtils.TwitchStatus status) {
                    twitchStatus = status;
                    sendCompleteVideoAnalytics(elementWv, father);
                }

                @Override
                public void ready(VideoUtils.TwitchStatus status) {
                    twitchStatus = status;
                }

                @Override
                public void resume(VideoUtils.TwitchStatus status) {
                    twitchStatus = status;
                }

                @Override
                public VideoUtils.TwitchStatus getStatus() {
                    return twitchStatus;
                }
            });
        }
    }

    protected void sendInitVideoAnalytics(ElementWebViewGraph theElement, CMSItem theItem) {
    }

    protected void sendCompleteVideoAnalytics(ElementWebViewGraph theElement, CMSItem theItem) {
    }

    /**
     * Returns the input unchanged if decoding throws, for example on a malformed "%" escape.
     */
    private String decode(String url) {
        String finalUrl = url;
        try {
            finalUrl = URLDecoder.decode(url, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return finalUrl;
    }

    /**
     * Example: "a?x=1&ns_st_ev=play&y=2" with "ns_st_ev" gives "play". A match at index 0 is
     * ignored and gives "". A longer parameter name ending in the same text also matches.
     */
    private String getParamFromUrl(String url, String param) {
        param += "=";
        int index = url.indexOf(param);
        String result = "";
        if (index > 0) {
            result = url.substring(index + (param.length())).split("&")[0];
        }
        return result;
    }

    /**
     * Default empty domain for the Twitch init script; subclasses override it.
     */
    protected String getDomainApp() {
        return "";
    }

    /**
     * Default empty base URL for the bundled Twitch page.
     */
    protected String getWebRoot() {
        return "";
    }

    public void setForceIframe(boolean state) {
        this.forceIframe = state;
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }

    protected MediaPlayer getMediaPlayerType() {
        return mediaPlayerType;
    }

    /**
     * Sends a final Twitch stop with an empty program and the last tracked position and duration;
     * other player types send nothing.
     */
    public void onDestroy() {
        if (mediaPlayerType == MediaPlayer.TWITCH) {
            onTwitchEvent(mMediaId, MEDIA_STOP, "", mSection, mPosition, mDuration);
        }
    }
}
