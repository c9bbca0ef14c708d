/*
 * Queue of serialized token pairs kept as strings in the store's ArrayDeque. peek2 parses the head
 * without removing it, and remove2 drops a matching entry and then queues a SwitchRunnable2 on the
 * store's executor. Both methods lock this object and then the deque, so the deque isn't changed
 * mid-read.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Pattern;

public final class PendingTaskQueue {
    public final ScheduledThreadPoolExecutor executor;
    public ConnectionHelper store;
    public static WeakReference sInstance;

    public PendingTaskQueue(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.executor = scheduledThreadPoolExecutor;
    }

    public final synchronized TokenPair peek2() {
        ConnectionHelper connectionHelper;
        String str;
        connectionHelper = this.store;
        synchronized (((ArrayDeque) connectionHelper.handler)) {
            str = (String) ((ArrayDeque) connectionHelper.handler).peek();
        }
        // ensures TokenPair is initialized before parsing
        Pattern pattern = TokenPair.PATTERN;
        TokenPair tokenPair = null;
        // An empty or null head yields null.
        if (!TextUtils.isEmpty(str)) {
            // The -1 limit keeps trailing empty parts, so "a!b" gives a pair, "a!" gives a pair
            // with an empty second part, and "a!b!c" gives null.
            String[] parts = str.split("!", -1);
            if (parts.length == 2) {
                tokenPair = new TokenPair(parts[0], parts[1]);
            }
        }
        return tokenPair;
    }

    public final synchronized void remove2(TokenPair token) {
        ConnectionHelper connectionHelper = this.store;
        String str = token.serialized;

        synchronized (((ArrayDeque) connectionHelper.handler)) {
            // The follow-up task runs only when the string was actually in the deque; an unknown
            // token changes nothing.
            if (((ArrayDeque) connectionHelper.handler).remove(str)) {
                ((ScheduledThreadPoolExecutor) connectionHelper.target).execute(new SwitchRunnable2(15, connectionHelper));
            }
        }
    }
}
