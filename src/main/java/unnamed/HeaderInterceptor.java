package unnamed;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the given headers to every request that goes through the client. A header that the request
 * already has is replaced by the given value; a null map adds nothing.
 */
public final class HeaderInterceptor implements Interceptor {
    public final Map headers;

    public HeaderInterceptor(Map headers) {
        this.headers = headers;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (this.headers == null || this.headers.isEmpty()) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder();
        for (Object entry : this.headers.entrySet()) {
            Map.Entry header = (Map.Entry) entry;
            if (header.getKey() != null && header.getValue() != null) {
                builder.header(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
            }
        }
        return chain.proceed(builder.build());
    }
}
