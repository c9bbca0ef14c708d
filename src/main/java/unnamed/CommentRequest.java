package unnamed;

import android.os.AsyncTask;

import com.gi.elmundo.main.config.ServerSettings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One form request of the comments service (post a comment, answer its captcha, vote or report a
 * comment). The caller fills url, params, headers and isPost, sets the callback and executes it.
 * params are form-encoded in their map's order (UTF-8): the body of a POST, the query string
 * otherwise. The exchange runs off the main thread; on the main thread a 2xx answer goes to
 * callback.onStateChanged with its body and response headers (Set-Cookie included), and any other
 * status or an I/O failure goes to callback.onRelease.
 */
public final class CommentRequest extends AsyncTask<Void, Void, HttpResult> {
    public PlayerListener3 callback;
    public boolean isPost;
    public String url;
    public Map<String, Object> params;
    public Map<String, String> headers;

    /** 15 seconds for connecting and for reading. */
    public static final int TIMEOUT_MS = 15000;

    @Override
    protected final HttpResult doInBackground(Void... voids) {
        if (url == null) {
            return null;
        }
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            String query = encodeParams(params);
            String target = url;
            if (!isPost && query.length() > 0) {
                target = url + (url.contains("?") ? "&" : "?") + query;
            }
            connection = (HttpURLConnection) new URL(ServerSettings.resolve(target)).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(isPost ? "POST" : "GET");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    if (header.getKey() != null && header.getValue() != null) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
            }
            if (isPost) {
                byte[] body = query.getBytes("UTF-8");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream output = connection.getOutputStream();
                try {
                    output.write(body);
                } finally {
                    output.close();
                }
            }
            int statusCode = connection.getResponseCode();
            input = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = null;
            if (input != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(input, "UTF-8"));
                StringBuilder out = new StringBuilder();
                char[] buffer = new char[8192];
                int read;
                while ((read = reader.read(buffer)) != -1) {
                    out.append(buffer, 0, read);
                }
                text = out.toString();
            }
            // The status line comes under a null key: only named headers are kept.
            Map<String, List<String>> responseHeaders = new HashMap<>();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                if (entry.getKey() != null) {
                    responseHeaders.put(entry.getKey(), entry.getValue());
                }
            }
            return new HttpResult(statusCode, text, responseHeaders);
        } catch (IOException | ClassCastException e) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected final void onPostExecute(HttpResult result) {
        if (callback == null) {
            return;
        }
        if (result != null && result.isSuccessful()) {
            callback.onStateChanged(result);
        } else {
            callback.onRelease();
        }
    }

    /** name=value pairs joined by '&', both URL-encoded; null values are sent empty. */
    public static String encodeParams(Map<String, Object> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"));
                sb.append('=');
                Object value = entry.getValue();
                sb.append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
            }
        }
        return sb.toString();
    }
}
