/*
 * Intercepts WebView resource loads to substitute sources configured through monitor objects. A
 * request ending in mobile-loader.js can be served from a configured loader URL, a shared template
 * page from a configured template URL, and JSON requests that match the pattern from the same URL
 * with extra query parameters added. Each substitute is fetched directly and returned as a
 * text/html response. Requests to the same host, after any rewrite, are also URL-decoded and
 * posted with a timestamp to the monitor's handler, and when nothing is substituted the WebView
 * loads the URL itself.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.cyratra.android.global_components.monitor.TBLMobileLoaderChange;
import com.cyratra.android.global_components.monitor.TBLOnlineTemplateChange;
import com.cyratra.android.global_components.monitor.TBLUrlParamsChange;
import com.cyratra.android.tblweb.TBLWebUnit;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.Date;
import java.util.regex.Pattern;

public final class TaboolaWebViewClient extends WebViewClient
{
    public final MonitorConnector loaderMonitor;
    public final PageFinishedListener listener;
    
    public TaboolaWebViewClient(final MonitorConnector loaderMonitor, final PageFinishedListener listener) {
        this.loaderMonitor = loaderMonitor;
        this.listener = listener;
    }
    
    /**
     * Connects immediately and blocks the calling thread, so network failures surface here as
     * IOException. The connection is instrumented for Firebase Performance, the response is
     * labelled text/html in UTF-8 whatever the server sends, and the pair returns the URL that was
     * fetched.
     */
    public static Pair openConnectionResponse(final URL url) throws IOException {
        final URLConnection connection = (HttpURLConnection)(URLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
        connection.connect();
        return new Pair<>(new WebResourceResponse("text/html", "UTF-8", new BufferedInputStream(connection.getInputStream())), url);
    }
    
    public static Pair fetchWithParams(final String s, final TBLUrlParamsChange tblUrlParamsChange) throws IOException, URISyntaxException {
        // Returns null when no params are configured, which tells the caller to keep the original
        // request.
        if (TextUtils.isEmpty((CharSequence)tblUrlParamsChange.getParams())) {
            return null;
        }
        final String params = tblUrlParamsChange.getParams();
        URI uri;
        if (TextUtils.isEmpty((CharSequence)params)) {
            uri = new URI(s);
        }
        else {
            final String query = new URI(s).getQuery();
            // The separator is ? when the URL has no query yet and & otherwise; Uri.encode leaves
            // & and = unescaped, so a value like a=1&b=2 keeps its pairs.
            uri = new URI(new StringBuilder(LogUtils.newBuilder(s).append(TextUtils.isEmpty((CharSequence)query) ? "?" : "&").toString()).append(Uri.encode(params, "&=")).toString());
        }
        return openConnectionResponse(new URL(uri.toString()));
    }
    
    @Override
    public final void onPageFinished(final WebView webView, final String s) {
        super.onPageFinished(webView, s);
        final PageFinishedListener listener = this.listener;
        if (listener != null) {
            // Passes the listener's target, together with the view and the URL, to TBLWebUnit.a.
            TBLWebUnit.a((WebUnitHost)((WebUnitCallback)listener).target, webView, s);
        }
    }
    
    @Override
    public final WebResourceResponse shouldInterceptRequest(final WebView webView, String s) {
        final MonitorConnector loaderMonitor = this.loaderMonitor;
        // Monitor slots 1, 6 and 3 hold the loader, template and URL-params settings; a null slot
        // turns that rewrite off.
        final TBLMobileLoaderChange tblMobileLoaderChange = (TBLMobileLoaderChange)loaderMonitor.getMonitor(1);
        final TBLOnlineTemplateChange tblOnlineTemplateChange = (TBLOnlineTemplateChange)loaderMonitor.getMonitor(6);
        final TBLUrlParamsChange tblUrlParamsChange = (TBLUrlParamsChange)loaderMonitor.getMonitor(3);
        WebResourceResponse webResourceResponse = null;
        if (tblMobileLoaderChange != null && s.endsWith("mobile-loader.js")) {
            try {
                Pair<WebResourceResponse, URL> openConnectionResponse = null;
                if (!TextUtils.isEmpty((CharSequence)tblMobileLoaderChange.getMobileLoaderUrl())) {
                    openConnectionResponse = openConnectionResponse(new URL(tblMobileLoaderChange.getMobileLoaderUrl()));
                }
                if (openConnectionResponse != null) {
                    webResourceResponse = openConnectionResponse.first;
                    // s now holds the substitute URL, so the later checks test that URL rather
                    // than the one the page requested.
                    s = openConnectionResponse.second.toString();
                }
            }
            catch (Exception ex) {
                // A failed fetch is only logged, and the request continues unchanged.
                TblLogger.error(TBLWebUnit.TAG, ex.getMessage());
            }
        }
        if (tblOnlineTemplateChange != null && s.startsWith("https://cdn.cyratra.com/shared/templateJS.html")) {
            try {
                Pair<WebResourceResponse, URL> pair = null;
                if (!TextUtils.isEmpty((CharSequence)tblOnlineTemplateChange.getOnlineTemplateUrl())) {
                    pair = openConnectionResponse(new URL(tblOnlineTemplateChange.getOnlineTemplateUrl()));
                }
                if (pair != null) {
                    webResourceResponse = pair.first;
                    s = pair.second.toString();
                }
            }
            catch (Exception ex2) {
                TblLogger.error(TBLWebUnit.TAG, ex2.getMessage());
            }
        }
        // The params rewrite runs only when no earlier step produced a response; lookingAt matches
        // the pattern from the start of the URL only.
        if (webResourceResponse == null && tblUrlParamsChange != null
                && Pattern.compile("https://trc.cyratra.com/.*/trc/3/json|http://trc.cyratra.com/.*/trc/3/json").matcher(s).lookingAt()) {
            try {
                final Pair<WebResourceResponse, URL> pair2 = fetchWithParams(s, tblUrlParamsChange);
                if (pair2 != null) {
                    webResourceResponse = pair2.first;
                    s = pair2.second.toString();
                }
            }
            catch (Exception ex3) {
                TblLogger.error(TBLWebUnit.TAG, ex3.getMessage());
            }
        }
        // Runs whether or not a rewrite happened and reports the final URL in decoded form; the
        // timestamp is taken here, before the task is posted.
        if (s.startsWith("https://trc.cyratra.com") || s.startsWith("http://trc.cyratra.com")) {
            try {
                final String decode = URLDecoder.decode(s, "UTF-8");
                final long time = new Date().getTime();
                final Handler handler = loaderMonitor.handler;
                if (handler != null) {
                    handler.post(new MonitorUrlTask(loaderMonitor, time, decode));
                }
                else {
                    // Without a handler the URL is logged, not reported.
                    TblLogger.debug("mpe", "Can't send url and timestamp to monitor, handler is null");
                }
            }
            catch (Exception ex4) {
                TblLogger.error(TBLWebUnit.TAG, ex4.getMessage());
            }
        }
        if (webResourceResponse != null) {
            return webResourceResponse;
        }
        // The default implementation returns null, so the WebView fetches the possibly rewritten
        // URL itself.
        return super.shouldInterceptRequest(webView, s);
    }
    
    @Override
    public final WebResourceResponse shouldInterceptRequest(final WebView webView, final WebResourceRequest webResourceRequest) {
        // Routes the request-based callback into the string version, so both follow the same
        // logic; only the URL is used, and the method and headers are ignored.
        return this.shouldInterceptRequest(webView, webResourceRequest.getUrl().toString());
    }
}
