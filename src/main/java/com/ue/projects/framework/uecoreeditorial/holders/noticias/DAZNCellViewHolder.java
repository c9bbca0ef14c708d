package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementDazn;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.clients.UEWebChromeClient;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEVideoFullscreenListener;

/**
 * Cell that shows a DAZN player inside a WebView, with an optional notification layout shown above
 * it when the cell is built with ads off.
 */
public class DAZNCellViewHolder extends UEViewHolder {

    protected ImageView image, play;
    protected WebView mWebview;
    private UEWebChromeClient mWebChromeClient;
    private LinearLayout customViewContainer;
    private LinearLayout notificacion_marcapro;

    private boolean mIsNotAds;
    /**
     * Origin given to the generated HTML page in loadDataWithBaseURL, so the player script runs as
     * if served from this host.
     */
    public static String BASE_URL_DANZ = "https://player.daznservices.com";

    private UEVideoFullscreenListener mOnVideoFullscreenListener;

    public static RecyclerView.ViewHolder onCreateViewHolderDAZNCell(ViewGroup parent, boolean isNotAds) {
        return new DAZNCellViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_mediapro, parent, false), isNotAds);
    }

    /**
     * Initial webview configuration and reference to each view on the cell
     * @param itemView
     */
    public DAZNCellViewHolder(View itemView, boolean isNotAds) {
        super(itemView);
        // Fixed for the life of the holder; it decides on every bind whether the notification
        // layout is shown.
        mIsNotAds = isNotAds;
        mWebview = itemView.findViewById(R.id.ue_cms_item_mediapro_webview);
        customViewContainer = itemView.findViewById(R.id.custom_view_container);
        notificacion_marcapro = itemView.findViewById(R.id.mediapro_notif_layout);
    }

    /**
     * Load a dazn HTML view content on webview, this content calls the dazn player.js script
     * @param dAZNCell Object with dazn simple data
     * @param listener Listener passed to the chrome client to handle fullscreen video
     */
    public void onBindViewHolderDAZNCell(final ElementDazn dAZNCell, UEVideoFullscreenListener listener){
        // Used only when the video id starts with "http"; the id decides the branch, but this URL
        // is what gets loaded.
        final String url = dAZNCell.getUrl();
        // only to take care of ads notifications when is showed
        notificacion_marcapro.setVisibility(View.GONE);
        if (mWebview != null) {
            mWebview.setVisibility(View.VISIBLE);

            // basic webview configuration
            mWebview.getSettings().setJavaScriptEnabled(true);
            mWebview.getSettings().setDomStorageEnabled(true);
            mWebview.getSettings().setBuiltInZoomControls(false);
            mWebview.getSettings().setSaveFormData(true);

            // disable safe browsing if is possible
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mWebview.getSettings().setSafeBrowsingEnabled(false);
            }

            // cookie configuration
            final CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Static setting: it applies to every WebView in the process, as does the shared
            // CookieManager above.
            CookieManager.setAcceptFileSchemeCookies(true);
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            cookieManager.setAcceptThirdPartyCookies(mWebview, true);

            // configure content capture session
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Content capture settings exist only from Q and R, hence the separate version
                // checks.
                mWebview.setContentCaptureSession(null);
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                mWebview.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_NO);
            }
            mWebview.getSettings().setGeolocationEnabled(false);

            // use compatibility mode for mixed content
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            // add UEWebChromeClient to take care fullscreen video
            mWebChromeClient = new UEWebChromeClient((Activity) getContext(), listener);
            // A new chrome client is created on every bind. The context must be an Activity or the
            // cast above throws.
            mWebview.setWebChromeClient(mWebChromeClient);

            // show the notification layout only when ads are disabled
            notificacion_marcapro.setVisibility(mIsNotAds ? View.VISIBLE : View.GONE);

            // load the webview content, because must contains a javascript remote file
            // is necessary to load a html content
            if (!TextUtils.isEmpty(dAZNCell.getVideoId())) {

                // if is a URL should be the normal use case
                if (dAZNCell.getVideoId().startsWith("http")) {
                    // An empty video id skips both branches, so nothing new is loaded into the
                    // WebView.
                    mWebview.loadUrl(url);
                } else {
                    // other use case, build the player script URL from the video id

                    // adjust URL
                    String finalUrl = "//player.daznservices.com"+ "/player.js";
                    // Video id and optional player id go into the fragment. For example, id "abc"
                    // with player "p1" gives "//player.daznservices.com/player.js#abc.p1".
                    String params = dAZNCell.getVideoId();
                    if(!TextUtils.isEmpty(dAZNCell.getPlayerId())) {
                        params += "." + dAZNCell.getPlayerId();
                    }
                    finalUrl= finalUrl + "#" + params;
                    // The protocol-relative URL gets "https:" added inside getDaznContentFromUrl.
                    String dAZNContent = getDaznContentFromUrl(finalUrl);

                    // load dazn html player on webview
                    mWebview.loadDataWithBaseURL(BASE_URL_DANZ,
                            dAZNContent, "text/html", "utf-8", null);
                }
            }
        }
    } // end onBindViewHolderDAZNCell

    /**
     * Given a script URL, build the HTML page that loads it, prefixing "https:" to protocol-relative URLs
     * @param url Script URL
     * @return HTML content
     */
    public static String getDaznContentFromUrl(String url){
        String html = "<html>"
                + "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "</head>"
                + "<body style=\"margin:0;padding:0;\">"
                + "<script src=\"" + TextUtils.htmlEncode(url.startsWith("//")?"https:"+url:url) + "\" async></script>"
                + "</body>"
                + "</html>";

        return html;
    } // end getDaznContentFromUrl

    @Override
    public boolean hasToPreload() {
        return false;
    }

    /**
     * Nothing is released here; the WebView keeps its page until the next bind loads new content.
     */
    @Override
    public void recycleHolder(){
    }
}
