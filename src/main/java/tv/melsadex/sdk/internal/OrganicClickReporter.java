/*
 * Sends a one-shot HTTPS request for an organic-click URL and reports only failures back to the
 * caller. reportOrganicClick rewrites the URL and opens a connection through the static
 * DefaultConnectionFactory, which wraps it with Firebase Performance instrumentation. Reading the
 * response code forces the request. The single instance holds no per-call state.
 */
package tv.melsadex.sdk.internal;

import android.net.Uri;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reports organic clicks by requesting the click URL over HTTPS with noRedirect=true.
 */
public final class OrganicClickReporter implements ClickReporter {
    public static final OrganicClickReporter instance = new OrganicClickReporter();
    public static final ConnectionFactory connectionFactory = new DefaultConnectionFactory();

    private OrganicClickReporter() {}

    public void reportOrganicClick(String clickUrl, ClickReporter.ReportCallback callback) {
        String httpsUrl = Uri.parse(clickUrl)
                .buildUpon()
                .scheme("https")
                .appendQueryParameter("noRedirect", "true")
                .toString();

        HttpURLConnection connection = null;
        try {
            // The cast is needed because ConnectionFactory declares no methods, so the field must
            // hold a DefaultConnectionFactory or this line throws ClassCastException.
            connection = ((DefaultConnectionFactory) connectionFactory).openConnection(httpsUrl);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // Reading the response code is what sends the request, and any HTTP status, including
            // 4xx or 5xx, takes the success path and is only logged.
            int responseCode = connection.getResponseCode();
            Log.i("OrganicClickReporter", "Report organic click response code: " + responseCode);
        } catch (java.io.IOException e) {
            String errorMsg = "Error reporting organic click: " + httpsUrl + " error: " + e.getMessage();
            Log.e("OrganicClickReporter", errorMsg);
            callback.onError(errorMsg);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public interface ConnectionFactory {
    }

    public static final class DefaultConnectionFactory implements ConnectionFactory {
        public HttpURLConnection openConnection(String url) throws java.io.IOException {
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            return connection;
        }
    }

}
