/*
 * Builds Retrofit service proxies for the app's APIs. The classification and result services come
 * from RetrofitProvider2's default instance. createApiService keeps a single Retrofit in static
 * fields and builds it in one of two ways. With a Context it adds a cookie-header interceptor and
 * custom timeouts. Without one it uses a plain client. The cookiesEnabled flag records which kind
 * is cached, so a call of the other kind can discard it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.gi.elmundo.main.connections.remote.APIClassificationService;
import com.gi.elmundo.main.connections.remote.APIResultService;
import com.ue.projects.framework.ueconnectivity.retrofit.APIService;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ServiceFactory {
    public static final ServiceFactory INSTANCE = new ServiceFactory();
    private static final String BASE_PURCHASES_URL = "https://store.news.example/";

    public static final String DOMAIN = "www.news.example";
    public static final String BASE_DOMAIN = "https://" + DOMAIN;

    // The last Retrofit built, with the base URL and cookie headers it was built for.
    private static Retrofit retrofit;
    private static String baseUrl;
    private static HashMap<String, String> headers;
    private static boolean cookiesEnabled;

    private ServiceFactory() {
        // Singleton
    }

    /**
     * Returns null when no default Retrofit is available.
     */
    public static APIClassificationService getClassificationService() {
        Retrofit retrofit = RetrofitProvider2.getDefaultRetrofit();
        return retrofit != null ? retrofit.create(APIClassificationService.class) : null;
    }

    /**
     * Returns null when no default Retrofit is available.
     */
    public static APIResultService getResultService() {
        Retrofit retrofit = RetrofitProvider2.getDefaultRetrofit();
        return retrofit != null ? retrofit.create(APIResultService.class) : null;
    }

    /**
     * Returns null only if building the cookie-enabled Retrofit throws; the cached instance is
     * replaced or reused as a side effect.
     */
    public static APIService createApiService(Context context, String baseUrl) {
        Retrofit retrofit = null;

        if (context != null) {
            String cookie;

            // Holds a single "cookie" entry built from the cookie manager's stored cookies for
            // this context.
            HashMap<String, String> headers = new HashMap<>();
            com.ue.projects.framework.ueconnectivity.UECookiesManager.get();
            cookie = com.ue.projects.framework.ueconnectivity.UECookiesManager.get().getStringCookies(context);
            headers.put("cookie", cookie);

            // Marks the cached instance as cookie-carrying, so a later call without a context
            // rebuilds it.
            ServiceFactory.cookiesEnabled = true;

            // Reuse the cached instance when the base URL and headers still match.
            if (ServiceFactory.retrofit != null && TextUtils.equals(ServiceFactory.baseUrl, baseUrl) &&
                    ((ServiceFactory.headers != null && ServiceFactory.headers.values() != null) && ServiceFactory.headers.values().containsAll(headers.values())))
            {
                retrofit = ServiceFactory.retrofit;
            } else {
                try {
                    okhttp3.OkHttpClient.Builder okHttpBuilder = new okhttp3.OkHttpClient.Builder();

                    HeaderInterceptor interceptor = new HeaderInterceptor(headers);
                    okHttpBuilder.addInterceptor(interceptor);
                    // These timeouts apply only to cookie-enabled clients; the context-free path
                    // uses Retrofit's default client.
                    okHttpBuilder.connectTimeout(50, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS);
                    okhttp3.OkHttpClient client = okHttpBuilder.build();

                    // Gson is registered before Scalars, and Retrofit tries converter factories in
                    // the order they were added.
                    retrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .client(client)
                            .build();

                    ServiceFactory.retrofit = retrofit;
                    ServiceFactory.baseUrl = baseUrl;
                } catch (Exception e) {
                    Log.e("ServiceFactory", "Could not build Retrofit for " + baseUrl, e);
                    retrofit = null;
                }
            }
        } else {
            // The cache is dropped when it was built for another base URL or came from the cookie
            // path. For example, a cookie-enabled instance for the same URL is still rebuilt
            // without the interceptor.
            if ((ServiceFactory.retrofit != null && !TextUtils.equals(ServiceFactory.baseUrl, baseUrl)) || ServiceFactory.cookiesEnabled) {
                ServiceFactory.retrofit = null;
            }
            ServiceFactory.cookiesEnabled = false;
            retrofit = ServiceFactory.retrofit;
            if (retrofit == null) {
                retrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .build();

                ServiceFactory.retrofit = retrofit;
            }
            // Recorded so the next call can compare its base URL against the cached instance.
            ServiceFactory.baseUrl = baseUrl;
        }

        return retrofit != null ? retrofit.create(APIService.class) : null;
    }
}
