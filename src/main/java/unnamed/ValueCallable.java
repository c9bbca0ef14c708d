/*
 * Callable returning the AppContext's sdkConfig field as it is at call time, not as it was when
 * the callable was created.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
    public final AppContext appContext;

    public ValueCallable(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public final Object call() {
        return this.appContext.sdkConfig;
    }
}
