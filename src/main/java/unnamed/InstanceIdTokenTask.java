/*
 * Builds a TokenRegistrationJob on demand. call() first takes the process-wide PendingTaskQueue
 * from the weak reference in PendingTaskQueue.sInstance. When no queue is held there, or the held
 * one has been collected, it builds a new queue over a private preferences file and the given
 * executor. The job is then assembled from that queue, the scheduler, a TopicSubscriber over the
 * preferences helper, messaging and token store, and the context and executor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import androidx.browser.trusted.TokenStore;

public final class InstanceIdTokenTask implements Callable {

    public final Context context;
    public final ScheduledThreadPoolExecutor executor;
    public final PlayerCache scheduler;
    public final PreferencesHelper preferencesHelper;
    public final FirebaseMessaging messaging;
    public final TokenStore tokenStore;

    public InstanceIdTokenTask(Context context, ScheduledThreadPoolExecutor executor, PlayerCache scheduler, PreferencesHelper preferencesHelper, FirebaseMessaging messaging, TokenStore tokenStore) {
        this.context = context;
        this.executor = executor;
        this.scheduler = scheduler;
        this.preferencesHelper = preferencesHelper;
        this.messaging = messaging;
        this.tokenStore = tokenStore;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        ScheduledThreadPoolExecutor executor = this.executor;
        PlayerCache scheduler = this.scheduler;
        PreferencesHelper preferencesHelper = this.preferencesHelper;
        FirebaseMessaging messaging = this.messaging;
        TokenStore tokenStore = this.tokenStore;
        PendingTaskQueue pendingTaskQueue;
        // Holding the class lock makes the check-and-create one step, so concurrent calls share a
        // single queue instead of each building one over the same preferences file.
        synchronized (PendingTaskQueue.class) {
            Reference reference;
            if ((reference = PendingTaskQueue.sInstance) != null) {
                pendingTaskQueue = (PendingTaskQueue) reference.get();
            } else {
                pendingTaskQueue = null;
            }
            if (pendingTaskQueue == null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                pendingTaskQueue = new PendingTaskQueue(sharedPreferences, executor);
                // The store is loaded from preferences while holding the queue's monitor, before
                // the queue is published through sInstance.
                synchronized (pendingTaskQueue) {
                    pendingTaskQueue.store = ConnectionHelper.loadQueue(sharedPreferences, executor);
                }
                // Only a weak reference is kept, so once no job holds the queue it can be
                // collected, and the next call rebuilds it from preferences.
                PendingTaskQueue.sInstance = new WeakReference<PendingTaskQueue>(pendingTaskQueue);
            }
        }
        return new TokenRegistrationJob(scheduler, pendingTaskQueue, new TopicSubscriber(preferencesHelper, messaging, tokenStore), context, executor);
    }
}
