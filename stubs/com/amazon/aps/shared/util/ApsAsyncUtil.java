// Stand-in for ApsAsyncUtil of the Amazon Publisher Services ads SDK (com.amazon.aps.shared.util), which no registry
// serves. Only what the app names: the listener type that unnamed/TaggedDispatcher implements (unnamed/DispatchRunnable2
// only imports the class).
package com.amazon.aps.shared.util;

public final class ApsAsyncUtil {

    private ApsAsyncUtil() {
    }

    /** Told when an asynchronous SDK step has finished. */
    public interface ApsExecutionListener {
        void onExecutionCompleted(ApsResult result, Object registration);
    }
}
