/*
 * Intercepts WebView resource requests, can swap a mobile-loader script, an online template page
 * or a recommendation request for a fetched replacement, and reports request URLs on the trc host
 * to a monitor. shouldInterceptRequest reads three feature objects from the shared singleton on
 * each request and runs the loader, template and URL-parameter checks in that order. Each
 * successful replacement overwrites the working uri, so later checks, the monitor report and the
 * fallback super call all see the substituted address. Replacements are fetched synchronously
 * through getWebResourceResponse, and any failure is logged so the request falls through to
 * default handling.
 */
package com.cyratra.androidinternal.js;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.cyratra.androidinternal.monitor.TBMobileLoaderChange;
import com.cyratra.androidinternal.monitor.TBOnlineTemplateChange;
import com.cyratra.androidinternal.monitor.TBUrlParamsChange;
import com.cyratra.androidinternal.utils.Logger;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


/**
 * Class for monitor webView request.
 */
class MonitorWebViewClient extends WebViewClient {

    private static final String TRC_PREFIX_HTTP = "http://trc.contenthub.example";
    private static final String TRC_PREFIX_HTTPS = "https://trc.contenthub.example";
    private static final String ONLINE_TEMPLATE_JS = "https://cdn.contenthub.example/shared/templateJS.html";
    private static final String MOBILE_LOADER_JS = "mobile-loader.js";
    private static final String GET_RECOMMENDATION_REQUEST_PATTERN = "http://trc.contenthub.example/.*/trc/3/json";
    private static final String GET_RECOMMENDATION_REQUEST_PATTERN_HTTPS = "https://trc.contenthub.example/.*/trc/3/json";

    public MonitorWebViewClient() {}

    /**
     * Create new URI, with the supplied query string parameters, using the passed in URI.
     *
     * @return the new path with supplied query string parameters.
     */
    private static URI appendQueryToUri(final String uri, final String query) throws URISyntaxException, NullPointerException, AssertionError {

        // An empty or null query returns the original address unchanged, but it is still parsed,
        // so a malformed uri throws URISyntaxException.
        if(TextUtils.isEmpty(query)) {
            return new URI(uri);
        }

        final String currentQuery = new URI(uri).getQuery();

        // store the path before appending the parameters string.
        StringBuilder newUrl = new StringBuilder(uri).append(TextUtils.isEmpty(currentQuery) ? "?" : "&");

        // add the additional parameters to the path with encoding.
        newUrl.append(Uri.encode(query, "&="));

        // that's it, the URI object with the new params is ready.
        final String finalUri = newUrl.toString();
        return new URI(finalUri);
    }

    /**
     * Opens the URL through the Firebase Performance wrapper and hands its body stream to a new
     * WebResourceResponse, always labelled text/html in UTF-8, paired with the fetched URL. On
     * success the connection stays open because the WebView reads the stream later.
     */
    private Pair<WebResourceResponse, URL> getWebResourceResponse(URL url) throws IOException {
        //Open new connection
        final HttpURLConnection urlConnection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
        final BufferedInputStream inputStream;
        try {
            urlConnection.connect();
            //Create WebResourceResponse
            inputStream = new BufferedInputStream(urlConnection.getInputStream());
        } catch (IOException e) {
            // On a failed connect or read, the error stream is closed and the connection dropped
            // before the original IOException is rethrown.
            final InputStream errorStream = urlConnection.getErrorStream();
            if (errorStream != null) {
                try {
                    errorStream.close();
                } catch (IOException ignored) {
                }
            }
            urlConnection.disconnect();
            throw e;
        }
        WebResourceResponse webResourceResponse = new WebResourceResponse("text/html", "UTF-8", inputStream);
        //fill Pair
        return new Pair<>(webResourceResponse, url);
    }

    /**
     * Returns null when there is no feature object or its params are empty; otherwise it fetches
     * the uri with those params appended.
     */
    private Pair<WebResourceResponse, URL> handleUrlParams(String uri, TBUrlParamsChange urlParamsChange) throws URISyntaxException, IOException, NullPointerException, AssertionError{
        if (urlParamsChange != null && !TextUtils.isEmpty(urlParamsChange.getParams())) {
            URI newURIWithParams = appendQueryToUri(uri, urlParamsChange.getParams());
            //Open new connection
            final URL feURL = new URL(newURIWithParams.toString());
            return getWebResourceResponse(feURL);
        }
        return null;
    }

    private static boolean needHandleLoaderUrl(@NonNull String uri){
        return uri.endsWith(MOBILE_LOADER_JS);
    }

