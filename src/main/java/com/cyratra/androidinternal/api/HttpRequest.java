/*
 * Runs one HTTP exchange with HttpURLConnection on a shared thread pool. It sets timeouts, caching
 * and headers, adds the group's tracked header and the host's cookies, and lets the subclass set
 * the method. It then records the response's cookies and tracked header before checking the
 * status. A result carries the body as a UTF-8 string or, for binary requests, as raw bytes. An
 * error carries the status code with the error body or status text, or only an exception message.
 * The fields are set before the request starts and are read on the worker thread.
 */
package com.cyratra.androidinternal.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.cyratra.lightnetwork.utils.TBLServerSetting;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The base of HttpGet and HttpPost: holds one request's state, runs it on a background thread
 * and reports the outcome to the given NetworkResponse on the main thread, where the SDK's
 * callers build views from it. Responses of 2xx are results; any other code, and any exception,
 * is an HttpError.
 */
public abstract class HttpRequest {

    private static final String TAG = "HttpRequest";
    /**
     * A cached pool reuses idle threads and creates new ones as needed, so concurrent requests do
     * not queue behind each other.
     */
    private static final ExecutorService NETWORK_EXECUTOR = Executors.newCachedThreadPool();

    protected final int mTimeoutMillis;
    protected final HeadersManager mHeadersManager;
    protected final CookiesTracker mCookiesTracker;

    protected String mUrl;
    protected Map<String, String> mRequestHeaders;
    protected String mTrackHeadersKey;
    protected String mTrackHeadersByGroup;
    /**
     * When true, caches are turned off on the connection, so any installed response cache is
     * skipped.
     */
    public boolean mBypassCache;

    public HttpRequest(int timeoutMillis, HeadersManager headersManager, CookiesTracker cookiesTracker) {
        mTimeoutMillis = timeoutMillis;
        mHeadersManager = headersManager;
        mCookiesTracker = cookiesTracker;
    }

    /**
     * Sets the method and whatever else the protocol needs on the connection.
     */
    public abstract void protocolSpecificConnectionSetup(HttpURLConnection urlConnection) throws IOException;

    protected void performRequsetOnBackgroundThread(final HttpManager.NetworkResponse response) {
        // Text request: the body is decoded as a UTF-8 string.
        performRequestOnBackgroundThread(response, false);
    }

    protected void performRequestOnBackgroundThread(final HttpManager.NetworkResponse response, final boolean isBinaryRequest) {
        NETWORK_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // The callback is wrapped so each outcome is posted to the main looper. A null
                // callback still runs the request, and its cookies and tracked header are still
                // stored.
                performRequest(response == null ? null : onMainThread(response), isBinaryRequest);
            }
        });
    }

    private static HttpManager.NetworkResponse onMainThread(final HttpManager.NetworkResponse response) {
        // A Handler bound to the main looper can be built on the worker thread. Each outcome
        // becomes its own posted Runnable.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new HttpManager.NetworkResponse() {
            @Override
            public void onError(final HttpError e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        response.onError(e);
                    }
                });
            }

            @Override
            public void onResponse(final HttpResponse httpResponse) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        response.onResponse(httpResponse);
                    }
                });
            }
        };
    }

    private void performRequest(HttpManager.NetworkResponse response, boolean isBinaryRequest) {
        HttpURLConnection urlConnection = null;
        try {
            // The connection uses the URL as returned by TBLServerSetting.resolve, while the
            // cookie lookup and storage below use mUrl as given.
            String url = TBLServerSetting.resolve(mUrl);
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setConnectTimeout(mTimeoutMillis);
            // The same timeout applies separately to connecting and to each read.
            urlConnection.setReadTimeout(mTimeoutMillis);
            urlConnection.setUseCaches(!mBypassCache);
            if (mRequestHeaders != null) {
                for (Map.Entry<String, String> header : mRequestHeaders.entrySet()) {
                    urlConnection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // The tracked header is sent only when a track key is set. The group's stored value,
            // if any, goes out under that key and replaces a same-named entry from
            // mRequestHeaders.
            if (mHeadersManager != null && !TextUtils.isEmpty(mTrackHeadersKey)) {
                String trackedValue = mHeadersManager.getTrackedHeader(mTrackHeadersByGroup);
                if (trackedValue != null) {
                    urlConnection.setRequestProperty(mTrackHeadersKey, trackedValue);
                }
            }
            if (mCookiesTracker != null) {
                String cookies = mCookiesTracker.getCookieHeader(mUrl);
                if (!TextUtils.isEmpty(cookies)) {
                    urlConnection.setRequestProperty("Cookie", cookies);
                }
            }
            // Runs after all headers are set, because once the connection connects or a body is
            // written, request properties can no longer be changed.
            protocolSpecificConnectionSetup(urlConnection);

            // getResponseCode sends the request if the subclass has not already, and blocks until
            // the status line arrives or the timeout fails it.
            int code = urlConnection.getResponseCode();
            Map<String, java.util.List<String>> headerFields = urlConnection.getHeaderFields();
            // Cookies and the tracked header are stored for every status, error codes included,
            // before the code is checked.
            if (mCookiesTracker != null) {
                mCookiesTracker.storeCookies(mUrl, headerFields);
            }
            if (mHeadersManager != null) {
                mHeadersManager.storeTrackedHeader(mTrackHeadersByGroup, mTrackHeadersKey, headerFields);
            }
            // Example: 204 counts as a result with an empty body, while 304 or 404 goes to
            // onError.
            if (code < 200 || code >= 300) {
                InputStream errorStream = urlConnection.getErrorStream();
                // The error body, when present, becomes the message; otherwise the status text
                // from the response line is used.
                String message = errorStream == null ? urlConnection.getResponseMessage()
                        : new String(readFully(errorStream), StandardCharsets.UTF_8);
                if (response != null) {
                    response.onError(new HttpError(code, message));
                }
                return;
            }
            byte[] body = readFully(urlConnection.getInputStream());
            if (response != null) {
                // Binary requests receive the raw bytes; text requests receive them decoded as
                // UTF-8.
                if (isBinaryRequest) {
                    response.onResponse(new HttpResponse(code, body, headerFields));
                } else {
                    response.onResponse(new HttpResponse(code, new String(body, StandardCharsets.UTF_8), headerFields));
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, "Request to " + mUrl + " failed: " + e.getLocalizedMessage());
            if (response != null) {
                response.onError(new HttpError(e.getLocalizedMessage()));
            }
        } finally {
            if (urlConnection != null) {
                // Disconnect runs on every path, including the early return for error codes.
                urlConnection.disconnect();
            }
        }
    }

    static byte[] readFully(InputStream inputStream) throws IOException {
        // try-with-resources closes the stream even if a read fails, while 4096-byte chunks are
        // appended to the output until read returns -1.
        try (InputStream in = inputStream) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            return outputStream.toByteArray();
        }
    }
}
