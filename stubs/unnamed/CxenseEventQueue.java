// Stand-in for the event queue of the Piano Cxense SDK (the object behind CxenseSdk's lazy dispatcher, which runs
// pushEvents and flushEventQueue on the SDK's own executor), which no registry here serves. Only the members that
// unnamed/AnalyticsDispatcher uses: the executor and the task that flushes the queue. Without the SDK
// (CxenseClient.instance stays null) nothing reaches it and nothing is sent.
// DispatchRunnable2 (kind 7) also reads its event repository (dispatcher: processors, clock, query, persist; payloads kept
// in memory only) and its callback.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class CxenseEventQueue {
    public final Executor executor;
    public final Runnable flushTask;
    public final Repository dispatcher = new Repository();
    // The SDK's dispatch callback; here the flush task that follows each batch.
    public final Runnable callback;

    public CxenseEventQueue(Executor executor, Runnable flushTask) {
        this.executor = executor;
        this.flushTask = flushTask;
        this.callback = flushTask;
    }

    // Stand-in for the SDK's event repository: its processors, clock and stored payloads.
    public static final class Repository {
        public final List<Object> processors = new ArrayList<>();
        public final Object clock = new Object();
        public final List<Object> stored = new ArrayList<>();

        // Without the SDK's database the selection cannot be evaluated: no stored state matches.
        public List<Object> query(String selection, String limit, String[] args) {
            return new ArrayList<>();
        }

        public void persist(Object payload) {
            stored.add(payload);
        }
    }
}
