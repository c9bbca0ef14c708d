package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * The persisted queue of pending topic operations (Firebase Messaging topic sync, the store of
 * PendingTaskQueue). Entries live in handler; flowState keeps them under "topic_operation_queue" as
 * one string with each entry followed by ",", and the write-back (SwitchRunnable2 kind 15) runs on
 * target.
 */
public final class ConnectionHelper {
    public final Executor target;
    public final SharedPreferences flowState;
    public final ArrayDeque handler = new ArrayDeque();

    public ConnectionHelper(SharedPreferences flowState, Executor target) {
        this.flowState = flowState;
        this.target = target;
    }

    /**
     * Reads the stored entries back in order. Empty entries are skipped; a stored string without
     * any "," gives an empty queue.
     */
    public static ConnectionHelper loadQueue(SharedPreferences sharedPreferences, Executor executor) {
        ConnectionHelper queue = new ConnectionHelper(sharedPreferences, executor);
        synchronized (queue.handler) {
            queue.handler.clear();
            String stored = sharedPreferences.getString("topic_operation_queue", "");
            if (!TextUtils.isEmpty(stored) && stored.contains(",")) {
                for (String entry : stored.split(",", -1)) {
                    if (!TextUtils.isEmpty(entry)) {
                        queue.handler.add(entry);
                    }
                }
            }
        }
        return queue;
    }
}
