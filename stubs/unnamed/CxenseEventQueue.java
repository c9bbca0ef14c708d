// Stand-in for the event queue of the Piano Cxense SDK (the object behind CxenseSdk's lazy dispatcher, which runs
// pushEvents and flushEventQueue on the SDK's own executor), which no registry here serves. Only the members that
// unnamed/AnalyticsDispatcher uses: the executor and the task that flushes the queue. Without the SDK
// (CxenseClient.instance stays null) nothing reaches it and nothing is sent.
package unnamed;

import java.util.concurrent.Executor;

public final class CxenseEventQueue {
    public final Executor executor;
    public final Runnable flushTask;

    public CxenseEventQueue(Executor executor, Runnable flushTask) {
        this.executor = executor;
        this.flushTask = flushTask;
    }
}