    private static boolean needHandleOnlineTemplateUrl(@NonNull String uri){
       return uri.startsWith(ONLINE_TEMPLATE_JS);
    }

    private static boolean needToAddUrlParams(@NonNull String uri){
        final Pattern pattern = Pattern.compile(GET_RECOMMENDATION_REQUEST_PATTERN_HTTPS + "|" + GET_RECOMMENDATION_REQUEST_PATTERN);
        final Matcher match = pattern.matcher(uri);
        return match.lookingAt();
    }

    private static boolean needToSendToMonitor(@NonNull String uri){
        return uri.startsWith(TRC_PREFIX_HTTPS) || uri.startsWith(TRC_PREFIX_HTTP);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String uri) {
        // Features are looked up on every request, and a null feature turns off its step for that
        // request.
        final TBMobileLoaderChange tbMobileLoaderChange = (TBMobileLoaderChange) TaboolaJs.getInstance().getFeature(1);
        final TBOnlineTemplateChange tbOnlineTemplateChange = (TBOnlineTemplateChange) TaboolaJs.getInstance().getFeature(6);
        final TBUrlParamsChange tbUrlParamsChange = (TBUrlParamsChange) TaboolaJs.getInstance().getFeature(3);
        WebResourceResponse webResourceResponse = null;
        if (tbMobileLoaderChange != null && needHandleLoaderUrl(uri)) {
            Pair<WebResourceResponse, URL> webResourceResponsePair = null;
            try {
                if (!TextUtils.isEmpty(tbMobileLoaderChange.getMobileLoaderUrl())) {
                    final URL feURL = new URL(tbMobileLoaderChange.getMobileLoaderUrl());
                    webResourceResponsePair = getWebResourceResponse(feURL);
                }
                if (webResourceResponsePair != null) {
                    webResourceResponse = webResourceResponsePair.first;
                    // Replacing uri here means the template check, the URL-params check and the
                    // monitor report all see the loader's replacement URL rather than the
                    // original.
                    uri = webResourceResponsePair.second.toString();
                }
            } catch (Exception e) {
                // Errors, including a malformed configured URL, are logged and the request
                // continues with whatever response and uri it already had.
                Logger.e(TaboolaJs.TAG, e.getMessage());
            }
        }
        if(tbOnlineTemplateChange != null && needHandleOnlineTemplateUrl(uri)){
            Pair<WebResourceResponse, URL> webResourceResponsePair = null;
            try {
                if (!TextUtils.isEmpty(tbOnlineTemplateChange.getOnlineTemplateUrl())) {
                    final URL feURL = new URL(tbOnlineTemplateChange.getOnlineTemplateUrl());
                    webResourceResponsePair = getWebResourceResponse(feURL);
                }
                if (webResourceResponsePair != null) {
                    webResourceResponse = webResourceResponsePair.first;
                    uri = webResourceResponsePair.second.toString();
                }
            } catch (Exception e) {
                Logger.e(TaboolaJs.TAG, e.getMessage());
            }
        }

        //URL_PARAM shouldn't work on Loader's request
        if(webResourceResponse == null && tbUrlParamsChange != null && needToAddUrlParams(uri)) {
            // Params are only appended when neither earlier step produced a response, so a
            // replaced loader or template is never refetched with params.
            try {
                Pair<WebResourceResponse, URL> webResourceResponsePair = handleUrlParams(uri, tbUrlParamsChange);
                if(webResourceResponsePair != null) {
                    webResourceResponse = webResourceResponsePair.first;
                    uri = webResourceResponsePair.second.toString();
                }
            } catch (Exception e) {
                Logger.e(TaboolaJs.TAG, e.getMessage());
            }
        }

        if (needToSendToMonitor(uri)) {
            try {
                // The report uses the percent-decoded form of the final uri, stamped with the
                // current time in milliseconds; a decode failure only skips the report.
                final String decodedUri = URLDecoder.decode(uri, "UTF-8");
                TaboolaJs.getInstance().sendUrlToMonitor(new Date().getTime(), decodedUri);
            } catch (Exception e) {
                Logger.e(TaboolaJs.TAG, e.getMessage());
            }
        }
        //We create WebResourceResponse, so we want return it
        if (webResourceResponse != null) {
            return webResourceResponse;
        }


        // Without a replacement, default handling receives the possibly rewritten uri.
        return super.shouldInterceptRequest(view, uri);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The request-object variant funnels into the string variant so both callback forms share
        // the same logic.
        return shouldInterceptRequest(view, request.getUrl().toString());
    }
}
