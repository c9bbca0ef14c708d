/*
 * Fills a list cell holding a WebView and optional kicker, title, caption and author views from an
 * EmbedData item and its NewsItem. bind works only while isBound is false: it sets the header
 * texts, rebuilds chart embeds, and picks playerType by matching text in the embed source and
 * iframe. It then loads the source url, an image wrapper page, a bundled player page or a cleaned
 * copy of the iframe HTML. setupWebView, called by the player branches, adds extra settings and a
 * chrome client, and currentUrl holds the player url they choose. The static textSize, read in
 * each constructor that finds a subtitle view, is the base caption size for every instance.
 */
package unnamed;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public class GraphicWebViewHolder extends WebViewCellViewHolder {

    public final TextView subtitleView;
    public final TextView authorView;

    public final TextView kickerView;
    public final TextView titleView;

    /**
     * Shown by bind just before it configures and loads the embed.
     */
    public final View progressBar;

    // The cell's WebView (the one the base holder keeps as recycle).
    public final android.webkit.WebView webView;

    /**
     * Static and in pixels, so the last holder built with a subtitle view sets the base size that
     * every caption is scaled from.
     */
    public static float textSize;

    /**
     * bind ORs this with EmbedRenderer.canRender, so once true it stays true; it lets a non-empty
     * iframe take priority over embedSrc and enables the frameborder step.
     */
    public boolean allowIframe;

    public String contentId;

    /**
     * bind returns without doing anything while this is true.
     */
    public boolean isBound;
    /**
     * Set by bind from text matching on the embed; TWITCH_PLAYER selects the bundled player page
     * instead of loading the source url.
     */
    public int playerType = OTHER_PLAYER;
    private static final int TWITCH_PLAYER = 1;
    private static final int OMNY_PLAYER = 2;
    private static final int VIMEO_PLAYER = 3;
    private static final int STN_PLAYER = 4;
    private static final int OTHER_PLAYER = 5;

    public boolean isVisible;
    public boolean pendingLoad;
    public int loadMode = WHEN_VISIBLE;
    private static final int WHEN_VISIBLE = 1;

    public long updateTime;
    public long elapsedTime;
    public long startTime;
    public long lastEventTime;
    public boolean hasStarted;
    public boolean javascriptInterfaceAdded;
    /**
     * Player url chosen by bind; only the iframe branch with a twitchPlayer_ marker loads it
     * directly.
     */
    public String currentUrl;

    public GraphicWebViewHolder(View itemView) {
        super(itemView);
        webView = recycle;

        subtitleView = itemView.findViewById(R.id.ue_cms_item_detail_webview_subtitle);
        authorView = itemView.findViewById(R.id.ue_cms_item_detail_webview_author);
        kickerView = itemView.findViewById(R.id.uc_cms_item_detail_webview_cintillo);
        titleView = itemView.findViewById(R.id.uc_cms_item_detail_webview_title);
        progressBar = itemView.findViewById(R.id.progressBar);
        // LinkMovementMethod makes links in the HTML caption clickable. The size is read before
        // bind calls setTextSize, so captions add the modifier to the layout's own size rather
        // than to an already enlarged one.
        if (subtitleView != null) {
            subtitleView.setMovementMethod(LinkMovementMethod.getInstance());
            textSize = subtitleView.getTextSize();
        }
    }

    /**
     * hn may be null; then contentId, the kicker, the title and its click listener are left
     * untouched. A chart embed whose HTML cannot be built hides the WebView and returns before
     * cookies, player setup and the caption are handled.
     */
    public void bind( CMSCell item, NewsItem hn, ItemClickListener2 cb, int pos) {
        if( !isBound ) {
            if( hn != null ) contentId = hn.getSectionId();
            final EmbedData data = (EmbedData) item;
            allowIframe = allowIframe || EmbedRenderer.canRender(getContext(), data);

            // Header texts are filled only when the item carries media content or a media
            // reference; the kicker shows getCintillo(), held in the local named subtitle, and an
            // empty value hides its view.
            if( hn != null && (data.mediaContent != null || data.mediaReference != null) ) {

                String title = hn.getTitulo();
                String subtitle = hn.getCintillo();

                if (kickerView != null) {
                    if (subtitle != null && !subtitle.isEmpty()) {
                        kickerView.setVisibility(View.VISIBLE);
                        kickerView.setText(subtitle);
                    } else {
                        kickerView.setVisibility(View.GONE);
                    }
                }

                if (titleView != null) {
                    if (title != null && !title.isEmpty()) {
                        titleView.setVisibility(View.VISIBLE);
                        titleView.setText(title);
                    } else {
                        titleView.setVisibility(View.GONE);
                    }
                }

                if (titleView != null) {
                    titleView.setOnClickListener(new TitleClickListener(pos, 0, cb, hn));
                }
            }
            // For the "datawrapper" subtype the iframe is rebuilt from the chart id, the first
            // path segment of embedSrc: a path of /abc12/3/ gives abc12. Without an iframe, the
            // whole embedSrc is passed instead.
            if( "datawrapper".equals(data.embedSubtype) ) {
                if (data.embedIframe != null && data.embedIframe.length() != 0) {
                    // Rebuild the iframe from the chart id found in the source url
                    if( data.embedSrc != null && data.embedSrc.length() != 0 ) {
                        try {
                            Uri srcUri = Uri.parse(data.embedSrc);
                            String mediaId = CollectionsKt.firstOrNull( srcUri.getPathSegments() );
                            if( mediaId != null )
                                data.embedIframe = com.ue.projects.framework.uecoreeditorial.utils.DatawrapperUtils.INSTANCE.getEmbedHtml( getContext(), mediaId );
                        } catch ( Exception e ) {
                            // A parse or build failure is only logged, so the iframe from the data
                            // is kept.
                            Log.e("GWVViewHolder", "Error al obtener el contenedor del gráfico "+data.embedSrc );
                        }
                    }
                } else  {
                    data.embedIframe = com.ue.projects.framework.uecoreeditorial.utils.DatawrapperUtils.INSTANCE.getEmbedHtml( getContext(), data.embedSrc );
                }
                // Still empty means nothing can be shown; returning here also leaves the caption
                // views as they were.
                if(data.embedIframe == null || data.embedIframe.length() == 0) {
                    if (webView != null) webView.setVisibility(View.GONE);
                    return;
                }
            }

            // JavaScript is turned on for every embed, not only for the player branches that call
            // setupWebView.
            if (webView != null) {
                WebSettings webSettings = webView.getSettings();
                if (webSettings != null)
                    webSettings.setJavaScriptEnabled(true);
            }
            // These two CookieManager settings apply to the whole app process, while the
            // third-party setting below is tied to this webView.
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.setAcceptFileSchemeCookies(true);

            // Mixed content is always allowed, so http resources inside an https embed still load.
            if (webView != null) {
                WebSettings webSettings = webView.getSettings();
                if (webSettings != null)
                    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }

            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

            if(progressBar!=null) progressBar.setVisibility( View.VISIBLE );
            String embedUrl = data.embedSrc;
            final String embedIframe = data.embedIframe;
            // The first match wins, checked against both the source and the iframe text, so an
            // embed mentioning both twitch and vimeo becomes TWITCH_PLAYER. With no match,
            // playerType becomes OTHER_PLAYER.
            if ((embedUrl != null && embedUrl.contains("twitch")) || (embedIframe != null && embedIframe.contains("twitch"))) {
                playerType = TWITCH_PLAYER;
            }else if ((embedUrl != null && embedUrl.contains("omny.fm")) || (embedIframe != null && embedIframe.contains("omny.fm"))) {
                playerType = OMNY_PLAYER;
            } else if ((embedUrl != null && embedUrl.contains("player.vimeo.com")) || (embedIframe != null && embedIframe.contains("player.vimeo.com"))) {
                playerType = VIMEO_PLAYER;
            } else if ((embedUrl != null && embedUrl.contains("/externo/stn/player.html")) || (embedIframe != null && embedIframe.contains("/externo/stn/player.html"))) {
                playerType = STN_PLAYER;
            } else {
                playerType = OTHER_PLAYER;
            }
            if (webView != null) {
                // The client is built from this holder, the data and hn, and is set before any
                // load below.
                final WebViewClient client = new MediaWebViewClient(this, data, hn);
                webView.setWebViewClient(client);
            }
            String[] infoVideo;
            // The STN player id is the text between the first id_player= and the next &: an iframe
            // containing ...?id_player=77&w=1 splits into a part ending at the ? and 77&w=1, whose
            // first & part is 77. currentUrl becomes the fixed player page with that id and
            // setupWebView runs; nothing is loaded at this step.
            if(playerType==STN_PLAYER){
                if (embedIframe != null) {
                    List<String> playerParts = StringsKt.split(embedIframe, new String[]{"id_player="}, false, 0);
                    // Drop trailing empty parts
                    Collection<String> keptPlayerParts = Collections.emptyList();
                    // Walks back to the last non-empty part and keeps every part up to it, as
                    // String.split drops trailing empties: [a, b, "", ""] becomes [a, b], and an
                    // all-empty list becomes empty. The same step follows the other splits below.
                    for (ListIterator<String> it = playerParts.listIterator(playerParts.size()); it.hasPrevious(); ) {
                        if (it.previous().length() != 0) {
                            keptPlayerParts = CollectionsKt.take(playerParts, it.nextIndex() + 1);
                            break;
                        }
                    }
                    infoVideo = keptPlayerParts.toArray( new String[0] );
                    if( infoVideo.length > 1 ){
                        List<String> paramParts = new kotlin.text.Regex("&").split( infoVideo[1], 0 );
                        // Drop trailing empty parts
                        Collection<String> keptParamParts = Collections.emptyList();
                        for (ListIterator<String> it = paramParts.listIterator(paramParts.size()); it.hasPrevious(); ) {
                            if (it.previous().length() != 0) {
                                keptParamParts = CollectionsKt.take(paramParts, it.nextIndex() + 1);
                                break;
                            }
                        }
                        String paramVideo = keptParamParts.toArray( new String[0] )[0];
                        // playerType may have come from embedSrc alone, so the iframe is checked
                        // for the player path before currentUrl is set.
                        if (embedIframe.contains("/externo/stn/player.html")) {
                            currentUrl = "https://www.sports-portal.example/deporte/polideportivo/externo/stn/player.html?id_player=" + paramVideo;
                            setupWebView();
                        }
                    }
                }
            }

            // The source url is used when embedSrc is non-empty, the subtype is not "datawrapper",
            // and there is no allowed non-empty iframe; so with allowIframe true, a non-empty
            // iframe wins even when embedSrc is set.
            if (!TextUtils.isEmpty(data.embedSrc) && !"datawrapper".equals(data.embedSubtype) && !(allowIframe && !TextUtils.isEmpty(data.embedIframe))) {
                // Sources can arrive HTML-escaped, so "a?x=1&amp;y=2" becomes "a?x=1&y=2" before
                // use.
                String url = Pattern.compile("&amp;").matcher(data.embedSrc).replaceAll("&");

                // Recognised player urls get setupWebView first; any other url loads with only the
                // settings applied earlier in bind.
                if (url.contains("player.vimeo.com") || url.contains("/externo/stn/player.html")) {
                    currentUrl = url;
                    setupWebView();
                } else {
                    // No JavaScript bridge is added: the bundled twitch_player page calls none.
                    if (url.contains("player.twitch.tv")) {
                        currentUrl = url;
                        setupWebView();
                    }
                }
                String dataToLoad = "";

                // For types other than TWITCH_PLAYER, the extension is the text after the last dot
                // of the whole path, lowercased: /img/photo.JPG gives jpg and is wrapped in a
                // page, while /a.b/c gives b/c and /img/photo gives "", and both of those load
                // directly.
                if (playerType != TWITCH_PLAYER) {
                    Uri inputUri = Uri.parse(url);
                    String extension =  "";
                    String inputUriPath = inputUri.getPath();
                    if (inputUriPath != null) {
                        extension = StringsKt.substringAfterLast(inputUriPath, '.', "").toLowerCase(Locale.ROOT);
                    }
                    Set<String> overrideLoadKnownExtensions = kotlin.collections.ArraysKt.toSet(new String[]{"gif", "jpeg", "jpg", "png"});
                    if (overrideLoadKnownExtensions.contains(extension)) {
                        // The page stretches the image to the cell width; the url is escaped again
                        // for the src attribute (& to &amp;, " to &quot;) and is also passed as
                        // the base url.
                        dataToLoad = StringsKt
                                .trimIndent("\n            <!doctype html>\n            <html>\n            <head>\n                <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n                <style>\n                    html, body {\n                        margin: 0;\n                        padding: 0;\n                        width: 100%;\n                    }\n                    img {\n                        display: block;\n                        width: 100%;\n                        height: auto;\n                        max-width: 100%;\n                    }\n                </style>\n            </head>\n            <body>\n                <img src=\"" + StringsKt.replace(StringsKt.replace(url, "&", "&amp;", false), "\"", "&quot;", false) + "\" alt=\"\">\n            </body>\n            </html>\n        ");
                        if (webView != null)
                            webView.loadDataWithBaseURL(url, dataToLoad, "text/html", "UTF-8", (String) null);
                    } else {
                        if (webView != null)
                            webView.loadUrl(url);
                    }
                } else {
                    // TWITCH_PLAYER loads the bundled raw page instead of the source url. Each
                    // line is trimIndent-ed and appended with no separator, so the page's line
                    // breaks are lost.
                    Resources resource = getContext().getResources();
                    InputStream iS = resource.openRawResource(R.raw.twitch_player);
                    try {
                        StringBuilder content = new StringBuilder("");
                        InputStreamReader in = new InputStreamReader(iS, kotlin.text.Charsets.UTF_8);
                        BufferedReader reader = new BufferedReader(in, 8192);
                        try {
                            for( Iterator<String> i = kotlin.io.TextStreamsKt.lineSequence(reader).iterator(); i.hasNext(); ) {
                                content.append(StringsKt.trimIndent( i.next() ));
                            }
                        } catch (Throwable th){
                            // closeFinally closes the reader while keeping th as the main error;
                            // an Exception is then caught below and printed, leaving dataToLoad
                            // empty, so a blank page loads.
                            kotlin.io.CloseableKt.closeFinally(reader, th);
                            throw th;
                        }
                        reader.close();
                        in.close();
                        iS.close();
                        dataToLoad = content.toString() ;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (webView != null)
                        webView.loadDataWithBaseURL("", dataToLoad, "text/html", "utf-8", (String) null);
                }
                // Transparent, so the cell's own background shows behind the loaded page.
                if (webView != null)
                    webView.setBackgroundColor(getContext().getColor(R.color.transparent));
            } else if (!TextUtils.isEmpty(data.embedIframe)) {
                int start;

                String contentToLoad = embedIframe;
                // A twitchPlayer_ marker means script HTML: the quoted value after video: " (or
                // else after channel: ") becomes the query, so video: "123" gives video=123, and
                // the player url with a fixed parent parameter is loaded directly. Any exception
                // while cutting out the value hides the WebView.
                if (StringsKt.indexOf(embedIframe, "twitchPlayer_", 0, false) > -1) {
                    setupWebView();
                    try {
                        String query;
                        if (StringsKt.contains(embedIframe, "video: \"", false)) {
                            String afterKey = embedIframe.substring((StringsKt.indexOf(embedIframe, "video: \"", 0, false)) + 8);
                            query = "video=" + afterKey.substring(0, StringsKt.contains(afterKey, "\"", false) ? StringsKt.indexOf(afterKey, "\"", 0, false) : afterKey.length());
                        } else {
                            String afterKey = embedIframe.substring((StringsKt.indexOf(embedIframe, "channel: \"", 0, false)) + 10);
                            query = "channel=" + afterKey.substring(0, StringsKt.contains(afterKey, "\"", false) ? StringsKt.indexOf(afterKey, "\"", 0, false) : afterKey.length());
                        }
                        String url2 = "https://player.twitch.tv/" + '?' + "parent=www.sports-portal.example&" + query;
                        currentUrl = url2;
                        if (webView != null)
                            webView.loadUrl(currentUrl);
                    } catch (Exception e2) {
                        if (webView != null)
                            webView.setVisibility(View.GONE);
                        Log.d("GWVViewHolder", "Error UECore Url video Twitch not available " + embedIframe);
                    }
                } else {
                    // Other iframes are made fluid and unescaped: width: 600px; becomes width:
                    // 100%;, max-width becomes width: 100%, min-height becomes height: auto, then
                    // HTML entities and %3A, %2F are turned back into characters. The result is
                    // written back to data.embedIframe, so a later bind of the same data starts
                    // from it.
                    contentToLoad = new Regex("width:\\s?[0-9]+(px|'%');").replace(embedIframe, "width: 100%;");
                    contentToLoad = new Regex("max-width:\\s?[0-9]+(px|'%');").replace(contentToLoad, "width: 100%;");
                    contentToLoad = new Regex("min-height:\\s?[0-9]+(px|'%');").replace(contentToLoad, "height: auto;");
                    contentToLoad = new Regex("&quot;").replace(contentToLoad, "\"");
                    contentToLoad = new Regex("&lt;").replace(contentToLoad, "<");
                    contentToLoad = new Regex("&gt;").replace(contentToLoad, ">");
                    contentToLoad = new Regex("&#039;").replace(contentToLoad, "'");
                    contentToLoad = new Regex("&#47;").replace(contentToLoad, "/");
                    contentToLoad = new Regex("%3A").replace(contentToLoad, ":");
                    contentToLoad = new Regex("%2F").replace(contentToLoad, "/");
                    data.embedIframe = contentToLoad;
                    // With allowIframe, HTML ending with its only "></iframe>" splits into one
                    // kept part; that part gets frameborder="0"> and the marker appended again.
                    // More text after the marker leaves the content unchanged, but the background
                    // still turns transparent.
                    if (allowIframe) {
                        String str = "></iframe>";
                        if (StringsKt.contains(contentToLoad, str, false)) {
                            List<String> iframeSplit = StringsKt.split(contentToLoad, new String[]{str}, false, 0);
                            // Drop trailing empty parts
                            Collection<String> keptIframeParts = Collections.emptyList();
                            for (ListIterator<String> it = iframeSplit.listIterator(iframeSplit.size()); it.hasPrevious(); ) {
                                if (it.previous().length() != 0) {
                                    keptIframeParts = CollectionsKt.take(iframeSplit, it.nextIndex() + 1);
                                    break;
                                }
                            }
                            String[] iframeParts = keptIframeParts.toArray(new String[0]);

                            if (iframeParts.length == 1) {
                                contentToLoad = iframeParts[0].concat(" frameborder=\"0\">" + str);
                            }
                            if (webView != null)
                                webView.setBackgroundColor(getContext().getColor(R.color.transparent));
                        }
                    }

                    if ("datawrapper".equals(data.embedSubtype) && webView != null) {
                        webView.setBackgroundColor(getContext().getColor(R.color.transparent));
                    }
                    start = StringsKt.indexOf(contentToLoad, "<script", 0, false);
                    String mainUrl = null;

                    // Base url: the https origin of the first https url inside the script
                    if (start > 0) {
                        String scriptPart = contentToLoad.substring(start);
                        int mainUrlStart = StringsKt.indexOf(scriptPart, "https://", 0, false);

                        if (mainUrlStart > 0) {
                            Uri uriFromUrl = Uri.parse(scriptPart.substring(mainUrlStart));
                            String mainUrlHost = uriFromUrl.getHost();
                            mainUrl = mainUrlHost != null ? "https://" + mainUrlHost : null;
                        }
                    }
                    if (!TextUtils.isEmpty(mainUrl)) {
                        boolean drawer = "datawrapper".equals(data.embedSubtype);
                        String url3 = drawer && mainUrl != null && !(StringsKt.startsWith(mainUrl, "https://", false)) ? "https://" + mainUrl : mainUrl;

                        if (webView != null) {
                            // With a base url, relative urls in the HTML resolve against that
                            // host.
                            webView.loadDataWithBaseURL(url3, contentToLoad, "text/html", "utf-8", null);
                        }
                    } else {
                        // Without one, the HTML is sent base64 encoded, so characters such as #
                        // and % are not read as url syntax.
                        if (webView != null)
                            webView.loadData(Base64.encodeToString(contentToLoad.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "text/html; charset=utf-8", "base64");
                    }
                }
            }

            // Caption and author views are hidden first, then shown together only when
            // embedCaption is non-empty, whatever embedAuthor holds.
            String subtitle = data.embedCaption;
            final TextView subtitleView = this.subtitleView;
            if( subtitleView != null ) {
                subtitleView.setVisibility(View.GONE);
                authorView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(subtitle)) {
                    subtitleView.setVisibility(View.VISIBLE);
                    authorView.setVisibility(View.VISIBLE);
                    subtitleView.setText(Html.fromHtml(subtitle, Html.FROM_HTML_MODE_LEGACY));
                    authorView.setText(Html.fromHtml(data.embedAuthor, Html.FROM_HTML_MODE_LEGACY));
                    // Both sizes are set in pixels: the static base textSize plus
                    // BaseViewHolder4.textSizeMod converted from sp, so rebinding does not grow
                    // the text further.
                    subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize + com.ue.projects.framework.uecoreeditorial.utils.Utils.spToPx(subtitleView.getContext(), BaseViewHolder4.textSizeMod) );
                    authorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize + com.ue.projects.framework.uecoreeditorial.utils.Utils.spToPx(subtitleView.getContext(), BaseViewHolder4.textSizeMod) );
                }
            }
        }
    }

    public void onItemBound( EmbedData ed, NewsItem node ) {
    }

    /**
     * Makes the WebView visible and turns on JavaScript, DOM storage and form data saving, with
     * built-in zoom controls off. The holder's context must be an Activity, since the new
     * UEWebChromeClient is built from that cast; a new client is set on every call.
     */
    public final void setupWebView() {
        if( webView != null )
            webView.setVisibility( View.VISIBLE );
        if( webView != null ) {
            WebSettings webSettings = webView.getSettings();
            if (webSettings != null)
                webSettings.setJavaScriptEnabled(true);
        }
        if( webView != null ) {
        WebSettings webSettings = webView.getSettings();
        if (webSettings != null)
            webSettings.setDomStorageEnabled(true);
        }

        if( webView != null ) {
        WebSettings webSettings = webView.getSettings();
        if (webSettings != null)
            webSettings.setBuiltInZoomControls(false);
        }
        if( webView != null ) {
        WebSettings webSettings = webView.getSettings();
            if (webSettings != null)
                    webSettings.setSaveFormData(true);
        }

        com.ue.projects.framework.uecoreeditorial.clients.UEWebChromeClient activityChromeClient = new com.ue.projects.framework.uecoreeditorial.clients.UEWebChromeClient((Activity) getContext(), null);
        if( webView != null )
            webView.setWebChromeClient(activityChromeClient);
    }

    public void trackEvent(String category, String action, String label, String source, long startTime, long elapsedTime) {
    }

    /**
     * Detaches the WebView by emptying its parent: every child of that ViewGroup is removed, not
     * only the WebView. Nothing happens when there is no WebView or its parent is not a ViewGroup.
     */
    @Override
    public final void clear() {
        final View inner = webView;
        final ViewParent parent = inner != null ? inner.getParent() : null;
        final ViewGroup vg = parent instanceof ViewGroup ? (ViewGroup) parent
                : null;
        if( vg != null ) {
            vg.removeAllViews();
        }
    }

    // Returns the value of the given parameter in the url, or "" when absent
    public static String getQueryParameter(String url, String name) {
        // The key is matched as plain text at any index above 0: for "p?id=5&b=2" and "id", "id="
        // is found at 2, the rest "5&b=2" splits into 5 and b=2, and 5 is returned. A key found at
        // index 0 counts as absent.
        String key = name.concat("=");
        int start = StringsKt.indexOf(url, key, 0, false);
        if (start > 0) {
            List<String> parts = StringsKt.split(url.substring(key.length() + start), new String[]{"&"}, false, 0);
            // Drop trailing empty parts
            Collection<String> keptParts = Collections.emptyList();
            for (ListIterator<String> it = parts.listIterator(parts.size()); it.hasPrevious(); ) {
                if (it.previous().length() != 0) {
                    keptParts = CollectionsKt.take(parts, it.nextIndex() + 1);
                    break;
                }
            }
            String[] values = keptParts.toArray(new String[0]);
            return values.length != 0 ? values[0] : "";
        }
        return "";
    }
}
