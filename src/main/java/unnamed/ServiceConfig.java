/*
 * Builds a Retrofit builder whose OkHttp client depends on the profile. Profile 1 adds the cache
 * and debug logging and targets lightBaseUrl. Profile 2 adds the latency limit and the tracker
 * customization and targets baseUrl, and profile 3 does the same as profile 2 and also adds the
 * cache. The auth interceptor is added for every profile, and the four fields only keep the
 * constructor's values.
 */
package unnamed;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class ServiceConfig {
    public final String baseUrl;
    public final String apiKey;
    public final String token;
    public final String locale;

    public ServiceConfig(String baseUrl, String apiKey, String token, String locale) {
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        this.token = token;
        this.locale = locale;
    }

    public static Retrofit.Builder createRetrofitBuilder(
            int profile,
            Cache cache,
            Tracker tracker,
            String baseUrl,
            String lightBaseUrl,
            LatencyLimitInterceptor latencyInterceptor,
            AuthInterceptor authInterceptor) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        boolean addCache;
        // Any profile other than 1, 2 or 3 reaches throw null, which throws NullPointerException
        // before anything is built.
        switch (profile) {
            case 1: case 3:
                addCache = true;
                break;
            case 2:
                addCache = false;
                break;
            default:
                throw null;
        }
        if (addCache) {
            builder = builder.cache(cache);
        }

        boolean addDebugLogging;
        switch (profile) {
            case 1:
                addDebugLogging = true;
                break;
            case 2: case 3:
                addDebugLogging = false;
                break;
            default:
                throw null;
        }
        if (addDebugLogging) {
            builder = builder.addInterceptor(DebugLoggingInterceptor.INSTANCE);
        }

        boolean addLatencyLimit;
        switch (profile) {
            case 1: addLatencyLimit = false; break;
            case 2: case 3: addLatencyLimit = true; break;
            default: throw null;
        }
        if (addLatencyLimit) {
            builder = builder.addInterceptor(latencyInterceptor);
        }

        // Interceptors run in the order they were added, so debug logging, then the latency limit,
        // then auth, and then whatever the customizer does to the builder.
        builder = builder.addInterceptor(authInterceptor);

        boolean applyCustomization;
        switch (profile) {
            case 1: applyCustomization = false; break;
            case 2: case 3: applyCustomization = true; break;
            default: throw null;
        }
        IndexedFunction customizer = new IndexedFunction(6, tracker);
        if (applyCustomization) {
            builder = (OkHttpClient.Builder) customizer.invoke(builder);
        }

        OkHttpClient client = builder.build();

        String selectedUrl;
        // The URL follows the latency-limit choice, so profiles 2 and 3 use baseUrl and profile 1
        // uses lightBaseUrl.
        if (addLatencyLimit) {
            selectedUrl = baseUrl;
        } else {
            selectedUrl = lightBaseUrl;
        }

        // Only the client, base URL and RxJava 2 call adapter are set, and the builder is returned
        // unbuilt.
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(selectedUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }
}
