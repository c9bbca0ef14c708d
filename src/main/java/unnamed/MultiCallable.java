/*
 * Callable whose behavior depends on kind: kind 0 returns its payload, kind 1 runs a ValueLoader
 * and reports the outcome to its listener, and other kinds read a PendingValue.
 */
package unnamed;

import com.welredor.android.EventProperties;

import java.util.concurrent.Callable;

public final class MultiCallable implements Callable {
    public final int kind;
    public final Object payload;

    public MultiCallable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                return (EventProperties) payload;
            case 1:
                ValueLoader loader = (ValueLoader) payload;
                LoadResult result;
                try {
                    result = new LoadResult(loader.load());
                } catch (LoadException e) {
                    result = new LoadResult(e);
                } catch (Throwable e2) {
                    // Any other failure is wrapped as a LoadException with code 6, so callers see
                    // a single error type.
                    result = new LoadResult(new LoadException(null, 6, e2));
                }
                // The listener is read under the loader's lock, and the callback also runs while
                // the lock is held.
                synchronized (loader) {
                    LoadListener listener = loader.listener;
                    if (listener != null) {
                        LoadedValue value = result.value;
                        // A null value marks a failed load, so the error is passed on instead.
                        boolean z = value != null;
                        if (z) {
                            listener.onSuccess(value);
                        } else {
                            listener.onError(result.error);
                        }
                    }
                }
                return result;
            default:
                return (ads_mobile_sdk.io_2) ((PendingValue) payload).get();
        }
    }
}
