package tv.melsadex.sdk.internal;

import android.content.Context;
import android.webkit.WebSettings;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * OkHttp interceptor of the SDK's shared client (HttpClientProvider): every request goes out with the
 * device's default web user agent, the same "ua" value the widget URLs carry (DeviceBridge.userAgent).
 */
public final class RequestInterceptor implements Interceptor {
    public final Context context;

    public RequestInterceptor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String userAgent;
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            userAgent = System.getProperty("http.agent");
        }
        if (userAgent == null || userAgent.isEmpty()) {
            return chain.proceed(chain.request());
        }
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build());
    }
}
