/*
 * Lazily builds one OkHttpClient with a RequestInterceptor and caches it in a static field for
 * every later caller.
 */
package tv.melsadex.sdk.internal;

import android.content.Context;

import okhttp3.OkHttpClient;

public abstract class HttpClientProvider {
    public static OkHttpClient httpClient;

    public static OkHttpClient getHttpClient(Context context) {
        OkHttpClient client = httpClient;
        // Once a client is cached, later calls return it and their context argument is not used.
        if (client != null) {
            return client;
        } else {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new RequestInterceptor(context))
                    .build();
        }
        httpClient = client;
        return client;
    }
}
