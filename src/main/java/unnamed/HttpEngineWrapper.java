/*
 * Builds a finished-request record with null metrics and hands it to each registered
 * finished-request listener, plus an optional extra listener, each on that listener's own
 * executor. getMetrics returns the stored metrics but logs an info line about unsupported metrics
 * until the static flag is set.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.RejectedExecutionException;

import org.chromium.net.CronetException;
import org.chromium.net.RequestFinishedInfo;
import org.chromium.net.UrlResponseInfo;

public final class HttpEngineWrapper extends FinishedRequestInfo {
    public static final String superClassName = FinishedRequestInfo.class.getSimpleName();
    public static boolean metricsWarningLogged = false;

    public static void dispatchToCallbacks(EngineListenerRegistry registry, String str, Collection collection, ForwardingListener forwardingListener, int i, ResponseInfo responseInfo, CronetException cronetException) {
        HttpEngineWrapper requestInfo = new HttpEngineWrapper(str, collection, new NullMetrics(), i, responseInfo, cronetException);
        // Listeners are copied under the registry's map lock, so tasks are posted outside it and
        // the map may change meanwhile.
        ArrayList arrayList = new ArrayList();
        synchronized (registry.finishedListeners) {
            arrayList.addAll(registry.finishedListeners.values());
        }
        // A null extra listener is skipped; a non-null one is posted last, after the registered
        // ones.
        if (forwardingListener != null) {
            arrayList.add(forwardingListener);
        }
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            ForwardingListener forwardingListener2 = (ForwardingListener) arrayList.get(i2);
            try {
                // A rejecting executor loses only its own task; the error is logged and the loop
                // goes on to the next listener.
                forwardingListener2.listener.getExecutor().execute(new PostAnimationRunnable(16, forwardingListener2, requestInfo, false));
            } catch (RejectedExecutionException e) {
                Log.e("cn_HttpEngineWrapper", "Exception posting task to executor", e);
            }
        }
    }

    @Override
    public final RequestFinishedInfo.Metrics getMetrics() {
        if (!metricsWarningLogged) {
            Log.i("cn_" + superClassName, "RequestFinishedInfo.getMetrics() is unsupported when HttpEngineNativeProvider is used. The Metrics object will return null values.");
            metricsWarningLogged = true;
        }
        return metrics;
    }

    public HttpEngineWrapper(String str, Collection collection, NullMetrics nullMetrics, int i, UrlResponseInfo urlResponseInfo, CronetException cronetException) {
        super(str, collection, nullMetrics, i, urlResponseInfo, cronetException);
    }
}
