/*
 * Hands out Retrofit instances built on one shared static slot, retrofitGson, which is reused
 * while the requested base URL matches mGsonBaseUrl and rebuilt otherwise. getRetrofitWithHeaders
 * always builds a fresh instance with a header-adding client and stores it in that same slot. It
 * then raises withHeaders, so the next getGsonRetrofit or getDefaultRetrofit call discards that
 * instance instead of reusing a header-bearing client. Every client built here rewrites each
 * request URL through ServerSettings.resolve.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import com.gi.elmundo.main.config.ServerSettings;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitProvider2 {
    private static Retrofit retrofitGson;
    private static Retrofit simpleRetrofit;
    private static String mGsonBaseUrl;
    private static String mScalarsBaseUrl;

    /**
     * Set only by getRetrofitWithHeaders and cleared by both other getters, so it forces exactly
     * one rebuild on the next plain request.
     */
    private static boolean withHeaders = false;

    public static Retrofit getGsonRetrofit(String baseUrl) {
        // Example: getGsonRetrofit(a) builds, a second getGsonRetrofit(a) reuses, and
        // getGsonRetrofit(b) rebuilds. After getRetrofitWithHeaders(b, h), even getGsonRetrofit(b)
        // rebuilds because withHeaders is set.
        if ((retrofitGson != null && !TextUtils.equals(mGsonBaseUrl,baseUrl)) || withHeaders) {
            retrofitGson = null;
        }
        withHeaders = false;
        Retrofit returnRetrofit = retrofitGson;
        if (returnRetrofit == null) {

            // Retrofit consults converter factories in the order they were added, so Gson is
            // offered each type before the scalars converter.
            returnRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    // Absolute @Url requests go where ServerSettings sends them, as the base URL does.
                    .client(new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .url(ServerSettings.resolve(chain.request().url().toString())).build())).build())
                    .build();
            retrofitGson = returnRetrofit;
        }
        mGsonBaseUrl = baseUrl;
        return returnRetrofit;
    }


    public static Retrofit getRetrofitWithHeaders(String baseUrl, HashMap headers) {

        // Raised before building so that the plain getters drop this header-bearing instance
        // rather than hand it out.
        withHeaders = true;
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // The header interceptor is added first, so the URL-rewriting interceptor receives the
        // request with the headers already added.
        builder.addInterceptor(new HeaderInterceptor(headers));
        // Requests go where ServerSettings sends them, as getGsonRetrofit's do.
        builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(ServerSettings.resolve(chain.request().url().toString())).build()));

        // Only this client sets timeouts: 50 s to connect, 20 s to write and 30 s to read. The
        // other clients keep OkHttp's defaults.
        builder.connectTimeout(50, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);

        OkHttpClient okClient = builder.build();

        retrofitGson = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(okClient)
                .build();

        mGsonBaseUrl = baseUrl;

        return retrofitGson;
    }

    public static Retrofit getDefaultRetrofit() {

        // Same reuse rule as getGsonRetrofit but against a fixed base URL, so alternating between
        // this and getGsonRetrofit with another URL rebuilds every time.
        if ((retrofitGson != null && !TextUtils.equals(mGsonBaseUrl, "https://www.dailynews.example")) || withHeaders) {
            retrofitGson = null;
        }
        withHeaders = false;

        Retrofit returnRetrofit = retrofitGson;
        if (returnRetrofit == null) {

            // Unlike getGsonRetrofit, only the Gson converter is registered here.
            returnRetrofit = new Retrofit.Builder()
                    .baseUrl("https://www.dailynews.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    // Absolute @Url requests go where ServerSettings sends them, as RetrofitClient's do.
                    .client(new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .url(ServerSettings.resolve(chain.request().url().toString())).build())).build())
                    .build();
            retrofitGson = returnRetrofit;
        }
        mGsonBaseUrl = "https://www.dailynews.example";
        return returnRetrofit;
    }
}
