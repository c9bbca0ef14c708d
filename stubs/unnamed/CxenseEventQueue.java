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

        // Answers the one selection the dispatcher asks ("isSent = 0 AND mergeKey = ? AND time <= ?", args merge key
        // and time) from the kept payloads, none of which is sent here: those with that merge key (priority) and the
        // time compared as the selection says ("time > ?" for a later one), in the order kept, at most limit of them.
        public List<Object> query(String selection, String limit, String[] args) {
            int mergeKey = Integer.parseInt(args[0]);
            long after = Long.parseLong(args[1]);
            int max = limit == null ? Integer.MAX_VALUE : Integer.parseInt(limit);
            boolean later = selection.contains("time > ?");
            List<Object> found = new ArrayList<>();
            for (Object kept : stored) {
                EventPayload payload = (EventPayload) kept;
                if (found.size() < max && payload.priority == mergeKey && (later ? payload.timestamp > after : payload.timestamp <= after)) {
                    found.add(payload);
                }
            }
            return found;
        }

        // A payload with the id of a kept one (a merged event keeps the stored id) takes its place.
        public void persist(Object payload) {
            String eventId = ((EventPayload) payload).eventId;
            for (int i = 0; i < stored.size(); i++) {
                if (eventId != null && eventId.equals(((EventPayload) stored.get(i)).eventId)) {
                    stored.set(i, payload);
                    return;
                }
            }
            stored.add(payload);
        }
    }
}
