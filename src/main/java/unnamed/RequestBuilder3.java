package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.URL;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Two untyped slots whose meaning depends on the constructor used. Each method casts them to the
 * types it expects, so calling a method that does not match how the object was built throws
 * ClassCastException.
 */
public class RequestBuilder3 implements ResultCallback8, Listener, ItemFilter {
    public static final int TYPE_DEFAULT = 0;
    public Object data;
    public Object requestCallback;

    /**
     * Type 6 pairs an ItemRegistry with an accessor over it. Every other type starts with an empty
     * HashSet and default RetryParams.
     */
    public RequestBuilder3(int type) {
        switch (type) {
            case 6: {
                ItemRegistry registry = new ItemRegistry();
                this.data = registry;
                this.requestCallback = new RegistryAccessor(0, registry);
                return;
            }
            default:
                this.data = new HashSet<>();
                this.requestCallback = RetryParams.createDefault();
                return;
        }
    }

    /**
     * Requires both slots to be Lists, as set by the two-capacity constructor.
     */
    public ads_mobile_sdk.ki3 build() {
        return new ads_mobile_sdk.ki3((List) this.data, (List) this.requestCallback);
    }

    public RequestBuilder2 buildRequest() {
        return new RequestBuilder2(this);
    }

    /**
     * Copies each option field into a new builder so later edits do not touch params.
     */
    public void copyConfig(RetryParams params) {
        RetryParamsBuilder backupOptions = new RetryParamsBuilder();
        backupOptions.initialDelay = params.initialDelay;
        backupOptions.maxDelay = params.maxDelay;
        backupOptions.multiplier = params.multiplier;
        backupOptions.maxAttempts = params.maxAttempts;
        backupOptions.timeout = params.timeout;
        backupOptions.jitter = params.jitter;
        backupOptions.retryOnTimeout = params.retryOnTimeout;
        backupOptions.retryOnNetworkError = params.retryOnNetworkError;
        backupOptions.backoffPolicy = params.backoffPolicy;
        backupOptions.presenceMask = 15;
        this.requestCallback = backupOptions;
    }

    public RequestBuilder3 setItems(Set set) {
        // Both branches copy into a new HashSet, so later changes to the caller's set are not seen
        // here.
        this.data = set instanceof Collection ? new HashSet((Collection) set) : new HashSet(set);
        return this;
    }

    /**
     * With no callback set, the error is dropped.
     */
    public void onError(String errorMessage) {
        ResultCallback8 fileDownloadCallback = (ResultCallback8) this.requestCallback;
        if (fileDownloadCallback != null) {
            fileDownloadCallback.onError(errorMessage);
        }
    }

    /**
     * data must be a Context. File verification runs on the shared AsyncTask thread pool with
     * filePath as its argument.
     */
    public void onSuccess(String filePath) {
        Context context = (Context) this.data;
        ResultCallback8 fileDownloadCallback = (ResultCallback8) this.requestCallback;
        RemoteConfigCallbacks verifyAndProcessFileTask = new RemoteConfigCallbacks(this, context, fileDownloadCallback, filePath);
        new FileVerifyTask(verifyAndProcessFileTask).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, filePath);
    }

    /**
     * Rejects entries whose key is already listed in data. Otherwise accepts when either caller
     * covers the other, in either direction.
     */
    public boolean accept(Object object) {
        CandidateEntry entry = (CandidateEntry) object;
        Caller caller = (Caller) this.requestCallback;
        return !((List) this.data).contains(entry.key) && (entry.caller.covers(caller) || caller.covers(entry.caller));
    }

    public Object call() throws IOException {
        return UrlLoader.load((UrlLoader) this.data, (URL) this.requestCallback);
    }

    public void addItem(RequestItem item) {
        ((List) this.data).add(item);
    }

    public RequestBuilder3(Object first, Object second) {
        this.data = first;
        this.requestCallback = second;
    }

    /**
     * Starts from an existing request's backup URLs and options, each copied.
     */
    public RequestBuilder3(RequestBuilder2 request) {
        this.setItems(request.backupUrls);
        this.copyConfig(request.options);
    }

    /**
     * Pre-sizes both lists for use with addItem and build().
     */
    public RequestBuilder3(int dataCapacity, int callbackCapacity) {
        this.data = AppUtils4.newListWithCapacity(dataCapacity);
        this.requestCallback = AppUtils4.newListWithCapacity(callbackCapacity);
    }

    public RequestBuilder3() {
    }
}
