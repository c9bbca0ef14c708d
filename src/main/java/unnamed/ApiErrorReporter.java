/*
 * Reports failures from network calls and builds wrappers that attach this reporter to flows,
 * collectors and Rx pipelines. In reportError, an IOException is dropped, a non-HTTP throwable
 * goes straight to metricTracker with the path from apiPath, and an HttpException is logged
 * through errorTracker. For an HttpException the error body is parsed into a RequestError where
 * possible, and the result may also go to metricTracker. Each wrapper method hands this instance
 * to a helper object, so the helpers and reportError share the four injected collaborators.
 * retryCall builds on retryFlow.
 */
package unnamed;
import arrow.core.None;
import arrow.core.Option;
import arrow.core.Some;

import com.welredor.android.common.model.RequestError;
import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ApiErrorReporter implements NetworkErrorPolicy {

    public final NetworkMonitor networkMonitor;

    public final JsonAdapter adapter;

    public final SessionStore errorTracker;

    public final AaidSource metricTracker;

    public ApiErrorReporter(NetworkMonitor networkMonitor, JsonAdapter jsonAdapter, SessionStore errorTracker, AaidSource metricTracker) {
        this.networkMonitor = networkMonitor;
        this.adapter = jsonAdapter;
        this.errorTracker = errorTracker;
        this.metricTracker = metricTracker;
    }

    @Override
    public final Collector2 logFlowErrors(Collector2 collector2, boolean z, ResultSupplier apiPath) {
        return new Flow2(collector2, new ErrorReportingHandler(this, z, apiPath, null));
    }

    @Override
    public final Collector2 retryFlow(Collector2 collector2) {
        return new RetryFlow(collector2, new RetryWithBackoff(this, null));
    }

    @Override
    public final ArticleOpener errorReporter(boolean z, ResultSupplier apiPath) {
        return new ArticleOpener(this, apiPath, z);
    }

    @Override
    public final io.reactivex.c0 logErrorTransformer(ResultSupplier apiPath) {
        return new MultiTypeDelegate(5, this, apiPath);
    }

    @Override
    public final io.reactivex.c0 retryTransformer() {
        return new TaskCallback(28, this);
    }

    @Override
    public final Object retryCall(kotlin.jvm.functions.Function1 block, Continuation2 continuation) {
        // Wraps block in a SafeCollectFlow, passes that through retryFlow so it gets the same
        // RetryWithBackoff handling, and hands the result with the continuation to
        // SpanishTextUtils.first.
        return SpanishTextUtils.first(retryFlow(new SafeCollectFlow(1, new LoadGamesCoroutine(block, null, 2))), continuation);
    }

    /**
     * The flag z only gates metric logging for HTTP errors; any other throwable that is not an
     * IOException reaches metricTracker whatever z is.
     */
    public final void reportError(boolean z, ResultSupplier apiPath, Throwable error) {
        try {
            // IOExceptions get neither a log line nor a metric, and reportError returns without
            // invoking apiPath.
            if (!(error instanceof IOException)) {
                boolean isHttpError = error instanceof HttpException;
                AaidSource metricTracker = this.metricTracker;
                if (isHttpError) {
                    JsonAdapter adapter = this.adapter;
                    HttpException httpError = (HttpException) error;
                    // Each step below works on an optional value; an absent value falls back to the original error.
                    Option result = Option.fromNullable(httpError.response());
                    if (!(result instanceof None)) {
                        if (!(result instanceof Some)) {
                            // Arrow's Option has only None and Some, so this branch is not
                            // expected; it returns without logging anything.
                            Assertions.unreachable();
                            return;
                        }
                        // A response with no error body leaves result as None, so the original
                        // HttpException is reported.
                        result = Option.fromNullable(((Response) ((Some) result).getValue()).errorBody());
                    }
                    if (!(result instanceof None)) {
                        if (!(result instanceof Some)) {
                            Assertions.unreachable();
                            return;
                        }
                        ResponseBody errorBody = (ResponseBody) ((Some) result).getValue();
                        Outcome parsed;
                        try {
                            ByteSource source = StreamSources.fromStream(errorBody.byteStream());
                            RequestError requestError = (RequestError) adapter.fromJson(new BufferedByteSource(source));
                            parsed = new Success(requestError);
                        } catch (Throwable parseError) {
                            // Throwables that MediaUtil.isNonFatal rejects are rethrown; the rest
                            // become a Failure, which collapses to None below.
                            if (!MediaUtil.isNonFatal(parseError)) {
                                throw parseError;
                            }
                            parsed = new Failure(parseError);
                        }
                        if (parsed instanceof Success) {
                            Success success = (Success) parsed;
                            result = new Some(success.value);
                        } else {
                            if (!(parsed instanceof Failure)) {
                                Assertions.unreachable();
                                return;
                            }
                            result = None.INSTANCE;
                        }
                    }
                    if (!(result instanceof None)) {
                        if (!(result instanceof Some)) {
                            Assertions.unreachable();
                            return;
                        }
                        // Moshi returns null for a JSON null body, and fromNullable turns that
                        // into None.
                        result = Option.fromNullable((RequestError) ((Some) result).getValue());
                    }
                    if (!(result instanceof None)) {
                        if (!(result instanceof Some)) {
                            Assertions.unreachable();
                            return;
                        }
                        RequestError requestError = (RequestError) ((Some) result).getValue();
                        // Pairs the HTTP status with the parsed body, so cause can carry both.
                        ErrorResponse errorResponse = new ErrorResponse(httpError.code(), requestError);
                        result = new Some(errorResponse);
                    }
                    Object unwrapped;
                    if (result instanceof None) {
                        unwrapped = error;
                    } else {
                        if (!(result instanceof Some)) {
                            Assertions.unreachable();
                            return;
                        }
                        unwrapped = ((Some) result).getValue();
                    }
                    // Example: a 404 whose body parses gives cause = ErrorResponse(404,
                    // requestError), while an unreadable body leaves cause as the HttpException
                    // itself.
                    Throwable cause = (Throwable) unwrapped;
                    if (cause instanceof ErrorResponse) {
                        // Both branches pass the original error as the throwable; only the message
                        // source differs.
                        SwitchSupplier5 message = new SwitchSupplier5(8, (ErrorResponse) cause);
                        ((DefaultLogger) this.errorTracker).log("Welredor-Internal", 3, message, error);
                    } else {
                        ((DefaultLogger) this.errorTracker).log("Welredor-Internal", 3, apiPath, error);
                    }
                    // The metric gets cause, so a parsed ErrorResponse is reported rather than the
                    // raw HttpException.
                    if (z && Lists2.isErrorCode(httpError.code())) {
                        metricTracker.log((String) apiPath.invoke(), cause);
                    }
                    return;
                }
                metricTracker.log((String) apiPath.invoke(), error);
            }
        } catch (Throwable throwable) {
            // The original throwable propagates unchanged, including checked types, without being
            // wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    // Lets a checked throwable pass without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so any Throwable is thrown as is and this method never
        // returns normally.
        throw (T) thrown;
    }
}
