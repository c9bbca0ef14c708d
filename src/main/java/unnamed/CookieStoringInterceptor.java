package unnamed;

import java.io.IOException;

import android.text.TextUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor of the captcha image load (CommentRequestCallback mode 1): every request
 * carries the comments screen's current cookie, so the captcha belongs to the same session as the
 * comment that is sent with it afterwards.
 */
public final class CookieStoringInterceptor implements Interceptor {
    public final CommentRequestCallback callback;

    public CookieStoringInterceptor(CommentRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String cookie = this.callback.activity.cookie;
        // Without a cookie the request goes out unchanged.
        if (!TextUtils.isEmpty(cookie)) {
            request = request.newBuilder().addHeader("Cookie", cookie).build();
        }
        return chain.proceed(request);
    }
}
