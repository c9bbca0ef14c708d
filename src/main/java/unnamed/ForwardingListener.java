/*
 * Wraps a Cronet RequestFinishedInfo.Listener and passes every executor lookup and
 * finished-request callback straight to it.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.chromium.net.RequestFinishedInfo;

public final class ForwardingListener extends RequestFinishedInfo.Listener {

    public final RequestFinishedInfo.Listener delegate;

    public ForwardingListener(RequestFinishedInfo.Listener listener) {
        // The superclass is handed the delegate's executor as well, so both paths report the same
        // executor.
        super(listener.getExecutor());
        this.delegate = listener;
    }

    @Override
    public final Executor getExecutor() {
        return this.delegate.getExecutor();
    }

    @Override
    public final void onRequestFinished(RequestFinishedInfo info) {
        this.delegate.onRequestFinished(info);
    }


}
