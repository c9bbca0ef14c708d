/*
 * Holds an OkHttp client as the HttpCacheProvider; the constructor reads the client's cache
 * setting.
 */
package unnamed;

import okhttp3.OkHttpClient;

public final class HttpDownloader implements HttpCacheProvider {
    public final OkHttpClient client;

    public HttpDownloader(OkHttpClient okHttpClient) {
        this.client = okHttpClient;
        okHttpClient.cache();
    }
}
