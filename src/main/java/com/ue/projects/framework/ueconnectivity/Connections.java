package com.ue.projects.framework.ueconnectivity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.gi.elmundo.main.config.ServerSettings;
import com.ue.projects.framework.ueconnectivity.cache.CacheManager;
import com.ue.projects.framework.ueconnectivity.cache.StringCache;
import com.ue.projects.framework.ueconnectivity.datatype.ConnectionResponse;
import com.ue.projects.framework.ueconnectivity.interfaces.ConnectionResponseListener;
import com.ue.projects.framework.ueconnectivity.interfaces.ConnectionResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plain HTTP access of the framework: downloads of documents through the string caches, and form
 * posts answered on the main thread. Every url first goes through customizeUrl, which swaps the
 * domains configured with setReplacementDomains.
 * The connection itself is opened on the url ServerSettings resolves, as the Volley queue does.
 */
public class Connections {

    private static final String TAG = "Connections";
    private static final int TIMEOUT_MILLIS = 15000;

    /**
     * How a download uses the cache: STANDARD takes the cached copy when there is one;
     * MODIFICATION_TIME_CHECK asks the server whether the document changed since it was cached;
     * FORCE_UPDATE_CACHE always downloads and replaces the cached copy.
     */
    public enum CachePolicy {
        STANDARD, MODIFICATION_TIME_CHECK, FORCE_UPDATE_CACHE
    }

    private static final Map<String, String> replacementDomains = new HashMap<>();
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Domains to swap in every url: each key found in a url is replaced by its value. A null map
     * clears them.
     */
    public static void setReplacementDomains(Map<String, String> domains) {
        synchronized (replacementDomains) {
            replacementDomains.clear();
            if (domains != null) {
                replacementDomains.putAll(domains);
            }
        }
    }

    /**
     * The url with the replacement domains applied; null stays null.
     */
    public static String customizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String result = url;
        synchronized (replacementDomains) {
            for (Map.Entry<String, String> entry : replacementDomains.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null && result.contains(entry.getKey())) {
                    result = result.replace(entry.getKey(), entry.getValue());
                }
            }
        }
        return result;
    }

    /**
     * Downloads the document at url (blocking: call it off the main thread), through the cache of
     * cacheType and following the policy. Returns null when it cannot be downloaded and there is
     * no cached copy.
     */
    public static String getJSONFromURLConnection(Context context, String url, CacheManager.CacheType cacheType,
                                                  CachePolicy policy, boolean utf8) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String finalUrl = customizeUrl(url);
        StringCache cache = cacheType != null ? CacheManager.getInstance().getStringCacheInstance(cacheType) : null;
        String cached = cache != null ? cache.getString(context, finalUrl) : null;
        if (cached != null && policy == CachePolicy.STANDARD) {
            return cached;
        }
        HttpURLConnection connection = null;
        try {
            connection = open(finalUrl, null);
            if (cached != null && policy == CachePolicy.MODIFICATION_TIME_CHECK) {
                long lastModified = cache.getLastTimeModified(context, finalUrl);
                if (lastModified > 0) {
                    connection.setIfModifiedSince(lastModified);
                }
            }
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_NOT_MODIFIED && cached != null) {
                return cached;
            }
            if (code < 200 || code >= 300) {
                Log.w(TAG, "HTTP " + code + " for " + finalUrl);
                return cached;
            }
            String body = read(connection.getInputStream(), utf8);
            if (cache != null && body != null) {
                cache.putString(context, finalUrl, body, null, true);
            }
            return body;
        } catch (IOException e) {
            Log.w(TAG, "Cannot download " + finalUrl, e);
            return cached;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Posts the parameters as a form to url with the given headers, in the background; the body of
     * the answer (or its status, -1 without answer) reaches the listener on the main thread.
     */
    public static void getAsyncDataResponse(final String url, final boolean utf8, final Map<String, Object> parameters,
                                            final Map<String, String> headers, final ConnectionResult listener) {
        executor.execute(() -> {
            ConnectionResponse response = post(url, utf8, parameters, headers);
            mainHandler.post(() -> {
                if (listener == null) {
                    return;
                }
                if (response != null && response.getResponseCode() >= 200 && response.getResponseCode() < 300) {
                    listener.onConnectionSuccess(response.getBody());
                } else {
                    listener.onConnectionError(response != null ? response.getResponseCode() : -1);
                }
            });
        });
    }

    /**
     * Like getAsyncDataResponse, but the listener gets the whole response.
     */
    public static void getResponseCodeFromUrl(final String url, final boolean utf8, final Map<String, Object> parameters,
                                              final Map<String, String> headers, final ConnectionResponseListener listener) {
        executor.execute(() -> {
            ConnectionResponse response = post(url, utf8, parameters, headers);
            mainHandler.post(() -> {
                if (listener == null) {
                    return;
                }
                if (response != null && response.getResponseCode() >= 200 && response.getResponseCode() < 300) {
                    listener.onConnectionSuccess(response);
                } else {
                    listener.onConnectionError(response != null ? response.getResponseCode() : -1);
                }
            });
        });
    }

    /**
     * Posts the parameters form-encoded; null when the server could not be reached.
     */
    private static ConnectionResponse post(String url, boolean utf8, Map<String, Object> parameters, Map<String, String> headers) {
        HttpURLConnection connection = null;
        try {
            connection = open(customizeUrl(url), headers);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + (utf8 ? "UTF-8" : "ISO-8859-1"));
            byte[] form = encodeForm(parameters, utf8).getBytes(utf8 ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form);
            }
            int code = connection.getResponseCode();
            InputStream stream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String body = stream != null ? read(stream, utf8) : null;
            return new ConnectionResponse(code, connection.getHeaderFields(), body);
        } catch (IOException e) {
            Log.w(TAG, "Cannot post to " + url, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static HttpURLConnection open(String url, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(ServerSettings.resolve(url)).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        connection.setInstanceFollowRedirects(true);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        return connection;
    }

    private static String encodeForm(Map<String, Object> parameters, boolean utf8) throws UnsupportedEncodingException {
        StringBuilder form = new StringBuilder();
        if (parameters != null) {
            String charset = utf8 ? "UTF-8" : "ISO-8859-1";
            for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(entry.getKey(), charset)).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), charset));
            }
        }
        return form.toString();
    }

    private static String read(InputStream in, boolean utf8) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString(utf8 ? "UTF-8" : "ISO-8859-1");
        }
    }
}
