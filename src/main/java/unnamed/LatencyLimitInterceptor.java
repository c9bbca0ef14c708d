/*
 * Fails an OkHttp request with an IOException before it proceeds when the latest value held by the
 * BehaviorSubject exceeds the limit from maxAgeProvider. Otherwise, or while the subject holds no
 * value, the request proceeds unchanged.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class LatencyLimitInterceptor implements Interceptor {
    public final io.reactivex.subjects.BehaviorSubject lastValueSubject;
    public final ResultSupplier maxAgeProvider;

    public LatencyLimitInterceptor(io.reactivex.subjects.BehaviorSubject lastValueSubject, ResultSupplier maxAgeProvider) {
        this.lastValueSubject = lastValueSubject;
        this.maxAgeProvider = maxAgeProvider;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Long l = (Long) this.lastValueSubject.getValue();
        if (l != null) {
            // Only a value strictly greater than the limit fails: with a limit of 1000, 1000
            // proceeds and 1001 throws.
            if (l.longValue() > ((Number) this.maxAgeProvider.invoke()).longValue()) {
                throw new IOException();
            }
        }
        return chain.proceed(chain.request());
    }
}
