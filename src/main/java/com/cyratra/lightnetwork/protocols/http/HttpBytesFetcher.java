/*
 * Downloads a URL's whole response body into a byte array. It uses an HttpURLConnection passed
 * through Firebase Performance instrumentation, with connect and read timeouts set by the caller.
 * Any IOException is logged and turned into a null result, and the connection is disconnected on
 * every path.
 */
package com.cyratra.lightnetwork.protocols.http;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpBytesFetcher {

    private static final String TAG = HttpBytesFetcher.class.getSimpleName();
    private static final int READ_BUFFER_SIZE = 4096;

    private HttpBytesFetcher() {
    }

    public static byte[] fetchBytes(String urlString, int connectTimeoutMs, int readTimeoutMs) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urlString);
            // Both timeouts are set before connect(), since they govern the connect and the reads
            // that follow.
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setConnectTimeout(connectTimeoutMs);
            connection.setReadTimeout(readTimeoutMs);
            connection.connect();

            try (InputStream inputStream = connection.getInputStream()) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[READ_BUFFER_SIZE];
                int bytesRead;
                // Reads at most 4096 bytes per pass, so a 10000-byte body takes three passes:
                // 4096, 4096 and 1808 bytes, then read returns -1 and the loop ends.
                while ((bytesRead = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                return outputStream.toByteArray();
            }
        } catch (IOException e) {
            Log.e(TAG, "fetchBytes failed url=" + urlString + " cause=" + e.getClass().getSimpleName() + ": " + e.getMessage());
            // A bad URL, a timeout or an error status that makes getInputStream throw all end
            // here, so a null result does not tell the caller which one happened.
            return null;
        } finally {
            // The connection is still null when the URL failed to parse or open, so there is
            // nothing to disconnect.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
