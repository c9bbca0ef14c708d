/*
 * Builds blocking HTTP GET, POST and PUT calls as Runnables that report a status code and a text
 * result, or an exception, to a BeltaraResponseCallback. Each public builder first checks that a
 * key is stored; if none is, it fails the callback at once and returns null. The Runnable opens a
 * connection through connect, writes a JSON body for POST and PUT, reads the reply with
 * parseResponse, and always disconnects. POST and PUT never read the body, so their result is the
 * status reason phrase.
 */
package com.beltara.hoood.transport;

import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.beltara.hoood.BeltaraPrefManager;
import com.beltara.hoood.util.BeltaraLogUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class BeltaraCreateRequest {

    private static final String TAG = BeltaraCreateRequest.class.getSimpleName();
    /**
     * Created lazily by getInstance; the public constructor also allows separate instances, which
     * hold only constant fields.
     */
    private static BeltaraCreateRequest INSTANCE;
    private final String GET = "GET";
    private final String POST = "POST";
    private final String PUT = "PUT";

    public BeltaraCreateRequest() {
    }

    public static BeltaraCreateRequest getInstance() {
        if (INSTANCE == null)
            INSTANCE = new BeltaraCreateRequest();
        return INSTANCE;
    }

    /**
     * modifiedData becomes the if-modified-since header; the private get takes it as its third
     * argument, after retrieveBody. The returned Runnable does network I/O, so it must run off the
     * main thread, where Android throws NetworkOnMainThreadException.
     */
    public Runnable get(String url, String modifiedData, boolean retrieveBody, BeltaraResponseCallback callback) {
        if (!checkUtm(callback)) {
            return null;
        }
        return () -> get(url, retrieveBody, modifiedData, callback);
    }

    public Runnable post(String url, JSONObject json, BeltaraResponseCallback callback) {
        if (!checkUtm(callback)) {
            return null;
        }
        return () -> post(POST, url, json, false, callback);
    }

    public Runnable put(String url, JSONObject json, BeltaraResponseCallback callback) {
        if (!checkUtm(callback)) {
            return null;
        }
        return () -> post(PUT, url, json, false, callback);
    }

    /**
     * Returns false when getUtm() is the empty string; onFailure then runs synchronously on the
     * caller's thread, before any Runnable exists.
     */
    private boolean checkUtm(BeltaraResponseCallback callback) {
        boolean apiKeyNotFound = BeltaraPrefManager.getUtm().equals("");
        if (apiKeyNotFound) {
            BeltaraLogUtils.w(TAG, "No api key provided.");
            if (callback != null) {
                callback.onFailure(new Exception("No api key provided."));
            }
            return false;
        }
        return true;
    }

    /**
     * Any exception from connecting, writing or reading, including a NullPointerException for a
     * null json, is passed to onFailure.
     */
    private void post(String type, String url, JSONObject json, final boolean getBody, final BeltaraResponseCallback callback) {
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = connect(type, "", url);
            addJsonObject(urlConnection, json);

            // Parse response
            String result = parseResponse(urlConnection, getBody);

            if (callback != null) {
                // parseResponse has already read the reply, so getResponseCode returns the stored
                // code without a further exchange.
                callback.onResponse(urlConnection.getResponseCode(), result);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            if (callback != null) {
                callback.onFailure(exception);
            }
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    private void get(String url, final boolean getBody, String since, final BeltaraResponseCallback callback) {
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = connect(GET, since, url);

            // Parse response
            String result = parseResponse(urlConnection, getBody);

            if (callback != null) {
                callback.onResponse(urlConnection.getResponseCode(), result);
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            if (callback != null) {
                callback.onFailure(exception);
            }
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Request properties and the method must be set before connect(), which is why connect is the
     * last step. For GET, an empty or null since adds no header. Other types enable output and
     * mark the body as JSON so addJsonObject can write it after the connection opens. The 5000 ms
     * limit covers opening the connection only.
     */
    private HttpURLConnection connect(String type, String since, String stringUrl) throws Exception {
        // The path goes through BeltaraServerSetting.resolve before parsing, so a malformed result
        // throws MalformedURLException into the caller's catch.
        URL url = new URL(BeltaraServerSetting.resolve(stringUrl));

        // Wrapping with FirebasePerfUrlConnection.instrument lets Firebase Performance Monitoring
        // record the request.
        HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        if (GET.equals(type)) {
            if (!TextUtils.isEmpty(since)) {
                urlConnection.setRequestProperty("if-modified-since", since);
            }
        } else {
            urlConnection.setDoOutput(true);
            urlConnection.setRequestProperty("Content-Type", "application/json");
        }

        urlConnection.setRequestMethod(type);
        urlConnection.setDoInput(true);
        urlConnection.setUseCaches(false);
        urlConnection.setConnectTimeout(5000);
        urlConnection.connect();
        return urlConnection;
    }

    /**
     * Without readResponse the result is the HTTP reason phrase, for example OK for a 200. With it
     * the body is read and each line gets a trailing newline, so a body of a\r\nb becomes a\nb\n.
     * getInputStream throws for 4xx and 5xx codes, which ends in onFailure.
     */
    private String parseResponse(HttpURLConnection connection, boolean readResponse) throws Exception {
        String result = connection.getResponseMessage();
        if (readResponse) {
            BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = rd.readLine()) != null) {
                sb.append(line).append("\n");
            }
            rd.close();
            result = sb.toString();
        }
        return result;
    }

    /**
     * The whole JSON text is sent as UTF-8 bytes; closing the stream completes the request body
     * before the response is read.
     */
    private void addJsonObject(HttpURLConnection connection, JSONObject json) throws Exception {
        DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
        wr.write(json.toString().getBytes("UTF-8"));
        wr.flush();
        wr.close();
    }
}
