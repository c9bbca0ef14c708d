/*
 * One Function1 whose behaviour is chosen by kind, with two captured arguments whose types depend
 * on that kind. invoke casts them, and its own argument, according to the kind. Kinds 0, 2, 3, 6
 * and 7 have their own branches: cache insert, delayed fetch, callback removal, retry backoff and
 * failure reporting. Every other kind, including 1, 4 and 5, falls to the default branch. A kind
 * that does not match the captured values fails with ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

public final class DatabaseAction implements Function1 {

    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public DatabaseAction(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int iChangesCount = 0;
        int i = 1;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ListLoader listLoader = (ListLoader) this.arg1;
                CacheEntry cacheEntry = (CacheEntry) this.arg2;
                SqlConnection sqlConnection = (SqlConnection) obj;
                listLoader.cache.insert(sqlConnection, cacheEntry);
                return unit;
            }
            case 2: {
                FetchingConfig fetchingConfig = (FetchingConfig) this.arg1;
                ValueHolder15 valueHolder = (ValueHolder15) this.arg2;
                // The argument is a delay in seconds. After it elapses, the timer switches to the
                // single built from TimedFetch.
                io.reactivex.Observable<Long> timer = io.reactivex.Observable.timer(((Long) obj).longValue(), TimeUnit.SECONDS);
                TimedFetch timedFetch = new TimedFetch(3, fetchingConfig, valueHolder);
                return timer.switchMapSingle((io.reactivex.functions.Function) new CallbackAdapter3(13, timedFetch));
            }
            case 3: {
                DelayedTaskRunner delayedTaskRunner = (DelayedTaskRunner) this.arg1;
                SwitchRunnable3 runnable = (SwitchRunnable3) this.arg2;
                Throwable th2 = (Throwable) obj;
                // The throwable is not used; any failure just cancels the pending runnable on the
                // handler.
                delayedTaskRunner.handler.removeCallbacks(runnable);
                return unit;
            }
            case 6: {
                kotlin.jvm.internal.Ref.IntRef pageIndexHolder = (kotlin.jvm.internal.Ref.IntRef) this.arg1;
                ApiService apiService = (ApiService) this.arg2;
                Throwable th = (Throwable) obj;
                // pageIndexHolder counts attempts across calls, and after the third retry the
                // error is passed on. The delay doubles from 500 ms: the first retry waits 500,
                // the second 1000 and the third 2000.
                if (pageIndexHolder.element >= 3) {
                    return io.reactivex.Flowable.error(th);
                }
                pageIndexHolder.element++;
                long j = 500;
                while (i < pageIndexHolder.element) {
                    j = 2 * j;
                    i++;
                }
                long jMax = Math.max(500L, j);
                // I/O errors wait the delay and then continue through a Mapper built from the
                // ApiService.
                if (th instanceof IOException) {
                    io.reactivex.Flowable delayed = io.reactivex.Flowable.timer(jMax, TimeUnit.MILLISECONDS);
                    FunctionAdapter functionAdapter = new FunctionAdapter(12, apiService);
                    return delayed.m(new Mapper(29, functionAdapter));
                }
                if (!(th instanceof HttpException)) {
                    return io.reactivex.Flowable.error(th);
                }
                // HTTP codes accepted by Lists2.isRetryable end the retry with the error. Other
                // HTTP codes wait the delay.
                if (Lists2.isRetryable(((HttpException) th).code())) {
                    return io.reactivex.Flowable.error(th);
                }
                return io.reactivex.Flowable.timer(jMax, TimeUnit.MILLISECONDS);
            }
            case 7: {
                SessionStore sessionStore = (SessionStore) this.arg1;
                String s = (String) this.arg2;
                Throwable th = (Throwable) obj;
                // getClass() fails fast with NullPointerException on a null throwable.
                th.getClass();
                Lists2.reportFailure(th, sessionStore, s);
                return unit;
            }
            default:
                return com.dailymotion.player.android.sdk.e.b((String) this.arg1, (String) this.arg2, (String) obj);
        }
    }
}
