/*
 * Observable value with two ways to update. setValue, on the main thread only, bumps the version,
 * stores the data and dispatches at once. postToMainThread can be called from any thread; it
 * stores a pending value and posts the dispatch runnable to a main-thread handler created on first
 * use.
 */
package unnamed;

import tv.melsadex.sdk.internal.ServiceLocator;
import android.os.Looper;

/**
 * A subclass of ObservableValue which will try to set its value on the main thread.
 */
public class MainThreadValue extends ObservableValue {

    public MainThreadValue() {
    }

    public MainThreadValue(int i) {
        super(i);
    }

    @Override
    public void setValue(Object obj) {
        ObservableValue.assertMainThread("setValue");
        ++this.version;
        this.data = obj;
        this.dispatchValue(null);
    }

    public final void postToMainThread(Object obj) {
        boolean postTask;
        synchronized (this.dataLock) {
            // A task is scheduled only when no value was pending. Later posts just overwrite
            // pendingData, so the one runnable delivers the newest value.
            postTask = this.pendingData == ObservableValue.NOT_SET;
            this.pendingData = obj;
        }
        if (postTask) {
            ServiceLocator locator = ServiceLocator.getInstance();
            DispatchRunnable4 dispatchRunnable4 = this.postValueRunnable;
            MainHandlerHolder mainHandlerHolder = locator.handlerHolder;
            // Create the main thread handler lazily, once.
            if (mainHandlerHolder.mainHandler == null) {
                synchronized (mainHandlerHolder.lock) {
                    if (mainHandlerHolder.mainHandler == null) {
                        mainHandlerHolder.mainHandler = MainHandlerHolder.createHandler(Looper.getMainLooper());
                    }
                }
            }
            mainHandlerHolder.mainHandler.post(dispatchRunnable4);
        }
    }
}
