/*
 * Holds the executor for a Cronet proxy connect callback, after checking that the Cronet API level
 * supports it.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;

import org.chromium.net.Proxy;

public final class CronetProxyCallback {
    public final Executor executor;

    public CronetProxyCallback(Executor executor, Proxy.HttpConnectCallback httpConnectCallback) {
        // Below API level 49, DebugLogger.fail is called and throw null raises a
        // NullPointerException. Both arguments must also be non-null.
        if (CronetCompatUtils.getCronetApiLevel() < 49) {
            DebugLogger.fail("This should not have been created: the Cronet API being used has an ApiLevel of " + CronetCompatUtils.getCronetApiLevel() + ", but ProxyCallback was added in ApiLevel 49");
            throw null;
        }
        Objects.requireNonNull(executor);
        this.executor = executor;
        Objects.requireNonNull(httpConnectCallback);
    }
}
