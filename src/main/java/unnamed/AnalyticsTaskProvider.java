/*
 * Supplies a task from a ServiceClient built with default options and chains AppSetIdErrorRecovery
 * onto it on the Singletons.registry executor. Construction also obtains the process-wide
 * IdentityStore.
 */
package unnamed;

import android.content.Context;

public final class AnalyticsTaskProvider implements TaskProvider {
    public final ServiceClient client;
    public final IdentityStore store;

    public AnalyticsTaskProvider(Context context) {
        this.client = new ServiceClient(context, ClientOptions.DEFAULT);
        IdentityStore identityStore;
        // Creates the shared store lazily under the class lock, so concurrent constructors end up
        // with one instance, built from the application context rather than the passed context.
        synchronized (IdentityStore.class) {
            identityStore = IdentityStore.instance;
            if (identityStore == null) {
                identityStore = new IdentityStore(context.getApplicationContext());
                IdentityStore.instance = identityStore;
            }
        }
        this.store = identityStore;
    }

    @Override
    public final com.google.android.gms.tasks.Task requestTask() {
        com.google.android.gms.tasks.Task task = this.client.getInfo();
        AppSetIdErrorRecovery appSetIdErrorRecovery = new AppSetIdErrorRecovery(this);
        task.getClass();
        // The continuation receives the finished task, whether it succeeded or failed.
        return task.continueWith(Singletons.registry, appSetIdErrorRecovery);
    }
}
